package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.ClipboardHelper;

/**
 * Press feedback for the copy button: copies the dialog content to the clipboard and shows a
 * notice.
 */
class ScaleClickListener extends ClickListener {
	final MatchHistoryDialog owner;

	ScaleClickListener(MatchHistoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The button shrinks to 80% and returns to full size, taking 0.05 s for each step (0.1 s
		// in total). The copy does not wait for the animation.
		owner.copyButton.addAction(Actions.sequence(
				Actions.scaleTo(0.8f, 0.8f, 0.05f),
				Actions.scaleTo(1f, 1f, 0.05f)
		));
		ClipboardHelper.copy(owner.content);
		owner.game.showMessage(Assets.getString("wdim-dct"), 100, 700, true);
	}
}
