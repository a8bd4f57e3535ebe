/*
 * Table-board screen for the game. It reacts to game-start and join-table responses by switching
 * to a new LiengScreen or showing the error, and it opens a stake dialog on each table update.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.dialog.StakeDialog;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;
import dalrivio.coup.gamebaichamnet.game.board.DeskInfo;
import dalrivio.coup.gamebaichamnet.game.board.TableScreen;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;

import java.util.Vector;

public class LiengBoardScreen extends TableScreen
{
	private static String TAG = "LiengBoardScreen";
	private StakeDialog stakeDialog;

	public LiengBoardScreen(MainGame game)
	{
		super(game);
		roomName = "LIÊNG";
	}

	@Override
	public void handlePackets(Vector<Message> receivedPackets)
	{
		// The base class handles the batch first; this override only adds reactions to two message
		// ids.
		super.handlePackets(receivedPackets);
		try
		{
			// Vector's own methods synchronize on the vector, so holding its lock keeps them out
			// while iterating. An exception from any packet ends the loop, and later packets in
			// this batch are skipped.
			synchronized (receivedPackets)
			{
				for (Message res : receivedPackets)
				{
					switch (res.getInt("mid"))
					{
					case 1100:
					{
						GameStartResponse joinGameRes = new GameStartResponse(res);
						if (!joinGameRes.isSuccess())
						{
							// A failed start shows the server's message and stays on this screen.
							showMessage(joinGameRes.getMessage(), 100, 500, true);
							Gdx.app.log(TAG, "loi vao ban choi " + joinGameRes.getMessage());
						}
						else
						{
							// On success, the shared LiengScreen state is set to START before the
							// new LiengScreen is built and shown.
							LiengScreen.state = LiengState.START;
							LevelTable.applyGameStart(joinGameRes, true);
							GameState.currentTable.isWaiting = false;
							game.changeScreen(new LiengScreen(game));
						}
						break;
					}
					case 1105:
					{
						JoinTableResponse joinGameRes = new JoinTableResponse(res);
						Gdx.app.log(TAG, joinGameRes.toString());
						if (!joinGameRes.isSuccess())
						{
							showMessage(joinGameRes.getMessage(), 100, 500, true);
							Gdx.app.log(TAG, "loi vao ban choi " + joinGameRes.getMessage());
						}
						else
						{
							LiengScreen.state = LiengState.START;
							// The screen is built before the join data is applied; if
							// GameState.currentTable is still null afterwards, this screen is dropped
							// and the table stays up.
							LiengScreen screen = new LiengScreen(game);
							LevelTable.applyJoinTable(joinGameRes);
							if (GameState.currentTable != null)
								game.changeScreen(screen);
						}
						break;
					}
					default:
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onTableUpdate(DeskInfo d)
	{
		// Each table update builds a new StakeDialog on the main and overlay stages and shows it
		// with that table's info.
		stakeDialog = new StakeDialog(mainStage, overlayStage);
		stakeDialog.show(true, true, d);
	}
}
