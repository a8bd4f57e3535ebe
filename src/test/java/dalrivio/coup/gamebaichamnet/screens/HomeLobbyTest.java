package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.tienlen.TienlenSoloScreen;

/** From Home to a card game: its tile opens its lobby; a table reply opens the table. */
public class HomeLobbyTest {

	@Test(timeout = 60000)
	public void aGameTileOpensThatGamesLobbyWhichListsThatGame() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			HomeScreen home = GdxTestSupport.home(1001, "toi", 100000);
			GdxTestSupport.click(GdxTestSupport.listening(home.mainStage.getRoot(), PokerClickListener.class));
			assertEquals(3, server.read(1107).getInt("h3"));
			server.send("{\"mid\":1107,\"rooms\":[{\"id\":7,\"playerCount\":3,\"bet\":100,\"capacity\":21}]}");
			GdxTestSupport.until(() -> game.getScreen() instanceof PokerLobbyScreen);
			assertEquals(PokerLobbyScreen.class, game.getScreen().getClass());
			// the lobby's chat room is Poker's
			assertEquals(3, server.read(2019).getInt("l21"));
		}
	}

	@Test(timeout = 60000)
	public void aClosedGamesTileDoesNothing() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			HomeScreen home = GdxTestSupport.home(1001, "toi", 100000);
			Menu.GameState.currentGameId = 0;
			Menu.GameState.gameConfigs.get(1).status = 0;
			GdxTestSupport.click(GdxTestSupport.listening(home.mainStage.getRoot(), BacayClickListener.class));
			assertEquals(0, Menu.GameState.currentGameId);
		}
	}

	@Test(timeout = 60000)
	public void aTableReplyOnHomeOpensThatTableToGoOnWithItsHand() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GdxTestSupport.home(1001, "toi", 100000);
			GdxTestSupport.feed("{\"mid\":1105,\"success\":true,\"gameId\":19,\"level\":19,\"minBet\":100,\"tableId\":4,\"roomId\":4,"
					+ "\"waiting\":true,\"playerInfos\":[{\"id\":1001,\"userName\":\"toi\",\"money\":100000},"
					+ "{\"id\":900001,\"userName\":\"lan99\",\"money\":9000}]}");
			assertEquals(TienlenSoloScreen.class, game.getScreen().getClass());
			assertEquals(19, Menu.GameState.currentGameId);
		}
	}
}
