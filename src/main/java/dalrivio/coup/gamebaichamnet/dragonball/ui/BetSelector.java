/*
 * Offers three bet levels and reports the chosen one, using two separate layouts. The no-argument
 * constructor builds three selectable options at x 0, 210 and 420, plus a highlight copy placed
 * over the chosen one. selectOption moves that highlight, copies the option's text into it,
 * records level 14, 15 or 16 and sends that level to the server. The boolean constructor instead
 * builds three plain value labels that setValues fills. Each layout fills only its own fields, so
 * calling a method of the other layout fails on null fields.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class BetSelector extends Group {
    /**
     * Holds bet level 14, 15 or 16; it starts at 15 to match the highlight's starting position
     * over the second option.
     */
    private int selectedBet = 15;
    /**
     * Option texts stay as given here until a setter stores new values and refreshLabels pushes
     * them into the labels.
     */
    private String firstValue = "";
    private String secondValue = "";
    private String thirdValue = "";
    private SelectableItem option1;
    private SelectableItem option2;
    private SelectableItem option3;
    private SelectableItem highlight;
    private LabeledButton valueLabelA;
    private LabeledButton valueLabelB;
    private LabeledButton valueLabelC;

    public BetSelector() {
        // Each option pairs two LabeledButtons with the same text and background that differ only
        // in their colour argument.
        this.option1 = new SelectableItem(new LabeledButton(this.firstValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -661973249, 0.0f), new LabeledButton(this.firstValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -55161601, 0.0f), true);
        this.option1.addListener(new BetOneClickListener(this));
        this.option2 = new SelectableItem(new LabeledButton(this.secondValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -661973249, 0.0f), new LabeledButton(this.secondValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -55161601, 0.0f), true);
        this.option2.addListener(new BetTwoClickListener(this));
        this.option3 = new SelectableItem(new LabeledButton(this.thirdValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -661973249, 0.0f), new LabeledButton(this.thirdValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -55161601, 0.0f), true);
        this.option3.addListener(new ChangeTabListener(this));
        // Starts at x 210, over the second option, which is consistent with selectedBet 15.
        this.highlight = new SelectableItem(new LabeledButton(this.secondValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -661973249, 0.0f), new LabeledButton(this.secondValue, "dragonball/db-bgmoney", 233.0f, "avobold-font", 1.0f, -55161601, 0.0f), true);
        this.option3.setSelected(true);
        this.option1.setSelected(true);
        this.option2.setSelected(true);
        this.highlight.setSelected(true);
        this.option1.setPosition(0.0f, 0.0f);
        this.option2.setPosition(210.0f, 0.0f);
        this.option3.setPosition(420.0f, 0.0f);
        this.highlight.setPosition(210.0f, 0.0f);
        // The highlight is added last so that it draws over whichever option it covers.
        addActor(this.option1);
        addActor(this.option3);
        addActor(this.option2);
        addActor(this.highlight);
    }

    /**
     * Places value labels at x 0, 539 and 1090. Each has a caption image 60 px up and a
     * half-scaled coin icon 8 to 11 px in from its left edge.
     */
    public BetSelector(boolean withLabels) {
        this.valueLabelA = new LabeledButton("", "dragonball/db-bgmoney", 190.0f, "helvet-font", 1.2f, -1, 0.0f, 0.0f);
        addActor(this.valueLabelA);
        Image mabuText = Assets.loadImage("dragonball/text-mabu");
        mabuText.setPosition(63.0f, 60.0f);
        addActor(mabuText);
        this.valueLabelB = new LabeledButton("", "dragonball/db-bgmoney", 190.0f, "helvet-font", 1.2f, -1, 0.0f, 0.0f);
        this.valueLabelB.setPosition(539.0f, 0.0f);
        addActor(this.valueLabelB);
        Image beerusText = Assets.loadImage("dragonball/text-beerus");
        beerusText.setPosition(600.0f, 60.0f);
        addActor(beerusText);
        this.valueLabelC = new LabeledButton("", "dragonball/db-bgmoney", 190.0f, "helvet-font", 1.2f, -1, 0.0f, 0.0f);
        this.valueLabelC.setPosition(1090.0f, 0.0f);
        addActor(this.valueLabelC);
        Image sogokuText = Assets.loadImage("dragonball/text-sogoku");
        sogokuText.setPosition(1136.0f, 60.0f);
        addActor(sogokuText);
        Image coinLeft = Assets.loadImage("db-coindb");
        coinLeft.setScale(0.5f);
        coinLeft.setPosition(8.0f, 8.0f);
        addActor(coinLeft);
        Image coinMiddle = Assets.loadImage("db-coindb");
        coinMiddle.setScale(0.5f);
        coinMiddle.setPosition(550.0f, 8.0f);
        addActor(coinMiddle);
        Image coinRight = Assets.loadImage("db-coindb");
        coinRight.setScale(0.5f);
        coinRight.setPosition(1100.0f, 8.0f);
        addActor(coinRight);
    }

    // Moves the highlight over the chosen option and requests that bet level from the server.
    public void selectOption(int option) {
        // Cases 1 to 3 map to levels 14 to 16 and to highlight x 0, 210 and 420; any other option
        // changes nothing and sends nothing. Every valid case also deselects and deactivates the
        // free spin panel.
        switch (option) {
            case 1:
                GameScreen.getInstance().getFreeSpinPanel().setSelected(false);
                GameScreen.getInstance().getFreeSpinPanel().setActive(false);
                this.option1.setSelected(true);
                this.option3.setSelected(true);
                this.option2.setSelected(true);
                this.highlight.setPosition(0.0f, 0.0f);
                // The text is read from the option's secondary label and written to both highlight
                // labels.
                this.highlight.getSecondaryButton().getLabel().setText(this.option1.getSecondaryButton().getLabel().getText());
                this.highlight.getPrimaryButton().getLabel().setText(this.option1.getSecondaryButton().getLabel().getText());
                this.selectedBet = 14;
                NetworkClient.send(RequestFactory.buildRequest2070(14L, 2, 0, ""));
                return;
            case 2:
                this.option2.setSelected(true);
                this.option3.setSelected(true);
                this.option1.setSelected(true);
                this.highlight.setPosition(210.0f, 0.0f);
                this.highlight.getSecondaryButton().getLabel().setText(this.option2.getSecondaryButton().getLabel().getText());
                this.highlight.getPrimaryButton().getLabel().setText(this.option2.getSecondaryButton().getLabel().getText());
                this.selectedBet = 15;
                NetworkClient.send(RequestFactory.buildRequest2070(15L, 2, 0, ""));
                GameScreen.getInstance().getFreeSpinPanel().setSelected(false);
                GameScreen.getInstance().getFreeSpinPanel().setActive(false);
                return;
            case 3:
                this.option3.setSelected(true);
                this.option1.setSelected(true);
                this.option2.setSelected(true);
                this.highlight.setPosition(420.0f, 0.0f);
                this.highlight.getSecondaryButton().getLabel().setText(this.option3.getSecondaryButton().getLabel().getText());
                this.highlight.getPrimaryButton().getLabel().setText(this.option3.getSecondaryButton().getLabel().getText());
                NetworkClient.send(RequestFactory.buildRequest2070(16L, 2, 0, ""));
                this.selectedBet = 16;
                GameScreen.getInstance().getFreeSpinPanel().setSelected(false);
                GameScreen.getInstance().getFreeSpinPanel().setActive(false);
                return;
            default:
                return;
        }
    }

    /**
     * Only valid on a selector built with the boolean constructor, the only one that creates these
     * labels.
     */
    public void setValues(String valueA, String valueB, String valueC) {
        this.valueLabelA.setText(valueA);
        this.valueLabelB.setText(valueB);
        this.valueLabelC.setText(valueC);
    }

    /**
     * Copies the stored strings into both labels of each option, then picks the highlight's text
     * by its exact x: 0 takes the first value, 210 the second and 420 the third. For example,
     * after selectOption(3) the highlight sits at 420 and shows thirdValue.
     */
    public void refreshLabels() {
        this.option1.getSecondaryButton().getLabel().setText(this.firstValue);
        this.option1.getPrimaryButton().getLabel().setText(this.firstValue);
        this.option2.getSecondaryButton().getLabel().setText(this.secondValue);
        this.option2.getPrimaryButton().getLabel().setText(this.secondValue);
        this.option3.getSecondaryButton().getLabel().setText(this.thirdValue);
        this.option3.getPrimaryButton().getLabel().setText(this.thirdValue);
        if (this.highlight.getX() == 0.0f) {
            this.highlight.getSecondaryButton().getLabel().setText(this.firstValue);
            this.highlight.getPrimaryButton().getLabel().setText(this.firstValue);
        } else if (this.highlight.getX() == 210.0f) {
            this.highlight.getSecondaryButton().getLabel().setText(this.secondValue);
            this.highlight.getPrimaryButton().getLabel().setText(this.secondValue);
        } else if (this.highlight.getX() == 420.0f) {
            this.highlight.getSecondaryButton().getLabel().setText(this.thirdValue);
            this.highlight.getPrimaryButton().getLabel().setText(this.thirdValue);
        }
    }

    /**
     * Both branches set the same state on all four actors. Enabling makes them selected and
     * touchable; disabling makes them unselected and untouchable, so the option click listeners
     * stop receiving input.
     */
    public void setOptionsEnabled(boolean enable) {
        if (enable) {
            this.option1.setSelected(true);
            this.option2.setSelected(true);
            this.option3.setSelected(true);
            this.highlight.setSelected(true);
            this.option1.setTouchable(Touchable.enabled);
            this.option2.setTouchable(Touchable.enabled);
            this.option3.setTouchable(Touchable.enabled);
            this.highlight.setTouchable(Touchable.enabled);
            return;
        }
        this.option1.setSelected(false);
        this.option2.setSelected(false);
        this.option3.setSelected(false);
        this.highlight.setSelected(false);
        this.option1.setTouchable(Touchable.disabled);
        this.option2.setTouchable(Touchable.disabled);
        this.option3.setTouchable(Touchable.disabled);
        this.highlight.setTouchable(Touchable.disabled);
    }

    /**
     * Returns the level code 14, 15 or 16, not the amount; getSelectedAmount gives the amount.
     */
    public int getSelectedBet() {
        return this.selectedBet;
    }

    /**
     * Only stores the value; the labels change when refreshLabels is next called.
     */
    public void setFirstValue(String value) {
        this.firstValue = value;
    }

    public void setSecondValue(String value) {
        this.secondValue = value;
    }

    public void setThirdValue(String value) {
        this.thirdValue = value;
    }

    /**
     * Only the option images and selectedBet change; the highlight keeps its position and text,
     * and no request is sent.
     */
    public void resetSelection() {
        this.option3.setSelected(false);
        this.option1.setSelected(false);
        this.option2.setSelected(true);
        this.selectedBet = 15;
    }

    /**
     * Parses the string stored for the current level: 14 reads firstValue, 15 reads secondValue
     * and 16 reads thirdValue. Any parse failure is caught and leaves the default of 100, so a
     * secondValue of "1000" yields 1000 while "1K" yields 100.
     */
    public int getSelectedAmount() {
        int value = 100;
        try {
            if (this.selectedBet == 14) {
                value = Integer.parseInt(this.firstValue);
            } else if (this.selectedBet == 15) {
                value = Integer.parseInt(this.secondValue);
            } else if (this.selectedBet == 16) {
                value = Integer.parseInt(this.thirdValue);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }
}
