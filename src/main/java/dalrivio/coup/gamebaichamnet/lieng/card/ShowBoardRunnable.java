/*
 * When run, replaces the current screen with a fresh LiengBoardScreen built on the same game
 * object.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

class ShowBoardRunnable implements Runnable {
    final LiengScreen screen;

    ShowBoardRunnable(LiengScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
    	screen.game.changeScreen(new LiengBoardScreen(this.screen.game));
    }
}
