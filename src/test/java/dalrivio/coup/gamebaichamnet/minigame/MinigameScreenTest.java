package dalrivio.coup.gamebaichamnet.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.GameTile;

public class MinigameScreenTest {

	static final String STATUS = "{\"mid\":2048,\"a0\":0,\"code\":0,\"h7\":%d,\"f12\":54321,\"amountOne\":\"100\","
			+ "\"amountTwo\":\"1000\",\"amountThree\":\"10000\",\"eventText\":\"Đua top\"}";

	/** The player's own spin result: the view, the won lines (p4), the win, the boxes (m7), g20. */
	static String result(String view, String lines, long win, int boxes, int type, long balance) {
		return "{\"mid\":2048,\"a0\":1,\"code\":1,\"resultCode\":0,\"h7\":7,\"f12\":60000,\"balance\":" + balance
				+ ",\"opcode\":1,\"inputEnabled\":false,\"winAmount\":" + win + ",\"result\":{\"c6\":1,\"e0\":" + win
				+ ",\"m7\":" + boxes + ",\"g20\":" + type + ",\"p4\":[" + lines + "],\"t12\":" + view + "}}";
	}

	static final String LINE_ONE = "[[2,1,3],[4,1,2],[3,1,4],[2,1,3],[3,1,2]]";

	/** Enters the game from its Home tile; the join (a0 2, room 7) is answered with its status. */
	static MiniGameView enter(MainGame game, GdxTestSupport.Peer server) throws Exception {
		HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
		// the view outlives screens: each test starts from a new one
		MiniGameView.clearInstance();
		GdxTestSupport.click(GdxTestSupport.find(home.mainStage.getRoot(),
				a -> a instanceof GameTile && GdxTestSupport.shows((Group) a, "daohaitac-game")).get(0));
		// a window size, so that the scroll panes clip and draw their content (the reels start there)
		game.getScreen().resize(1280, 720);
		GdxTestSupport.render(2, 0.05f);
		Message join = server.read(2048);
		assertEquals(2, join.getInt("a0"));
		assertEquals(7, join.getInt("h7"));
		GdxTestSupport.feed(String.format(STATUS, 7));
		return MiniGameView.getInstance();
	}

	/** Renders until the spin's result is settled (the reels stop, then a second passes). */
	static void untilSettled(MiniGameView view) throws InterruptedException {
		for (int i = 0; i < 600 && (view.state == RotateState.STATE_ROTATE || view.resultPending); i++) {
			GdxTestSupport.render(1, 0.02f);
		}
	}

	@Test
	public void enterPickARoomSpinWinAndAutoSpin() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			MiniGameView view = enter(game, server);
			MinigameScreen screen = (MinigameScreen) game.getScreen();
			assertTrue(GdxTestSupport.texts(view).contains("2.000"));
			assertTrue(GdxTestSupport.texts(screen.mainStage.getRoot()).contains("Đua top"));

			GdxTestSupport.click(view.wallet.optionTwo);
			assertEquals(8, server.read(2048).getInt("h7"));
			GdxTestSupport.feed(String.format(STATUS, 8));
			assertTrue(GdxTestSupport.texts(view).contains("20.000"));

