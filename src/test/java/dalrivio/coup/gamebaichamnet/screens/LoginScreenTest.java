package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

public class LoginScreenTest {

	public static final String INFO = "{\"mid\":99,\"success\":true,\"updateMode\":0,\"gameCountData\":{\"3\":1},"
			+ "\"newsItems\":[{\"title\":\"Tin 1\"}],\"contactText\":\"0123\",\"linkText\":\"http://localhost/\"}";

	@After
	public void tearDown() {
		AppState.Settings.autoLogin = false;
		AppState.Settings.loginType = 0;
		AppState.Settings.save();
	}

	/** A login screen connected to the server, past its session info (99) request and reply. */
	static LoginScreen open(MainGame game, GdxTestSupport.Peer server, String info) throws Exception {
		NetworkClient.connect();
		LoginScreen login = new LoginScreen(game);
		game.changeScreen(login);
		GdxTestSupport.render(2, 0.05f);
		assertEquals(99, server.read().getInt("mid"));
		Menu.GameState.contactText = "";
		server.send(info);
		until(() -> Menu.GameState.contactText.equals("0123"));
		return login;
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			GdxTestSupport.render(1, 0.05f);
		}
	}

	static boolean says(Group group, String text) {
		return GdxTestSupport.texts(group).contains(text);
	}

	@Test
	public void sessionInfoFillsTheScreenAndAnOldClientIsAskedToUpdate() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			LoginScreen login = open(game, server, INFO.replace("\"updateMode\":0", "\"updateMode\":1,\"updateUrl\":\"http://localhost/new\""));
			assertEquals("Tin 1", Menu.GameState.newsTitles[0]);
			assertEquals(1, Menu.GameState.gameConfigs.get(3).getStatus());
			assertTrue(says(login.mainStage.getRoot(), Assets.getString("lg-hl") + " 0123"));
			assertTrue(says(login.mainStage.getRoot(), "http://localhost/"));

			GdxTestSupport.render(5, 0.05f);
			GdxTestSupport.click(GdxTestSupport.find(login.overlayStage.getRoot(),
					a -> a instanceof LabeledButton && says((Group) a, Assets.getString("wdcn-btn"))).get(0));
			assertEquals("http://localhost/new", GdxTestSupport.opened.get(GdxTestSupport.opened.size() - 1));
		}
	}

	@Test
	public void rightPasswordOpensHomeWithTheAccountAndIsRemembered() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			LoginScreen login = open(game, server, INFO);
			login.usernameField.setText("tester1");
			// an empty password is refused before anything is sent, and the form stays open to taps
			GdxTestSupport.click(GdxTestSupport.listening(login.mainStage.getRoot(), LoginClickListener.class));
			assertTrue(says(login.overlayStage.getRoot(), Assets.getString("lg-nmk")));
			Vector2 at = login.passwordField.localToStageCoordinates(new Vector2(1, 1));
			assertEquals(login.passwordField, login.mainStage.hit(at.x, at.y, true));
			login.passwordField.setText("abc123");
			GdxTestSupport.click(login.autoLoginButton);
			GdxTestSupport.click(GdxTestSupport.listening(login.mainStage.getRoot(), LoginClickListener.class));
			Message request = server.read();
			assertEquals(1000, request.getInt("mid"));
			assertEquals("tester1", request.getString("h1"));
			assertEquals("abc123", request.getString("f2"));

			server.send("{\"mid\":1000,\"result\":1,\"accountState\":12345,\"accountId\":1001,\"accountName\":\"nguoi1\","
					+ "\"accountAvatar\":3,\"pair01\":\"2|120\"}");
			until(() -> game.getScreen() instanceof HomeScreen);
			HomeScreen home = (HomeScreen) game.getScreen();
			assertTrue(says(home.mainStage.getRoot(), "nguoi1"));
			assertTrue(says(home.mainStage.getRoot(), "12.345"));
			assertEquals("2", Menu.GameState.tienLenLevel);

			// the next start reads the account back and logs in by itself
			AppState.load();
			assertEquals("tester1", AppState.Settings.username);
			login = open(game, server, INFO);
			GdxTestSupport.render(9, 0.5f);
			request = server.read();
			assertEquals(1000, request.getInt("mid"));
			assertEquals("abc123", request.getString("f2"));

			// a device (guest) login is remembered as type 3 and sends 2007
			AppState.Settings.loginType = 3;
			open(game, server, INFO);
			GdxTestSupport.render(9, 0.5f);
			assertEquals(2007, server.read().getInt("mid"));
		}
	}

	@Test
	public void aTapBesideTheInputPanelAppliesItsTextAndClosesIt() throws Exception {
		MainGame game = GdxTestSupport.game();
		LoginScreen login = new LoginScreen(game);
		game.changeScreen(login);
		login.usernameField.setText("");
		GdxTestSupport.click(login.usernameField);
		for (char c : "tester2".toCharArray()) {
			login.overlayStage.keyTyped(c);
		}
		// the tap meant for the password field lands on the panel's tap-catcher, not on the field
		GdxTestSupport.tap(login.passwordField);
		assertEquals("tester2", login.usernameField.getText());
		assertFalse(login.keyboardHelper.inputEnabled);
	}

	@Test
	public void loginReplyBranches() throws Exception {
		MainGame game = GdxTestSupport.game();
		LoginScreen login = new LoginScreen(game);
		game.changeScreen(login);
		GdxTestSupport.feed("{\"mid\":1000,\"result\":0,\"message\":\"Sai mật khẩu\"}");
		assertTrue(says(login.overlayStage.getRoot(), "Sai mật khẩu"));
		GdxTestSupport.feed("{\"mid\":1000,\"result\":-3,\"message\":\"\"}");
		assertTrue(says(login.overlayStage.getRoot(), Assets.getString("lg-mess1")));
		// its cancel button takes the shown window away
		GdxTestSupport.render(8, 0.05f);
		GdxTestSupport.click(GdxTestSupport.button(login.overlayStage.getRoot(), "HỦY"));
		GdxTestSupport.render(8, 0.05f);
		assertFalse(says(login.overlayStage.getRoot(), Assets.getString("lg-mess1")));
		GdxTestSupport.feed("{\"mid\":1000,\"result\":2,\"message\":\"\"}");
		assertEquals(login, game.getScreen());
	}

	@Test
	public void facebookGoesThroughTheSignInStandInThatSignsNobodyIn() throws Exception {
		MainGame game = GdxTestSupport.game();
		List<String> log = new ArrayList<String>();
		ApplicationLogger logger = Gdx.app.getApplicationLogger();
		Gdx.app.setApplicationLogger(new HeadlessApplicationLogger() {
			@Override
			public void log(String tag, String message) {
				log.add(tag + ": " + message);
			}
		});
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			LoginScreen login = open(game, server, INFO);
			GdxTestSupport.click(GdxTestSupport.listening(login.mainStage.getRoot(), FacebookLoginListener.class));
			// auto-login with a Facebook account asks the stand-in too
			AppState.Settings.autoLogin = true;
			AppState.Settings.loginType = 1;
			GdxTestSupport.render(9, 0.5f);
			assertEquals(2, log.stream().filter(l -> l.startsWith("FacebookShareListener: sign-in requested")).count());
			assertEquals(login, game.getScreen());
		} finally {
			Gdx.app.setApplicationLogger(logger);
		}
	}
}
