package dalrivio.coup.gamebaichamnet.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;

public class BackKeyTest {

	/** The back key on the current screen; the screen it leads to, after a few frames. */
	static BaseGameScreen back(MainGame game) throws InterruptedException {
		((BaseGameScreen) game.getScreen()).getInputProcessor().keyDown(Input.Keys.ESCAPE);
		GdxTestSupport.render(3, 0.05f);
		return (BaseGameScreen) game.getScreen();
	}

	@Test
	public void backLeavesSignupForLoginAndLoginAndHomeAskBeforeLeaving() throws Exception {
		MainGame game = GdxTestSupport.game();
		game.changeScreen(new LoginScreen(game));
		GdxTestSupport.feed(LoginScreenTest.INFO);
		game.changeScreen(new SignupScreen(game));
		BaseGameScreen login = back(game);
		assertEquals(LoginScreen.class, login.getClass());

		assertEquals(login, back(game));
		assertTrue(GdxTestSupport.texts(login.overlayStage.getRoot()).contains(Assets.getString("cfa-bccc")));

		GdxTestSupport.signIn(1008, "nguoi8", 1000);
		HomeScreen home = new HomeScreen(game);
		game.changeScreen(home);
		assertEquals(home, back(game));
		assertTrue(GdxTestSupport.texts(home.overlayStage.getRoot()).contains(Assets.getString("cfa-bccc")));
	}
}
