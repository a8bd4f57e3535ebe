/*
 * When run, clears the screen's flipped flag and moves the shared LiengScreen state to
 * STATE_WAIT_READY.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

class ReadyRunnable implements Runnable {
    final LiengScreen screen;

    ReadyRunnable(LiengScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.flipped = false;
        LiengScreen.state = LiengState.STATE_WAIT_READY;
    }
}
