package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.utils.Timer;

import dalrivio.coup.gamebaichamnet.Menu;

/**
 * Makes the screen look at its inbox again on its next frame (the render loop drains the queue
 * only while hasNewMessages is raised).
 */
class DelayedUpdateTask extends Timer.Task {

	final BaseGameScreen screen;

	DelayedUpdateTask(BaseGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		Menu.GameState.hasNewMessages = true;
	}
}
