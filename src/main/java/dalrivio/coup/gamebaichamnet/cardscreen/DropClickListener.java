package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Each click logs under CardScreen.TAG and then calls dropCards on the screen given at
 * construction.
 */
class DropClickListener extends ClickListener {
	
	final CardScreen screen;
	
	DropClickListener(CardScreen cardScreen){
		this.screen = cardScreen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		Gdx.app.log(CardScreen.TAG, "===================== drop ================");
		this.screen.dropCards();
	}

}
