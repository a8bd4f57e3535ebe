package dalrivio.coup.gamebaichamnet.screens.tienlen;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.screens.CardLobbyScreen;
import dalrivio.coup.gamebaichamnet.game.state.GameState;

/**
 * Room list of Tiến lên. It hands over to TienLenScreen once the server accepts a game
 * start or a table join.
 */
public class TienLenLobbyScreen extends CardLobbyScreen {

    public TienLenLobbyScreen(MainGame game) {
        super(game);
        roomName = "TIẾN LÊN";
    }

    @Override
    protected void openTable() {
        // The state is static, so it is reset before the new screen is shown.
        TienLenScreen.state = GameState.START;
        game.changeScreen(new TienLenScreen(game));
    }
}
