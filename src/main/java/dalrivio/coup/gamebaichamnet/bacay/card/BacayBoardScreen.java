/*
 * Table-lobby screen for the Ba Cây room that turns join-table (mid 1105) and game-start (mid
 * 1100) replies into a switch to a new BacayGameScreen. Each message is matched by its mid, then
 * the whole batch goes to TableScreen's handler.
 */
package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;

import java.util.Vector;

public class BacayBoardScreen extends TableScreen {
	private static String TAG = "BacayBoardScreen";
	public BacayBoardScreen(MainGame main) {
		super(main);
		roomName = "BA CÂY";
		Gdx.app.log(TAG, "khoi tao BacayBoardScreen");
	}

	@Override
	public void handlePackets(Vector<Message> messages) {
		try {
			// Holding the vector's lock keeps other code that locks it from changing the batch
			// during this loop and the base handler's pass.
			synchronized (messages) {
				for (Message message : messages) {
					// Messages with any other mid skip this switch and are handled only by the
					// base handler.
					switch (message.getInt("mid"))
					{
				        
				        case 1105:
				        {
				        	JoinTableResponse joinSucc = new JoinTableResponse(message);
				        	if (!joinSucc.isSuccess())
							{
								showMessage(joinSucc.getMessage(), 100, 500, true);
								break;
							}
				        	BacayGameScreen.state = GamePhase.START;
							BacayGameScreen next = new BacayGameScreen(game);
							LevelTable.applyJoinTable(joinSucc);
							// The screen changes only if applyJoinTable left a current table;
							// otherwise the new screen is dropped.
							if (GameState.currentTable != null)
								game.changeScreen(next);
				            break;
				        }
				        case 1100:
				        {
					    	GameStartResponse gameStart = new GameStartResponse(message);
							if (!gameStart.isSuccess())
							{
								showMessage(gameStart.getMessage(), 100, 500, true);
								break;
							}
							BacayGameScreen.state = GamePhase.START;

							LevelTable.applyGameStart(gameStart, true);
							// Clears the waiting flag on the current table before the game screen
							// opens.
							GameState.currentTable.isWaiting = false;
							game.changeScreen(new BacayGameScreen(game));
				        	break;
				        }
					}
				}
				// The base handler sees the whole batch once, after this loop.
				super.handlePackets(messages);
			}
		} catch (Exception e) {
			// An exception from any message also skips the rest of the batch and the base
			// handler's pass.
			e.printStackTrace();
		}
	}
}
