package dalrivio.coup.gamebaichamnet.screens.poker;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.dialog.StakeDialog;
import dalrivio.coup.gamebaichamnet.game.board.DeskInfo;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.table.GameState;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;

import java.util.Vector;

/**
 * Room list of Poker. It hands over to PokerScreen once the server accepts a game
 * start or a table join.
 */
public class PokerLobbyScreen extends TableScreen {

    private static String logTag = "PokerLobbyScreen";

    public PokerLobbyScreen(MainGame game) {
        super(game);
        roomName = "POKER";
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
                            PokerScreen.state = GameState.START;
                            LevelTable.applyGameStart(responseStart, true);
                            Menu.GameState.currentTable.isWaiting = false;
                            game.changeScreen(new PokerScreen(game));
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
                                PokerScreen.state = GameState.START;
                                game.changeScreen(new PokerScreen(game));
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

    /**
     * A chosen table asks for the buy-in first; the dialog sends the join request.
     */
    @Override
    public void onTableUpdate(DeskInfo d) {
        new StakeDialog(mainStage, overlayStage).show(true, true, d);
    }
}
