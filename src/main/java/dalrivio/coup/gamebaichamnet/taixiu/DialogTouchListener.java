/*
 * On touch-down, stores the touch point on the dialog as the grab offset that DialogDragListener
 * subtracts while dragging, and raises the dialog and the shared bubble actor to the front.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class DialogTouchListener extends InputListener {
    final LeaderboardDialog dialog;

    DialogTouchListener(LeaderboardDialog leaderboardDialog) {
        this.dialog = leaderboardDialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.dialog.dragOffsetX = x;
        this.dialog.dragOffsetY = y;
        this.dialog.toFront();
        BaseGameScreen.bubble.toFront();
        // The base InputListener returns false, so this listener gets no later drag or up events
        // for the touch; the separate DragListener handles those.
        return super.touchDown(event, x, y, pointer, button);
    }
}
