package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SwitchModeSixClick extends ClickListener {
	final ProfileDialog screen;
	SwitchModeSixClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
        this.screen.avatarFrame.switchTheme(false);
        // Re-clicking the already active email tab does nothing beyond deactivating avatarFrame.
        if (this.screen.mainState != 6) {
            this.screen.tabAccount.setSelected(false);
            this.screen.tabPhone.setSelected(false);
            this.screen.tabEmail.setSelected(true);
            this.screen.tabSecurity.setSelected(false);
            // mainState 6 with subState 1 goes with the email panel built below on a cleared
            // stage.
            this.screen.mainState = 6;
            this.screen.subState = 1;
            this.screen.profileTab = 1;
            this.screen.clearStageActors();
            this.screen.buildBoardPanel();
        }
	}
}
