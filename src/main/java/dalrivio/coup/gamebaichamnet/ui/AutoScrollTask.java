/*
 * Runnable that moves an ItemTabPanel's scroll pane one stop. In the wide layout, showItems
 * schedules it every two seconds.
 */
package dalrivio.coup.gamebaichamnet.ui;

class AutoScrollTask implements Runnable {
    final ItemTabPanel panel;

    AutoScrollTask(ItemTabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.advanceScroll();
    }
}
