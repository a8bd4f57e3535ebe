package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HidePanelClick extends ClickListener {
	final ProfileDialog screen;
	HidePanelClick(ProfileDialog p) {
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.pageFour.setVisible(false);
        // Parks the panel off-screen at y 1080; the toggle handlers slide it back to 0.
        this.screen.pageFour.setPosition(0.0f, 1080.0f);
        this.screen.blackOverlay.setVisible(false);
        this.screen.phoneField.setText("");
        this.screen.otpRequestButton.setSelected(true);
        // Clearing actions cancels a pending cooldown restore, so touch is re-enabled here
        // directly.
        this.screen.otpRequestButton.clearActions();
        this.screen.otpRequestButton.setTouchable(Touchable.enabled);
        this.screen.sendOtpButton.addAction(Actions.alpha(
                1.0f));
        this.screen.sendOtpButton.setTouchable(Touchable.enabled);
	}
}
