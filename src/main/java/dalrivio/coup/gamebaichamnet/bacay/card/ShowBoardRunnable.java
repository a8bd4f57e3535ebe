package dalrivio.coup.gamebaichamnet.bacay.card;

/**
 * Leaves the table for the Ba Cay lobby.
 */
class ShowBoardRunnable implements Runnable {
	final BacayGameScreen screen;

	ShowBoardRunnable(BacayGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.game.changeScreen(new BacayBoardScreen(screen.game));
	}
}
