package dalrivio.coup.gamebaichamnet.screens;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Runs once the bottom banner of the home screen has landed and opens the pending popups
 * (checkPendingState). With no nickname the popups wait; the 2004 handler calls checkPendingState
 * once the name is set.
 */
class DelayedPopupRunnable implements Runnable {

	final HomeScreen screen;

	DelayedPopupRunnable(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		if (!GameState.currentUser.nickname.equals("")) {
			screen.checkPendingState();
		}
	}
}
