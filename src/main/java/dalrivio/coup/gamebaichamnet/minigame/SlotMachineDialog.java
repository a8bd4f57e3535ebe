/*
 * Full-screen lucky-box dialog with a dimming overlay, a 3 by 3 grid of RewardBox slots, an exit
 * button, a remaining-count label, a countdown and a total-win bar. Each addWin call credits the
 * user's gold, refreshes the balance displays, adds to a running total and opens one slot. When
 * the remaining count reaches zero, the total fades in, holds, and fades out. getSlotX and
 * getSlotY return an offset point for each slot. close hides the dialog, restarts auto-rotation on
 * MiniGameView and removes the dialog.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;

/**
 * Hộp thoại hộp quà may mắn gồm 9 ô quà
 */
public class SlotMachineDialog extends Group {
    /**
     * Camera sized to the full screen with y pointing up; it is passed only to the countdown.
     */
    public OrthographicCamera camera = new OrthographicCamera();
    /**
     * Mirrors the number on valueLabel; setCoins is the only writer, which keeps the two in step.
     */
    private int coins;
    private RewardBox slot0;
    private RewardBox slot1;
    private RewardBox slot2;
    private RewardBox slot3;
    private RewardBox slot4;
    private RewardBox slot5;
    private RewardBox slot6;
    private RewardBox slot7;
    private RewardBox slot8;
    private Label valueLabel;
    private CountdownTimer spinner;
    private TotalWinBar winCounter;

    public SlotMachineDialog() {
        camera.setToOrtho(false, Screen2.width, Screen2.height);
        Image overlay = new Image(Assets.getDrawable("blackbg"));
        overlay.getColor().a = 0.7f;
        overlay.setPosition(0, 0);
        overlay.setZIndex(10);
        overlay.setWidth(Screen2.width);
        overlay.setHeight(Screen2.height);

        // Added first, so the dimming overlay draws beneath every later child.
        addActor(overlay);

        Image animTabHeader = Assets.loadImage("minigame/tab-header");
        animTabHeader.setPosition(Screen2.width / 2f - animTabHeader.getWidth() / 2, 931);
        addActor(animTabHeader);


        PanelBackground bg = new PanelBackground();
        bg.setScale(2);
        bg.setPosition(450, 20);
        addActor(bg);


        Image luckyBox = Assets.loadImage("minigame/luckybox");
        luckyBox.setPosition((Screen2.width / 2f - luckyBox.getWidth() / 2) - 30, 940);
        addActor(luckyBox);


        // Indices 0 to 8 run row by row from the top-left, matching the positions set below.
        slot0 = new RewardBox(0);
        slot1 = new RewardBox(1);
        slot2 = new RewardBox(2);
        slot3 = new RewardBox(3);
        slot4 = new RewardBox(4);
        slot5 = new RewardBox(5);
        slot6 = new RewardBox(6);
        slot7 = new RewardBox(7);
        slot8 = new RewardBox(8);

        ImageButton exitButton = ButtonFactory.createImageButton("minigame/thoat");
        exitButton.setPosition(1574 - 44, 970);
        exitButton.addListener(new ExitClickListener(this));
        addActor(exitButton);

        // Columns sit at x 575, 866 and 1176, and rows at y 645, 364 and 120; with y pointing up,
        // slot 0 is top-left and slot 8 is bottom-right.
        slot0.setPosition(575, 645);
        slot1.setPosition(866, 645);
        slot2.setPosition(1176, 645);
        slot3.setPosition(575, 364);
        slot4.setPosition(866, 364);
        slot5.setPosition(1176, 364);
        slot6.setPosition(575, 120);
        slot7.setPosition(866, 120);
        slot8.setPosition(1176, 120);

        addActor(slot0);
        addActor(slot1);
        addActor(slot2);
        addActor(slot3);
        addActor(slot4);
        addActor(slot5);
        addActor(slot6);
        addActor(slot7);
        addActor(slot8);

        Image coinIcon = new Image(Assets.SkinHolder.skin.getDrawable("minigame/db-thoigiancon"));
        coinIcon.setPosition(586, 45);

        addActor(coinIcon);

        Image freeGameIcon = new Image(Assets.SkinHolder.skin.getDrawable("minigame/db-numfree"));
        freeGameIcon.setPosition(1010, 41);

        addActor(freeGameIcon);

        Image lineIcon = new Image(Assets.SkinHolder.skin.getDrawable("minigame/line"));
        lineIcon.setPosition(987, 40);

        addActor(lineIcon);

        valueLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
        // valueLabel must already exist here, since setCoins writes through getValueLabel.
        setCoins(MiniGameView.getInstance().getFreeSpinCount());
        valueLabel.setWidth(100);
        valueLabel.setHeight(30);
        valueLabel.setFontScale(0.9f);
        valueLabel.setAlignment(Align.right);
        valueLabel.setPosition(1274, 45);

        addActor(valueLabel);

        spinner = new CountdownTimer(0, camera, this);
        spinner.setVisible(true);
        spinner.setPosition(880, 50);
        addActor(spinner);
        spinner.reset(15);

        winCounter = new TotalWinBar();
        winCounter.setPosition(540, 440);
        addActor(winCounter);
    }

