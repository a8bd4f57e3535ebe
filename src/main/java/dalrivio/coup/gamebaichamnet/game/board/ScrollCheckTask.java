/*
 * Sets the arrow button's direction from the main scroll pane's horizontal position; the scroll
 * touch listener runs it after a delay.
 */
package dalrivio.coup.gamebaichamnet.game.board;

class ScrollCheckTask implements Runnable {
    final ScrollTouchListener outer;

    ScrollCheckTask(ScrollTouchListener scrollTouchListener) {
        this.outer = scrollTouchListener;
    }

    @Override
    public void run() {
        // The arrow flips once the list is scrolled past 70 %
        if (this.outer.outer.mainScroll.getScrollPercentX() < 0.7f) {
            // Exactly 0.7 counts as ascending: 0.69 gives false, 0.7 gives true.
            this.outer.outer.arrowButton.setAscending(false);
        } else {
            this.outer.outer.arrowButton.setAscending(true);
        }
    }
}
