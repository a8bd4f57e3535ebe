/*
 * Runnable that hides the tabbed dialog's dim background and overlay.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import dalrivio.coup.gamebaichamnet.Screen2;

class ResetTabsRunnable implements Runnable {
    final TabbedInfoDialog tabs;

    ResetTabsRunnable(TabbedInfoDialog owner) {
        this.tabs = owner;
    }

    @Override
    public void run() {
        tabs.dimBackground.setVisible(false);
        tabs.overlay.setVisible(false);
        // Moves the overlay to y = Screen2.height, just past the top edge of the screen.
        tabs.overlay.setPosition(0, Screen2.height);
    }
}
