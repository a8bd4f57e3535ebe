package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Switches to the phone tab with mainState 5 and subState 1, then rebuilds the panels.
 */
final class ResetModeClick extends ClickListener {
	final ProfileDialog screen;
	ResetModeClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.avatarFrame.switchTheme(false);
		this.screen.tabAccount.setSelected(false);
		this.screen.tabPhone.setSelected(true);
		this.screen.tabEmail.setSelected(false);
		this.screen.tabSecurity.setSelected(false);
		this.screen.mainState = 5;
		this.screen.subState = 1;
		this.screen.profileTab = 1;
		// Old actors are cleared before refreshPanels builds for the new state.
		this.screen.clearStageActors();
		this.screen.refreshPanels();
	}
}
