package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;

public class GameGuideScreenTest {

	private static boolean shows(GameGuideScreen guide, String rules) {
		List<String> texts = GdxTestSupport.texts(guide.overlayStage.getRoot());
		return texts.stream().anyMatch(t -> t.startsWith(rules));
	}

	@Test
	public void iconsOpenEachGamesRulesAndTheBackKeyLeadsToLogin() throws Exception {
		MainGame game = GdxTestSupport.game();
		GameGuideScreen guide = new GameGuideScreen(game);
		game.changeScreen(guide);
		GdxTestSupport.render(2, 0.05f);

		GdxTestSupport.click(GdxTestSupport.listening(guide.mainStage.getRoot(), Choice12Listener.class));
		GdxTestSupport.render(3, 0.05f);
		assertTrue(shows(guide, "Luật chơi Sâm"));

		// closed, then another game's icon: that game's rules, not the first one's
		GdxTestSupport.click(GdxTestSupport.find(guide.overlayStage.getRoot(),
				a -> a instanceof Image && ((Image) a).getDrawable() == Assets.getDrawable("db-ic-close")).get(0));
		GdxTestSupport.click(GdxTestSupport.listening(guide.mainStage.getRoot(), Choice7Listener.class));
		GdxTestSupport.render(3, 0.05f);
		assertTrue(shows(guide, "Cơ bản về tiến lên"));
		assertFalse(shows(guide, "Luật chơi Sâm"));

		guide.getInputProcessor().keyDown(Input.Keys.ESCAPE);
		assertEquals(LoginScreen.class, game.getScreen().getClass());
	}
}
