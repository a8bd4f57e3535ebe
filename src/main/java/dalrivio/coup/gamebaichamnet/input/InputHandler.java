package dalrivio.coup.gamebaichamnet.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

/**
 * The back key (Escape on desktop), last in each screen's input multiplexer: it goes to the
 * target screen, and asks before leaving the program when there is no target or the target is the
 * kind of screen already shown (a table's menu is the way back from a table).
 */
public class InputHandler extends InputAdapter {

	private final MainGame game;
	private final Screen target;

	public InputHandler(MainGame game) {
		this(game, null);
	}

	public InputHandler(MainGame game, Screen target) {
		this.game = game;
		this.target = target;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) {
			return false;
		}
		Screen current = game.getScreen();
		if ((target == null || target == current || target.getClass() == current.getClass()) && Assets.SkinHolder.skin != null) {
			// the program asks before it ends; only the loading screen, with no skin to ask with yet, ends at once
			((BaseGameScreen) current).showConfirm(Assets.getString("cfa-bccc"), true, true);
		} else if (target == null) {
			Gdx.app.exit();
		} else {
			game.changeScreen(target);
		}
		return true;
	}
}
