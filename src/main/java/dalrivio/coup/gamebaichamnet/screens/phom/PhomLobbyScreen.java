package dalrivio.coup.gamebaichamnet.screens.phom;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.screens.CardLobbyScreen;
import dalrivio.coup.gamebaichamnet.game.state.GameState;

/**
 * Room list of Phỏm. It hands over to PhomScreen once the server accepts a game
 * start or a table join.
 */
public class PhomLobbyScreen extends CardLobbyScreen {

    public PhomLobbyScreen(MainGame game) {
        super(game);
        roomName = "PHỎM";
    }

    @Override
    protected void openTable() {
        // The state is static, so it is reset before the new screen is shown.
        PhomScreen.state = GameState.START;
        game.changeScreen(new PhomScreen(game));
    }
}
