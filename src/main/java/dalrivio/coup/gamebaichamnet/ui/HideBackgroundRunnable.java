/*
 * Sets the owning dialog's background visibility to the stored flag; setPanelShown runs it after
 * the background's fade-out ends.
 */
package dalrivio.coup.gamebaichamnet.ui;

class HideBackgroundRunnable implements Runnable {
    final NotificationDialog owner;
    final boolean            visible;

    HideBackgroundRunnable(NotificationDialog owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.background.setVisible(visible);
    }

}