    /**
     * Returns the slot's x minus 50. -1 shares slot 4's case, the centre box, and any other number
     * leaves x at 0, giving -50. Example: slot 5 gives 1176 - 50 = 1126.
     */
    public int getSlotX(int slot) {
        float x = 0;
        switch (slot) {
            case 0:
                x = slot0.getX();
                break;
            case 1:
                x = slot1.getX();
                break;
            case 2:
                x = slot2.getX();
                break;
            case 3:
                x = slot3.getX();
                break;
            case 4:
            case -1:
                x = slot4.getX();
                break;
            case 5:
                x = slot5.getX();
                break;
            case 6:
                x = slot6.getX();
                break;
            case 7:
                x = slot7.getX();
                break;
            case 8:
                x = slot8.getX();
                break;
        }
        return (int) x - 50;
    }

    /**
     * Returns the slot's y plus 50 and handles -1 and unknown numbers as getSlotX does: slot 5
     * gives 364 + 50 = 414, and an unknown number gives 50.
     */
    public int getSlotY(int slot) {
        float y = 0;
        switch (slot) {
            case 0:
                y = slot0.getY();
                break;
            case 1:
                y = slot1.getY();
                break;
            case 2:
                y = slot2.getY();
                break;
            case 3:
                y = slot3.getY();
                break;
            case 4:
            case -1:
                y = slot4.getY();
                break;
            case 5:
                y = slot5.getY();
                break;
            case 6:
                y = slot6.getY();
                break;
            case 7:
                y = slot7.getY();
                break;
            case 8:
                y = slot8.getY();
                break;
        }
        return (int) y + 50;
    }

    /**
     * Gold is credited before the slot check, so a slot outside 0 to 8 still adds win to the
     * balance and the running total but opens nothing. The coins argument goes to the opened box,
     * while left replaces the dialog's own count.
     */
    public void addWin(int slot, int coins, int left, long win) {
        Menu.GameState.currentUser.gold += win;
        MiniGameView.getInstance().getBalanceLabel().setText(Formatter.format(Menu.GameState.currentUser.gold));
        Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);

        winCounter.setTotal(winCounter.getTotal() + win);

        // When left is 0, the bar fades in over 4 seconds, holds for 5, fades out over 1 and is
        // removed. Example: wins of 100 then 250 show 350.
        if (left == 0) {
            winCounter.getColor().a = 0f;
            winCounter.setVisibleWithTotal(true, winCounter.getTotal());
            winCounter.addAction(Actions.sequence(
                    Actions.alpha(1f, 4),
                    Actions.delay(5),
                    Actions.parallel(
                            Actions.alpha(0f, 1)
                    ),
                    Actions.removeActor()
            ));

            // The amount to show was already passed to setVisibleWithTotal above, so zeroing here
            // only restarts the running sum for later calls.
            winCounter.setTotal(0);
        }
        setCoins(left);

        if (slot == 0) {
            slot0.open(coins);
        }

        if (slot == 1) {
            slot1.open(coins);
        }

        if (slot == 2) {
            slot2.open(coins);
        }

        if (slot == 3) {
            slot3.open(coins);
        }

        if (slot == 4) {
            slot4.open(coins);
        }

        if (slot == 5) {
            slot5.open(coins);
        }

        if (slot == 6) {
            slot6.open(coins);
        }

        if (slot == 7) {
            slot7.open(coins);
        }

        if (slot == 8) {
            slot8.open(coins);
        }
    }

    /**
     * Hiding first stops the dialog from receiving hits at once; the removal itself waits for the
     * next act.
     */
    public void close() {
        setVisible(false);
        MiniGameView.getInstance().startAutoRotate();
        addAction(Actions.removeActor());
    }

    public int getCoins() {
        return coins;
    }

    /**
     * Updates the label and the field together so they never differ.
     */
    public void setCoins(int coins) {
        getValueLabel().setText("" + coins);
        this.coins = coins;
    }

    public Label getValueLabel() {
        return valueLabel;
    }
}
