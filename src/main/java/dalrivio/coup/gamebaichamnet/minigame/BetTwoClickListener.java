/*
 * Handles a click on the second bet option. It moves the overlay onto the second slot at x 210 and
 * copies that slot's amount text into both overlay labels. It then records option code 8, sends
 * that code to the server and stops the info panel's automatic rotation.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class BetTwoClickListener extends ClickListener {
	final BetSelector owner;
	BetTwoClickListener(BetSelector owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.optionTwo.setSelected(true);
		owner.optionThree.setSelected(true);
		owner.optionOne.setSelected(true);
		owner.selectedDisplay.setPosition(210, 0);
		owner.selectedDisplay.getSecondaryButton().getLabel().setText(owner.optionTwo.getSecondaryButton().getLabel().getText());
		owner.selectedDisplay.getPrimaryButton().getLabel().setText(owner.optionTwo.getSecondaryButton().getLabel().getText());
		// With 8 stored, getSelectedAmount will parse amountTwo.
		owner.selectedOption = 8;
		NetworkClient.send(RequestFactory.buildRequest2048(8, 2, 0, ""));
		
		MiniGameView.getInstance().getInfoPanel().setAutoRotateOn(false);
		MiniGameView.getInstance().getInfoPanel().setRotateActive(false);
	}
}
