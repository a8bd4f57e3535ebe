/*
 * Sets the dialog's content table visibility to the stored flag; setPanelShown(true) runs it once
 * the table's fade-in completes.
 */
package dalrivio.coup.gamebaichamnet.ui;

class ShowContentRunnable implements Runnable {
    final NotificationDialog owner;
    final boolean            visible;

    ShowContentRunnable(NotificationDialog owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.contentTable.setVisible(visible);
    }

}
