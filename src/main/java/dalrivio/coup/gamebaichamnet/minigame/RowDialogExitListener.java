/*
 * Closes a RowPickerDialog from its exit button. It hides the dialog immediately and queues a
 * removeActor action, which detaches the dialog on its next act.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RowDialogExitListener extends ClickListener {
	final RowPickerDialog owner;

	RowDialogExitListener(RowPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.setVisible(false);
		owner.addAction(Actions.removeActor());
	}
}
