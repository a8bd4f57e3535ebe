package dalrivio.coup.gamebaichamnet.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.LogoBanner;
import dalrivio.coup.gamebaichamnet.ui.OptionListPanel;
import dalrivio.coup.gamebaichamnet.ui.PlayerCard;

/** Home's top-list button and prize-exchange banner, and the screens they open. */
public class PrizeAndTopScreensTest {

	static final String PRIZES = "{\"mid\":1509,\"status\":1,\"items\":["
			+ "{\"id\":101,\"userName\":\"viettel\",\"money\":50000,\"avatar\":60000},"
			+ "{\"id\":301,\"userName\":\"vinaphone\",\"money\":20000,\"avatar\":24000},"
			+ "{\"id\":900,\"userName\":\"Tai nghe\",\"money\":0,\"avatar\":600000}]}";

	@Test(timeout = 60000)
	public void theTopButtonListsTheServersRichestPlayers() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
			GdxTestSupport.click(GdxTestSupport.image(home.mainStage.getRoot(), "btn-top-mainscreen"));
			GdxTestSupport.until(() -> game.getScreen() instanceof InventoryScreen);
			InventoryScreen top = (InventoryScreen) game.getScreen();
			server.read(1207);
			server.send("{\"mid\":1207,\"status\":1,\"entries\":[{\"g21\":1002,\"nickname\":\"giau_nhat\",\"balance\":900000},"
					+ "{\"g21\":1001,\"nickname\":\"nguoi1\",\"balance\":100000}]}");
			GdxTestSupport.until(() -> top.rankPanel.entries.size() == 2);
			GdxTestSupport.render(2, 0.05f);
			assertTrue(GdxTestSupport.texts(top.mainStage.getRoot()).contains("giau_nhat"));
		}
	}

	@Test(timeout = 60000)
	public void theBannerOpensThePrizesByCarrierAndAConfirmedPrizeIsPaidFor() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
			GdxTestSupport.click(GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof LogoBanner).get(0));
			GdxTestSupport.until(() -> game.getScreen() instanceof ShopScreen);
			ShopScreen shop = (ShopScreen) game.getScreen();
			server.read(1509);
			server.send(PRIZES);
			GdxTestSupport.until(() -> shop.cardPane != null);
			assertEquals(3, GdxTestSupport.find(shop.mainStage.getRoot(), a -> a instanceof PlayerCard).size());
			// the carrier choice offers the two carriers with cards, and narrows the cards to one
			List<String> texts = GdxTestSupport.texts(shop.mainStage.getRoot());
			assertTrue(texts.contains(Assets.getString("cpvn")));
			assertFalse(texts.contains(Assets.getString("cpmb")));
			Group options = (Group) GdxTestSupport.find(shop.mainStage.getRoot(), a -> a instanceof OptionListPanel).get(0);
			GdxTestSupport.click(GdxTestSupport.button(options, Assets.getString("cpvn")));
			List<com.badlogic.gdx.scenes.scene2d.Actor> cards = GdxTestSupport.find(shop.mainStage.getRoot(), a -> a instanceof PlayerCard);
			assertEquals(1, cards.size());

			GdxTestSupport.click(cards.get(0));
			assertTrue(GdxTestSupport.texts(shop.overlayStage.getRoot()).contains(Assets.getString("wddqcf-bcccmd") + " "
					+ Assets.getString("lc-tab-tc").toLowerCase()));
			GdxTestSupport.click(GdxTestSupport.button(shop.overlayStage.getRoot(), Assets.getString("nv-d")));
			Message exchange = server.read(1508);
			assertEquals(301, exchange.getInt("h11"));
			server.send("{\"mid\":1508,\"status\":1,\"message\":\"Đổi thành công\",\"value\":76000}");
			GdxTestSupport.until(() -> Menu.GameState.currentUser.gold == 76000);
			assertEquals(76000, Menu.GameState.currentUser.gold);
		}
	}
}
