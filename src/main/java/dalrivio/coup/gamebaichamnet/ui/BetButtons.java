/*
 * Builds the bet controls for one seat: a cancel button, five multiplier buttons from x1 to x5,
 * and an action button picked by mode (playButton for 2, changeButton and changeDisabledButton for
 * 3, showButton for 5). Clicking the action button runs ToggleBetListener, which lays the
 * multipliers out through layoutBetButtons and sets expanded. setBetButtonsVisible hides the
 * multipliers and clears expanded again. Each multiplier listener sends a bet and asks for
 * resultImage to be shown, and showResult swaps that image for the chosen multiplier. Seats 3, 4
 * and 5 place the buttons and the badge to the right of the origin, and other seats place them to
 * the left.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.bacay.card.CardGame;

public class BetButtons extends Group {
    public Image resultImage;
    /**
     * True while the multipliers are laid out; ToggleBetListener reads it to choose between
     * expanding and collapsing.
     */
    boolean expanded = false;
    CardGame gameState;
    /**
     * Selects which action button is built and is passed on in every bet request.
     */
    int mode;
    public Image cancelButton;
    public Image playButton;
    public Image changeButton;
    public Image changeDisabledButton;
    public Image showButton;
    private Image betOneButton;
    private Image betTwoButton;
    private Image betThreeButton;
    private Image betFourButton;
    private Image betFiveButton;

    public BetButtons(CardGame gameState, int mode) {
        this.gameState = gameState;
        this.mode = mode;
        ToggleBetListener toggleListener = new ToggleBetListener(this, gameState);

        // Starts hidden; only setActionsVisible in mode 3 shows it.
        cancelButton = ButtonFactory.create("bacay-huy");
        cancelButton.addListener(new CancelClickListener2(this));
        cancelButton.setVisible(false);
        addActor(cancelButton);

        // In mode 2 the cancel button is made untouchable from the start.
        if (this.mode == 2) {
            cancelButton.setTouchable(Touchable.disabled);
            playButton = ButtonFactory.create("bacay-dat");
            playButton.setVisible(false);
            addActor(playButton);

            playButton.addListener(toggleListener);
        }
        if (this.mode == 3) {
            changeButton = ButtonFactory.create("bacay-bien");
            changeButton.setVisible(false);
            addActor(changeButton);

            changeButton.addListener(toggleListener);

            changeDisabledButton = ButtonFactory.create("btn-bien-disable");
            changeDisabledButton.setVisible(false);
            addActor(changeDisabledButton);
        }

        if (this.mode == 5) {
            showButton = ButtonFactory.create("bacay-ke");
            showButton.setVisible(false);
            addActor(showButton);

            showButton.addListener(toggleListener);
        }

        // Each multiplier has its own listener, which sends that multiple of the bet unit.
        betOneButton = ButtonFactory.create("bacay-x1");
        betOneButton.addListener(new BetOneListener(this));
        betTwoButton = ButtonFactory.create("bacay-x2");
        betTwoButton.addListener(new BetTwoListener(this));
        betThreeButton = ButtonFactory.create("bacay-x3");
        betThreeButton.addListener(new BetThreeListener(this));
        betFourButton = ButtonFactory.create("bacay-x4");
        betFourButton.addListener(new BetFourListener(this));
        betFiveButton = ButtonFactory.create("bacay-x5");
        betFiveButton.addListener(new BetFiveListener(this));
        setBetButtonsVisible(false);
        addActor(betOneButton);
        addActor(betTwoButton);
        addActor(betThreeButton);
        addActor(betFourButton);
        addActor(betFiveButton);
    }

    /**
     * Acts only in mode 3: showing the cancel button hides the change button, and hiding it shows
     * the change button.
     */
    public void setActionsVisible(boolean visible) {
        if (mode == 3) {
            cancelButton.setVisible(visible);
            changeButton.setVisible(!visible);
        }
    }

    public void setBetButtonsVisible(boolean visible) {
        betOneButton.setVisible(visible);
        betTwoButton.setVisible(visible);
        betThreeButton.setVisible(visible);
        betFourButton.setVisible(visible);
        betFiveButton.setVisible(visible);
        // Clearing expanded here makes the next action-button click lay the buttons out again.
        expanded = false;
    }

    /**
     * Hides all five, then shows the first `buttons` of them in x1 to x5 order. Counts above 5 add
     * nothing, and 0 or less leaves all of them hidden.
     */
    public void layoutBetButtons(float originX, float originY, int buttons) {
        betOneButton.setVisible(false);
        betTwoButton.setVisible(false);
        betThreeButton.setVisible(false);
        betFourButton.setVisible(false);
        betFiveButton.setVisible(false);

        for (int i = 0; i < buttons; ++i) {
            float xPos = 0;
            // variants 3, 4 and 5 lay the buttons out to the right of the origin, the others to the left
            if (gameState.seatPosition == 3
                    || gameState.seatPosition == 4
                    || gameState.seatPosition == 5) {
                // Right side, 80 apart starting at 170: for three buttons, x1, x2 and x3 sit at
                // the origin plus 170, 250 and 330.
                xPos = 80 * (i + 1) + 90f;
            } else {
                // Left side counts from the far end: for three buttons, x1, x2 and x3 sit at the
                // origin minus 240, 160 and 80, so x1 is farthest out.
                xPos = 80 * (buttons - i - 1) + 80f;
            }

            if (gameState.seatPosition == 3
                    || gameState.seatPosition == 4
                    || gameState.seatPosition == 5) {
                if (i == 0) {
                    betOneButton.setPosition(originX + xPos, originY - 5);
                    betOneButton.setVisible(true);
                }
                if (i == 1) {
                    betTwoButton.setPosition(originX + xPos, originY - 5);
                    betTwoButton.setVisible(true);
                }
                if (i == 2) {
                    betThreeButton.setPosition(originX + xPos, originY - 5);
                    betThreeButton.setVisible(true);
                }
                if (i == 3) {
                    betFourButton.setPosition(originX + xPos, originY - 5);
                    betFourButton.setVisible(true);
                }
                if (i == 4) {
                    betFiveButton.setPosition(originX + xPos, originY - 5);
                    betFiveButton.setVisible(true);
                }
            } else {
                if (i == 0) {
                    betOneButton.setPosition(originX - xPos, originY - 5);
                    betOneButton.setVisible(true);
                }
                if (i == 1) {
                    betTwoButton.setPosition(originX - xPos, originY - 5);
                    betTwoButton.setVisible(true);
                }
                if (i == 2) {
                    betThreeButton.setPosition(originX - xPos, originY - 5);
                    betThreeButton.setVisible(true);
                }
                if (i == 3) {
                    betFourButton.setPosition(originX - xPos, originY - 5);
                    betFourButton.setVisible(true);
                }
                if (i == 4) {
                    betFiveButton.setPosition(originX - xPos, originY - 5);
                    betFiveButton.setVisible(true);
                }
            }
        }
    }

    public void setResultVisible(boolean visible) {
        if (resultImage != null) {
            resultImage.setVisible(visible);
        }
    }

    /**
     * Replaces the multiplier badge; betUnits 3 loads "bacay-x3".
     */
    public void showResult(int betUnits) {
        if (resultImage != null) {
            removeActor(resultImage);
        }
        // Zero means no bet: the old image, already removed from the group, is only hidden and
        // stays referenced by resultImage.
        if (betUnits == 0) {
            if (resultImage != null) {
                resultImage.setVisible(false);
            }
            return;
        }
        resultImage = Assets.loadImage("bacay-x" + betUnits);
        if (resultImage != null) {
            if (gameState.seatPosition == 3
                    || gameState.seatPosition == 4
                    || gameState.seatPosition == 5) {
                // Badge offsets are fixed at 167 to the right or -82 to the left, following the
                // same side as the button layout.
                resultImage.setPosition(167f, -7f);
            } else {
                resultImage.setPosition(-82f, -7f);
            }
            addActor(resultImage);
        }
    }

    /**
     * Uses changeButton and changeDisabledButton, so it needs mode 3, the only mode that creates
     * them. True swaps in the disabled change button and blocks cancel and change; false restores
     * change and hides the disabled one. Both branches collapse the multipliers.
     */
    public void setPlayMode(boolean visible) {
        if (visible) {
            cancelButton.setVisible(false);
            changeButton.setVisible(false);
            changeButton.setTouchable(Touchable.disabled);
            cancelButton.setTouchable(Touchable.disabled);
            changeDisabledButton.setVisible(true);
            setBetButtonsVisible(false);
        } else {
            cancelButton.setTouchable(Touchable.enabled);
            cancelButton.setVisible(false);
            changeButton.setVisible(true);
            changeButton.setTouchable(Touchable.enabled);
            changeDisabledButton.setVisible(false);
            setBetButtonsVisible(false);
        }

    }

}
