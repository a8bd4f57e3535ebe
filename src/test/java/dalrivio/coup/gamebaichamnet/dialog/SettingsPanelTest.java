package dalrivio.coup.gamebaichamnet.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.screens.LoginScreen;
import dalrivio.coup.gamebaichamnet.screens.LoginScreenTest;

public class SettingsPanelTest {

	private static void flipAll(SettingsPanel panel) {
		GdxTestSupport.click(panel.musicToggle);
		GdxTestSupport.click(panel.soundToggle);
		GdxTestSupport.click(panel.notificationToggle);
		GdxTestSupport.click(panel.animToggle);
	}

	@Test
	public void switchesTakeEffectAndPersistAndTheLinkOpens() throws Exception {
		MainGame game = GdxTestSupport.game();
		game.changeScreen(new LoginScreen(game));
		GdxTestSupport.feed(LoginScreenTest.INFO);
		GdxTestSupport.signIn(1007, "nguoi7", 1000);
		HomeScreen home = new HomeScreen(game);
		game.changeScreen(home);
		GdxTestSupport.render(2, 0.05f);
		GdxTestSupport.click(GdxTestSupport.find(home.mainStage.getRoot(),
				a -> a instanceof Image && ((Image) a).getDrawable() == Assets.getDrawable("btn-setting-nomal2")).get(0));
		SettingsPanel panel = home.menuPanel;

		flipAll(panel);
		assertFalse(Menu.GameState.effectsActive);
		assertFalse(Menu.GameState.canShowInvite());
		// stored: the next start reads them back
		AppState.load();
		assertFalse(AppState.instance.musicOn);
		assertFalse(AppState.instance.soundOn);
		assertFalse(AppState.instance.notificationOn);
		assertFalse(AppState.instance.animOn);

		flipAll(panel);
		AppState.load();
		assertTrue(AppState.instance.musicOn && AppState.instance.soundOn && AppState.instance.notificationOn);
		assertTrue(Menu.GameState.effectsActive);

		GdxTestSupport.click(GdxTestSupport.listening(panel.window, LinkListener.class));
		assertEquals("tel:0123", GdxTestSupport.opened.get(GdxTestSupport.opened.size() - 1));
	}
}
