package dalrivio.coup.gamebaichamnet.dragonball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.GameTile;

public class DragonBallScreenTest {

	static final String STATUS = "{\"mid\":2070,\"a0\":0,\"status\":0,\"h7\":%d,\"value\":52000,\"firstAmount\":\"100\","
			+ "\"secondAmount\":\"1000\",\"thirdAmount\":\"10000\",\"jackpots\":[52000,510000,5100000],\"bannerText\":\"Đua top\"}";

	/** Enters from the Home tile and picks Mabu in the lobby: room 14 joined and its status in. */
	static GameScreen enterAsMabu(MainGame game, GdxTestSupport.Peer server) throws Exception {
		HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
		// the board outlives screens: each test starts from a new one
		GameScreen.destroyInstance();
		GdxTestSupport.click(GdxTestSupport.find(home.mainStage.getRoot(),
				a -> a instanceof GameTile && GdxTestSupport.shows((Group) a, "dragonball-game")).get(0));
		// a window size, so that the scroll panes clip and draw their content (the reels start there)
		game.getScreen().resize(1280, 720);
		GdxTestSupport.render(2, 0.05f);
		assertEquals(15, server.read(2070).getInt("h7"));
		DragonBallScreen screen = (DragonBallScreen) game.getScreen();
		GdxTestSupport.feed(String.format(STATUS, 15));
		Group lobby = (Group) GdxTestSupport.find(screen.overlayStage.getRoot(), a -> a instanceof DragonBallLobby).get(0);
		assertTrue(GdxTestSupport.texts(lobby).contains("10.000"));
		GdxTestSupport.click(GdxTestSupport.listening(lobby, FirstFighterClickListener.class));
		Message join = server.read(2070);
		assertEquals(2, join.getInt("a0"));
		assertEquals(14, join.getInt("h7"));
		GdxTestSupport.feed(String.format(STATUS, 14));
		return GameScreen.getInstance();
	}

	static String result(String lines, long win, int boxes, long balance) {
		return "{\"mid\":2070,\"a0\":1,\"status\":1,\"resultCode\":0,\"h7\":14,\"value\":53000,\"pendingWin\":" + balance
				+ ",\"nextAction\":1,\"winAmount\":" + win + ",\"totalWin\":0,\"result\":{\"e0\":" + win + ",\"m7\":" + boxes
				+ ",\"g20\":1,\"p4\":[" + lines + "],\"t12\":[[2,1,3],[4,1,2],[3,1,4],[0,0,0],[3,0,2]]}}";
	}

	static void untilSettled(GameScreen board) throws InterruptedException {
		for (int i = 0; i < 600 && (board.state == GameState.STATE_ROTATE || board.resultPending); i++) {
			GdxTestSupport.render(1, 0.02f);
		}
	}

	@Test
	public void pickAFighterSpinWinAndSeeAnotherPlayersSpin() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameScreen board = enterAsMabu(game, server);
			assertTrue(GdxTestSupport.texts(board).contains("2.000"));

			GdxTestSupport.click(board.rollButton);
			Message spin = server.read(2070);
			assertEquals(1, spin.getInt("a0"));
			assertEquals(14, spin.getInt("h7"));
			GdxTestSupport.feed("{\"mid\":1602,\"code\":0,\"text\":\"\",\"value\":98000}", result("1", 3000, 0, 101000));
			untilSettled(board);
			assertEquals(101000, Menu.GameState.currentUser.gold);
			assertTrue(GdxTestSupport.texts(board).contains("3.000"));
			assertTrue(board.betController.getButtons().get(0).hasActions());

			// another player's spin in Mabu's room moves its pot on the lobby and the board
			DragonBallScreen screen = (DragonBallScreen) game.getScreen();
			DragonBallLobby lobby = (DragonBallLobby) GdxTestSupport.find(screen.overlayStage.getRoot(), a -> a instanceof DragonBallLobby).get(0);
			GdxTestSupport.feed("{\"mid\":2070,\"a0\":1,\"status\":1,\"resultCode\":1002,\"h7\":14,\"value\":60000,\"slotId\":14,"
					+ "\"amount\":60000,\"bigWinValue\":\"ban_khac\",\"result\":{\"g20\":2,\"e0\":20000}}");
			GdxTestSupport.render(20, 0.02f);
			assertTrue(GdxTestSupport.texts(board).contains("ban_khac"));
			assertFalse(GdxTestSupport.texts(lobby.getSlotLeft()).contains("52.000"));
		}
	}

	@Test
	public void trialPlayIsLocalAndABonusSpinOpensTheBoxes() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameScreen board = enterAsMabu(game, server);
			GdxTestSupport.click(board.spinButton);
			assertTrue(board.autoPlay);
			GdxTestSupport.click(board.rollButton);
			untilSettled(board);
			assertEquals(100000, Menu.GameState.currentUser.gold);
			GdxTestSupport.click(board.spinButton);
			assertEquals(2, server.read(2070).getInt("a0"));

			GdxTestSupport.click(board.rollButton);
			server.read(2070);
			GdxTestSupport.feed(result("", 0, 3, 98000));
			untilSettled(board);
			GdxTestSupport.render(2, 0.05f);
			DragonBallScreen screen = (DragonBallScreen) game.getScreen();
			TurnInfoPanel boxes = (TurnInfoPanel) GdxTestSupport.find(screen.mainStage.getRoot(), a -> a instanceof TurnInfoPanel).get(0);
			assertEquals(3, boxes.getTurns());
			GdxTestSupport.click(GdxTestSupport.find(boxes, a -> a instanceof RewardBox).get(0));
			Message pick = server.read(2070);
			assertEquals(5, pick.getInt("a0"));
			assertEquals(0, pick.getInt("f10"));
			Menu.GameState.currentUser.gold = 98000;
			GdxTestSupport.feed("{\"mid\":2070,\"a0\":5,\"status\":1,\"slot\":0,\"row\":1,\"column\":2,\"winMoney\":4000}");
			assertEquals(102000, Menu.GameState.currentUser.gold);
			assertEquals(2, boxes.getTurns());
		}
	}
}
