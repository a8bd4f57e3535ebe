package dalrivio.coup.gamebaichamnet.cardscreen;

import dalrivio.coup.gamebaichamnet.game.state.GameState;

class ResetStateTask implements Runnable {
	final CardScreen screen;

	ResetStateTask(CardScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void run()
	{
		this.screen.locked = false;
		// The state is static, so this resets it for every CardScreen.
		CardScreen.state = GameState.STATE_WAIT_READY;
	}
}
