package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Goes to sub-tab 2 unconditionally, unlike NameConfirmClick, which first checks the nickname.
 */
final class StartModeTwoClick extends ClickListener {
	final ProfileDialog screen;
	StartModeTwoClick(ProfileDialog p) {
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.showSubTab(2);
	}
}
