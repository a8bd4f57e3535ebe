package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.net.config.ConfigFlags;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class LostConnectionTest {

	@Test
	public void keepAlivePingsAndALostConnectionIsRetriedUntilTheServerIsBack() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			LoginScreen login = LoginScreenTest.open(game, server, LoginScreenTest.INFO);
			// 15 s with nothing sent: the keep-alive ping
			login.render(16f);
			assertEquals(99, server.read().getInt("mid"));

			// the server stops: the login screen's panel shows, and its countdown connects again
			server.drop();
			LoginScreenTest.until(() -> ConfigFlags.connectionLost);
			GdxTestSupport.render(8, 0.5f);
			assertTrue(login.boardPanel.isVisible());
			for (int i = 0; i < 20 && !NetworkClient.isConnected(); i++) {
				GdxTestSupport.render(1, 0.5f);
			}
			assertEquals(99, server.read().getInt("mid"));
			server.send(LoginScreenTest.INFO);
			GdxTestSupport.render(8, 0.5f);
			assertFalse(login.boardPanel.isVisible());

			// on the other screens a dialog says so; its OK starts over at the loading screen
			GdxTestSupport.signIn(1006, "nguoi6", 1000);
			HomeScreen home = new HomeScreen(game);
			game.changeScreen(home);
			server.drop();
			LoginScreenTest.until(() -> ConfigFlags.connectionLost);
			GdxTestSupport.render(8, 0.5f);
			assertTrue(GdxTestSupport.texts(home.overlayStage.getRoot()).contains(Assets.getString("ps-str3")));
			GdxTestSupport.click(GdxTestSupport.listening(home.overlayStage.getRoot(), TwoLineListener.class));
			assertEquals(LoadingScreen.class, game.getScreen().getClass());
			GdxTestSupport.render(15, 0.1f);
			assertEquals(99, server.read().getInt("mid"));
		}
	}
}
