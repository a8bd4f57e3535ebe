package dalrivio.coup.gamebaichamnet.screens.samloc;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.cardscreen.ResultPanel;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.game.cardscreen.CardEffects;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.protocol.Command;

import java.util.Vector;

/**
 * Sâm lốc table with four seats (game 12). Only the members its listeners use are here so far; the
 * table itself (seats, dealing, message handling) comes with the full screen.
 */
public class SamLocScreen extends BaseGameScreen<ResultPanel> {

    public static String TAG = "SamLocScreen";

    /**
     * Static, so it outlives the screen: the lobby sets START, HomeScreen STATE_WAIT_END.
     */
    public static GameState state = GameState.START;

    public static ResultPanel selfPlayer;

    /**
     * Spot where dealt own cards appear before they move into the hand.
     */
    public static float dropX = 830, dropY = 400;

    public Image cancelBaoSamButton;

    public SamLocScreen(MainGame game) {
        super(game);
        selfPlayer = null;
    }

    /**
     * Sorts the own hand, switching between the two orders on each call.
     */
    public void doAction() {
        if (selfPlayer == null) {
            return;
        }
        lastMoveIndex = lastMoveIndex == 1 ? 2 : 1;
        CardEffects.rotateCards(selfPlayer.cardStack, lastMoveIndex);
        for (int i = 0; i < selfPlayer.cardStack.size(); i++) {
            selfPlayer.cardStack.get(i).faceUp = false;
            selfPlayer.cardStack.get(i).setIndex(i);
            mainStage.addActor(selfPlayer.cardStack.get(i));
        }
    }

    /**
     * Passes the turn: a play request without cards.
     */
    public void dealCard() {
        NetworkClient.send(RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId,
                Menu.GameState.currentTable.turnPos, null, 1000L, true));
    }

    /**
     * Declares sâm, or with cancel true declines it.
     */
    public void setShowCards(boolean cancel) {
        NetworkClient.send(RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId,
                Menu.GameState.currentTable.turnPos, cancel));
    }

    /**
     * Plays the selected cards; nothing is sent while none is selected.
     */
    public void dropCards() {
        if (selfPlayer == null) {
            return;
        }
        String cards = CardEffects.joinCardKeys(selfPlayer.cardStack);
        if (cards.length() == 0) {
            showMessage("Bạn chọn quân bài để đánh", 800, 500, true);
        } else {
            NetworkClient.send(RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId,
                    Menu.GameState.currentTable.turnPos, cards, 1000L, false));
        }
    }

    @Override
    public int applyMoves(Vector<Message> moves) {
        return 0;
    }

    @Override
    protected void handleCommand(Command command) {
    }

    @Override
    protected PlayerSeat findPieceActor(long id) {
        if (selfPlayer != null && selfPlayer.userId == id) {
            return selfPlayer;
        }
        return null;
    }

    @Override
    public void refresh() {
        setTitles("Bàn sâm: " + Menu.GameState.currentTable.turnPos, "Mức cược: " + Menu.GameState.currentTable.pot);
    }

    @Override
    protected void startGame() {
    }
}
