/*
 * Handles a click on the first bet option of a BetSelector. It stops the info panel's automatic
 * rotation, moves the overlay onto the first slot, and copies that slot's amount text into both
 * overlay labels. It then records option code 7 and sends that code to the server.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class BetOneClickListener extends ClickListener {
	final BetSelector owner;
	BetOneClickListener(BetSelector owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MiniGameView.getInstance().getInfoPanel().setAutoRotateOn(false);
		MiniGameView.getInstance().getInfoPanel().setRotateActive(false);
		owner.optionOne.setSelected(true);
		owner.optionThree.setSelected(true);
		owner.optionTwo.setSelected(true);
		// An x of 0 is how refreshAmountTexts later tells that the overlay sits on the first slot.
		owner.selectedDisplay.setPosition(0, 0);
		owner.selectedDisplay.getSecondaryButton().getLabel().setText(owner.optionOne.getSecondaryButton().getLabel().getText());
		owner.selectedDisplay.getPrimaryButton().getLabel().setText(owner.optionOne.getSecondaryButton().getLabel().getText());
		// The same code 7 is stored here and sent in the request, so getSelectedAmount will then
		// parse amountOne.
		owner.selectedOption = 7;
		NetworkClient.send(RequestFactory.buildRequest2048(7, 2, 0, ""));
	}
}
