/*
 * Lets the player pick one of three bet amounts. Three option items sit at x 0, 210 and 420, and a
 * fourth item, selectedDisplay, is added last so it draws on top. The three click listeners move
 * selectedDisplay onto the chosen slot and write the choice code 7, 8 or 9 into selectedOption.
 * Amounts are held as text, and the setters only store them, so refreshAmountTexts must be called
 * afterwards to show them in the labels. getSelectedAmount parses the amount that matches
 * selectedOption.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

public class BetSelector extends Group {
	
	/**
	 * These fields are package-private so the bet click listeners can move selectedDisplay and
	 * copy label text between items.
	 */
	SelectableItem optionOne, optionTwo, optionThree, selectedDisplay;
	/**
	 * Holds the choice code: 7, 8 or 9 for the first, second or third option. It starts at 7,
	 * matching the overlay's starting x of 0.
	 */
	int selectedOption = 7;
	private String amountOne = "";
	private String amountTwo = "";
	private String amountThree = "";
	
	public BetSelector() {
		
		optionOne = new SelectableItem(new LabeledButton(amountOne, "minigame/fm-choose_money-unactive", 233, "avobold-font", 1f, 0xd88b16ff, 0.0f), 
				new LabeledButton(amountOne, "minigame/fm-choose_money", 233, "avobold-font", 1f, 0xfcb64cff, 0.0f), true);
		optionOne.addListener(new BetOneClickListener(this));

		optionTwo = new SelectableItem(new LabeledButton(amountTwo, "minigame/fm-choose_money-unactive", 233, "avobold-font", 1f, 0xd88b16ff, 0.0f), 
				new LabeledButton(amountTwo, "minigame/fm-choose_money", 233, "avobold-font", 1f, 0xfcb64cff, 0.0f), true);
		optionTwo.addListener(new BetTwoClickListener(this));

		optionThree = new SelectableItem(new LabeledButton(amountThree, "minigame/fm-choose_money-unactive", 233, "avobold-font", 1f, 0xd88b16ff, 0.0f), 
				new LabeledButton(amountThree, "minigame/fm-choose_money", 233, "avobold-font", 1f, 0xfcb64cff, 0.0f), true);
		optionThree.addListener(new BetThreeClickListener(this));
		
		selectedDisplay = new SelectableItem(new LabeledButton(amountTwo, "minigame/money-unactive", 233, "avobold-font", 1f, 0xd88b16ff, 0.0f), 
				new LabeledButton(amountTwo, "minigame/money_active", 233, "avobold-font", 1f, 0xfcb64cff, 0.0f), true);
		
		// All four items start in the same selected state. The chosen option is shown by where the
		// overlay sits, not by this flag.
		optionThree.setSelected(true);
		optionOne.setSelected(true);
		optionTwo.setSelected(true);
		selectedDisplay.setSelected(true);
		
		optionOne.setPosition(0, 0);
		optionTwo.setPosition(210, 0);
		optionThree.setPosition(420, 0);
		selectedDisplay.setPosition(0, 0);
		addActor(optionOne);
		addActor(optionThree);
		addActor(optionTwo);
		addActor(selectedDisplay);
	}
	
	/**
	 * Copies the stored amounts into both labels of each option, then picks the overlay's amount
	 * from its x. An x of exactly 0, 210 or 420, as the listeners set it, maps to the first,
	 * second or third amount; any other x leaves the overlay text unchanged.
	 */
	public void refreshAmountTexts() {
		optionOne.getSecondaryButton().getLabel().setText(amountOne);
		optionOne.getPrimaryButton().getLabel().setText(amountOne);

		optionTwo.getSecondaryButton().getLabel().setText(amountTwo);
		optionTwo.getPrimaryButton().getLabel().setText(amountTwo);
		
		optionThree.getSecondaryButton().getLabel().setText(amountThree);
		optionThree.getPrimaryButton().getLabel().setText(amountThree);
		
		if (selectedDisplay.getX() == 0) {
			selectedDisplay.getSecondaryButton().getLabel().setText(amountOne);
			selectedDisplay.getPrimaryButton().getLabel().setText(amountOne);
		} else if (selectedDisplay.getX() == 210) {
			selectedDisplay.getSecondaryButton().getLabel().setText(amountTwo);
			selectedDisplay.getPrimaryButton().getLabel().setText(amountTwo);
		} else if (selectedDisplay.getX() == 420) {
			selectedDisplay.getSecondaryButton().getLabel().setText(amountThree);
			selectedDisplay.getPrimaryButton().getLabel().setText(amountThree);
		}
	}
	
	/**
	 * Applies the same selected and touchable state to all four items, so disabling also stops the
	 * bet listeners from receiving clicks.
	 */
	public void setEnabledState(boolean enabled) {
		if (enabled) {
			optionOne.setSelected(true);
			optionTwo.setSelected(true);
			optionThree.setSelected(true);
			selectedDisplay.setSelected(true);

			optionOne.setTouchable(Touchable.enabled);
			optionTwo.setTouchable(Touchable.enabled);
			optionThree.setTouchable(Touchable.enabled);
			selectedDisplay.setTouchable(Touchable.enabled);
		} else {
			optionOne.setSelected(false);
			optionTwo.setSelected(false);
			optionThree.setSelected(false);
			selectedDisplay.setSelected(false);

			optionOne.setTouchable(Touchable.disabled);
			optionTwo.setTouchable(Touchable.disabled);
			optionThree.setTouchable(Touchable.disabled);
			selectedDisplay.setTouchable(Touchable.disabled);
		}
	}
	
	public int getSelectedOption() {
		return selectedOption;
	}

	public void setAmountOne(String amountOne) {
		this.amountOne = amountOne;
	}

	public void setAmountTwo(String amountTwo) {
		this.amountTwo = amountTwo;
	}
	
	public void setAmountThree(String amountThree) {
		this.amountThree = amountThree;
	}
	
	public void resetSelection() {
		optionThree.setSelected(false);
		optionOne.setSelected(true);
		optionTwo.setSelected(false);
		selectedOption = 7;
	}
	
	/**
	 * Returns 100 unless the selected option's text parses as an int. For example, selectedOption
	 * 8 with amountTwo "500" gives 500, while text such as "5k" throws, prints its stack trace and
	 * leaves 100.
	 */
	public int getSelectedAmount() {
		int amount = 100;
		try {
			if (selectedOption == 7) {
				amount = Integer.parseInt(amountOne);
			} else if (selectedOption == 8) {
				amount = Integer.parseInt(amountTwo);
			} else if (selectedOption == 9) {
				amount = Integer.parseInt(amountThree);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return amount; 
	}
}
