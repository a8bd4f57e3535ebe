package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

final class TogglePanelClick extends ClickListener {
	final ProfileDialog screen;
	TogglePanelClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// flagC flips on every click; the branch below follows toggleSwitch instead, which its own
		// image has already flipped: switched off, the code popup opens (ToggleSidePanelClick on
		// the knob reads the unflipped state).
		this.screen.flagC = !this.screen.flagC;
		if (!this.screen.toggleSwitch.isSelected()) {
			this.screen.blackOverlay.toFront();
            this.screen.pageFour.toFront();
            this.screen.blackOverlay.setVisible(true);
            // Alpha resets to 0 first so the overlay always fades in to 0.7 over 0.3 s.
            this.screen.blackOverlay.addAction(Actions.sequence(
                    Actions.alpha(0.0f), Actions.alpha(0.7f, 0.3f)));
            this.screen.pageFour.setVisible(true);
            this.screen.pageFour.addAction(Actions.moveTo(0.0f, 0.0f,
                    0.3f, Interpolation.swing));
        } else {
            // Switching on sends type 1 with empty text and locks the switch until the reply.
            NetworkClient.send(RequestFactory
                    .buildRequest1997(1, ""));
            this.screen.toggleSwitch.setTouchable(Touchable.disabled);
            this.screen.setBlocker(true);
        }
	}
}
