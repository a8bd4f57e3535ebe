/*
 * Runnable that replaces the current screen with a new TienlenSoloBoardScreen built on the same
 * game object as the screen it holds.
 */
package dalrivio.coup.gamebaichamnet.screens.tienlen;

class ShowSoloBoardRunnable implements Runnable {
    final TienlenSoloScreen screen;

    ShowSoloBoardRunnable(TienlenSoloScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.game.changeScreen(new TienlenSoloBoardScreen(screen.game));
    }
}
