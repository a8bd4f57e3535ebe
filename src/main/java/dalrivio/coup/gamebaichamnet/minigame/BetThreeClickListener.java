/*
 * Handles a click on the third bet option. It moves the overlay onto the third slot at x 420 and
 * copies that slot's amount text into both overlay labels. It then sends option code 9 to the
 * server, records 9 in selectedOption and stops the info panel's automatic rotation.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class BetThreeClickListener extends ClickListener {
	final BetSelector owner;
	BetThreeClickListener(BetSelector owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.optionThree.setSelected(true);
		owner.optionOne.setSelected(true);
		owner.optionTwo.setSelected(true);
		owner.selectedDisplay.setPosition(420, 0);
		owner.selectedDisplay.getSecondaryButton().getLabel().setText(owner.optionThree.getSecondaryButton().getLabel().getText());
		owner.selectedDisplay.getPrimaryButton().getLabel().setText(owner.optionThree.getSecondaryButton().getLabel().getText());
		NetworkClient.send(RequestFactory.buildRequest2048(9, 2, 0, ""));
		
		// With 9 stored, getSelectedAmount will parse amountThree.
		owner.selectedOption = 9;
		MiniGameView.getInstance().getInfoPanel().setAutoRotateOn(false);
		MiniGameView.getInstance().getInfoPanel().setRotateActive(false);
	}
}
