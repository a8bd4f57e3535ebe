package dalrivio.coup.gamebaichamnet.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.HuPanel;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class FriendManagerTest {

	/** Opens the panel from its row (the third) of Home's jackpot list; the room 10 join is answered. */
	static FriendManager open(MainGame game, GdxTestSupport.Peer server) throws Exception {
		FriendManager.release();
		HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
		HuPanel jackpots = (HuPanel) GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof HuPanel).get(0);
		Actor rows = jackpots.getChildren().peek();
		Vector2 third = rows.localToStageCoordinates(new Vector2(100, rows.getHeight() - 7 - 124 * 2 - 60));
		GdxTestSupport.fire(rows, InputEvent.Type.touchDown, third.x, third.y);
		GdxTestSupport.fire(rows, InputEvent.Type.touchUp, third.x, third.y);
		assertTrue(FriendManager.showing);
		Message join = server.read(2049);
		assertEquals(2, join.getInt("a0"));
		assertEquals(10, join.getInt("h7"));
		GdxTestSupport.feed("{\"mid\":2049,\"a0\":0,\"state\":0,\"jackpot\":50500,\"jackpots\":[50500,505000,5050000],\"eventText\":\"Đua top\"}");
		return FriendManager.getInstance();
	}

	/** The panel's image showing this drawable: an image button, or the image of a toggle item. */
	static Actor button(Group panel, String drawable) {
		return GdxTestSupport.find(panel, a -> a instanceof Image && ((Image) a).getDrawable() == Assets.getDrawable(drawable)).get(0);
	}

	static void untilShown(FriendManager panel) throws InterruptedException {
		for (int i = 0; i < 500 && panel.state != DragonState.STATE_DONOTHING; i++) {
			GdxTestSupport.render(1, 0.02f);
		}
	}

	@Test
	public void openSpinWinPlayOnTrialAndClose() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			FriendManager panel = open(game, server);
			assertTrue(GdxTestSupport.texts(panel).contains("50.500"));
			assertTrue(GdxTestSupport.texts(panel).contains("Đua top"));

			GdxTestSupport.click(GdxTestSupport.find(panel, a -> a instanceof SpinIndicator).get(0));
			Message spin = server.read(2049);
			assertEquals(1, spin.getInt("a0"));
			assertEquals("0,1,2,3,4,5,6,7,8,9,10,11,12,13,14", spin.getString("n0"));
			GdxTestSupport.feed("{\"mid\":2049,\"a0\":1,\"code\":1,\"status\":1,\"jackpot\":51000,\"money\":3000,\"winLine\":\"0\","
					+ "\"result\":{\"e0\":3000,\"g20\":1,\"p4\":[0],\"t12\":[[4,2,5],[6,2,0],[1,2,3]]}}");
			untilShown(panel);
			assertTrue(GdxTestSupport.texts(panel).contains("3.000"));
			assertEquals(103000, Menu.GameState.currentUser.gold);

			// trial play: DragonSlot spins here, nothing is asked, the balance stays
			GdxTestSupport.click(button(panel, "dragon/choi-thu"));
			GdxTestSupport.click(GdxTestSupport.find(panel, a -> a instanceof SpinIndicator).get(0));
			// the switch is refused while the trial spin rolls: its win stays out of the balance
			GdxTestSupport.click(button(panel, "dragon/choi-that"));
			untilShown(panel);
			assertEquals(103000, Menu.GameState.currentUser.gold);
			assertTrue(((SelectableItem) button(panel, "dragon/choi-that").getParent()).isActive());

			GdxTestSupport.click(button(panel, "dragon/close"));
			assertFalse(FriendManager.showing);
			assertTrue(panel.getStage() == null);
		}
	}

	@Test
	public void autoSpinSwitchedOffInTheWaitStopsAndAPanelClosedMidSpinIsPaid() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			FriendManager panel = open(game, server);
			String win = "{\"mid\":2049,\"a0\":1,\"code\":1,\"status\":1,\"jackpot\":51000,\"money\":3000,\"winLine\":\"0\","
					+ "\"result\":{\"e0\":3000,\"g20\":1,\"p4\":[0],\"t12\":[[4,2,5],[6,2,0],[1,2,3]]}}";
			GdxTestSupport.click(button(panel, "dragon/tu-quay"));
			GdxTestSupport.click(GdxTestSupport.find(panel, a -> a instanceof SpinIndicator).get(0));
			server.read(2049);
			GdxTestSupport.feed(win);
			for (int i = 0; i < 500 && panel.state != DragonState.STATE_AUTOROTATE; i++) {
				GdxTestSupport.render(1, 0.02f);
			}
			assertEquals(103000, Menu.GameState.currentUser.gold);
			GdxTestSupport.click(button(panel, "dragon/tu-quay-active"));
			GdxTestSupport.render(60, 0.02f);
			// no next spin
			assertEquals(DragonState.STATE_DONOTHING, panel.state);

			GdxTestSupport.click(GdxTestSupport.find(panel, a -> a instanceof SpinIndicator).get(0));
			server.read(2049);
			GdxTestSupport.click(button(panel, "dragon/close"));
			GdxTestSupport.feed(win);
			assertEquals(106000, Menu.GameState.currentUser.gold);
			assertEquals(DragonState.STATE_DONOTHING, panel.state);
		}
	}

	@Test
	public void linesListsAWinnerAndARefusal() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			FriendManager panel = open(game, server);
			GdxTestSupport.click(panel.getBoard());
			SelectionPanel lines = (SelectionPanel) GdxTestSupport.find(panel.getStage().getRoot(), a -> a instanceof SelectionPanel).get(0);
			GdxTestSupport.click(lines.tabB);
			assertEquals("0,2,4,6,8,10,12,14", panel.getBoard().getSelection());
			GdxTestSupport.click(lines.tiles.get(1));
			assertEquals("0,1,2,4,6,8,10,12,14", panel.getBoard().getSelection());

			GdxTestSupport.click(button(panel, "dragon/lich-su"));
			assertEquals(7, server.read(2049).getInt("a0"));
			GdxTestSupport.feed("{\"mid\":2049,\"a0\":7,\"code\":1,\"list\":[{\"name\":\"15/12 10:00:00\",\"firstValue\":1500,"
					+ "\"type\":15,\"status\":\"1\",\"lastValue\":4500}]}");
			assertTrue(GdxTestSupport.texts(HistoryPanel.getInstance()).contains("4.500"));

			GdxTestSupport.feed("{\"mid\":2049,\"a0\":10,\"winner\":\"ban_khac +60000\",\"jackpots\":[50000,505000,5050000]}");
			assertEquals(1, GdxTestSupport.find(panel, a -> a instanceof BigWinBanner).size());

			// a refused spin stops the auto spin and tells why
			GdxTestSupport.click(button(panel, "dragon/tu-quay"));
			GdxTestSupport.click(GdxTestSupport.find(panel, a -> a instanceof SpinIndicator).get(0));
			server.read(2049);
			GdxTestSupport.feed("{\"mid\":2049,\"a0\":1,\"code\":0,\"result\":{\"d14\":\"Bạn không đủ tiền để quay\"}}");
			untilShown(panel);
			assertTrue(GdxTestSupport.texts(panel.getStage().getRoot()).contains("Bạn không đủ tiền để quay"));
			assertFalse(((SelectableItem) button(panel, "dragon/tu-quay").getParent()).isActive());
		}
	}
}
