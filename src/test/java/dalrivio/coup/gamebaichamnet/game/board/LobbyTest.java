package dalrivio.coup.gamebaichamnet.game.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.bacay.card.BacayGameScreen;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.screens.phom.PhomScreen;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.MenuButton;
import dalrivio.coup.gamebaichamnet.ui.SeatView;

/** A card game's lobby as a player uses it, against a loopback server. */
public class LobbyTest {

	/** 1201 with one table per "bet:seated". */
	static String desks(String... desks) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < desks.length; i++) {
			String[] d = desks[i].split(":");
			rows.append(i == 0 ? "" : ",").append("{\"minBet\":").append(d[0]).append(",\"playSize\":").append(d[1])
					.append(",\"roomId\":").append(i + 1).append(",\"roomPosition\":").append(i + 1).append("}");
		}
		return "{\"mid\":1201,\"success\":true,\"d4\":" + desks.length + ",\"rooms\":[" + rows + "]}";
	}

	/** Home, then the lobby of a game as its tile opens it (1107), with these tables listed (1201). */
	static TableScreen lobby(GdxTestSupport.Peer server, int gameId, String... desks) throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.home(1001, "toi", 100000).enterRoom(gameId);
		server.read(1107);
		server.send("{\"mid\":1107,\"rooms\":[]}");
		GdxTestSupport.until(() -> game.getScreen() instanceof TableScreen);
		TableScreen lobby = (TableScreen) game.getScreen();
		// its list is asked for 0.1 s after it shows
		GdxTestSupport.render(4, 0.05f);
		server.read(1201);
		server.send(desks(desks));
		GdxTestSupport.until(() -> tiles(lobby).size() == desks.length);
		return lobby;
	}

	static List<SeatView> tiles(TableScreen lobby) {
		List<SeatView> tiles = new ArrayList<SeatView>();
		if (lobby.tileScroll != null)
			for (Actor a : GdxTestSupport.find((Group) lobby.tileScroll.getActor(), a -> a instanceof SeatView))
				tiles.add((SeatView) a);
		return tiles;
	}

	static boolean toast(TableScreen lobby, String text) {
		return GdxTestSupport.texts(lobby.overlayStage.getRoot()).contains(text);
	}

	static Actor button(Group group, String text) {
		return GdxTestSupport.find(group, a -> (a instanceof LabeledButton || a instanceof MenuButton)
				&& GdxTestSupport.texts((Group) a).contains(text)).get(0);
	}

	static final String INVITE = "{\"mid\":1101,\"active\":true,\"delaySeconds\":0,\"inviterName\":\"lan99\",\"roomId\":5,\"tableId\":100,\"betAmount\":4}";

	static List<Actor> windows(TableScreen lobby) {
		return GdxTestSupport.find(lobby.overlayStage.getRoot(), a -> a instanceof Window);
	}

	@Before
	public void start() throws InterruptedException {
		// before the Peer points the client at itself
		GdxTestSupport.game();
	}

	@After
	public void rules() {
		GameState.seatMode = 0;
		GameState.seatCutoff = Long.MAX_VALUE;
		GameState.shopFlag = "1";
		GameState.shopMessage = "";
		GameState.setInvitesEnabled(true);
		GameState.lastInviteTime = 0;
	}

	@Test(timeout = 60000)
	public void theListShowsEachTableWithItsGamesSeatsItsRankListAndComesAgainEvery15s() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 13, "100:6", "100:2", "200:0");
			List<SeatView> tiles = tiles(lobby);
			// Liêng seats six: the first table is full, the second is not
			assertTrue(tiles.get(0).isOwn());
			assertFalse(tiles.get(1).isOwn());
			GdxTestSupport.feed("{\"mid\":1208,\"entries\":[{\"g21\":7,\"nickname\":\"caothu\",\"level\":9}]}");
			assertTrue(GdxTestSupport.texts(lobby.mainStage.getRoot()).contains("caothu"));
			lobby.render(15.1f);
			GdxTestSupport.render(1, 0.05f);
			assertEquals(1201, server.read(1201).getInt("mid"));
		}
	}

	@Test(timeout = 60000)
	public void aTableOfAGameWithoutBuyInJoinsAtItsBetAndOpensItsTable() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 1, "100:2", "500:3");
			GdxTestSupport.click(tiles(lobby).get(1));
			Message join = server.read(1105);
			assertEquals(1, join.getInt("h5"));
			assertEquals(500, join.getInt("h7"));
			assertEquals(0, join.getInt("i5"));
			server.send("{\"mid\":1105,\"success\":true,\"gameId\":1,\"level\":1,\"minBet\":500,\"tableId\":8,\"roomId\":8,"
					+ "\"playerInfos\":[{\"id\":1001,\"userName\":\"toi\",\"money\":100000},{\"id\":900001,\"userName\":\"lan99\",\"money\":9000}]}");
			MainGame game = GdxTestSupport.game();
			GdxTestSupport.until(() -> game.getScreen() instanceof BacayGameScreen);
			assertEquals(BacayGameScreen.class, GdxTestSupport.game().getScreen().getClass());
		}
	}

	@Test(timeout = 60000)
	public void aPokerTableAsksTheBuyInFirstAndJoinsWithIt() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 3, "1000:3", "2000:0");
			GdxTestSupport.click(tiles(lobby).get(0));
			GdxTestSupport.render(3, 0.05f);
			Group dialog = (Group) GdxTestSupport.find(lobby.overlayStage.getRoot(), a -> a instanceof Window).get(0);
			// one step up from the least stake, one bet
			GdxTestSupport.click(GdxTestSupport.find(dialog, a -> a instanceof Image
					&& ((Image) a).getDrawable() == Assets.SkinHolder.skin.getDrawable("plus-icon")).get(0));
			GdxTestSupport.click(button(dialog, "OK"));
			Message join = server.read(1105);
			assertEquals(3, join.getInt("h5"));
			assertEquals(1000, join.getInt("h7"));
			assertEquals(2000, join.getInt("i5"));
			server.send("{\"mid\":1105,\"success\":true,\"gameId\":3,\"level\":3,\"minBet\":1000,\"tableId\":9,\"roomId\":9,"
					+ "\"playerInfos\":[{\"id\":1001,\"userName\":\"toi\",\"money\":100000},{\"id\":900001,\"userName\":\"lan99\",\"money\":9000}]}");
			MainGame game = GdxTestSupport.game();
			GdxTestSupport.until(() -> game.getScreen() instanceof PokerScreen);
			assertEquals(PokerScreen.class, GdxTestSupport.game().getScreen().getClass());
		}
	}

	@Test(timeout = 60000)
	public void quickPlayAsksForAnyTableAndARefusalShowsTheServersMessage() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 7, "100:1", "200:0");
			GdxTestSupport.click(lobby.playButton);
			Message join = server.read(1105);
			assertEquals(7, join.getInt("h5"));
			assertEquals(0, join.getInt("h7"));
			server.send("{\"mid\":1105,\"success\":false,\"message\":\"Bạn cần ít nhất 1000 để vào bàn này\"}");
			GdxTestSupport.until(() -> toast(lobby, "Bạn cần ít nhất 1000 để vào bàn này"));
			assertTrue(toast(lobby, "Bạn cần ít nhất 1000 để vào bàn này"));
			assertEquals(lobby, GdxTestSupport.game().getScreen());
		}
	}

	@Test(timeout = 60000)
	public void aRunningTableTakesThePlayerBackAndAnInviteIsJoined() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 4, "100:1", "200:0");
			GdxTestSupport.feed(INVITE);
			Group invite = (Group) windows(lobby).get(0);
			assertTrue(GdxTestSupport.texts(invite).contains("100"));
			GdxTestSupport.click(button(invite, "VÀO BÀN"));
			Message join = server.read(1105);
			assertEquals(4, join.getInt("h5"));
			assertEquals(100, join.getInt("i5"));
			assertFalse(join.getBoolean("a8"));
			// the answer: the table the player still sits at, its hand running
			GdxTestSupport.feed("{\"mid\":1100,\"success\":true,\"pot\":100,\"myPos\":2,\"turnPos\":0,\"gameType\":4,\"sessionId\":5}");
			assertEquals(PhomScreen.class, GdxTestSupport.game().getScreen().getClass());
		}
	}

	@Test(timeout = 60000)
	public void anInvitePutOffKeepsTheNextAwayForAMinuteAndOneRefusedForGoodStopsThem() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 2, "100:1", "200:0");
			GdxTestSupport.feed(INVITE);
			GdxTestSupport.click(button((Group) windows(lobby).get(0), "TỪ CHỐI"));
			GdxTestSupport.feed(INVITE);
			assertTrue(windows(lobby).isEmpty());
			// a minute on
			GameState.lastInviteTime -= 60;
			GdxTestSupport.feed(INVITE);
			GdxTestSupport.click(button((Group) windows(lobby).get(0), "TỪ CHỐI HẾT"));
			GameState.lastInviteTime -= 60;
			GdxTestSupport.feed(INVITE);
			assertTrue(windows(lobby).isEmpty());
		}
	}

	@Test(timeout = 60000)
	public void theChatShowsItsHistorySendsAQuickPhraseAndTheMarqueeChanges() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 12, "100:1", "200:0");
			GdxTestSupport.feed("{\"mid\":2019,\"l21\":12,\"entries\":[{\"l21\":12,\"g20\":1,\"d14\":\"ai choi sam\",\"senderName\":\"lan99\",\"userId\":7,\"status\":1}]}",
					"{\"mid\":1602,\"code\":1012,\"text\":\"Sâm Lốc|5 người đang chơi\",\"value\":-1}");
			List<String> texts = GdxTestSupport.texts(lobby.mainStage.getRoot());
			// another's line shows with his name; both show in colour markup
			assertTrue(texts.stream().anyMatch(t -> t.endsWith("ai choi sam") && t.contains("lan99")));
			assertTrue(texts.stream().anyMatch(t -> t.endsWith("5 người đang chơi")));
			GdxTestSupport.click(GdxTestSupport.listening(lobby.mainStage.getRoot(), ShowClickListener.class));
			GdxTestSupport.render(2, 0.05f);
			Group chat = (Group) GdxTestSupport.find(lobby.overlayStage.getRoot(), a -> a instanceof Window).get(0);
			String phrase = Assets.getString("wdc-mes1");
			GdxTestSupport.click(button(chat, phrase));
			Message line = server.read(1300);
			assertEquals(1, line.getInt("g20"));
			assertEquals(phrase, line.getString("d14"));
			GdxTestSupport.feed("{\"mid\":1300,\"l21\":12,\"g20\":1,\"d14\":\"" + phrase + "\",\"senderName\":\"toi\",\"userId\":1001,\"status\":1}");
			assertTrue(GdxTestSupport.texts(chat).stream().anyMatch(t -> t.endsWith(phrase)));
		}
	}

	@Test(timeout = 60000)
	public void aSwitchedOffButtonShowsItsTextAndBackGoesHome() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 17, "100:1", "200:0");
			GameState.shopFlag = "1";
			GameState.shopMessage = "Cửa hàng đang bảo trì";
			GdxTestSupport.click(lobby.footerPanel);
			assertTrue(toast(lobby, "Cửa hàng đang bảo trì"));
			GdxTestSupport.click(GdxTestSupport.listening(lobby.mainStage.getRoot(), OpenPageListener.class));
			GdxTestSupport.render(2, 0.05f);
			assertEquals(HomeScreen.class, GdxTestSupport.game().getScreen().getClass());
		}
	}

	@Test(timeout = 60000)
	public void aFullTableInSeatMode1AndALockedTableAreRefusedByTheLobby() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameState.seatMode = 1;
			TableScreen lobby = lobby(server, 19, "100:2", "200:0");
			GdxTestSupport.click(tiles(lobby).get(0));
			assertTrue(toast(lobby, Assets.getString("bs-mes1")));
			// a bet above the cutoff locks its table
			GameState.seatMode = 0;
			GameState.seatCutoff = 50;
			lobby.buildTileList(0);
			GdxTestSupport.click(tiles(lobby).get(0));
			assertTrue(toast(lobby, Assets.getString("bs-mes2")));
			// neither asked the server: the next join is quick play's
			GdxTestSupport.click(lobby.playButton);
			assertEquals(0, server.read(1105).getInt("h7"));
		}
	}

	@Test(timeout = 60000)
	public void aBetLevelListsOnlyItsTables() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TableScreen lobby = lobby(server, 7, "100:1", "200:1", "200:3", "500:0");
			GdxTestSupport.click(lobby.betLevelPanel.midLowButton);
			assertEquals(2, tiles(lobby).size());
			GdxTestSupport.click(lobby.betLevelPanel.highButton);
			assertEquals(4, tiles(lobby).size());
			// a bigger bet listed first keeps the smaller one's level
			lobby = lobby(server, 7, "1000:1", "100:2", "100:3", "200:0");
			GdxTestSupport.click(lobby.betLevelPanel.midLowButton);
			assertEquals(2, tiles(lobby).size());
			// tables that all share one bet are still listed
			lobby = lobby(server, 7, "100:1", "100:2");
			assertEquals(2, tiles(lobby).size());
		}
	}

	@Test(timeout = 60000)
	public void aLobbyEnteredAgainHighlightsTheTabItListsAndTheOtherTabsAnswer() throws Exception {
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GdxTestSupport.click(lobby(server, 7, "100:1", "200:0").tabCt);
			assertEquals(5, server.read(1201).getInt("a10"));
			TableScreen lobby = lobby(server, 7, "100:1", "200:0");
			GdxTestSupport.render(12, 0.05f);
			assertTrue(GdxTestSupport.texts(lobby.tabBar).contains(Assets.getString("b-tb-ct")));
			GdxTestSupport.tap(lobby.tabTs);
			assertEquals(4, server.read(1201).getInt("a10"));
		}
	}
}
