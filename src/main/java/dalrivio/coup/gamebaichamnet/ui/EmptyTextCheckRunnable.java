/*
 * Sends a fixed request while the second tab's label is still empty; HuPanel runs this once at the
 * end of each cycle of its pulsing image animation.
 */
package dalrivio.coup.gamebaichamnet.ui;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class EmptyTextCheckRunnable implements Runnable {
    final HuPanel owner;

    EmptyTextCheckRunnable(final HuPanel param1) {
        this.owner = param1;
    }

    @Override
    public void run() {
        if (this.owner.getTabSecond().getSecondaryButton().getLabel().getText().toString().equals("")) {
            NetworkClient.send(RequestFactory.buildRequest2070(15L, 2, 0, ""));
        }
    }
}
