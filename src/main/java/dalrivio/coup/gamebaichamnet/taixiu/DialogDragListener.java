/*
 * Moves the leaderboard dialog by how far the pointer has travelled since touch-down, using the
 * grab point that DialogTouchListener records, and keeps the dialog and the shared bubble actor on
 * top.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class DialogDragListener extends DragListener {
    final LeaderboardDialog dialog;

    DialogDragListener(LeaderboardDialog leaderboardDialog) {
        this.dialog = leaderboardDialog;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        this.dialog.setOrigin(Align.center);
        // x and y are in the dialog's own coordinates, so their difference from the grab point is
        // how far to move: grabbed at 100,50 and now at 110,45 moves the dialog by 10,-5.
        this.dialog.moveBy(x - this.dialog.dragOffsetX, y - this.dialog.dragOffsetY);
        this.dialog.toFront();
        BaseGameScreen.bubble.toFront();
    }
}
