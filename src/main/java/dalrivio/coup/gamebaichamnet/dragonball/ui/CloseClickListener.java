/*
 * Click handler for the turn info panel's close button: it runs the base ClickListener handling
 * first, then closes the TurnInfoPanel given to its constructor.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
	final TurnInfoPanel owner;

	CloseClickListener(TurnInfoPanel panel) {
		this.owner = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.close();
	}
}
