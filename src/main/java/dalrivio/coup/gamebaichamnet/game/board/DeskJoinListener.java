/*
 * Decides what a click on a desk seat view does from the shared seat mode and game type. The view
 * first shrinks to 0.88 and settles at 0.9, 0.05 s each. For game types 2, 3 and 13, a permitted
 * join passes the desk to onTableUpdate. For any other type it requests a room action with the
 * desk's minimum bet.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.ui.SeatView;

class DeskJoinListener extends ClickListener {
    final SeatView button;
    final DeskInfo desk;
    final TableScreen outer;

    DeskJoinListener(TableScreen tableScreen, SeatView seatView, DeskInfo deskInfo) {
        this.outer = tableScreen;
        this.button = seatView;
        this.desk = deskInfo;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.button.addAction(Actions.sequence(Actions.scaleTo(0.88f, 0.88f, 0.05f), Actions.scaleTo(0.9f, 0.9f, 0.05f)));
        // An own seat in seat mode 1 only shows "bs-mes1"; this test comes before the game type,
        // so it applies to every type.
        if (this.button.isOwn() && GameState.seatMode == 1) {
            this.outer.showMessage(Assets.getString("bs-mes1"), 100, 500, true);
        } else if (GameState.gameType == 3 || GameState.gameType == 2 || GameState.gameType == 13) {
            if (GameState.seatMode == 1) {
                this.outer.onTableUpdate(this.desk);
            } else if (GameState.seatMode == 0) {
                // In seat mode 0 the view must be unlocked, otherwise "bs-mes2" is shown.
                if (this.button.isUnlocked()) {
                    this.outer.onTableUpdate(this.desk);
                } else {
                    this.outer.showMessage(Assets.getString("bs-mes2"), 100, 500, true);
                }
            }
        } else if (GameState.seatMode == 1) {
            this.outer.requestRoomAction(this.desk.minBet);
        } else if (GameState.seatMode == 0) {
            if (this.button.isUnlocked()) {
                this.outer.requestRoomAction(this.desk.minBet);
            } else {
                this.outer.showMessage(Assets.getString("bs-mes2"), 100, 500, true);
            }
        }
    }
}
