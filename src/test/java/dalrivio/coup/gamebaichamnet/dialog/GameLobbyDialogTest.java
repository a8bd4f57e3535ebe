package dalrivio.coup.gamebaichamnet.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.CommandScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.CoinButton;
import dalrivio.coup.gamebaichamnet.util.tracking.Tracker;

/** The top-up dialog (nạp) from Home's cash button: its tabs, the agents, and what it sends. */
public class GameLobbyDialogTest {

	static final String RATES = "{\"mid\":2018,\"status\":0,\"value\":[{\"category\":0,\"cost\":10000,\"chips\":10000},"
			+ "{\"category\":2,\"cost\":10000,\"chips\":9500}]}";

	/** Home, its cash button tapped and the card rates in: the dialog on its card tab. */
	static GameLobbyDialog open(GdxTestSupport.Peer server) throws Exception {
		HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
		GdxTestSupport.click(GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof CoinButton).get(0));
		assertEquals(0, server.read(2018).getInt("g20"));
		server.send(RATES);
		GdxTestSupport.until(() -> home.betPanel.vnButton != null);
		return home.betPanel;
	}

	/** Whether the dialog's stage shows the text. */
	static boolean says(GameLobbyDialog dialog, String text) {
		return GdxTestSupport.texts(dialog.sidePanel.overlayStage.getRoot()).contains(text);
	}

	@Test(timeout = 60000)
	public void aCardOfACarrierWithRatesGoesToTheServerWhichRefusesIt() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			// chips only for the carriers the rates list
			assertTrue(says(dialog, Assets.getString("cpvt")));
			assertFalse(says(dialog, Assets.getString("cpmb")));
			GdxTestSupport.click(dialog.vnButton.getPrimaryButton());
			dialog.codeField.setText("12345678901234");
			dialog.nameField.setText("123456789012");
			GdxTestSupport.click(dialog.actionButton);
			Message card = server.read(2006);
			assertEquals(2, card.getInt("i13"));
			assertEquals("123456789012", card.getString("b13"));
			assertEquals("12345678901234", card.getString("g6"));
			server.send("{\"mid\":2006,\"status\":0,\"betId\":\"Thẻ không được chấp nhận\"}");
			GdxTestSupport.until(() -> says(dialog, "Thẻ không được chấp nhận"));
			assertTrue(says(dialog, "Thẻ không được chấp nhận"));
		}
	}

	@Test(timeout = 60000)
	public void aCardWithoutCarrierOrWithAShortPinOrSerialStaysHere() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			dialog.codeField.setText("12345678901234");
			dialog.nameField.setText("123456789012");
			GdxTestSupport.click(dialog.actionButton);
			assertTrue(says(dialog, Assets.getString("wdlc-cnm")));
			GdxTestSupport.click(dialog.pvtButton.getPrimaryButton());
			dialog.nameField.setText("12345");
			GdxTestSupport.click(dialog.actionButton);
			assertTrue(says(dialog, Assets.getString("wdlc-mes5")));
			dialog.nameField.setText("123456789012");
			dialog.codeField.setText("12");
			GdxTestSupport.click(dialog.actionButton);
			assertTrue(says(dialog, Assets.getString("wdlc-mes7")));
			// nothing went out: the next request is the one this sends
			GdxTestSupport.click(dialog.iaTab.getPrimaryButton());
			assertEquals(2015, server.read().getInt("mid"));
		}
	}

	@Test(timeout = 60000)
	public void theSmsTabListsTheCarriersNumbersAndHandsTheTextToThePhone() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			// a tap on the tab's own button, as a player's, switches the tab
			GdxTestSupport.click(dialog.ssTab.getPrimaryButton());
			assertEquals(2, dialog.mode);
			assertEquals(1, server.read(2018).getInt("g20"));
			server.send("{\"mid\":2018,\"status\":1,\"value\":[{\"category\":0,\"cost\":10000,\"chips\":5000,"
					+ "\"matchId\":\"NAP 10\",\"zoneName\":\"8779\"}]}");
			GdxTestSupport.until(() -> says(dialog, "8779"));
			GdxTestSupport.click(GdxTestSupport.button(dialog.sidePanel.overlayStage.getRoot(), Assets.getString("game-str")));
			// the SMS itself goes through MainGame's stand-in, which sends nothing
			assertTrue(says(dialog, Assets.getString("wdlc-mes10")));
		}
	}

	@Test(timeout = 60000)
	public void theRatesTabListsTheRatesOfTheChosenCarrier() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			GdxTestSupport.click(dialog.tgTab.getPrimaryButton());
			assertEquals(0, server.read(2018).getInt("g20"));
			server.send(RATES);
			GdxTestSupport.until(() -> says(dialog, "10.000"));
			assertFalse(says(dialog, "9.500"));
			GdxTestSupport.click(dialog.vnButton.getPrimaryButton());
			GdxTestSupport.render(2, 0.05f);
			assertTrue(says(dialog, "9.500"));
		}
	}

	@Test(timeout = 60000)
	public void aPurchaseIsAskedOfTheStoreWhichAnswersUnpaidUnlessTheTestPays() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			GdxTestSupport.click(dialog.iaTab.getPrimaryButton());
			server.read(2015);
			server.send("{\"mid\":2015,\"status\":1,\"list\":[{\"id\":3,\"name\":5,\"price\":\"goi_5\",\"value\":150000,\"code\":\"USD\"}]}");
			GdxTestSupport.until(() -> says(dialog, "150.000"));
			Actor buy = GdxTestSupport.button(dialog.sidePanel.overlayStage.getRoot(), Assets.getString("wdlc-iap-nn"));
			GdxTestSupport.click(buy);
			assertEquals(3, server.read(2016).getInt("p14"));
			server.send("{\"mid\":2016,\"status\":1,\"key\":\"DH1\",\"token\":\"t1\",\"message\":\"Đang chờ\"}");
			GdxTestSupport.render(3, 0.05f);
			Message unpaid = server.read(2017);
			assertEquals(0, unpaid.getInt("p12"));
			assertEquals("t1", unpaid.getString("p13"));
			try {
				Tracker.getInstance().setPaid(true);
				GdxTestSupport.click(buy);
				server.read(2016);
				server.send("{\"mid\":2016,\"status\":1,\"key\":\"DH2\",\"token\":\"t2\",\"message\":\"Đang chờ\"}");
				GdxTestSupport.render(3, 0.05f);
				assertEquals(1, server.read(2017).getInt("p12"));
				server.send("{\"mid\":2017,\"status\":1,\"message\":\"Nạp thành công\",\"value\":250000}");
				GdxTestSupport.until(() -> Menu.GameState.currentUser.gold == 250000);
				assertEquals(250000, Menu.GameState.currentUser.gold);
			} finally {
				Tracker.getInstance().setPaid(false);
			}
		}
	}

	@Test(timeout = 60000)
	public void theHistoryTabListsEachKindOfTopUp() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			GdxTestSupport.click(dialog.lsTab.getPrimaryButton());
			assertEquals(1, server.read(2011).getInt("g20"));
			server.send("{\"mid\":2011,\"status\":1,\"mode\":1,\"message\":\"1 giao dịch\",\"amount\":[{\"time\":"
					+ "\"2024-05-01 10:00:00\",\"title\":0,\"amount\":0,\"status\":0,\"description\":\"12345678901\"}]}");
			GdxTestSupport.until(() -> says(dialog, "12345678901"));
			assertTrue(says(dialog, Assets.getString("wdlc-tt-tb")));
			GdxTestSupport.click(dialog.iaButton.getPrimaryButton());
			assertEquals(3, server.read(2011).getInt("g20"));
		}
	}

	@Test(timeout = 60000)
	public void theAgentsButtonListsTheAgentsWhoseTransferButtonOpensTheTransfer() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			GdxTestSupport.click(dialog.dlButton);
			server.read(2003);
			server.send("{\"mid\":2003,\"status\":1,\"data\":[{\"id\":\"daily.hanoi\",\"name\":\"daily.hanoi\","
					+ "\"score\":\"0912000001\",\"coins\":\"Hà Nội\",\"level\":\"http://localhost/daily\"}]}");
			GdxTestSupport.until(() -> says(dialog, "0912000001"));
			GdxTestSupport.click(GdxTestSupport.button(dialog.sidePanel.overlayStage.getRoot(), Assets.getString("wddl-chuyen")));
			GdxTestSupport.until(() -> game.getScreen() instanceof CommandScreen);
			assertEquals(1120, server.read().getInt("mid"));
			// the receiver is the agent's
			assertEquals(1, GdxTestSupport.find(((CommandScreen) game.getScreen()).mainStage.getRoot(),
					a -> a instanceof TextField && ((TextField) a).getText().equals("daily.hanoi")).size());
		}
	}

	@Test(timeout = 60000)
	public void theAgentsTopUpButtonOpensTheTopUpAgain() throws Exception {
		GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			GameLobbyDialog dialog = open(server);
			GdxTestSupport.click(dialog.dlButton);
			GdxTestSupport.click(GdxTestSupport.listening(dialog.sidePanel.overlayStage.getRoot(), OpenSettingsListener.class));
			assertTrue(dialog.dlButton.getStage() != null);
		}
	}
}
