package dalrivio.coup.gamebaichamnet.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;

/** The money advance (ứng tiền) from Home's advance button: advance, repay, history. */
public class TabbedInfoDialogTest {

	static final String LEVELS = "{\"mid\":2020,\"status\":1,\"entries\":[{\"level\":1,\"value\":20000,\"percent\":10},"
			+ "{\"level\":2,\"value\":50000,\"percent\":8}],\"roomName\":\"Hướng dẫn\",\"minValue\":1,\"maxValue\":%d,"
			+ "\"currentLevel\":200000,\"timeText\":\"3/3\"}";

	/** Home for a player of this VIP level, its advance button tapped and the levels in. */
	static TabbedInfoDialog open(GdxTestSupport.Peer server, int vip, long debt) throws Exception {
		HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
		Menu.GameState.currentUser.vip = vip;
		GdxTestSupport.click(GdxTestSupport.image(home.mainStage.getRoot(), "ungtienbtn"));
		server.read(2020);
		server.send(String.format(LEVELS, debt));
		GdxTestSupport.until(() -> home.turnPanel.cards.size() == 2);
		return home.turnPanel;
	}

	static Actor withdraw(TabbedInfoDialog dialog) {
		return GdxTestSupport.listening(dialog.gameScreen.overlayStage.getRoot(), ShowSelectedInfoListener.class);
	}

	@Test(timeout = 60000)
	public void aPlayerAdvancesTheSumOfTheirLevelThenRepaysPartAndSeesBothInTheHistory() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TabbedInfoDialog dialog = open(server, 2, 0);
			GdxTestSupport.click(dialog.cards.get(1));
			GdxTestSupport.click(withdraw(dialog));
			GdxTestSupport.click(GdxTestSupport.button(dialog.overlay, Assets.getString("wdp-dy")));
			Message advance = server.read(2021);
			assertEquals(50000, advance.getInt("e0"));
			assertEquals(1, advance.getInt("g20"));
			server.send("{\"mid\":2021,\"status\":1,\"g20\":1,\"balance\":150000,\"message\":\"Đã ứng\"}");
			GdxTestSupport.until(() -> Menu.GameState.currentUser.gold == 150000);
			// the levels again, now with the debt: the repay row shows
			server.read(2020);
			server.send(String.format(LEVELS, 54000));
			GdxTestSupport.until(() -> dialog.inputField.isVisible());
			dialog.inputField.setText("30.000");
			GdxTestSupport.click(GdxTestSupport.button(dialog.gameScreen.overlayStage.getRoot(), Assets.getString("wdut-tn")));
			Message repay = server.read(2021);
			assertEquals(30000, repay.getInt("e0"));
			assertEquals(2, repay.getInt("g20"));

			GdxTestSupport.click(dialog.tabSecond.getPrimaryButton());
			server.read(2022);
			server.send("{\"mid\":2022,\"status\":1,\"seatList\":[{\"time\":20000,\"score\":\"10:00 01/05\",\"info\":1}],"
					+ "\"x\":50000,\"y\":30000,\"z\":24000}");
			GdxTestSupport.until(() -> GdxTestSupport.texts(dialog.gameScreen.overlayStage.getRoot()).contains("10:00 01/05"));
			// advanced, repaid and owed, top to bottom
			assertTrue(GdxTestSupport.texts(dialog.gameScreen.overlayStage.getRoot()).containsAll(java.util.List.of("50.000", "30.000", "24.000")));
		}
	}

	@Test(timeout = 60000)
	public void onlyTheLevelsUpToTheOwnVipOpenAndVipZeroCannotAdvance() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			TabbedInfoDialog dialog = open(server, 1, 0);
			assertTrue(dialog.cards.get(0).unlocked);
			assertFalse(dialog.cards.get(1).unlocked);
			assertEquals(Touchable.enabled, withdraw(dialog).getTouchable());

			dialog = open(server, 0, 0);
			assertEquals(Touchable.disabled, withdraw(dialog).getTouchable());
			// a reply with a single level still builds its card
			GdxTestSupport.feed(String.format(LEVELS, 0).replace(",{\"level\":2,\"value\":50000,\"percent\":8}", ""));
			assertEquals(1, dialog.cards.size());
		}
	}
}