			// auto spin on, then spin: all 20 lines at 1.000 a line
			GdxTestSupport.click(view.infoPanel.getChildren().first());
			GdxTestSupport.click(view.sideMenu);
			Message spin = server.read(2048);
			assertEquals(1, spin.getInt("a0"));
			assertEquals(8, spin.getInt("h7"));
			assertEquals(20, spin.getString("n0").split("#").length);
			GdxTestSupport.feed("{\"mid\":1602,\"code\":0,\"text\":\"\",\"value\":80000}", result(LINE_ONE, "1", 15000, 0, 1, 95000));
			untilSettled(view);
			assertTrue(GdxTestSupport.texts(view).contains("15.000"));
			assertEquals(95000, Menu.GameState.currentUser.gold);
			assertTrue(view.reelGrid.getLineButtons().get(0).hasActions());
			assertFalse(view.reelGrid.getLineButtons().get(1).hasActions());
			// the auto spin asks for the next one
			GdxTestSupport.render(3, 0.05f);
			assertEquals(1, server.read(2048).getInt("a0"));
		}
	}

	@Test
	public void linePickerSelectsAllEvenOddNoneAndSingleLines() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			MiniGameView view = enter(game, server);
			MinigameScreen screen = (MinigameScreen) game.getScreen();
			GdxTestSupport.click(GdxTestSupport.listening(view, NewGameClickListener.class));
			GdxTestSupport.render(1, 0.05f);
			RowPickerDialog picker = (RowPickerDialog) GdxTestSupport.find(screen.mainStage.getRoot(), a -> a instanceof RowPickerDialog).get(0);
			GdxTestSupport.tap(picker.evenButton);
			assertEquals("2#4#6#8#10#12#14#16#18#20", view.reelGrid.getSelection());
			GdxTestSupport.tap(picker.oddButton);
			assertTrue(view.reelGrid.getSelection().startsWith("1#3#5"));
			GdxTestSupport.tap(picker.clearButton);
			assertEquals("", view.reelGrid.getSelection());
			GdxTestSupport.click(picker.rows.get(4));
			assertEquals("5", view.reelGrid.getSelection());
			assertEquals(100, view.reelGrid.getBetValue());
			GdxTestSupport.click(picker.allButton);
			assertEquals(20, view.reelGrid.getSelection().split("#").length);
		}
	}

	@Test
	public void trialPlaySpinsLocallyAndLeavesTheBalance() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			MiniGameView view = enter(game, server);
			GdxTestSupport.click(view.playButton);
			assertTrue(view.balanceFrozen);
			GdxTestSupport.click(view.sideMenu);
			assertEquals(RotateState.STATE_ROTATE, view.state);
			assertTrue(view.getGridBoard().isSpinning());
			untilSettled(view);
			assertFalse(view.getGridBoard().isSpinning());
			assertEquals(100000, Menu.GameState.currentUser.gold);
			// back to real play: the room is joined again
			GdxTestSupport.click(view.playButton);
			assertFalse(view.balanceFrozen);
			Message join = server.read(2048);
			assertEquals(2, join.getInt("a0"));
		}
	}

	@Test
	public void aBonusSpinOpensTheBoxesAndEachPickPays() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			MiniGameView view = enter(game, server);
			MinigameScreen screen = (MinigameScreen) game.getScreen();
			GdxTestSupport.click(view.sideMenu);
			server.read(2048);
			// the server's balance, not the 100.000 less the 2.000 bet shown meanwhile
			GdxTestSupport.feed(result("[[0,1,3],[0,2,2],[0,4,4],[2,1,3],[3,1,2]]", "", 0, 3, 0, 97000));
			untilSettled(view);
			// a spin that pays nothing still commits it
			assertEquals(97000, Menu.GameState.currentUser.gold);
			assertTrue(GdxTestSupport.texts(view).contains("97.000"));
			GdxTestSupport.render(2, 0.05f);
			SlotMachineDialog boxes = (SlotMachineDialog) GdxTestSupport.find(screen.mainStage.getRoot(),
					a -> a instanceof SlotMachineDialog).get(0);
			assertEquals(3, boxes.getCoins());
			GdxTestSupport.click(GdxTestSupport.find(boxes, a -> a instanceof RewardBox).get(4));
			Message pick = server.read(2048);
			assertEquals(5, pick.getInt("a0"));
			assertEquals(4, pick.getInt("f10"));
			Menu.GameState.currentUser.gold = 98000;
			GdxTestSupport.feed("{\"mid\":2048,\"a0\":5,\"code\":1,\"seat\":4,\"userName\":2,\"userAvatar\":2,\"winAmount\":10000}");
			assertEquals(108000, Menu.GameState.currentUser.gold);
			assertEquals(2, boxes.getCoins());
		}
	}

	@Test
	public void anotherPlayersEmojiInTheChatIsLabelledWithTheirName() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			enter(game, server);
			MinigameScreen screen = (MinigameScreen) game.getScreen();
			GdxTestSupport.feed("{\"mid\":1300,\"l21\":32,\"g20\":0,\"d14\":\"emo-3\",\"senderName\":\"lan99\",\"userId\":900001,\"status\":1}");
			assertTrue(GdxTestSupport.texts(screen.historyPanel).contains("[#e1b880ff]lan99"));
		}
	}

	@Test
	public void theJackpotStopsAutoSpinAndOthersWinsShowTheirBanner() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			MiniGameView view = enter(game, server);
			GdxTestSupport.click(view.infoPanel.getChildren().first());
			GdxTestSupport.click(view.sideMenu);
			server.read(2048);
			GdxTestSupport.feed(result("[[1,5,3],[4,5,2],[3,5,4],[2,5,3],[3,5,2]]", "1", 60000, 0, -1, 160000));
			untilSettled(view);
			assertFalse(view.infoPanel.isAutoRotateOn());
			assertEquals(160000, Menu.GameState.currentUser.gold);

			// another player's jackpot in this room: the banner names the winner, the pot follows
			GdxTestSupport.feed("{\"mid\":2048,\"a0\":1,\"code\":1,\"resultCode\":1002,\"h7\":7,\"f12\":50000,"
					+ "\"bannerText\":\"ban_khac\",\"result\":{\"g20\":-1,\"e0\":70000}}");
			assertNotNull(GdxTestSupport.find(view, a -> a instanceof WinBanner).get(0));
			assertTrue(GdxTestSupport.texts(view).contains("ban_khac"));
		}
	}
}
