package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.utils.Timer;

/**
 * Handles the queued server messages of the screen once more, on the timer's next tick.
 */
class DelayedUpdateTask extends Timer.Task {

	final BaseGameScreen screen;

	DelayedUpdateTask(BaseGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.processMessages();
	}
}
