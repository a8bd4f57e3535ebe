/*
 * Opens the confirmation layer. It fades the overlay from 0 to 0.7 alpha over 0.3s and swings the
 * bottom bar down to y 0 from y Screen2.height, where buildWindow parks it.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryOverlayListener extends ClickListener {
	final MatchHistoryDialog dialog;

	HistoryOverlayListener(MatchHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.overlay.setVisible(true);
		dialog.overlay.addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.3f)));

		dialog.bottomBar.setVisible(true);
		Interpolation.Swing swingInterp = Interpolation.swing;
		dialog.bottomBar.addAction(Actions.moveTo(0f, 0f, 0.3f, swingInterp));
	}
}
