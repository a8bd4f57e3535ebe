/*
 * Sets the dialog's background visibility to the stored flag; setPanelShown(true) runs it when the
 * background's fade-in reaches 0.95 alpha.
 */
package dalrivio.coup.gamebaichamnet.ui;

class ShowBackgroundRunnable implements Runnable {
    final NotificationDialog owner;
    final boolean            visible;

    ShowBackgroundRunnable(NotificationDialog owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.background.setVisible(visible);
    }

}
