package dalrivio.coup.gamebaichamnet.taixiu;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.listening;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.screen.PokerCardScreen;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;

/** The Tài Xỉu panel, opened from the bubble on Home and fed the server's 1801 pushes. */
public class TaiXiuPanelTest {

	static final long ME = 1201;
	/** A new round (session 5001, 30 s to bet) with the last two results, oldest first. */
	static final String NEW_ROUND = "{\"mid\":1801,\"a0\":1,\"mode\":1,\"state\":1,\"h9\":5001,\"duration\":30,\"g20\":-1,"
			+ "\"records\":[{\"sessionId\":4999,\"dice\":\"1#2#3#6\",\"result\":\"0\"},{\"sessionId\":5000,\"dice\":\"6#6#5#17\",\"result\":\"1\"}]}";

	private GdxTestSupport.Peer server;
	private HomeScreen home;
	private TaiXiuPanel panel;

	@Before
	public void openOnHome() throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.signIn(ME, "toi", 50000);
		TaiXiuPanel.destroyInstance();
		TaiXiuPanel.resultShown = false;
		BaseGameScreen.gameState = GameState.STATE_DONOTHING;
		server = new GdxTestSupport.Peer();
		assertTrue(NetworkClient.connect());
		home = new HomeScreen(game);
		game.changeScreen(home);
		render(2, 0.05f);
		click(BaseGameScreen.bubble);
		panel = TaiXiuPanel.getInstance();
	}

	@After
	public void closeServer() throws Exception {
		server.close();
	}

	@Test
	public void theBubbleOpensThePanelWhichIsDraggedAndFollowsToALobbyWhereItCloses() throws Exception {
		assertSame(home.overlayStage, panel.getStage());
		assertTrue(TaiXiuPanel.resultShown);
		// its chat comes with it
		assertEquals(30, server.read(2019).getInt("l21"));

		float x = panel.getX();
		GdxTestSupport.fire(panel, InputEvent.Type.touchDown, 600, 600);
		GdxTestSupport.fire(panel, InputEvent.Type.touchDragged, 700, 580);
		GdxTestSupport.fire(panel, InputEvent.Type.touchUp, 700, 580);
		assertEquals(x + 100, panel.getX(), 0.01f);

		Menu.GameState.currentGameId = 3;
		PokerCardScreen lobby = new PokerCardScreen(home.game);
		home.game.changeScreen(lobby);
		render(2, 0.05f);
		assertSame(lobby.overlayStage, panel.getStage());

		click(listening(panel, CloseListener2.class));
		render(1, 0.05f);
		assertNull(panel.getStage());
		assertFalse(TaiXiuPanel.resultShown);
	}

	@Test
	public void aRoundRunsFromBettingThroughTheRefundToTheDice() throws Exception {
		feed(NEW_ROUND);
		assertEquals(GameState.STATE_DATCUA, BaseGameScreen.gameState);
		assertEquals("PHIÊN #5.001", panel.sessionLabel.getText().toString());
		assertTrue(BaseGameScreen.bubble.spinning);
		// the newest result first: 17 is tài, 6 xỉu
		assertEquals("1", panel.historyResults[0]);
		assertEquals("0", panel.historyResults[1]);

		feed("{\"mid\":1801,\"a0\":3,\"mode\":1,\"state\":1,\"code\":11000,\"userId\":-1,\"g20\":1,\"h7\":30000,\"h9\":5001,"
				+ "\"duration\":25,\"taiTotal\":30000,\"xiuTotal\":12000,\"taiCount\":2,\"xiuCount\":1}");
		assertEquals("30.000", panel.getTaiAmountLabel().getText().toString());
		assertEquals("12.000", panel.getXiuAmountLabel().getText().toString());

		feed("{\"mid\":1801,\"a0\":4,\"mode\":1,\"state\":1,\"h9\":5001,\"duration\":4,\"g20\":-1}");
		assertEquals(GameState.STATE_CANCUA, BaseGameScreen.gameState);
		assertTrue(texts(panel).contains("ĐANG CÂN CỬA"));

		// the own refund and result: 10.000 on tài, 4.000 back, then 12.000 won
		feed("{\"mid\":1801,\"a0\":5,\"mode\":1,\"state\":1,\"userId\":" + ME + ",\"g20\":1,\"h7\":10000,"
				+ "\"refundAmount\":4000,\"balance\":44000,\"h9\":5001,\"duration\":10}");
		assertEquals(GameState.STATE_RETURNMONEY, BaseGameScreen.gameState);
		assertEquals("6.000", panel.getTaiPlayerLabel().getText().toString());
		assertEquals(44000, Menu.GameState.currentUser.gold);
		feed("{\"mid\":1801,\"a0\":6,\"mode\":1,\"state\":1,\"userId\":" + ME + ",\"g20\":1,\"h7\":10000,\"refundAmount\":4000,"
				+ "\"winAmount\":12000,\"balance\":56000,\"diceResult\":\"6#5#4#15\",\"result\":1,\"h9\":5001,\"duration\":12}");
		assertEquals(GameState.STATE_TRAKETQUA, BaseGameScreen.gameState);
		assertEquals("15 điểm", panel.resultPointsLabel.getText().toString());
		assertEquals(56000, Menu.GameState.currentUser.gold);
		assertFalse(BaseGameScreen.bubble.spinning);
	}

	@Test
	public void aBetOnTaiIsSentAndOnceAcceptedLowersTheMoney() throws Exception {
		feed(NEW_ROUND);
		click(panel.taiBetButton);
		click(panel.overlay.bet10000Button);
		click(panel.overlay.confirmButton);
		Message bet = server.read(1801);
		assertEquals(3, bet.getInt("a0"));
		assertEquals(1, bet.getInt("g20"));
		assertEquals(10000, bet.getLong("h7"));

		feed("{\"mid\":1801,\"a0\":3,\"mode\":2,\"state\":0,\"code\":11000,\"userId\":" + ME + ",\"g20\":1,\"h7\":10000,\"h9\":5001,"
				+ "\"duration\":28,\"taiTotal\":10000,\"taiCount\":1}",
				"{\"mid\":1801,\"a0\":3,\"mode\":1,\"state\":1,\"code\":11000,\"userId\":" + ME + ",\"g20\":1,\"h7\":10000,\"h9\":5001,"
				+ "\"duration\":28,\"taiTotal\":10000,\"taiCount\":1}");
		assertEquals(40000, Menu.GameState.currentUser.gold);
		assertTrue(texts(home.mainStage.getRoot()).contains("40.000"));
		assertEquals("10.000", panel.getTaiPlayerLabel().getText().toString());
		assertEquals("- - -", panel.getXiuPlayerLabel().getText().toString());
	}

	@Test
	public void aBetWithoutSideOrAmountIsNotSentAndTheServersRefusalsSayWhy() throws Exception {
		feed(NEW_ROUND);
		click(panel.overlay.confirmButton);
		assertTrue(texts(home.overlayStage.getRoot()).contains(Assets.getString("tx-betac-vlccd")));
		click(panel.xiuBetButton);
		click(panel.overlay.confirmButton);
		assertTrue(texts(home.overlayStage.getRoot()).contains(Assets.getString("str-sckhl")));

		String refusal = "{\"mid\":1801,\"a0\":3,\"mode\":0,\"userId\":" + ME + ",\"g20\":0,\"h9\":5001,\"code\":";
		feed(refusal + "11030}", refusal + "11002}", refusal + "11034,\"message\":\"Mức cược tối thiểu là 1000\"}");
		assertTrue(texts(home.overlayStage.getRoot()).contains(Assets.getString("txmini-a-mes3")));
		assertTrue(texts(home.overlayStage.getRoot()).contains(Assets.getString("txmini-a-mes2")));
		assertTrue(texts(home.overlayStage.getRoot()).contains("Mức cược tối thiểu là 1000"));
		assertEquals(50000, Menu.GameState.currentUser.gold);
	}

	@Test
	public void aResultOfTheStripOpensItsSessionsBets() throws Exception {
		feed(NEW_ROUND);
		// the rightmost chip is the newest session
		HistoryChip newest = (HistoryChip) GdxTestSupport.find(panel, a -> a instanceof HistoryChip && a.getX() == 895).get(0);
		click(newest);
		Message detail = server.read(1801);
		assertEquals(9, detail.getInt("a0"));
		assertEquals(5000, detail.getLong("h9"));

		feed("{\"mid\":1801,\"a0\":9,\"g20\":1,\"h9\":5000,\"sessionCount\":2,\"firstStat\":30000,\"secondStat\":12000,"
				+ "\"thirdStat\":18000,\"username\":\"lan_vip\",\"timestamp\":24000,\"records\":[{\"date\":\"2024-05-01 10:00:00.0\","
				+ "\"username\":\"lan_vip\",\"side\":1,\"amount\":30000,\"bet\":18000}]}");
		TaiXiuSessionPanel sessions = TaiXiuSessionPanel.getInstance();
		assertSame(home.overlayStage, sessions.getStage());
		assertTrue(texts(sessions).contains("lan_vip"));
		assertTrue(texts(sessions).contains("30.000"));
		assertTrue(texts(sessions).contains("18.000"));
		assertEquals(2, sessions.rowWidgets.size());
	}

	@Test
	public void theTabsShowTheOwnBetsTheLeaderboardTheHelpAndTheChat() throws Exception {
		click(panel.timeTab);
		assertEquals(10, server.read(1801).getInt("a0"));
		feed("{\"mid\":1801,\"a0\":10,\"records\":[{\"time\":\"2024-05-01 10:00:00.0\",\"roomId\":5000,\"betSide\":1,"
				+ "\"result\":\"6#6#5#17\",\"betAmount\":10000,\"refund\":0,\"winAmount\":20000}]}");
		assertSame(home.overlayStage, HistoryPanel.getInstance().getStage());
		assertTrue(texts(HistoryPanel.getInstance()).contains("# 5000"));

		click(panel.cupTab);
		assertEquals(11, server.read(1801).getInt("a0"));
		feed("{\"mid\":1801,\"a0\":11,\"records\":[{\"name\":\"minh88\",\"amount\":70000}]}");
		assertTrue(texts(LeaderboardDialog.getInstance()).contains("minh88"));

		click(panel.questionTab);
		assertEquals(30, server.read(2010).getInt("l21"));
		// each help popup shows the text it is sent, also after another one was closed
		feed("{\"mid\":2010,\"show\":true,\"data\":\"Luật Tài Xỉu\"}");
		assertTrue(texts(home.overlayStage.getRoot()).contains("Luật Tài Xỉu"));
		assertTrue(texts(home.overlayStage.getRoot()).contains("HƯỚNG DẪN CHƠI GAME TÀI XỈU\n"));
		click(listening(home.overlayStage.getRoot(), Class.forName("dalrivio.coup.gamebaichamnet.dialog.ButtonCloseListener")));
		feed("{\"mid\":2010,\"show\":true,\"data\":\"Luật Mini Poker\"}");
		assertTrue(texts(home.overlayStage.getRoot()).contains("Luật Mini Poker"));

		feed("{\"mid\":2019,\"l21\":30,\"entries\":[{\"d14\":\"chào\",\"senderName\":\"lan_vip\",\"userId\":7,\"status\":1}]}",
				"{\"mid\":1300,\"l21\":30,\"g20\":1,\"d14\":\"tài đi\",\"senderName\":\"minh88\",\"userId\":8,\"status\":1}");
		assertEquals(2, panel.chatBadge.messages.size());
		// the chat is closed: its tab counts the new line
		assertEquals(1, panel.chatTab.getCount());
	}
}
