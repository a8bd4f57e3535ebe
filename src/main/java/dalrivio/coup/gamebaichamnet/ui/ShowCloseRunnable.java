/*
 * Sets the close button's visibility to the stored flag; setPanelShown(true) runs it when the
 * button's fade-in ends, since that method never shows the button directly.
 */
package dalrivio.coup.gamebaichamnet.ui;

class ShowCloseRunnable implements Runnable {
    final NotificationDialog owner;
    final boolean            visible;

    ShowCloseRunnable(NotificationDialog owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.closeButton.setVisible(visible);
    }

}
