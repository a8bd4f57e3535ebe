package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Moves to subState 4, clearing popups before the change-phone panel is built.
 */
final class ModeFourClick extends ClickListener {
	final ProfileDialog screen;
    ModeFourClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.subState = 4;
        this.screen.clearPopupActors();
        this.screen.buildChangePhonePanel();
	}
}
