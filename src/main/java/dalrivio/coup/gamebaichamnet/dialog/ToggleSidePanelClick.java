package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

final class ToggleSidePanelClick extends ClickListener {
	final ProfileDialog screen;
	ToggleSidePanelClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// panelToggled is flipped regardless; only toggleSwitch decides which branch runs.
		this.screen.flagC = !this.screen.flagC;
		if (this.screen.toggleSwitch.isSelected()) {
			this.screen.blackOverlay.toFront();
            this.screen.pageFour.toFront();
            this.screen.blackOverlay.setVisible(true);
            // Starting from alpha 0 makes the fade to 0.7 over 0.3 s repeat on every open.
            this.screen.blackOverlay.addAction(Actions.sequence(
                    Actions.alpha(0.0f), Actions.alpha(0.7f, 0.3f)));
            this.screen.pageFour.setVisible(true);
            this.screen.pageFour.addAction(Actions.moveTo(0.0f, 0.0f,
                    0.3f, Interpolation.swing));
        } else {
            // With OTP off this switches it on: type 1 with empty text; the switch stays
            // untouchable until the reply.
            NetworkClient.send(RequestFactory
                    .buildRequest1997(1, ""));
            this.screen.toggleSwitch.setTouchable(Touchable.disabled);
            this.screen.setBlocker(true);
        }
	}
}
