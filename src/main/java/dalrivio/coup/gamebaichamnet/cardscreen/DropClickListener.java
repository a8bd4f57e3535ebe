package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

/**
 * Each click logs under SamLocScreen.TAG and then calls submitPlayedCards on the screen given at
 * construction.
 */
class DropClickListener extends ClickListener {
	
	final SamLocScreen screen;
	
	DropClickListener(SamLocScreen cardScreen){
		this.screen = cardScreen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Gdx.app.log(SamLocScreen.TAG, "===================== drop ================");
		this.screen.submitPlayedCards();
	}

}
