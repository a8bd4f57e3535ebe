package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.Screen2;

/**
 * Lets the player drag the bubble up and down the right edge. The idle slide loop stops while it
 * is held and starts again from the new height, which GameState.bubbleY keeps for later screens.
 */
class BubbleTimerListener extends DragListener {

	final BaseGameScreen screen;

	BubbleTimerListener(BaseGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void dragStart(InputEvent event, float x, float y, int pointer) {
		BaseGameScreen.bubble.clearActions();
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		float top = Screen2.height - BaseGameScreen.bubble.getHeight();
		float newY = Math.max(0, Math.min(top, BaseGameScreen.bubble.getY() + y - getTouchDownY()));
		BaseGameScreen.bubble.setY(newY);
		BaseGameScreen.bubble.toFront();
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		float by = BaseGameScreen.bubble.getY();
		GameState.bubbleY = by;
		// the same loop as initBubble, at the new height
		BaseGameScreen.bubble.addAction(Actions.forever(Actions.sequence(
				Actions.moveTo(1700, by, 1f),
				Actions.delay(1f),
				Actions.moveTo(1700, by + 3, 0.1f),
				Actions.moveTo(1700, by - 3, 0.2f),
				Actions.moveTo(1700, by + 3, 0.2f),
				Actions.moveTo(1700, by - 3, 0.2f),
				Actions.delay(3f),
				Actions.moveTo(1780, by, 1f),
				Actions.delay(10f))));
	}
}
