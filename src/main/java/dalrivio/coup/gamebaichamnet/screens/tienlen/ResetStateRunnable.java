/*
 * Runnable that resets its TienlenSoloScreen by clearing the flipped flag and setting the static
 * state, shared by every instance, back to STATE_WAIT_READY.
 */
package dalrivio.coup.gamebaichamnet.screens.tienlen;

import dalrivio.coup.gamebaichamnet.game.state.GameState;

class ResetStateRunnable implements Runnable {
    final TienlenSoloScreen table;

    ResetStateRunnable(TienlenSoloScreen table) {
        this.table = table;
    }

    @Override
    public void run() {
        table.flipped = false;
        TienlenSoloScreen.state = GameState.STATE_WAIT_READY;
    }
}
