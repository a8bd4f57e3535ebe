/*
 * Touch-down handler that records where inside the history panel the pointer went down, for
 * DragMoveListener to use while dragging, and raises the panel to the front.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class TouchFrontListener extends InputListener {
    final HistoryPanel panel;

    TouchFrontListener(HistoryPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.panel.dragOffsetX = x;
        this.panel.dragOffsetY = y;
        this.panel.toFront();
        // The bubble is raised after the panel so it stays drawn above it.
        BaseGameScreen.bubble.toFront();

        // Returns InputListener's default result, leaving the drag itself to DragMoveListener.
        return super.touchDown(event, x, y, pointer, button);
    }
}
