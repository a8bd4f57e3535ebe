/*
 * Board screen for the "TIẾN LÊN SOLO" room that scans each batch of server messages for ids 1100
 * (game start) and 1105 (table join). On success it sets the static TienlenSoloScreen.state to
 * START and switches the game to a new TienlenSoloScreen; on failure it shows the server's
 * message. The batch then goes to the parent TableScreen handler, still under the same lock.
 */
package dalrivio.coup.gamebaichamnet.screens.tienlen;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;

import java.util.Vector;

public class TienlenSoloBoardScreen extends TableScreen {

    private static String logTag = "TienlenSoloBoardScreen";

    public TienlenSoloBoardScreen(MainGame game) {
        super(game);
        roomName = "TIẾN LÊN SOLO";
        Gdx.app.log(logTag, "khoi tao TienlenSoloBoardScreen");
    }

    @Override
    public void handlePackets(Vector<Message> messages) {
        try {
            // Holds the Vector's lock for the whole loop and the parent call, so no other thread
            // holding that lock can change the batch while it is read.
            synchronized (messages) {
                for (Message m : messages) {
                    int mid = m.getInt("mid");
                    switch (mid) {
                        case 1100:
                            GameStartResponse response_start = new GameStartResponse(m);
                            if (!response_start.isSuccess()) {
                                showMessage(response_start.getMessage(), 100, 500, true);
                            } else {
                                TienlenSoloScreen.state = GameState.START;
                                // Table data from the start response is applied before the new
                                // screen is created, and the current table's waiting flag is
                                // cleared before the switch.
                                LevelTable.applyGameStart(response_start, true);
                                Menu.GameState.currentTable.isWaiting = false;
                                game.changeScreen(new TienlenSoloScreen(game));
                            }
                            break;
                        case 1105:
                            JoinTableResponse response1 = new JoinTableResponse(m);
                            if (!response1.isSuccess()) {
                                showMessage(response1.getMessage(), 100, 500, true);
                                Gdx.app.log(logTag, "loi vao ban choi " + response1.getMessage());
                            } else {
                                // The screen is created before the join data is applied; it is
                                // only shown if applying the join leaves a current table,
                                // otherwise it is dropped.
                                TienlenSoloScreen tienlenSoloScreen = new TienlenSoloScreen(game);
                                LevelTable.applyJoinTable(response1);
                                if (null != Menu.GameState.currentTable) {
                                    TienlenSoloScreen.state = GameState.START;
                                    game.changeScreen(tienlenSoloScreen);
                                }
                            }
                            break;
                    }
                }
                // Runs only after the loop finishes; an exception inside the loop jumps to the
                // catch, so the parent never sees that batch.
                super.handlePackets(messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
