package dalrivio.coup.gamebaichamnet.cardscreen;

import dalrivio.coup.gamebaichamnet.game.screen.PokerCardScreen;

/**
 * Runnable that swaps in a fresh PokerCardScreen built on the same game.
 */
class ScreenSwitchTask implements Runnable {
	final CardScreen screen;

	ScreenSwitchTask(CardScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void run()
	{
		this.screen.game.setScreen(new PokerCardScreen(this.screen.game));
	}
}
