package dalrivio.coup.gamebaichamnet.dialog;

import dalrivio.coup.gamebaichamnet.Screen2;

/**
 * Hides the overlay and the bottom bar as a plain Runnable, so it can be queued or posted instead
 * of run inline.
 */
class HideOverlayTask implements Runnable {
	final MatchHistoryDialog owner;

	HideOverlayTask(MatchHistoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.overlay.setVisible(false);
		owner.bottomBar.setVisible(false);
		// Parks the bar at y = Screen2.height so that a later slide-in starts from the top edge.
		owner.bottomBar.setPosition(0, Screen2.height);
	}
}
