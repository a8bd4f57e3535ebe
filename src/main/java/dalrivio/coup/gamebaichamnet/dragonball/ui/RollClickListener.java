/*
 * Handles a roll click: it calls addWin with 0, then branches on owner.autoPlay. Outside auto-play
 * it sends the request from buildRequest2070 with the selected bet and the bet text, disables
 * input, schedules an AutoRotateTask on the roll button after two seconds and records the bet
 * value. In auto-play it skips the network and passes a locally built MoneyRecord to
 * handleResponse. Both paths copy the free-spin selection into its active state and set
 * STATE_DONOTHING.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.message.MoneyRecord;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class RollClickListener extends ClickListener {
	final GameScreen owner;

	RollClickListener(GameScreen owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.addWin(0L);

		if (!owner.autoPlay) {
			NetworkClient.send(
					RequestFactory.buildRequest2070(owner.jackpotPanel.getSelectedBet(),
					1,
					0,
					owner.betController.getText()));
			
			owner.setInputEnabled(false);
			
			owner.rollButton.addAction(Actions.sequence(Actions.delay(2.0f),
					Actions.run(new AutoRotateTask(this))));
			
			owner.betAmount= owner.betController.getSelectedBetValue();
			owner.betController.refreshLabels();
			owner.freeSpinPanel.setActive(owner.freeSpinPanel.getSelected());
			owner.state = GameState.STATE_DONOTHING;
		} else {
			owner.freeSpinPanel.setActive(owner.freeSpinPanel.getSelected());
			owner.state = GameState.STATE_DONOTHING;
			owner.betController.refreshLabels();

			MoneyRecord res = (new ResultFactory()).create(owner.betController.getText());
			owner.handleResponse(res);
		}
	
	}
}
