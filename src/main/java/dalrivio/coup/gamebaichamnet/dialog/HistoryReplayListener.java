/*
 * Replays a record from its detail view; args is the record content split on '|'. After a quick
 * press-scale animation it closes the dialog, sets the bet panel's pendingIndex from args[3] and
 * opens it with args[1] and args[2] as names, printing any failure.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryReplayListener extends ClickListener {
	final MatchHistoryDialog dialog;
	final String[] args;

	HistoryReplayListener(MatchHistoryDialog dialog, String[] args) {
		this.dialog = dialog;
		this.args = args;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.replayButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
		
		try {
			dialog.screen = 1;
			dialog.show(false, true);
			dialog.game.betPanel.pendingIndex = Integer.parseInt(args[3]);
			dialog.game.betPanel.showDialog(true, true, false);
			dialog.game.betPanel.setNames(args[1], args[2]);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
