package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.says;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

/** The home's phone-activation prompt (NoticeDialog) and Facebook link bonus (FacebookLinkDialog). */
public class HomePromptsTest {

	private final List<String> log = new ArrayList<String>();
	private ApplicationLogger logger;
	private GdxTestSupport.Peer server;

	/** Home with the Gdx log captured. */
	HomeScreen home() throws Exception {
		GdxTestSupport.game();
		logger = Gdx.app.getApplicationLogger();
		Gdx.app.setApplicationLogger(new HeadlessApplicationLogger() {
			@Override
			public void log(String tag, String message) {
				log.add(tag + ": " + message);
			}
		});
		server = new GdxTestSupport.Peer();
		return GdxTestSupport.home(1001, "toi", 100000);
	}

	@After
	public void tearDown() throws Exception {
		Gdx.app.setApplicationLogger(logger);
		GameState.extraText = "";
		GameState.facebookBonus = 0;
		server.close();
	}

	@Test(timeout = 60000)
	public void thePhoneActivationPromptShowsOnceAndItsSmsGoesToTheStandIn() throws Exception {
		// the session info's text, SMS body and number
		GameState.extraText = "Kích hoạt số điện thoại bằng SMS";
		GameState.optionCode = "GB KH";
		GameState.optionTarget = "8077";
		GameState.cashPanelShown = false;
		HomeScreen home = home();
		render(30, 0.05f);
		assertTrue(says(home, "Kích hoạt số điện thoại bằng SMS"));
		tap(home, "wdp-kh");
		assertFalse(says(home, "Kích hoạt số điện thoại bằng SMS"));
		assertTrue(log.contains("MainGame: SMS stand-in, not sent: \"GB KH\" to 8077"));
		// once a session
		HomeScreen again = GdxTestSupport.home(1001, "toi", 100000);
		render(30, 0.05f);
		assertEquals(0, GdxTestSupport.count(again.overlayStage.getRoot(), Window.class));

		// the profile's own button shows it again; "later" goes back to the profile
		click(GameState.currentUser.avatarView);
		assertEquals(1001, server.read(1210).getLong("g21"));
		server.send(ProfileDialogTest.PROFILE);
		GdxTestSupport.until(() -> GameState.currentUser.gold == 120000);
		tap(again, "btn-khsdt");
		assertTrue(says(again, "Kích hoạt số điện thoại bằng SMS"));
		tap(again, "wdp-ds");
		assertEquals(1001, server.read(1210).getLong("g21"));
		assertFalse(says(again, "Kích hoạt số điện thoại bằng SMS"));
	}

	@Test(timeout = 60000)
	public void theFacebookBonusLinkGoesThroughTheSignInStandInWhichLinksNobody() throws Exception {
		GameState.facebookBonus = 5000;
		HomeScreen home = home();
		render(30, 0.05f);
		click(GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof LabeledButton
				&& GdxTestSupport.texts((LabeledButton) a).contains("+5.000")).get(0));
		render(2, 0.05f);
		click(GdxTestSupport.listening(home.overlayStage.getRoot(), FacebookLinkClickListener.class));
		render(4, 0.05f);
		assertTrue(log.contains("FacebookShareListener: link requested; no Facebook service in this build"));
		// nothing was linked: the bonus is still offered; a server's refusal (2027) closes the dialog
		assertEquals(5000, GameState.facebookBonus);
		GdxTestSupport.feed("{\"mid\":2027,\"status\":0,\"message\":\"Không liên kết được Facebook\"}");
		assertTrue(says(home, "Không liên kết được Facebook"));
		assertEquals(0, GdxTestSupport.count(home.overlayStage.getRoot(), Window.class));
		assertEquals(5000, GameState.facebookBonus);
	}
}
