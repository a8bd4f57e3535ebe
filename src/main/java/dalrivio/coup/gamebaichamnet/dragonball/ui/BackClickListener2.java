/*
 * Click handler that, on each click of its actor, asks the shared GameScreen instance to refresh
 * its betting panel.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener2 extends ClickListener {
	final MenuPanel owner;

	BackClickListener2(MenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		GameScreen.getInstance().refreshBettingPanel();
	}
}
