package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartGameClick extends ClickListener {
	final ProfileDialog screen;
	StartGameClick(ProfileDialog p) {
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// mainState 2 is set before the account panel and tabs are rebuilt from a cleared stage.
		this.screen.mainState = 2;
        this.screen.clearStageActors();
        this.screen.removeTabActors();
        this.screen.showAccountPanel();
        this.screen.buildTabs();
	}
}
