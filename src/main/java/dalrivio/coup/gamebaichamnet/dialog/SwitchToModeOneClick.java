package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Selects tabTheme and panelOne; SwitchToModeThreeClick mirrors this for the third tab.
 */
final class SwitchToModeOneClick extends ClickListener {
	final ProfileDialog screen;
	SwitchToModeOneClick(ProfileDialog p) {
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
        this.screen.tabTheme.setSelected(true);
        this.screen.tabLanguage.setSelected(false);
        this.screen.tabLogs.setSelected(false);
        // Exactly one of the three tabs and panels is active; here it is the first.
        this.screen.profileTab = 1;
        this.screen.clearTabActors();
        this.screen.inputDialog.setVisible(true);
        this.screen.messagePanel.setVisible(false);
        this.screen.historyPanel.setVisible(false);
	}
}
