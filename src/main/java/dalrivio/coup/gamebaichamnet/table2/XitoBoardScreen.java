/*
 * Board screen for the "XÌ TỐ" room. It first passes each batch of messages to the parent
 * TableScreen, then checks ids 1100 (game start) and 1105 (table join). On success it sets the
 * static state of the table2 TableScreen to XitoState.START and switches to a new instance of that
 * screen; on failure it shows the server's message. A table update opens a new stake dialog.
 */
package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.game.board.DeskInfo;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;
import dalrivio.coup.gamebaichamnet.dialog.StakeDialog;

import java.util.Vector;

public class XitoBoardScreen extends TableScreen {

    private static String logTag = "XitoBoardScreen";
    private StakeDialog stakeDialog;

    public XitoBoardScreen(MainGame game) {
        super(game);
        roomName = "XÌ TỐ";
    }

    @Override
    public void handlePackets(Vector<Message> messages) {
        // Runs before the lock is taken and outside the try, so an exception from the parent
        // leaves this method before the loop starts.
        super.handlePackets(messages);
        try {
            // Holds the Vector's lock while iterating, so no other thread holding that lock can
            // change the batch mid-loop.
            synchronized (messages) {
                for (Message m : messages) {
                    int mid = m.getInt("mid");
                    switch (mid) {
                        case 1100:
                            GameStartResponse response_start = new GameStartResponse(m);
                            if (!response_start.isSuccess()) {
                                showMessage(response_start.getMessage(), 100, 500, true);
                            } else {
                                // Fully qualified because the parent class is
                                // game.board.TableScreen, a different class with the same simple
                                // name.
                                dalrivio.coup.gamebaichamnet.table2.TableScreen.state = XitoState.START;
                                LevelTable.applyGameStart(response_start, true);
                                Menu.GameState.currentTable.isWaiting = false;
                                game.changeScreen(new dalrivio.coup.gamebaichamnet.table2.TableScreen(game));
                            }
                            break;
                        case 1105:
                            JoinTableResponse response1 = new JoinTableResponse(m);
                            if (!response1.isSuccess()) {
                                showMessage(response1.getMessage(), 100, 500, true);
                                Gdx.app.log(logTag, "loi vao ban choi " + response1.getMessage());
                            } else {
                                LevelTable.applyJoinTable(response1);
                                // The screen switches only when applying the join left a current
                                // table; otherwise it stays on this screen and shows nothing.
                                if (null != Menu.GameState.currentTable) {
                                    dalrivio.coup.gamebaichamnet.table2.TableScreen.state = XitoState.START;
                                    game.changeScreen(new dalrivio.coup.gamebaichamnet.table2.TableScreen(game));
                                }
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTableUpdate(DeskInfo d) {
        // Builds a new StakeDialog over the main and overlay stages on every update, replacing the
        // previous reference.
        stakeDialog = new StakeDialog(mainStage, overlayStage);
        stakeDialog.show(true, true, d);
    }
}
