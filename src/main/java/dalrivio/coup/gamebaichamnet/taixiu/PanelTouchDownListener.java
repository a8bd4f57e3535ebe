/*
 * On touch-down, records the touch point in panel coordinates for PanelDragListener and raises the
 * panel, then the bubble above it.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class PanelTouchDownListener extends InputListener {
	final TaiXiuSessionPanel panel;

	PanelTouchDownListener(TaiXiuSessionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		this.panel.dragStartX = x;
		this.panel.dragStartY = y;
		this.panel.toFront();
		BaseGameScreen.bubble.toFront();
		// The base InputListener returns false, so this listener takes no part in the rest of the
		// gesture.
		return super.touchDown(event, x, y, pointer, button);
	}
}
