/*
 * Records the touch-down point in panel coordinates as the drag origin for HistoryDragListener,
 * then raises the panel and the bubble to the front.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class HistoryTouchListener extends InputListener {
    final private HistoryPanel owningPanel;

    HistoryTouchListener(HistoryPanel owningPanel) {
        this.owningPanel = owningPanel;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owningPanel.dragStartX = x;
        owningPanel.dragStartY = y;
        owningPanel.toFront();
        BaseGameScreen.bubble.toFront();
        // The base InputListener returns false, so this listener does not receive the rest of the
        // touch.
        return super.touchDown(event, x, y, pointer, button);
    }
}
