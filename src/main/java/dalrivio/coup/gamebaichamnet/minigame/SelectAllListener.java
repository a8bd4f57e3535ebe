/*
 * Handles the all button of a RowPickerDialog. It highlights that button alone, selects every row
 * and checks the line button at the same index. It then asks the reel grid to redraw its lines
 * once.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectAllListener extends ClickListener {
	final RowPickerDialog owner;

	SelectAllListener(RowPickerDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.clearButton.setImagesState(false);
		owner.allButton.setImagesState(true);
		owner.evenButton.setImagesState(false);
		owner.oddButton.setImagesState(false);
		
		for (RowItem row : owner.rows) {
			row.setSelected(true);
			MiniGameView.getInstance().getReelGrid().getLineButtons()
			.get(owner.rows.indexOf(row)).setChecked(true);		}
		
		MiniGameView.getInstance().getReelGrid().updateLines();

	}
}
