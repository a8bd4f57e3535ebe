package dalrivio.coup.gamebaichamnet.screens.tienlen;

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
 * Room list of Tiến lên. It hands over to TienLenScreen once the server accepts a game
 * start or a table join.
 */
public class TienLenLobbyScreen extends TableScreen {

    private static String logTag = "TienLenLobbyScreen";

    public TienLenLobbyScreen(MainGame game) {
        super(game);
        roomName = "TIẾN LÊN";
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
                            TienLenScreen.state = GameState.START;
                            LevelTable.applyGameStart(responseStart, true);
                            Menu.GameState.currentTable.isWaiting = false;
                            game.changeScreen(new TienLenScreen(game));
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
                                TienLenScreen.state = GameState.START;
                                game.changeScreen(new TienLenScreen(game));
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
