/*
 * Scrolls the home screen's game list to the right end of its horizontal range when clicked, since
 * 1.0 is the maximum scroll percent.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScrollRightListener extends ClickListener {
	
	final HomeScreen screen;
	
	ScrollRightListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.gameScroll.setScrollPercentX(1.0f);
	}
}
