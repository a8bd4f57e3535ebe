package dalrivio.coup.gamebaichamnet.screens.samloc;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.screens.CardLobbyScreen;
import dalrivio.coup.gamebaichamnet.game.state.GameState;

/**
 * Room list of Sâm lốc. It hands over to SamLocScreen once the server accepts a game
 * start or a table join.
 */
public class SamLocLobbyScreen extends CardLobbyScreen {

    public SamLocLobbyScreen(MainGame game) {
        super(game);
        roomName = "SÂM LỐC";
    }

    @Override
    protected void openTable() {
        // The state is static, so it is reset before the new screen is shown.
        SamLocScreen.state = GameState.START;
        game.changeScreen(new SamLocScreen(game));
    }
}
