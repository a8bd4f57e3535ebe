/*
 * Drags a HistoryPanel: each drag event moves it by the pointer's offset from the grab point
 * stored at touch-down, which keeps that point under the pointer, then raises the panel and the
 * bubble.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class HistoryDragListener extends DragListener {
    final private HistoryPanel owningPanel;

    HistoryDragListener(HistoryPanel owningPanel) {
        this.owningPanel = owningPanel;
    }

    public void drag(InputEvent e, float x, float y, int pointer) {
        owningPanel.setOrigin(Align.center);
        owningPanel.moveBy(x - owningPanel.dragStartX, y - owningPanel.dragStartY);
        owningPanel.toFront();
        BaseGameScreen.bubble.toFront();
    }
}
