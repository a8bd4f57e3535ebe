/*
 * Click handler for game 13: it pulses the image, stores 13 in GameState.currentGameId and the
 * screen's gameType, then calls startGame.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class Choice13Listener extends ClickListener {
	final GameGuideScreen menu;
	final Image           image;
	
	Choice13Listener(GameGuideScreen menu, Image image) {
		this.menu = menu;
		this.image = image;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked( event, x, y );
		// scaleTo sets absolute scales, so the image dips to 0.7 and ends at 0.8 after 0.1
		// seconds, whatever its prior scale.
		image.addAction(
			Actions.sequence(
				Actions.scaleTo( 0.7f, 0.7f, 0.05f ),
				Actions.scaleTo( 0.8f, 0.8f, 0.05f ) 
			) 
		);
		GameState.currentGameId = 13;
        menu.gameType = 13;
        menu.startGame();
	}
}
