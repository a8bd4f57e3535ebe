package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Delegates to showSecondTab; no state fields are changed here.
 */
final class ShowMenuClick extends ClickListener {
	final ProfileDialog screen;
	ShowMenuClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.showSecondTab();
	}
}
