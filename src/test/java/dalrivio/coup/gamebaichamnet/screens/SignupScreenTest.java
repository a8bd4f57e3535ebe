package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class SignupScreenTest {

	static SignupScreen open(MainGame game) throws InterruptedException {
		SignupScreen signup = new SignupScreen(game);
		game.changeScreen(signup);
		GdxTestSupport.render(2, 0.05f);
		return signup;
	}

	/** Fills the form (name, password, its repeat) and presses the register button. */
	static void submit(SignupScreen signup, String name, String password, String repeat) throws InterruptedException {
		signup.nameField.setText(name);
		signup.confirmField.setText(password);
		signup.passwordField.setText(repeat);
		GdxTestSupport.click(GdxTestSupport.listening(signup.mainStage.getRoot(), SubmitClickListener.class));
		GdxTestSupport.render(2, 0.05f);
	}

	@Test
	public void theFormsOwnChecksRefuseBadInput() throws Exception {
		MainGame game = GdxTestSupport.game();
		String[][] cases = { { "", "abc123", "abc123", "su-tkddt" }, { "tester", "", "", "su-mkkddt" },
				{ "tester", "abc12", "abc12", "su-mkpt" }, { "tester", "abcdefghijklmnopqrstuvwxy1", "", "su-mkpt" },
				{ "tester", "abcdef", "abcdef", "su-mkpbg" }, { "tester", "123456", "123456", "su-mkpbg" },
				{ "tester", "abc123", "abc124", "su-mkxnkcx" } };
		for (String[] c : cases) {
			SignupScreen signup = open(game);
			submit(signup, c[0], c[1], c[2]);
			assertTrue(c[3], GdxTestSupport.texts(signup.overlayStage.getRoot()).contains(Assets.getString(c[3])));
		}
	}

	@Test
	public void aGoodFormRegistersLogsInAndOpensHomeAndATakenNameIsRefused() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			NetworkClient.connect();
			SignupScreen signup = open(game);
			submit(signup, "tester2", "abc123", "abc123");
			Message request = server.read();
			assertEquals(1115, request.getInt("mid"));
			assertEquals("tester2", request.getString("h1"));
			assertEquals("abc123", request.getString("f2"));
			server.send("{\"mid\":1115,\"result\":0,\"message\":\"Tên đăng nhập đã có người sử dụng\"}");
			LoginScreenTest.until(() -> GdxTestSupport.texts(signup.overlayStage.getRoot()).contains("Tên đăng nhập đã có người sử dụng"));
			assertEquals(signup, game.getScreen());

			submit(signup, "tester3", "abc123", "abc123");
			assertEquals(1115, server.read().getInt("mid"));
			server.send("{\"mid\":1115,\"result\":1,\"message\":\"Đăng ký thành công\"}");
			GdxTestSupport.render(5, 0.05f);
			request = server.read();
			assertEquals(1000, request.getInt("mid"));
			assertEquals("tester3", request.getString("h1"));
			server.send("{\"mid\":1000,\"result\":1,\"accountState\":100000,\"accountId\":1002,\"accountName\":\"\",\"accountAvatar\":2}");
			LoginScreenTest.until(() -> game.getScreen() instanceof HomeScreen);
			assertEquals(HomeScreen.class, game.getScreen().getClass());
			assertEquals(1002, Menu.GameState.currentUser.userId);
		}
	}
}
