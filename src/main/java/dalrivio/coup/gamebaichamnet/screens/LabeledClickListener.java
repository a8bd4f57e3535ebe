package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.ui.CoinButton;

/**
 * The cash (top-up) button: with cash enabled and no disabled text it opens the top-up dialog,
 * otherwise it pulses and shows the text.
 */
class LabeledClickListener extends ClickListener {

	final HomeScreen screen;
	final CoinButton button;

	LabeledClickListener(HomeScreen screen, CoinButton button) {
		this.screen = screen;
		this.button = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.cashEnabled.equals("1") && GameState.cashDisabledText.equals("")) {
			screen.betPanel.showDialog(true, true, false);
		} else if (GameState.cashEnabled.equals("1")) {
			button.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
			screen.showMessage(GameState.cashDisabledText, 100, 770, true);
		}
	}
}
