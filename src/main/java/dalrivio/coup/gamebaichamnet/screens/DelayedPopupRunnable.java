package dalrivio.coup.gamebaichamnet.screens;

/**
 * Runs once the bottom banner has landed: the game list is laid out again, so the scroll position
 * restored in buildGameList holds after the intro zoom.
 */
class DelayedPopupRunnable implements Runnable {

	final HomeScreen screen;

	DelayedPopupRunnable(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.refreshLayout();
	}
}
