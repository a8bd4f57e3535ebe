/*
 * Handles the clear button of a RowPickerDialog. It highlights that button alone, deselects every
 * row and unchecks the reel-grid line button at the same index. It then asks the grid to redraw
 * its lines once, after all the buttons have changed.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearSelectionListener extends ClickListener {
	final RowPickerDialog owner;

	ClearSelectionListener(RowPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.clearButton.setImagesState(true);
		owner.allButton.setImagesState(false);
		owner.evenButton.setImagesState(false);
		owner.oddButton.setImagesState(false);

		for (RowItem row : owner.rows) {
			row.setSelected(false);
			MiniGameView.getInstance().getReelGrid().getLineButtons()
					.get(owner.rows.indexOf(row)).setChecked(false);
		}

		MiniGameView.getInstance().getReelGrid().updateLines();
	}
}
