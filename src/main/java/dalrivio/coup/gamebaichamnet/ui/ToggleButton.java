/*
 * Wraps a LabeledButton with a SelectableItem frame that marks whether the button is toggled. Each
 * click goes to ToggleClickListener, which flips toggled and pushes the new state into the frame
 * through setFrameSelected. reset() clears the state the same way. The locked flag is only stored
 * and returned here, for callers.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public class ToggleButton extends Group {

	boolean toggled = false;
	SelectableItem frame;
	LabeledButton button;
	private boolean locked = false;

	public ToggleButton(String label, float x, float y) {

		button = new LabeledButton(label, "", "db-xito-btn", 303f, "avobold-font", 1f, 0xf0d5e2ff, x, y);
		button.setOrigin(Align.center);
		addActor(button);

		// The frame is added after the button so it draws on top. It ignores touches, so clicks on
		// it are not taken by the frame.
		frame = new SelectableItem("db-xito-btn-usl", "db-xito-btn-sl", true);
		frame.setPosition(7, 0);
		frame.setOrigin(Align.center);
		frame.setTouchable(Touchable.disabled);
		addActor(frame);

		button.addListener(new ToggleClickListener(this));
	}

	/**
	 * Clears only toggled and the frame's image state; locked and frame visibility are left as
	 * they are.
	 */
	public void reset() {
		toggled = false;
		setFrameSelected(toggled);
	}

	public void setFrameVisible(boolean value) {
		frame.setVisible(value);
	}

	public void setFrameSelected(boolean value) {
		frame.setImagesState(value);
	}

	public boolean getToggled() {
		return toggled;
	}

	public LabeledButton getButton() {
		return button;
	}

	public boolean getLocked() {
		return locked;
	}

	public void setLocked(boolean value) {
		locked = value;
	}
}
