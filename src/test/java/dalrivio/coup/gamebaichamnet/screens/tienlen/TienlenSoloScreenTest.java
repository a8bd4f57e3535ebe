package dalrivio.coup.gamebaichamnet.screens.tienlen;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.count;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

/** The Tiến lên solo table (game 19), joined from its lobby and fed the server's messages. */
public class TienlenSoloScreenTest {

	/** Thirteen cards, the own hand of every test. */
	static final String HAND = "1#14#2#15#3#16#4#17#5#18#6#19#13";

	/** Signs in, joins a table from the Tiến lên solo lobby and has the hand dealt. */
	static TienlenSoloScreen dealt(long firstTurn) throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.signIn(1001, "toi", 50000);
		Menu.GameState.currentGameId = 19;
		game.changeScreen(new TienlenSoloBoardScreen(game));
		render(12, 0.1f);
		feed("{\"mid\":1105,\"success\":true,\"gameId\":19,\"gameType\":19,\"roomId\":7,\"tableId\":7,\"turnPos\":7,"
				+ "\"stake\":100,\"playerCount\":2,\"bankerId\":1001,\"playerInfos\":[{\"id\":1001,\"userName\":\"toi\","
				+ "\"money\":50000},{\"id\":900002,\"userName\":\"hoa_vip\",\"money\":8000}]}");
		render(10, 0.1f);
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":" + firstTurn + ",\"cards\":\"" + HAND + "\",\"playerCount\":2}");
		render(30, 0.1f);
		return (TienlenSoloScreen) game.getScreen();
	}

	@Test
	public void aMatchIsDealtPlayedAndEndsWithTheHandsShown() throws Exception {
		TienlenSoloScreen screen = dealt(1001);
		assertEquals(13, TienlenSoloScreen.mySeat.cards.size());
		assertEquals(13, screen.getPlayerView(900002).cards.size());
		assertEquals(GameState.STATE_DROP, TienlenSoloScreen.state);

		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			assertTrue(NetworkClient.connect());
			click(TienlenSoloScreen.mySeat.cards.get(0));
			screen.playSelectedCards();
			Message request = server.read();
			assertEquals("1", request.getString("b5"));
			assertEquals(7, request.getLong("d11"));
		}
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":1001,\"b5\":\"1\",\"nextId\":900002}");
		assertEquals(12, TienlenSoloScreen.mySeat.cards.size());
		assertEquals(GameState.STATE_WAIT_ANOTHER, TienlenSoloScreen.state);

		feed("{\"mid\":1114,\"tableId\":7,\"success\":true,\"winnerId\":900002,\"resultType\":0,\"cards\":\"52\","
				+ "\"moneys\":[{\"userId\":1001,\"money\":48800},{\"userId\":900002,\"money\":9200}],"
				+ "\"remainCards\":[{\"userId\":1001,\"cards\":\"14#2#15#3#16#4#17#5#18#6#19#13\",\"money\":-1200},"
				+ "{\"userId\":900002,\"cards\":\"\",\"money\":1200}],\"leavers\":[]}");
		assertEquals(48800, TienlenSoloScreen.mySeat.coins);
		assertEquals(9200, screen.getPlayerView(900002).coins);
		assertEquals(2, count(screen.mainStage.getRoot(), ScoreDisplay.class));
		assertEquals(GameState.STATE_WAIT_NEW, TienlenSoloScreen.state);
	}

	@Test
	public void aCutIsPaidByTheOwnerOfTheCutPlayWhenTheTrickEnds() throws Exception {
		TienlenSoloScreen screen = dealt(1001);
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":1001,\"b5\":\"13\",\"nextId\":900002}");
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900002,\"b5\":\"7#20#8#21#9#22\",\"nextId\":1001,"
				+ "\"e0\":1000,\"loserId\":1001,\"winnerId\":900002,\"count\":6}");
		assertEquals(50000, TienlenSoloScreen.mySeat.coins);
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":1001,\"c11\":true,\"nextId\":0}");
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900002,\"b5\":\"\",\"nextId\":900002,\"newRound\":true}");
		assertEquals(49000, TienlenSoloScreen.mySeat.coins);
		assertEquals(9000, screen.getPlayerView(900002).coins);
		assertEquals(2, count(screen.mainStage.getRoot(), ScoreDisplay.class));

		// two timed-out turns of the other player count; a move in time sets the count back to 0
		for (int i = 0; i < 2; i++) {
			feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900002,\"c11\":true,\"timeout\":true,\"nextId\":1001}");
		}
		assertEquals(2, screen.getPlayerView(900002).seatIndex);
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900002,\"b5\":\"10\",\"timeout\":false,\"nextId\":1001}");
		assertEquals(0, screen.getPlayerView(900002).seatIndex);
	}

	@Test
	public void aProfileUpdatesTheSeatsMoneyAndLeavingGoesBackToTheLobby() throws Exception {
		TienlenSoloScreen screen = dealt(900002);
		feed("{\"mid\":1210,\"g21\":900002,\"balance\":12345}");
		assertEquals(12345, screen.getPlayerView(900002).coins);
		click(TienlenSoloScreen.mySeat.messageButton);
		render(2, 0.1f);
		feed("{\"mid\":1300,\"l21\":19,\"g20\":0,\"d14\":\"nhanh len\",\"senderName\":\"toi\",\"userId\":1001,\"status\":1}");
		assertTrue(texts(TienlenSoloScreen.mySeat).contains("nhanh len"));

		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0}");
		render(3, 0.1f);
		assertEquals(TienlenSoloBoardScreen.class, screen.game.getScreen().getClass());
	}
}
