package dalrivio.coup.gamebaichamnet.screens.tienlen;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.game.view.PlayerView;
import dalrivio.coup.gamebaichamnet.protocol.Command;

import java.util.Vector;

/**
 * Tiến lên table with four seats (game 7). Only its declaration is here so far; the table itself
 * comes with the full screen.
 */
public class TienLenScreen extends BaseGameScreen<PlayerView> {

    /**
     * Static, so it outlives the screen: the lobby sets START, HomeScreen STATE_WAIT_END.
     */
    public static GameState state = GameState.START;

    public TienLenScreen(MainGame game) {
        super(game);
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
