package dalrivio.coup.gamebaichamnet.screens.phom;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.effects.WinRankPanel;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.protocol.Command;

import java.util.Vector;

/**
 * Phỏm table (game 4), seated with WinRankPanel. Only its declaration and the actions of its
 * buttons (effects.*ButtonListener) are here so far; the table itself comes with the full screen.
 */
public class PhomScreen extends BaseGameScreen<WinRankPanel> {

    /**
     * Static, so it outlives the screen: the lobby sets START, HomeScreen STATE_WAIT_END.
     */
    public static GameState state = GameState.START;

    public PhomScreen(MainGame game) {
        super(game);
    }

    public void setReady() {
    }

    public void sortCards() {
    }

    public void playCards() {
    }

    public void passTurn() {
    }

    public void declare() {
    }

    public void cancelDeclare() {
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
