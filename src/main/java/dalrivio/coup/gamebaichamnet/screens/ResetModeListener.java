/*
 * Handles a click by checking the GameState task flags. If tasks are enabled with no disabled
 * text, it opens the quest dialog and clears the bonus count; if there is disabled text, it shows
 * that text.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class ResetModeListener extends ClickListener {
	
	final HomeScreen screen;
	
	ResetModeListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.taskEnabled.equals("1") && GameState.taskDisabledText.equals("")) {
			screen.questDialog.toggleWindow(true, true);
			// The count is reset before the badge is updated, so the badge displays zero.
			GameState.bonusCountB = 0;
			screen.bonusBadge.getBadge().setCount(GameState.bonusCountB);
		} else if (GameState.taskEnabled.equals("1") && !GameState.taskDisabledText.equals("")) {
			screen.showMessage(GameState.taskDisabledText, 100, 770, true);
		}
	}
}
