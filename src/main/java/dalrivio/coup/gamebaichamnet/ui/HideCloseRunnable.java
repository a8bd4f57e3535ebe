/*
 * Sets the owning dialog's close button visibility to the stored flag; setPanelShown runs it once
 * the button's fade-out finishes.
 */
package dalrivio.coup.gamebaichamnet.ui;

class HideCloseRunnable implements Runnable {
    final NotificationDialog owner;
    final boolean            visible;

    HideCloseRunnable(NotificationDialog owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.closeButton.setVisible(visible);
    }

}
