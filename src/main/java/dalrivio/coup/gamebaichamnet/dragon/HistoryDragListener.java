/*
 * Lets the history window be dragged within limits and pulls it back with a one-second move when
 * it is released too far out. It also records the grab point on touch down.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class HistoryDragListener extends DragListener {
	final HistoryPanel owner;

	HistoryDragListener(HistoryPanel panel) {
		owner = panel;
	}

	public void drag(InputEvent event, float x, float y, int pointer) {
		// Dragging stops once X leaves the range -1400 to 1400 or Y leaves -900 to 800. The window
		// then stays where it is until release brings it back.
		if (!(owner.getX() < -1400.0F) && !(owner.getX() > 1400.0F)) {
			if (owner.getY() > 800.0F || owner.getY() < -900.0F) {
				return;
			}

			owner.moveBy(x - owner.dragOffsetX, y - owner.dragOffsetY);
			return;
		}
	}

	public void dragStop(InputEvent event, float x, float y, int pointer) {
		// Pull the panel back when it is dragged too far off screen
		float targetX = owner.getX();
		float targetY = owner.getY();
		// The snap thresholds are tighter than the drag limits. For example, a window released at
		// X -1350 moves back to X -1000.
		if (owner.getX() < -1300.0F) {
			targetX = -1000.0F;
		}

		if (owner.getX() > 1300.0F) {
			targetX = 1000.0F;
		}

		if (owner.getY() > 700.0F) {
			targetY = 330.0F;
		}

		if (owner.getY() < -700.0F) {
			targetY = -400.0F;
		}

		if (targetX != owner.getX() || targetY != owner.getY()) {
			owner.addAction(Actions.moveTo(targetX, targetY, 1.0F));
		}

		super.dragStop(event, x, y, pointer);
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		owner.dragOffsetX = x;
		owner.dragOffsetY = y;
		owner.toFront();
		BaseGameScreen.bubble.toFront();
		return super.touchDown(event, x, y, pointer, button);
	}
}
