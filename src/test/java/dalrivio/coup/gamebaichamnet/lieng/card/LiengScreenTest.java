package dalrivio.coup.gamebaichamnet.lieng.card;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.count;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.find;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.listening;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.shows;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.ChatBubble;

/** The Liêng table (game 13), joined from its lobby and fed the server's messages. */
public class LiengScreenTest {

	static final String ME = "{\"id\":1001,\"userName\":\"toi\",\"money\":50000}";
	static final String LAN = "{\"id\":900001,\"userName\":\"lan99\",\"money\":7000}";

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	GdxTestSupport.Peer connect() throws Exception {
		server = new GdxTestSupport.Peer();
		assertTrue(NetworkClient.connect());
		return server;
	}

	/** Opens the Liêng lobby and joins a table of these players (the own one owns it). */
	static LiengScreen join(String... players) throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.signIn(1001, "toi", 50000);
		Menu.GameState.currentGameId = 13;
		game.changeScreen(new LiengBoardScreen(game));
		render(12, 0.1f);
		feed("{\"mid\":1105,\"success\":true,\"gameId\":13,\"level\":13,\"gameType\":13,\"roomId\":9,\"tableId\":9,\"stake\":100,"
				+ "\"timeLimit\":20,\"bankerId\":1001,\"playerInfos\":[" + String.join(",", players) + "]}");
		render(12, 0.1f);
		return (LiengScreen) game.getScreen();
	}

	/** Joined with a bot and dealt the own 1, 14 and 27. */
	static LiengScreen dealt() throws Exception {
		LiengScreen screen = join(ME, LAN);
		feed("{\"mid\":1108,\"success\":true,\"count\":5}",
				"{\"mid\":1112,\"tableId\":9,\"firstTurnId\":900001,\"cards\":\"1#14#27\",\"playerCount\":2}");
		render(10, 0.1f);
		return screen;
	}

	/** The visible button (a group) in the group that shows this text. */
	static Actor labelled(Group group, String text) {
		List<Actor> found = find(group, a -> a instanceof Group && texts((Group) a).contains(text));
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	static int faceDown(PlayerView seat) {
		int n = 0;
		for (LiengCard card : seat.cards) {
			if (card.cardBack.isVisible()) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void sitsWaitsForASecondPlayerAndIsDealtThreeFaceDown() throws Exception {
		LiengScreen screen = join(ME);
		assertEquals(LiengState.START, LiengScreen.state);
		feed("{\"mid\":1106,\"success\":true,\"tableId\":9,\"id\":900001,\"userName\":\"lan99\",\"money\":7000}");
		render(12, 0.1f);
		assertEquals(LiengState.STATE_WAIT_READY, LiengScreen.state);
		PlayerView lan = screen.findPieceActor(900001);
		assertEquals(1, lan.seatPosition);

		feed("{\"mid\":1108,\"success\":true,\"count\":5}",
				"{\"mid\":1112,\"tableId\":9,\"firstTurnId\":900001,\"cards\":\"1#14#27\",\"playerCount\":2}");
		assertEquals(LiengState.STATE_DEAL, LiengScreen.state);
		render(10, 0.1f);
		assertEquals(LiengState.STATE_PLAY, LiengScreen.state);
		assertEquals(3, screen.mySeat.cards.size());
		assertEquals(3, faceDown(screen.mySeat));
		assertEquals(3, lan.cards.size());
		assertTrue(screen.openButton.isVisible() && screen.showAllButton.isVisible() && screen.flipButton.isVisible());
		assertFalse(screen.gameOver);
	}

	@Test
	public void betsGoRoundWithBadgesBetsAndPotAndThePreActionsWork() throws Exception {
		LiengScreen screen = dealt();
		connect();
		PlayerView lan = screen.findPieceActor(900001);
		feed("{\"mid\":1104,\"success\":true,\"tableId\":9,\"playerId\":900001,\"action\":\"2\",\"amount\":200,\"bet\":200,"
				+ "\"money\":6700,\"pot\":400,\"nextId\":1001,\"callAmount\":200,\"minRaise\":100}");
		assertTrue(lan.toBadge.isVisible());
		assertTrue(texts(lan).contains("200"));
		assertTrue(texts(screen.mainStage.getRoot()).contains("400"));
		assertTrue(texts(screen.overlayStage.getRoot()).contains("Theo 200"));

		click(labelled(screen.overlayStage.getRoot(), "T\u1ed1"));
		Message raise = server.read(1104);
		assertEquals(2, raise.getInt("b4"));
		assertEquals(300, raise.getLong("i4"));
		feed("{\"mid\":1104,\"success\":true,\"tableId\":9,\"playerId\":1001,\"action\":\"2\",\"amount\":300,\"bet\":300,"
				+ "\"money\":49600,\"pot\":700,\"nextId\":900001,\"callAmount\":100,\"minRaise\":100}");
		assertFalse(texts(screen.overlayStage.getRoot()).contains("Theo 100"));
		assertEquals(49600, Menu.GameState.currentUser.gold);

		// open one card, then all; fold out of turn
		click(screen.openButton.getButton());
		assertEquals(2, faceDown(screen.mySeat));
		click(screen.showAllButton.getButton());
		assertEquals(0, faceDown(screen.mySeat));
		click(screen.flipButton.getButton());
		Message fold = server.read(1104);
		assertEquals(4, fold.getInt("b4"));
		assertFalse(screen.flipButton.getToggled());
		feed("{\"mid\":1104,\"success\":true,\"tableId\":9,\"playerId\":1001,\"action\":\"4\",\"bet\":300,\"money\":49600,"
				+ "\"pot\":700,\"nextId\":900001}");
		assertTrue(screen.gameOver);
		assertTrue(screen.mySeat.bobaiBadge.isVisible());
		assertFalse(screen.flipButton.isVisible());
	}

	@Test
	public void theResultShowsEachHandsEffectAndTheMoney() throws Exception {
		LiengScreen screen = dealt();
		feed("{\"mid\":1114,\"success\":true,\"tableId\":9,\"winnerId\":1001,\"resultType\":11,"
				+ "\"remainCards\":[{\"userId\":1001,\"cards\":\"1#14#27\",\"money\":300},{\"userId\":900001,\"cards\":\"5#6#20\",\"money\":-300}],"
				+ "\"scores\":[{\"userId\":1001,\"score\":12},{\"userId\":900001,\"score\":7}],"
				+ "\"moneys\":[{\"userId\":1001,\"money\":50300},{\"userId\":900001,\"money\":6700}]}");
		PlayerView lan = screen.findPieceActor(900001);
		assertEquals(LiengState.STATE_END, LiengScreen.state);
		assertEquals(0, faceDown(screen.mySeat));
		assertTrue(screen.mySeat.sapEffect.isVisible());
		assertTrue(shows(lan, "n7"));
		assertTrue(shows(lan.cards.get(2), "card_20"));
		assertEquals(50300, Menu.GameState.currentUser.gold);
		assertEquals(6700, lan.coins);
		assertTrue(screen.gameOver);

		// the next deal takes the last hand off
		feed("{\"mid\":1112,\"tableId\":9,\"firstTurnId\":1001,\"cards\":\"2#3#4\",\"playerCount\":2}");
		render(10, 0.1f);
		assertEquals(3, lan.cards.size());
		assertEquals(3, faceDown(screen.mySeat));
	}

	@Test
	public void registersLeavingChatsAndLeavesForTheLobby() throws Exception {
		connect();
		LiengScreen screen = dealt();
		screen.toggleChatPanel();
		click(labelled(screen.chatPanel, Assets.getString("ig-dkt")));
		assertEquals(1, server.read(1103).getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":true}");
		assertTrue(Menu.GameState.leaveRegistered);

		click(listening(screen.overlayStage.getRoot(), BackClickListener.class));
		screen.moveHandler.sendMessage("chao ca nha");
		assertEquals("chao ca nha", server.read(1300).getString("d14"));
		feed("{\"mid\":1300,\"l21\":13,\"g20\":0,\"d14\":\"chao ca nha\",\"senderName\":\"lan99\",\"userId\":900001,\"status\":1}");
		assertEquals(1, count(screen.findPieceActor(900001), ChatBubble.class));

		// the hand is over for the own seat: leaving asks nothing
		feed("{\"mid\":1104,\"success\":true,\"tableId\":9,\"playerId\":1001,\"action\":\"4\",\"bet\":0,\"money\":49900,"
				+ "\"pot\":200,\"nextId\":900001}");
		screen.toggleChatPanel();
		click(labelled(screen.chatPanel, Assets.getString("ig-tn")));
		assertEquals(0, server.read(1103).getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0}");
		render(5, 0.1f);
		assertEquals(LiengBoardScreen.class, GdxTestSupport.game().getScreen().getClass());
	}
}
