/*
 * Drags the session panel: each drag event shifts it by the pointer's offset from the touch-down
 * point that PanelTouchDownListener recorded, which keeps the grabbed spot under the pointer, then
 * raises the panel with the bubble above it.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class PanelDragListener extends DragListener {
	final TaiXiuSessionPanel panel;

	PanelDragListener(TaiXiuSessionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		this.panel.setOrigin(Align.center);
		this.panel.moveBy(x - this.panel.dragStartX, y - this.panel.dragStartY);
		this.panel.toFront();
		BaseGameScreen.bubble.toFront();
	}

}
