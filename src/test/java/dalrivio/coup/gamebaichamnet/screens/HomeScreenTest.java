package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.ui.GameTile;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.NameInputDialog;

public class HomeScreenTest {

	static int tiles(HomeScreen home, String game) {
		return GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof GameTile && GdxTestSupport.shows((Group) a, game)).size();
	}

	@Test
	public void aNewAccountsHomeShowsItsBarNewsJackpotsAndTilesAndNamesIt() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			LoginScreen login = LoginScreenTest.open(game, server, LoginScreenTest.INFO);
			login.usernameField.setText("tester4");
			login.passwordField.setText("abc123");
			GdxTestSupport.click(GdxTestSupport.listening(login.mainStage.getRoot(), LoginClickListener.class));
			assertEquals(1000, server.read().getInt("mid"));
			server.send("{\"mid\":1000,\"result\":1,\"accountState\":250000,\"accountId\":1004,\"accountName\":\"\",\"accountAvatar\":4}");
			LoginScreenTest.until(() -> game.getScreen() instanceof HomeScreen);
			HomeScreen home = (HomeScreen) game.getScreen();
			assertTrue(GdxTestSupport.texts(home.mainStage.getRoot()).contains("250.000"));
			// the session info opened poker only
			assertEquals(1, tiles(home, "poker"));
			assertEquals(0, tiles(home, "xito-game"));

			// once the list is in, the news and the four jackpot feeds are asked for
			GdxTestSupport.render(20, 0.05f);
			Set<Integer> asked = new HashSet<Integer>();
			for (int i = 0; i < 5; i++) {
				asked.add(server.read().getInt("mid"));
			}
			assertEquals(Set.of(2030, 2070, 2048, 2049, 2046), asked);
			server.send("{\"mid\":2030,\"status\":1,\"news\":[{\"name\":\"" + Assets.getString("wdtb-sk") + "\",\"items\":"
					+ "[{\"title\":\"Chào mừng tester4\",\"description\":\"Thành viên mới\",\"content\":\"\",\"date\":\"\",\"imageUrl\":\"\"}]}]}");
			server.send("{\"mid\":2046,\"a0\":0,\"state\":0,\"jackpots\":[777777,2,3]}");
			LoginScreenTest.until(() -> GdxTestSupport.texts(home.mainStage.getRoot()).contains("777.777"));
			List<String> texts = GdxTestSupport.texts(home.mainStage.getRoot());
			assertTrue(texts.contains("777.777"));
			assertTrue(texts.contains("Chào mừng tester4"));

			// no nickname yet: the dialog asks for one (2004)
			Group dialog = (Group) GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof NameInputDialog).get(0);
			((TextField) GdxTestSupport.find(dialog, a -> a instanceof TextField).get(0)).setText("nguoi4");
			Actor done = GdxTestSupport.find(dialog, a -> a instanceof LabeledButton
					&& GdxTestSupport.texts((Group) a).contains(Assets.getString("wdst-x"))).get(0);
			GdxTestSupport.click(done);
			Message request = server.read();
			assertEquals(2004, request.getInt("mid"));
			assertEquals("nguoi4", request.getString("m16"));
			server.send("{\"mid\":2004,\"status\":1,\"message\":\"Đặt tên hiển thị thành công\"}");
			LoginScreenTest.until(() -> "nguoi4".equals(Menu.GameState.currentUser.nickname));
			GdxTestSupport.render(2, 0.05f);
			assertTrue(GdxTestSupport.find(home.mainStage.getRoot(), a -> a instanceof NameInputDialog).isEmpty());
			assertTrue(GdxTestSupport.texts(home.mainStage.getRoot()).contains("nguoi4"));

			// a few seconds in, the home asks for the account's profile
			GdxTestSupport.render(10, 0.5f);
			assertEquals(1210, server.read().getInt("mid"));
		}
	}

	@Test
	public void serverNoticeCodes() throws Exception {
		MainGame game = GdxTestSupport.game();
		game.changeScreen(new LoginScreen(game));
		GdxTestSupport.feed(LoginScreenTest.INFO);
		GdxTestSupport.signIn(1005, "nguoi5", 1000);
		HomeScreen home = new HomeScreen(game);
		game.changeScreen(home);
		GdxTestSupport.render(2, 0.05f);

		// 1012 the marquee "text|link"; another code sets the balance and says why
		GdxTestSupport.feed("{\"mid\":1602,\"code\":1012,\"text\":\"Chào mừng|http://localhost/\",\"value\":-1}",
				"{\"mid\":1602,\"code\":1001,\"text\":\"Bạn được cộng vàng\",\"value\":5000}");
		assertEquals("Chào mừng", Menu.GameState.marqueeText);
		// the marquee's text comes after its colour markup
		assertTrue(GdxTestSupport.texts(home.mainStage.getRoot()).stream().anyMatch(t -> t.endsWith("]Chào mừng")));
		assertEquals(5000, Menu.GameState.currentUser.gold);
		assertTrue(GdxTestSupport.texts(home.mainStage.getRoot()).contains("5.000"));
		assertTrue(GdxTestSupport.texts(home.overlayStage.getRoot()).contains("Bạn được cộng vàng"));

		// 1006 counts on the mail badge; 1004 closes the session with a dialog
		int mails = Menu.GameState.unreadMailCount;
		GdxTestSupport.feed("{\"mid\":1602,\"code\":1006,\"text\":\"Bạn có thư mới\",\"value\":-1}",
				"{\"mid\":1602,\"code\":1004,\"text\":\"\",\"value\":-1}");
		assertEquals(mails + 1, Menu.GameState.unreadMailCount);
		assertTrue(GdxTestSupport.texts(home.overlayStage.getRoot()).contains(Assets.getString("ps-str1")));
	}
}
