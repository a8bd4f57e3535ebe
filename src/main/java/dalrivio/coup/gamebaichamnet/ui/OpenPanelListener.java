/*
 * Click handler for the panel's open button. It fades the black overlay from alpha 0 to 0.7 and
 * slides the drawer from its parked spot above the screen down to (0, 0), both over 0.3 s.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenPanelListener
	extends ClickListener {
	final HistoryPanel panel;
	
	OpenPanelListener(HistoryPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void clicked(InputEvent event,
		float x,
		float y) {
		super.clicked(event,
			x,
			y);
		
		// toFront is needed because loadRecords adds the pager and record table after the overlay,
		// and without it they would draw above the overlay.
		panel.overlay.toFront();
		panel.overlay.setVisible(true);
		panel.overlay.addAction(Actions
			.sequence(Actions.alpha(0f),
				Actions.alpha(.7f,
					.3f)));
		
		panel.drawer.setVisible(true);
		panel.drawer.toFront();
		Interpolation swing = Interpolation.swing;
		panel.drawer
			.addAction(Actions.moveTo(0f,
				0f,
				.3f,
				swing));
	}
}
