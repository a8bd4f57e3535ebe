package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;

import java.util.Vector;

/**
 * Room list of Phỏm, Poker, Sâm lốc and Tiến lên. It hands over to the game's table screen
 * (openTable) once the server accepts a game start or a table join.
 */
public abstract class CardLobbyScreen extends TableScreen {

    public CardLobbyScreen(MainGame game) {
        super(game);
    }

    /** Resets the table screen's static state and shows a new table screen. */
    protected abstract void openTable();

    @Override
    public void handlePackets(Vector<Message> messages) {
        try {
            // Holds the list's lock for the loop and the base handler, so the network thread
            // waits to add until both have read it.
            synchronized (messages) {
                for (Message m : messages) {
                    switch (m.getInt("mid")) {
                        case 1100:
                            GameStartResponse responseStart = new GameStartResponse(m);
                            if (!responseStart.isSuccess()) {
                                showMessage(responseStart.getMessage(), 100, 500, true);
                            } else {
                                LevelTable.applyGameStart(responseStart, true);
                                Menu.GameState.currentTable.isWaiting = false;
                                openTable();
                            }
                            break;
                        case 1105:
                            JoinTableResponse responseJoin = new JoinTableResponse(m);
                            if (!responseJoin.isSuccess()) {
                                showMessage(responseJoin.getMessage(), 100, 500, true);
                                Gdx.app.log(getClass().getSimpleName(), "loi vao ban choi " + responseJoin.getMessage());
                            } else {
                                LevelTable.applyJoinTable(responseJoin);
                                // The table opens only when the join left a current table.
                                if (Menu.GameState.currentTable != null) {
                                    openTable();
                                }
                            }
                            break;
                    }
                }
                super.handlePackets(messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
