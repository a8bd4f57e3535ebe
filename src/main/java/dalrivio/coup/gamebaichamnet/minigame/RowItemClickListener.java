/*
 * Toggles one row when it is clicked. It plays a short shrink-and-restore pulse, flips the row's
 * selection, checks or unchecks reel-grid line button number - 1 to match, and redraws the grid's
 * lines.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RowItemClickListener extends ClickListener {
	final RowPickerDialog pickerDialog;
	final RowItem row;

	RowItemClickListener(RowPickerDialog pickerDialog, RowItem row) {
		this.pickerDialog = pickerDialog;
		this.row = row;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		row.setOrigin(80, 0);
		row.addAction(
				Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1f, 1f, 0.02f)));

		row.setSelected(!row.isSelected());
		// For example, row 5 maps to line button index 4.
		MiniGameView.getInstance().getReelGrid().getLineButtons().get(row.getNumber() - 1)
				.setChecked(row.isSelected());
		MiniGameView.getInstance().getReelGrid().updateLines();
	}
}
