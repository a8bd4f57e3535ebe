/*
 * Click handler that answers each click on its actor by having the shared GameScreen instance
 * refresh its betting panel.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class QuitClickListener extends ClickListener {
	final MenuPanel owner;

	QuitClickListener(MenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		GameScreen.getInstance().refreshBettingPanel();
	}
}
