/*
 * When run, clears the screen's flipped flag and sets the static PokerScreen.state, shared by
 * every PokerScreen, back to STATE_WAIT_READY.
 */
package dalrivio.coup.gamebaichamnet.table;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class ResetStateRunnable implements Runnable {

    final PokerScreen screen;

    public ResetStateRunnable(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;

    }

    @Override
    public void run() {
        this.screen.flipped = false;
        PokerScreen.state = GameState.STATE_WAIT_READY;
    }
}
