/*
 * Reacts to a click on a player seat by looking up the seat's userId in the current table's
 * players.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class DeskClickListener extends ClickListener {
    final PlayerSeat outer;

    DeskClickListener(PlayerSeat playerSeat) {
        this.outer = playerSeat;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The lookup runs twice, once to test for null and once to read money, so nothing is read
        // when the user is not at the table.
        if (GameState.currentTable.findPlayer(this.outer.userId) != null) {
            // The value is read but not used any further
            long money = GameState.currentTable.findPlayer(this.outer.userId).money;
        }
    }
}
