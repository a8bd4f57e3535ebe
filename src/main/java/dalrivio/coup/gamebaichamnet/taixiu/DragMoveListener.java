/*
 * Drag handler that moves the history panel with the pointer and keeps the panel, then the bubble,
 * on top.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class DragMoveListener extends DragListener {
    final HistoryPanel panel;

    DragMoveListener(HistoryPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        this.panel.setOrigin(Align.center);
        // x and y are local to the panel, so subtracting the grab point gives the move; e.g.
        // grabbed at x=100 and dragged to x=130 moves it 30 right.
        this.panel.moveBy(x - this.panel.dragOffsetX, y - this.panel.dragOffsetY);
        this.panel.toFront();
        BaseGameScreen.bubble.toFront();
    }
}
