package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Delegates entirely to resetToMain; no request is sent from here.
 */
final class ReturnToMenuClick extends ClickListener {
	final ProfileDialog screen;
	ReturnToMenuClick(ProfileDialog p) {
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.resetToMain();
	}
}
