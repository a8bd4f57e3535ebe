package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SwitchModeSevenClick extends ClickListener {
	final ProfileDialog screen;
	SwitchModeSevenClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.avatarFrame.switchTheme(false);
        // Re-clicking the already active security tab only deactivates avatarFrame.
        if (this.screen.mainState != 7) {
            this.screen.tabAccount.setSelected(false);
            this.screen.tabPhone.setSelected(false);
            this.screen.tabEmail.setSelected(false);
            this.screen.tabSecurity.setSelected(true);
            // mainState 7 is set with tabSecurity active; buildThemePanel fills the cleared stage.
            this.screen.mainState = 7;
            this.screen.subState = 1;
            this.screen.profileTab = 1;
            this.screen.clearStageActors();
            this.screen.buildThemePanel();
        }
	}
}
