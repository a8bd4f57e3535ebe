package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;

/** The transfer screen from Home's "btn-chuyentien": the fee, the checks, the confirmation, 1206. */
public class CommandScreenTest {

	/** Types into a field of the screen through the keyboard window it opens, and confirms it. */
	static void type(CommandScreen screen, TextField field, String text) {
		field.setText(text);
		GdxTestSupport.click(field);
		GdxTestSupport.click(GdxTestSupport.image(screen.overlayStage.getRoot(), "btn-enter-input"));
	}

	@Test(timeout = 60000)
	public void aTransferShowsItsFeeIsConfirmedAndMovesTheBalance() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			HomeScreen home = GdxTestSupport.home(1001, "nguoi1", 100000);
			GdxTestSupport.click(GdxTestSupport.listening(home.mainStage.getRoot(), SaveGameListener.class));
			GdxTestSupport.until(() -> game.getScreen() instanceof CommandScreen);
			CommandScreen screen = (CommandScreen) game.getScreen();
			server.read(1120);
			server.send("{\"mid\":1120,\"status\":1,\"defaultRate\":2,\"specialRate\":0,\"agents\":[\"daily.hanoi\"]}");
			GdxTestSupport.until(() -> Menu.GameState.specialTypes.length == 1);

			type(screen, screen.receiverField, "lan99");
			type(screen, screen.amountField, "20000");
			assertEquals("400", screen.feeLabel.getText().toString());
			assertEquals("20.400", screen.totalLabel.getText().toString());
			GdxTestSupport.click(GdxTestSupport.button(screen.mainStage.getRoot(), Assets.getString("wddl-chuyen")));
			assertTrue(GdxTestSupport.texts(screen.overlayStage.getRoot()).contains(Assets.getString("wdfmcf-ctk")));
			GdxTestSupport.click(GdxTestSupport.button(screen.overlayStage.getRoot(), Assets.getString("wdfmcf-c")));
			Message transfer = server.read(1206);
			assertEquals("lan99", transfer.getString("h1"));
			assertEquals(20000, transfer.getInt("e0"));
			server.send("{\"mid\":1206,\"status\":1,\"message\":\"Đã chuyển\",\"value\":79600}");
			GdxTestSupport.until(() -> Menu.GameState.currentUser.gold == 79600);
			assertEquals(79600, Menu.GameState.currentUser.gold);
			assertEquals("", screen.amountField.getText());

			// an amount past the int range goes out whole
			Menu.GameState.currentUser.gold = 5000000000L;
			type(screen, screen.amountField, "3000000000");
			GdxTestSupport.click(GdxTestSupport.button(screen.mainStage.getRoot(), Assets.getString("wddl-chuyen")));
			GdxTestSupport.click(GdxTestSupport.button(screen.overlayStage.getRoot(), Assets.getString("wdfmcf-c")));
			assertEquals(3000000000L, server.read(1206).getLong("e0"));
		}
	}

	@Test(timeout = 60000)
	public void aTransferNeedsAnotherReceiverAndAnAmountWithinTheBalanceWithItsFee() throws Exception {
		GdxTestSupport.game();
		GdxTestSupport.signIn(1001, "nguoi1", 100000);
		assertEquals("wdct-mes1", CommandScreen.check(" ", "20000", 0, 100000));
		assertEquals("wdct-mes2", CommandScreen.check("Nguoi1", "20000", 0, 100000));
		assertEquals("wdct-mes3", CommandScreen.check("lan99", "", 0, 100000));
		assertEquals("wdct-mes3", CommandScreen.check("lan99", "0", 0, 100000));
		assertEquals("wdct-mes4", CommandScreen.check("lan99", "99000", 2000, 100000));
		assertNull(CommandScreen.check("lan99", "98000", 2000, 100000));
	}
}
