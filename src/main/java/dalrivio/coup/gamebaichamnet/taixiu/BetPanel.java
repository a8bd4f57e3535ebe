/*
 * Builds the tai xiu betting pad from two overlapping layers: fixed-amount chip buttons with an
 * all-in button, and a digit keypad with a delete button. setKeyboardMode shows one layer at a
 * time. Each listener is built with this panel and reaches its package-private button fields and
 * taiXiuPanel. The 1.000 chip and all-in listeners go through placeBet, which adds to or replaces
 * the amount on whichever tai or xiu bet button is selected on the shared TaiXiuPanel instance.
 * The 1–9 keys skip placeBet and append text to that side's button directly. A QuickBetPanel child
 * sits along the bottom of the pad.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class BetPanel extends Group {

    /**
     * This is the shared TaiXiuPanel singleton. placeBet and the digit listeners read its selected
     * side and write the amounts on its tai and xiu bet buttons.
     */
    TaiXiuPanel taiXiuPanel = TaiXiuPanel.getInstance();
    /**
     * This button is built in its field initializer, which Java runs before the constructor body,
     * so the constructor only positions it and attaches its listener.
     */
    LabeledButton bet1000Button = new LabeledButton("1.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
    LabeledButton bet10000Button;
    LabeledButton bet100kButton;
    LabeledButton bet10mButton;
    LabeledButton bet1mButton;
    LabeledButton bet20mButton;
    LabeledButton bet500kButton;
    LabeledButton bet50000Button;
    LabeledButton bet5000Button;

    private SelectableItem keyboardToggle;
    /**
     * This flag is read once, when the constructor hands it to quickBetPanel, so changing it later
     * does not reach that panel through this class.
     */
    public boolean enabled = true;
    LabeledButton allInButton;
    LabeledButton digit0Button;
    LabeledButton digit1Button;
    LabeledButton digit2Button;
    LabeledButton digit3Button;
    LabeledButton digit4Button;
    LabeledButton digit5Button;
    LabeledButton digit6Button;
    LabeledButton digit7Button;
    LabeledButton digit8Button;
    LabeledButton digit9Button;
    Image confirmButton;
    LabeledButton dot000Button;
    private Image cancelButton;
    private Image btnDel;
    QuickBetPanel quickBetPanel;

    public static long lastBet = 0;

    /**
     * Every button is created and given its listener before setKeyboardMode runs. That method
     * touches all the chip, keypad, delete and toggle fields and would throw NullPointerException
     * on any that were still null. The chips form two rows of five, at y 277 and 198, with x
     * running from 329 to 1004. The keypad uses nearly the same spots, in rows at y 273 and 202,
     * so the two sets overlap. Only the visible set is hit by scene2d's hit test, which decides
     * which buttons receive clicks.
     */
    public BetPanel() {
        bet1000Button.setPosition(329.0f, 277.0f);
        this.bet1000Button.addListener(new Bet1000Listener(this));
        this.bet5000Button = new LabeledButton("5.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet5000Button.setPosition(500.0f, 277.0f);
        this.bet5000Button.addListener(new TimeAmount5000Listener(this));
        this.bet10000Button = new LabeledButton("10.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet10000Button.setPosition(666.0f, 277.0f);
        this.bet10000Button.addListener(new TimeAmount10000Listener(this));
        this.bet50000Button = new LabeledButton("50.000", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet50000Button.setPosition(835.0f, 277.0f);
        this.bet50000Button.addListener(new TimeAmount50000Listener(this));
        this.bet100kButton = new LabeledButton("100K", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet100kButton.setPosition(1004.0f, 277.0f);
        this.bet100kButton.addListener(new TimeAmount100000Listener(this));
        this.bet500kButton = new LabeledButton("500K", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet500kButton.setPosition(329.0f, 198.0f);
        this.bet500kButton.addListener(new TimeAmount500000Listener(this));
        this.bet1mButton = new LabeledButton("1M", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet1mButton.setPosition(500.0f, 198.0f);
        this.bet1mButton.addListener(new TimeAmount1000000Listener(this));
        this.bet10mButton = new LabeledButton("10M", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet10mButton.setPosition(666.0f, 198.0f);
        this.bet10mButton.addListener(new TimeAmount10000000Listener(this));
        this.bet20mButton = new LabeledButton("20M", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.bet20mButton.setPosition(835.0f, 198.0f);
        this.bet20mButton.addListener(new TimeAmount20000000Listener(this));
        this.allInButton = new LabeledButton("ALL IN", "taixiu-btn-muccuoc", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.allInButton.setPosition(1004.0f, 198.0f);
        this.allInButton.addListener(new AllInListener(this));
        this.digit1Button = new LabeledButton("1", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit1Button.addListener(new Digit1Listener(this));
        this.digit2Button = new LabeledButton("2", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit2Button.addListener(new Digit2Listener(this));
        this.digit3Button = new LabeledButton("3", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit3Button.addListener(new Digit3Listener(this));
        this.digit4Button = new LabeledButton("4", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit4Button.addListener(new Digit4Listener(this));
        this.digit5Button = new LabeledButton("5", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit5Button.addListener(new Digit5Listener(this));
        this.digit6Button = new LabeledButton("6", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit6Button.addListener(new Digit6Listener(this));
        this.digit7Button = new LabeledButton("7", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit7Button.addListener(new Digit7Listener(this));
        this.digit8Button = new LabeledButton("8", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit8Button.addListener(new Digit8Listener(this));
        this.digit9Button = new LabeledButton("9", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit9Button.addListener(new Digit9Listener(this));
        this.digit0Button = new LabeledButton("0", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.digit0Button.addListener(new SideBetZeroListener(this));
        this.dot000Button = new LabeledButton(".000", "taixiu-btn-banphim", 170.0f, "helvet-font", 1.0f, -1, 0.0f);
        this.dot000Button.addListener(new SideBetTripleZeroListener(this));
        // The two labelled buttons are the toggle's two looks. Whatever this initial true flag
        // means to SelectableItem, setKeyboardMode(false) below selects the toggle anyway.
        this.keyboardToggle = new SelectableItem(new LabeledButton(Assets.getString("tx-btn-cn"), "taixiu-btn-changebanphim", 210.0f, "helvet-font", 0.85f, -1, 0.0f, 0.0f),
                new LabeledButton(Assets.getString("tx-btn-cs"), "taixiu-btn-changebanphim", 210.0f, "helvet-font", 0.85f, -1, 0.0f, 0.0f),
                true);
        this.keyboardToggle.addListener(new ChatToggleListener(this));
        this.keyboardToggle.setPosition(430.0f, 99.0f);
        this.btnDel = ButtonFactory.createButton("taixiu-btn-dell");
        this.btnDel.addListener(new ClearSelectionListener(this));
        this.btnDel.setPosition(1035.0f, 202.0f);
        this.cancelButton = ButtonFactory.createButton("taixiu-btn-huy");
        this.cancelButton.addListener(new ResetBetListener(this));
        this.cancelButton.setPosition(867.0f, 99.0f);
        this.confirmButton = Assets.loadImage("taixiu-btn-dongy");
        // Align.center, so the 1.1 scale enlarges the confirm image around
        // its middle rather than from its lower-left corner.
        this.confirmButton.setOrigin(Align.center);
        this.confirmButton.addListener(new ConfirmBetListener(this));
        this.confirmButton.setScale(1.1f);
        this.confirmButton.setPosition(646.0f, 91.0f);
        // The keypad runs 1–6 on the upper row and 7, 8, 9, 0 and .000 on the lower row, with
        // btnDel closing the lower row at x 1035.
        this.digit0Button.setPosition(752.0f, 202.0f);
        this.digit1Button.setPosition(327.0f, 273.0f);
        this.digit2Button.setPosition(469.0f, 273.0f);
        this.digit3Button.setPosition(610.0f, 273.0f);
        this.digit4Button.setPosition(752.0f, 273.0f);
        this.digit5Button.setPosition(895.0f, 273.0f);
        this.digit6Button.setPosition(1035.0f, 273.0f);
        this.digit7Button.setPosition(326.0f, 202.0f);
        this.digit8Button.setPosition(469.0f, 202.0f);
        this.digit9Button.setPosition(610.0f, 202.0f);
        this.dot000Button.setPosition(895.0f, 202.0f);
        // The pad starts in chip mode: chips and all-in are shown, the keypad and delete are
        // hidden, and the toggle is selected.
        setKeyboardMode(false);
        // scene2d draws children in the order they are added and hit-tests them in reverse. The
        // confirm image is therefore at the bottom, and quickBetPanel, added last, is drawn over
        // the rest and takes touches wherever it overlaps them.
        addActor(this.confirmButton);
        addActor(this.bet1000Button);
        addActor(this.bet5000Button);
        addActor(this.bet10000Button);
        addActor(this.bet50000Button);
        addActor(this.keyboardToggle);
        addActor(this.cancelButton);
        addActor(this.bet100kButton);
        addActor(this.bet500kButton);
        addActor(this.bet1mButton);
        addActor(this.bet10mButton);
        addActor(this.bet20mButton);
        addActor(this.allInButton);
        addActor(this.btnDel);
        addActor(this.digit0Button);
        addActor(this.digit1Button);
        addActor(this.digit2Button);
        addActor(this.digit3Button);
        addActor(this.digit4Button);
        addActor(this.digit5Button);
        addActor(this.digit6Button);
        addActor(this.digit7Button);
        addActor(this.digit8Button);
        addActor(this.digit9Button);
        addActor(this.dot000Button);
        this.quickBetPanel = new QuickBetPanel();
        this.quickBetPanel.setPosition(328.0f, 90.0f);
        // This copies the current value of enabled once; later changes to the field are not
        // forwarded.
        this.quickBetPanel.setBettingEnabled(this.enabled);
        addActor(this.quickBetPanel);
    }

    /**
     * Only visibility changes here; the quick-bet panel stays a child and keeps its own state.
     */
    public void setQuickBetHidden(boolean hidden) {
        this.quickBetPanel.setVisible(!hidden);
    }

    /**
     * Chips and all-in get !keyboard, while btnDel and the keypad get keyboard, so the chip set
     * and the keypad set are never visible together. For example, setKeyboardMode(true) hides the
     * 20M chip, shows the 7 key and the delete button, and deselects the toggle.
     */
    public void setKeyboardMode(boolean keyboard) {
        // z starts true and flips only when keyboard is true, so it always ends up equal to
        // !keyboard.
        boolean z = true;
        this.bet1000Button.setVisible(!keyboard);
        this.bet5000Button.setVisible(!keyboard);
        this.bet10000Button.setVisible(!keyboard);
        this.bet50000Button.setVisible(!keyboard);
        this.bet100kButton.setVisible(!keyboard);
        this.bet100kButton.setVisible(!keyboard);
        this.bet500kButton.setVisible(!keyboard);
        this.bet1mButton.setVisible(!keyboard);
        this.bet10mButton.setVisible(!keyboard);
        this.bet20mButton.setVisible(!keyboard);
        this.allInButton.setVisible(!keyboard);
        this.btnDel.setVisible(keyboard);
        SelectableItem selectableItem = this.keyboardToggle;
        if (keyboard) {
            z = false;
        }
        selectableItem.setSelected(z);
        this.digit0Button.setVisible(keyboard);
        this.digit1Button.setVisible(keyboard);
        this.digit2Button.setVisible(keyboard);
        this.digit3Button.setVisible(keyboard);
        this.digit4Button.setVisible(keyboard);
        this.digit5Button.setVisible(keyboard);
        this.digit6Button.setVisible(keyboard);
        this.digit7Button.setVisible(keyboard);
        this.digit8Button.setVisible(keyboard);
        this.digit9Button.setVisible(keyboard);
        this.dot000Button.setVisible(keyboard);
    }

    /**
     * Tai is checked before xiu, so if both report selected only tai changes, and if neither is
     * selected the call does nothing. For example, with 50,000 gold and 20,000 already on tai, a
     * 10,000 chip makes 30,000, while all-in sets 50,000 rather than 70,000.
     */
    public void placeBet(long bet) {
        // Betting the whole balance replaces the amount instead of adding to it
        if(taiXiuPanel.taiBetButton.isSelected()) {
            // The bet is compared with the live balance at call time, so a fixed chip whose value
            // happens to equal the user's gold also replaces the stake rather than adding to it.
            if(bet == Menu.GameState.currentUser.gold) {
                taiXiuPanel.taiBetButton.setAmount(Menu.GameState.currentUser.gold);
            } else taiXiuPanel.taiBetButton.setAmount(taiXiuPanel.taiBetButton.getAmount() + bet);
        } else if(taiXiuPanel.xiuBetButton.isSelected()) {
            if(bet == Menu.GameState.currentUser.gold) {
                taiXiuPanel.xiuBetButton.setAmount(Menu.GameState.currentUser.gold);
            } else taiXiuPanel.xiuBetButton.setAmount(taiXiuPanel.xiuBetButton.getAmount() + bet);
        }
    }
}
