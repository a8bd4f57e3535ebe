/*
 * Sets the owning dialog's content table visibility to the stored flag; setPanelShown runs it
 * after the table's fade-out completes.
 */
package dalrivio.coup.gamebaichamnet.ui;

class HideContentRunnable implements Runnable {
    final NotificationDialog owner;
    final boolean            visible;

    HideContentRunnable(NotificationDialog owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.contentTable.setVisible(visible);
    }

}
