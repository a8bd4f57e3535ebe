/*
 * Returns to the home screen on a click by building a new HomeScreen for the owner's game and
 * passing it to changeScreen.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class OpenScreenListener extends ClickListener {

	final BaseGameScreen owner;

	public OpenScreenListener(BaseGameScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.game.changeScreen( new HomeScreen( owner.game ) );
	}
}
