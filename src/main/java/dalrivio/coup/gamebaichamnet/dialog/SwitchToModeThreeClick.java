package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SwitchToModeThreeClick extends ClickListener {
	final ProfileDialog screen;
	SwitchToModeThreeClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.tabTheme.setSelected(false);
        this.screen.tabLanguage.setSelected(false);
        this.screen.tabLogs.setSelected(true);
        // Only tabLogs and panelThree are active, with profileTab 3 set before refreshTabPanel
        // runs.
        this.screen.profileTab = 3;
        this.screen.clearTabActors();
        this.screen.inputDialog.setVisible(false);
        this.screen.messagePanel.setVisible(false);
        this.screen.historyPanel.setVisible(true);
	}
}
