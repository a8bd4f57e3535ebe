package dalrivio.coup.gamebaichamnet.screens.poker;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.protocol.Command;
import dalrivio.coup.gamebaichamnet.table.GameState;
import dalrivio.coup.gamebaichamnet.table.PlayerPanel;
import dalrivio.coup.gamebaichamnet.ui.ToggleButton;

import java.util.Vector;

/**
 * Poker table (game 3), seven table.PlayerPanel seats. Only its declaration and the members the
 * table.* listeners use are here so far; the table itself comes with the full screen.
 */
public class PokerScreen extends BaseGameScreen<PlayerPanel> {

    /**
     * Static, so it outlives the screen: the lobby sets START, HomeScreen STATE_WAIT_END.
     */
    public static GameState state = GameState.START;

    /**
     * The screen last built; the in-game menu reads gameOver from it.
     */
    public static PokerScreen instance;

    /**
     * True once the own round is over, so leaving needs no confirmation.
     */
    public boolean gameOver = true;

    /**
     * The four pre-select buttons of the own turn.
     */
    public ToggleButton firstPanel;
    public ToggleButton secondPanel;
    public ToggleButton thirdPanel;
    public ToggleButton fourthPanel;

    /**
     * The bet button, pulsed by PulseClickListener.
     */
    public Image actionButton;

    /**
     * Bet and chip boxes that ui.BetPanel writes while the raise slider moves; onAllIn is its ALL IN.
     */
    public ToggleButton betAmountBox, chipsBox;

    public PokerScreen(MainGame game) {
        super(game);
        instance = this;
    }

    public void onAllIn() {
    }

    public void loadFirstPanel() {
    }

    public void loadSecondPanel() {
    }

    public void loadThirdPanel() {
    }

    public void loadFourthPanel() {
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
        return null;
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void startGame() {
    }
}
