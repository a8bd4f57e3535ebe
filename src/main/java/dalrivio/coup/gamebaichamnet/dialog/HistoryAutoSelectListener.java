/*
 * Toggles select-all when the header checkbox is clicked. It flips autoSelect, sets the header
 * image to the new state, then gives every row in dialog.items the same checked image and expanded
 * flag, which the delete listener counts as marked.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.MessageRow;

class HistoryAutoSelectListener extends ClickListener {
	final MatchHistoryDialog dialog;

	HistoryAutoSelectListener(MatchHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if (!dialog.autoSelect) {
			dialog.autoCheckbox.setImagesState(true);
			dialog.autoSelect = !dialog.autoSelect;
		} else {
			dialog.autoCheckbox.setImagesState(false);
			dialog.autoSelect = !dialog.autoSelect;
		}
		for (MessageRow item : dialog.items) {
			if (dialog.autoSelect) {
				item.checkbox.setImagesState(true);
				item.expanded = true;
			} else {
				item.checkbox.setImagesState(false);
				item.expanded = false;
			}
		}
	}
}
