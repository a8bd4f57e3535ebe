package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.field;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.says;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.shown;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.GiftCodeGroup;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

/** The gift-code dialog (ContactFormDialog) opened from the home's gift-code button. */
public class GiftCodeTest {

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	BaseGameScreen open() throws Exception {
		GdxTestSupport.game();
		server = new GdxTestSupport.Peer();
		BaseGameScreen home = GdxTestSupport.home(1001, "toi", 100000);
		render(30, 0.05f);
		click(GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof GiftCodeGroup).get(0));
		render(2, 0.05f);
		return home;
	}

	void enter(BaseGameScreen home, String code) throws InterruptedException {
		field(home, "wdgc-mgc").setText(code);
		tap(home, "wdp-dy");
	}

	@Test(timeout = 60000)
	public void aGoodCodeCreditsItsGoldWithTheFloatingAmount() throws Exception {
		BaseGameScreen home = open();
		enter(home, "KM8F2Q9X");
		Message request = server.read(1507);
		assertEquals("KM8F2Q9X", request.getString("h6"));
		assertEquals("", request.getString("f6"));
		server.send("{\"mid\":1507,\"status\":1,\"success\":1,\"amount\":120000,\"change\":20000,"
				+ "\"message\":\"Nhập mã thành công, bạn nhận được 20.000 vàng\"}");
		GdxTestSupport.until(() -> GameState.currentUser.gold == 120000);
		render(2, 0.05f);
		assertTrue(says(home, "Nhập mã thành công, bạn nhận được 20.000 vàng"));
		assertTrue(GdxTestSupport.texts(home.mainStage.getRoot()).contains("120.000"));
		assertEquals(1, GdxTestSupport.count(home.overlayStage.getRoot(), ScoreDisplay.class));
		assertEquals("", field(home, "wdgc-mgc").getText());
	}

	@Test(timeout = 60000)
	public void theCodesLengthIsCheckedAndAUsedCodeShowsTheServersAnswer() throws Exception {
		BaseGameScreen home = open();
		long empty = shown(home, Assets.getString("wdgc-gckddt"));
		enter(home, "");
		assertEquals(empty + 1, shown(home, Assets.getString("wdgc-gckddt")));
		long length = shown(home, Assets.getString("wdgc-gckcx"));
		enter(home, "AB12");
		enter(home, "ABCDEFGHIJKLMNOPQRSTU");
		assertEquals(length + 2, shown(home, Assets.getString("wdgc-gckcx")));
		enter(home, "KM8F2Q9X");
		assertEquals("KM8F2Q9X", server.read(1507).getString("h6"));
		server.send("{\"mid\":1507,\"status\":0,\"message\":\"Mã quà tặng KM8F2Q9X đã được sử dụng\"}");
		GdxTestSupport.until(() -> says(home, "Mã quà tặng KM8F2Q9X đã được sử dụng"));
		assertEquals(100000, GameState.currentUser.gold);
		assertEquals("KM8F2Q9X", field(home, "wdgc-mgc").getText());
	}
}
