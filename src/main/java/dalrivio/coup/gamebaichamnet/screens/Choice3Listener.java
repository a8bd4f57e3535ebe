/*
 * Click handler for game 3: it pulses its image, stores 3 in GameState.currentGameId and the
 * screen's gameType, then calls startGame.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class Choice3Listener extends ClickListener {
	final GameGuideScreen menu;
	final Image           image;
	
	Choice3Listener(GameGuideScreen menu, Image image) {
		this.menu = menu;
		this.image = image;
	}
	
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked( event, x, y );
		// This listener uses smaller scales than the other choice listeners: the image dips to
		// 0.45 and ends at 0.55, each step taking 0.05 seconds.
		image.addAction(
			Actions.sequence(
				Actions.scaleTo( 0.45f, 0.45f, 0.05f ),
				Actions.scaleTo( 0.55f, 0.55f, 0.05f ) 
			) 
		);
		GameState.currentGameId = 3;
        menu.gameType = 3;
        menu.startGame();
	}
}
