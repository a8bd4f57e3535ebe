package dalrivio.coup.gamebaichamnet.game.view;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.model.table.Player;

import java.util.Vector;

/**
 * Seat of the Tiến lên tables: a PlayerSeat that holds the player's cards and shows the special
 * winning hands with the seat's Tiến lên images.
 */
public class PlayerView extends PlayerSeat {
    public Vector<Card> cards = new Vector<Card>();

    /**
     * Empty invite slot.
     */
    public PlayerView(int seatState, Stage stage) {
        super(seatState, stage);
    }

    public PlayerView(long playerId, int seatState, String name, long coins, OrthographicCamera camera, Player player) {
        super(playerId, seatState, name, coins, camera, player);
    }

    /**
     * Result of the round: 1 lost, 0 won, 5 to 13 won with a special hand. The hands 7 (four
     * threes), 8 (six pairs), 10 (five pairs in a row), 12 (four twos) and 13 (dragon straight)
     * also show their image over the seat for 8 s.
     */
    public void setResult(int type) {
        if (isInviteSlot) {
            return;
        }
        playEffect(type == 1 ? 1 : 0);
        Image image = null;
        switch (type) {
            case 7:
                image = quadTripleEffect;
                break;
            case 8:
                image = sixPairEffect;
                break;
            case 10:
                image = pairEffect;
                break;
            case 12:
                image = quadPairEffect;
                break;
            case 13:
                image = dragonStraightEffect;
                break;
        }
        if (image != null) {
            image.clearActions();
            image.getColor().a = 0;
            image.setVisible(true);
            image.toFront();
            image.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(6), Actions.alpha(0, 1), Actions.visible(false)));
        }
    }
}
