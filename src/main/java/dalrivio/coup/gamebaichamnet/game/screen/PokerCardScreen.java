/*
 * Table screen titled "SÂM LỐC SOLO" that scans incoming messages by their "mid" value for
 * game-start and join-table replies. On success it sets TablePlayScreen's static state to START,
 * applies the reply through LevelTable and switches to a new TablePlayScreen; on failure it shows
 * the reply's message. The whole vector then goes to TableScreen's handlePackets.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;

import java.util.Iterator;
import java.util.Vector;

public class PokerCardScreen extends TableScreen
{
	private static String LOG_TAG = "PokerCard";
	
	public PokerCardScreen(MainGame paramMyGdxGame){
		super(paramMyGdxGame);
		roomName = "SÂM LỐC SOLO";
	}
	
	@Override
	public void handlePackets(Vector<Message> paramVector) {
		try {
			synchronized (paramVector) {
				Iterator<Message> localIterator = paramVector.iterator();
				while (true) {
					if (!localIterator.hasNext()) {
						// The super call runs once, after the last message, still inside the lock,
						// and receives the vector unchanged by this loop.
						super.handlePackets(paramVector);
						break;
					}
					Message msg = localIterator.next();
					switch (msg.getInt("mid")) {
					// game start response
					case 1100:
						GameStartResponse gsr = new GameStartResponse(msg);
						Gdx.app.log(LOG_TAG,
								gsr.toString());
						if (gsr.isSuccess()) {
							TablePlayScreen.state = GameState.START;
							LevelTable.applyGameStart(gsr, true);
							Menu.GameState.currentTable.isWaiting = false;
							game.setScreen(new TablePlayScreen(game));
						} else {
							showMessage(gsr.getMessage(), 100, 500, true);
						}
						break;
					// join table response
					case 1105:
						JoinTableResponse jtr = new JoinTableResponse(msg);
						Gdx.app.log(LOG_TAG,
								jtr.toString());
						if(jtr.isSuccess()) {
							TablePlayScreen.state = GameState.START;
							// The new screen is built before applyJoinTable, and it is shown only
							// if currentTable is non-null afterwards; otherwise it is dropped with
							// no message shown.
							TablePlayScreen tps = new TablePlayScreen(game);
							LevelTable.applyJoinTable(jtr);
							if (Menu.GameState.currentTable != null)
								game.setScreen(tps);
						} else {
							showMessage(jtr.getMessage(), 100, 500, true);
							Gdx.app.log(LOG_TAG,"loi vao ban choi " + jtr.getMessage());
						}
						break;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
