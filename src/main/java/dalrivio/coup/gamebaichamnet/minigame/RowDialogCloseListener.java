/*
 * Closes a RowPickerDialog when its dimmed backdrop is clicked. It hides the dialog at once and
 * queues a removeActor action, which detaches the dialog when its actions next run.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RowDialogCloseListener extends ClickListener {
	final RowPickerDialog owner;
	RowDialogCloseListener(
			RowPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.setVisible(false);
		owner.addAction(Actions.removeActor());
	}
}
