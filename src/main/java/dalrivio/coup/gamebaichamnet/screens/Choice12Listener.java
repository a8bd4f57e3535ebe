/*
 * On a click, pulses the given image and records game 12 in both the static
 * GameState.currentGameId and the guide screen's gameType, then asks that screen to start the
 * game.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class Choice12Listener extends ClickListener {
	final GameGuideScreen menu;
	final Image           image;

	Choice12Listener(GameGuideScreen menu, Image image) {
		this.menu = menu;
		this.image = image;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked( event, x, y );
		image.addAction(
			Actions.sequence(
				Actions.scaleTo( 0.7f, 0.7f, 0.05f ),
				Actions.scaleTo( 0.8f, 0.8f, 0.05f ) 
			) 
		);
		// Both ids are written before startGame runs, so that call sees 12.
		GameState.currentGameId = 12;
        menu.gameType = 12;
        menu.startGame();
	}
	
}
