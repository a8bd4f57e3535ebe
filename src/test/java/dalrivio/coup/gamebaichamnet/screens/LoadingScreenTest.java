package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import org.junit.Test;

import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;

public class LoadingScreenTest {

	@Test
	public void startUpConnectsAsksSessionInfoAndLeadsToTheGuideOnFirstLaunch() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			game.changeScreen(new LoadingScreen(game));
			// the start-up task runs after 1 s and connects from its own thread
			GdxTestSupport.render(15, 0.1f);
			Message request = server.read();
			assertEquals(99, request.getInt("mid"));
			server.send("{\"mid\":99,\"success\":true,\"updateMode\":0,\"updateUrl\":\"\",\"newsItems\":[{\"title\":\"Tin mới\"}],"
					+ "\"gameCountData\":{\"1\":1,\"7\":1},\"contactText\":\"0123\",\"linkText\":\" http://localhost/ \"}");
			for (int i = 0; i < 100 && !(game.getScreen() instanceof GameGuideScreen); i++) {
				GdxTestSupport.render(1, 0.05f);
			}
			assertEquals(GameGuideScreen.class, game.getScreen().getClass());
			assertEquals("Tin mới", Menu.GameState.newsTitles[0]);
			assertEquals(1, Menu.GameState.gameConfigs.get(7).getStatus());
			assertEquals("http://localhost/", Menu.GameState.linkText);
		}
	}

	@Test
	public void onceSettingsAreStoredTheStartLeadsToTheLoginScreen() throws Exception {
		MainGame game = GdxTestSupport.game();
		try (GdxTestSupport.Peer server = new GdxTestSupport.Peer()) {
			// what a login stores: a start over after it (a lost connection) is no first launch
			AppState.Settings.save();
			game.changeScreen(new LoadingScreen(game));
			GdxTestSupport.render(15, 0.1f);
			assertEquals(99, server.read().getInt("mid"));
			server.send("{\"mid\":99,\"success\":true,\"gameCountData\":{}}");
			for (int i = 0; i < 100 && !(game.getScreen() instanceof LoginScreen); i++) {
				GdxTestSupport.render(1, 0.05f);
			}
			assertEquals(LoginScreen.class, game.getScreen().getClass());
		} finally {
			Gdx.app.getPreferences("gamebai-settings").clear();
		}
	}
}
