/*
 * Handles the even button of a RowPickerDialog. It highlights that button alone, then for each row
 * clears the row and its line button, and selects both again when the row's list index is odd.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectEvenListener extends ClickListener {
	final RowPickerDialog owner;

	SelectEvenListener(RowPickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.clearButton.setImagesState(false);
		owner.allButton.setImagesState(false);
		owner.evenButton.setImagesState(true);
		owner.oddButton.setImagesState(false);

		int index = 0;
		for (RowItem row : owner.rows) {
			row.setSelected(false);
			MiniGameView.getInstance().getReelGrid().getLineButtons()
			.get(owner.rows.indexOf(row)).setChecked(false);
			// An odd index means an even row number: indices 1, 3, ... 19 are rows 2, 4, ... 20.
			if (index % 2 == 1) {
				row.setSelected(true);
				MiniGameView.getInstance().getReelGrid().getLineButtons()
				.get(owner.rows.indexOf(row)).setChecked(true);
			}
			index ++;
		}
		MiniGameView.getInstance().getReelGrid().updateLines();

	}
}
