package dalrivio.coup.gamebaichamnet.screens.poker;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.dialog.StakeDialog;
import dalrivio.coup.gamebaichamnet.game.board.DeskInfo;
import dalrivio.coup.gamebaichamnet.screens.CardLobbyScreen;
import dalrivio.coup.gamebaichamnet.table.GameState;

/**
 * Room list of Poker. It hands over to PokerScreen once the server accepts a game
 * start or a table join.
 */
public class PokerLobbyScreen extends CardLobbyScreen {

    public PokerLobbyScreen(MainGame game) {
        super(game);
        roomName = "POKER";
    }

    @Override
    protected void openTable() {
        // The state is static, so it is reset before the new screen is shown.
        PokerScreen.state = GameState.START;
        game.changeScreen(new PokerScreen(game));
    }

    /**
     * A chosen table asks for the buy-in first; the dialog sends the join request.
     */
    @Override
    public void onTableUpdate(DeskInfo d) {
        new StakeDialog(mainStage, overlayStage).show(true, true, d);
    }
}
