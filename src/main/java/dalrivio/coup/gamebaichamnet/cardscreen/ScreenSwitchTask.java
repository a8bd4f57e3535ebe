package dalrivio.coup.gamebaichamnet.cardscreen;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

/**
 * Runnable that swaps in a fresh SamLocLobbyScreen built on the same game.
 */
public class ScreenSwitchTask implements Runnable {
	final SamLocScreen screen;

	public ScreenSwitchTask(SamLocScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void run()
	{
		this.screen.game.setScreen(new SamLocLobbyScreen(this.screen.game));
	}
}
