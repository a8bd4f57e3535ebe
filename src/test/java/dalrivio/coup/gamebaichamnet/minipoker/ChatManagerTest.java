package dalrivio.coup.gamebaichamnet.minipoker;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.fire;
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

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.HuPanel;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

/** The Mini Poker panel on Home, fed the server's 2046 replies. */
public class ChatManagerTest {

	private GdxTestSupport.Peer server;
	private HomeScreen home;

	@Before
	public void home() throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.signIn(1301, "toi", 50000);
		// every game open, as a session info reply leaves them
		Menu.GameState.gameConfigs.clear();
		Menu.GameState.gameConfigs.add(new Menu.GameCount());
		for (int i = 1; i <= 34; i++) {
			Menu.GameState.gameConfigs.add(new Menu.GameCount(i, 1));
		}
		ChatManager.release();
		server = new GdxTestSupport.Peer();
		assertTrue(NetworkClient.connect());
		home = new HomeScreen(game);
		game.changeScreen(home);
		render(2, 0.05f);
	}

	@After
	public void closeServer() throws Exception {
		server.close();
	}

	/** The next 2046 request of this action. */
	Message request(int a0) throws Exception {
		Message request = server.read(2046);
		while (request.getInt("a0") != a0) {
			request = server.read(2046);
		}
		return request;
	}

	@Test
	public void theJackpotListsMiniPokerRowOpensThePanelWhereABetLevelIsChosenAndItIsDraggedAndClosed() throws Exception {
		HuPanel jackpots = (HuPanel) GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof HuPanel).get(0);
		// the cover over the list, added last; the fourth row of 124 under a pad of 7
		Actor cover = jackpots.getChildren().peek();
		Vector2 row = cover.localToStageCoordinates(new Vector2(175, cover.getHeight() - 7 - 124 * 3 - 62));
		fire(cover, InputEvent.Type.touchDown, row.x, row.y);
		fire(cover, InputEvent.Type.touchUp, row.x, row.y);
		ChatManager panel = ChatManager.getInstance();
		assertTrue(ChatManager.showing);
		assertSame(home.overlayStage, panel.getStage());
		assertEquals(1, request(2).getLong("h7"));

		click(GdxTestSupport.find(panel, a -> a instanceof SelectableItem && texts((Group) a).contains("1K")).get(0));
		assertEquals(2, request(2).getLong("h7"));
		feed("{\"mid\":2046,\"a0\":0,\"state\":0,\"jackpots\":[50000,512345,5000000]}");
		assertTrue(texts(panel).contains(Assets.getString("mpk-hu") + " 512.345"));

		float x = panel.getX();
		fire(panel, InputEvent.Type.touchDown, 1000, 500);
		fire(panel, InputEvent.Type.touchDragged, 940, 520);
		fire(panel, InputEvent.Type.touchUp, 940, 520);
		assertEquals(x - 60, panel.getX(), 0.01f);

		click(GdxTestSupport.find(panel, a -> a instanceof Image && ((Image) a).getDrawable() == Assets.getDrawable("db-ic-close")).get(0));
		render(1, 0.05f);
		assertNull(panel.getStage());
		assertFalse(ChatManager.showing);
	}

	@Test
	public void aSpinRollsTheCardsToTheServersHandAndAutoPlaySpinsAgain() throws Exception {
		ChatManager panel = ChatManager.getInstance();
		panel.open(home.overlayStage);
		click(GdxTestSupport.find(panel.autoPlayToggle, a -> a instanceof SelectableItem).get(0));
		assertTrue(panel.autoPlayToggle.getEnabled());
		click(panel.statusActor);
		assertEquals(1, request(1).getLong("h7"));
		assertEquals(com.badlogic.gdx.scenes.scene2d.Touchable.disabled, panel.statusActor.getTouchable());

		feed("{\"mid\":2046,\"a0\":0,\"state\":1,\"cards\":\"10#23#36#49#2\",\"result\":\"10#23#36#49\",\"handType\":59,"
				+ "\"winAmount\":15000,\"balance\":64900,\"jackpots\":[50100,500000,5000000]}");
		assertEquals(GameState.STATE_ROTATE, panel.state);
		for (int i = 0; i < 400 && panel.state == GameState.STATE_ROTATE; i++) {
			render(1, 0.01f);
		}
		render(2, 0.01f);
		assertTrue(texts(panel).contains(Assets.getString("mpk-hand-59")));
		assertTrue(texts(panel).contains("+15.000"));
		assertEquals(64900, Menu.GameState.currentUser.gold);
		assertTrue(texts(home.mainStage.getRoot()).contains("64.900"));

		// a second later the next spin goes out by itself
		render(30, 0.05f);
		assertEquals(1, request(1).getLong("h7"));
		assertEquals(GameState.STATE_AUTOROTATE, panel.state);
	}

	@Test
	public void aRefusedSpinSaysWhyStopsAutoPlayAndFreesTheSpinButton() throws Exception {
		ChatManager panel = ChatManager.getInstance();
		panel.open(home.overlayStage);
		panel.autoPlayToggle.setEnabled(true);
		click(panel.statusActor);
		request(1);
		feed("{\"mid\":2046,\"a0\":0,\"state\":2,\"message\":\"Bạn không đủ vàng để quay\",\"balance\":50}");
		assertTrue(texts(home.overlayStage.getRoot()).contains("Bạn không đủ vàng để quay"));
		assertFalse(panel.autoPlayToggle.getEnabled());
		assertEquals(GameState.STATE_DONOTHING, panel.state);
		assertEquals(com.badlogic.gdx.scenes.scene2d.Touchable.enabled, panel.statusActor.getTouchable());
	}

	@Test
	public void theListsTheHelpAndTheJackpotWinnersCount() throws Exception {
		ChatManager panel = ChatManager.getInstance();
		panel.open(home.overlayStage);

		click(panel.slotTwoButton);
		assertEquals(7, request(7).getInt("a0"));
		feed("{\"mid\":2046,\"a0\":7,\"list\":[{\"createdAt\":\"2024-05-01 10:00:00.0\",\"betAmount\":1000,\"cards\":\"1#2#3#4#5\","
				+ "\"winAmount\":13000}]}");
		assertSame(home.overlayStage, HistoryPanel.getInstance().getStage());
		assertTrue(texts(HistoryPanel.getInstance()).contains("13.000"));

		click(panel.slotOneButton);
		request(8);
		feed("{\"mid\":2046,\"a0\":8,\"list\":[{\"name\":\"lan_vip\",\"winAmount\":150000}]}");
		assertTrue(texts(ChatView.getInstance()).contains("lan_vip"));
		assertTrue(texts(ChatView.getInstance()).contains("150.000"));

		// a jackpot won somewhere counts on the hall of fame's tab until it is opened
		feed("{\"mid\":2046,\"a0\":2,\"winner\":\"minh88 +500000\",\"jackpots\":[50000,500000,5000000]}");
		assertEquals(1, panel.rankingTab.getCount());
		click(panel.rankingTab);
		request(12);
		assertEquals(0, panel.rankingTab.getCount());
		feed("{\"mid\":2046,\"a0\":12,\"list\":[{\"name\":\"01/05 10:00\",\"userName\":\"minh88\",\"startTime\":1000,"
				+ "\"endTime\":500000,\"type\":61}]}");
		assertTrue(texts(LeaderboardPanel.getInstance()).contains("minh88"));
		assertTrue(texts(LeaderboardPanel.getInstance()).contains(Assets.getString("tx-lsp-nh")));

		click(panel.slotThreeButton);
		assertEquals(31, server.read(2010).getInt("l21"));
	}
}
