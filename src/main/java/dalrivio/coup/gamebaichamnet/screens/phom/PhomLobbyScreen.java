package dalrivio.coup.gamebaichamnet.screens.phom;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;

import java.util.Vector;

/**
 * Room list of Phỏm. It hands over to PhomScreen once the server accepts a game
 * start or a table join.
 */
public class PhomLobbyScreen extends TableScreen {

    private static String logTag = "PhomLobbyScreen";

    public PhomLobbyScreen(MainGame game) {
        super(game);
        roomName = "PHỎM";
    }

    @Override
    public void handlePackets(Vector<Message> messages) {
        try {
            for (Message m : messages) {
                switch (m.getInt("mid")) {
                    case 1100:
                        GameStartResponse responseStart = new GameStartResponse(m);
                        if (!responseStart.isSuccess()) {
                            showMessage(responseStart.getMessage(), 100, 500, true);
                        } else {
                            // The state is static, so it is reset before the new screen is shown.
                            PhomScreen.state = GameState.START;
                            LevelTable.applyGameStart(responseStart, true);
                            Menu.GameState.currentTable.isWaiting = false;
                            game.changeScreen(new PhomScreen(game));
                        }
                        break;
                    case 1105:
                        JoinTableResponse responseJoin = new JoinTableResponse(m);
                        if (!responseJoin.isSuccess()) {
                            showMessage(responseJoin.getMessage(), 100, 500, true);
                            Gdx.app.log(logTag, "loi vao ban choi " + responseJoin.getMessage());
                        } else {
                            LevelTable.applyJoinTable(responseJoin);
                            // The table opens only when the join left a current table.
                            if (Menu.GameState.currentTable != null) {
                                PhomScreen.state = GameState.START;
                                game.changeScreen(new PhomScreen(game));
                            }
                        }
                        break;
                }
            }
            super.handlePackets(messages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
