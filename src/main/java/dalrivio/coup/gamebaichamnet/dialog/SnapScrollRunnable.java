/*
 * Snaps the event list to the panel whose rate is nearest the current scroll percent and selects
 * that panel's dot. It checks each adjacent pair of rates to find the pair that brackets the
 * percent.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import dalrivio.coup.gamebaichamnet.ui.ItemPanel;

class SnapScrollRunnable implements Runnable {

    final ScrollListener scrollListener;

    SnapScrollRunnable(final ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.owner.scrollX = scrollListener.owner.eventScroll.getScrollPercentX();
        for (int i = 0; i < scrollListener.owner.items.size() - 1; i++) {
            float pos = scrollListener.owner.items.get(i).getRate();
            float nextPos = scrollListener.owner.items.get(i + 1).getRate();
            if (pos <= (scrollListener.owner.scrollX) && nextPos >= (scrollListener.owner.scrollX)) {
                ItemPanel item;
                // With rates 0, 0.5 and 1 and a scroll of 0.3, the pair (0, 0.5) brackets it and
                // 0.3 is nearer 0.5 (0.3 > 0.2), so panel 1 is chosen. On a tie, the lower panel
                // wins.
                if ((scrollListener.owner.scrollX) - pos > nextPos - (scrollListener.owner.scrollX)) {
                    item = scrollListener.owner.items.get(i + 1);
                } else {
                    item = scrollListener.owner.items.get(i);
                }
                scrollListener.owner.eventScroll.setScrollPercentX(item.getRate());
                scrollListener.owner.selectDot(item.getLevel());
            }
        }
    }
}
