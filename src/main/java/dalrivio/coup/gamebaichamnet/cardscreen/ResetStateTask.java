package dalrivio.coup.gamebaichamnet.cardscreen;

import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

class ResetStateTask implements Runnable {
	final SamLocScreen screen;

	ResetStateTask(SamLocScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void run()
	{
		this.screen.flipped = false;
		// The state is static, so this resets it for every SamLocScreen.
		SamLocScreen.state = GameState.STATE_WAIT_READY;
	}
}
