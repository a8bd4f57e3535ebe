/*
 * Handles the odd button of a RowPickerDialog. It highlights that button alone, then for each row
 * clears the row and its line button, and selects both again when the row's list index is even.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectOddListener extends ClickListener {
	final RowPickerDialog owner;

	SelectOddListener(RowPickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.clearButton.setImagesState(false);
		owner.allButton.setImagesState(false);
		owner.evenButton.setImagesState(false);
		owner.oddButton.setImagesState(true);
		
		int index = 0;
		for (RowItem row : owner.rows) {
			row.setSelected(false);
			MiniGameView.getInstance().getReelGrid().getLineButtons()
			.get(owner.rows.indexOf(row)).setChecked(false);
			// An even index means an odd row number: indices 0, 2, ... 18 are rows 1, 3, ... 19.
			if (index % 2 == 0) {
				row.setSelected(true);
				MiniGameView.getInstance().getReelGrid().getLineButtons()
				.get(owner.rows.indexOf(row)).setChecked(true);
			}
			index ++;
		}
		
		MiniGameView.getInstance().getReelGrid().updateLines();

	}
}
