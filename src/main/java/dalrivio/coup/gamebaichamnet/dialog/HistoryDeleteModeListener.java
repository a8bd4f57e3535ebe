/*
 * Runs the delete button's two-step flow. The first click enters delete mode: it slides the button
 * to x 1360, shows the select-all checkbox and switches rows to compact form with checkboxes. The
 * next click leaves delete mode if no row is marked. Otherwise it joins the marked rows' type
 * values into selectedIds and brings in the overlay and bottom bar for confirmation. When
 * dialog.items is null, clicks do nothing.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.MessageRow;

class HistoryDeleteModeListener extends ClickListener {
	final MatchHistoryDialog dialog;

	HistoryDeleteModeListener(MatchHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (!dialog.deleteMode && dialog.items != null) {
			dialog.deleteButton.setSelected(true);
			dialog.deleteButton.addAction(Actions.moveTo(1360f, 665f, 0.3f));
			dialog.autoCheckbox.setVisible(true);
			dialog.deleteMode = !dialog.deleteMode;
			dialog.refreshItemStates();
		} else if (dialog.deleteMode && dialog.items != null) {
			// A row counts as marked when its expanded flag is set, as the row checkboxes and the
			// select-all listener do.
			int selectedCount = 0;
			for (MessageRow row : dialog.items) {
				if (row.expanded) {
					selectedCount++;
				}
			}
			if (selectedCount == 0) {
				dialog.deleteButton.addAction(Actions.moveTo(1450f, 665f, 0.3f));
				dialog.autoCheckbox.setVisible(false);
				dialog.deleteButton.setSelected(false);
				dialog.deleteMode = !dialog.deleteMode;
				dialog.refreshItemStates();
			} else {
				// Cleared first so ids from an earlier confirmation do not carry over.
				dialog.selectedIds = "";

				for (MessageRow item : dialog.items) {
					if (item.expanded) {
						dialog.selectedIds = dialog.selectedIds + item.type + ",";
					}
					if (!item.read) {
						dialog.count--;
					}
				}

				// At least one marked row added an id and a comma, so this only drops the trailing
				// comma; for example "3,7," becomes "3,7".
				dialog.selectedIds = dialog.selectedIds.substring(0, dialog.selectedIds.length() - 1);

				dialog.overlay.setVisible(true);
				dialog.overlay.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.3f)));

				dialog.bottomBar.setVisible(true);
				Interpolation.Swing swingInterp = Interpolation.swing;
				dialog.bottomBar.addAction(Actions.moveTo(0f, 0f, 0.3f, swingInterp));
			}
		}
	}
}
