/*
 * Runnable that replaces the current screen with a new PokerCardScreen on the same game.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

class RestartTask implements Runnable {
	final TablePlayScreen screen;

	RestartTask(TablePlayScreen paramTablePlayScreen) {
		this.screen = paramTablePlayScreen;
	}

	@Override
	public void run() {
		this.screen.game
				.setScreen(new PokerCardScreen(this.screen.game));

	}
}
