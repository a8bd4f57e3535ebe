/*
 * Handles a click by checking the GameState notice flags and then either scrolling the home game
 * list left and hiding the notice badge, or showing the notice's disabled text.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class HideHelpListener extends ClickListener {
	
	final HomeScreen screen;
	
	HideHelpListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Any noticeEnabled other than "1" makes both branches false, so the click does nothing.
		if (GameState.noticeEnabled.equals("1") && GameState.noticeDisabledText.equals("")) {
			screen.gameScroll.setScrollPercentX(0.0f);
			screen.noticeButton.getBadge().setVisible(false);
		} else if (GameState.noticeEnabled.equals("1") && !GameState.noticeDisabledText.equals("")) {
			screen.showMessage(GameState.noticeDisabledText, 100, 770, true);
		}
	}
}
