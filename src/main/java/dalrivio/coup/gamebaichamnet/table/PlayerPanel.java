/*
 * Draws one player's seat at the poker table on top of PlayerSeat: a chip badge for the current
 * bet, dealer and blind markers, five overlapping action icons, and hand-result images over a
 * spinning win background. The six-argument constructor builds every image once, hidden. The other
 * methods only switch visibility and queue scene2d alpha actions, so repeated calls reuse the same
 * actors. setBlindType stores the seat's blind role, which payBlind then reads to post chips and
 * update the badge through showBet. resetForNewRound clears the markers and hides the action icons
 * after a delay.
 */
package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;
import dalrivio.coup.gamebaichamnet.ui.ValueBadge;

import java.util.Vector;

public class PlayerPanel extends PlayerSeat {

    public int seat;
    public Vector<Card> cards = new Vector<Card>();
    public boolean folded = false;
    /**
     * Blind role: 0 shows the dealer marker, 1 the small-blind marker and 2 the big-blind marker.
     * The default 3 matches none of setBlindType's cases, so no marker shows and payBlind posts
     * nothing.
     */
    public int blindType = 3;
    public boolean active = false;
    public Label label = new Label("", SkinHolder.skin, "avobold-font",
            new Color(-1));
    /**
     * Bet badge, placed relative to this panel by seat; stays null until the six-argument
     * constructor or showBet creates it.
     */
    protected ValueBadge chipStack;
    public Image dealerIcon, smallBlindIcon, bigBlindIcon, foldIcon, checkIcon,
            callIcon, raiseIcon, allInIcon;
    public Image hoaEffect, pairEffect2, highCardEffect, singleEffect,
            flushDrawEffect, straightEffect, flushEffect, fullHouseEffect,
            fourOfKindEffect, straightFlushEffect, winBackground;

    public PlayerPanel(int seat, Stage stage) {
        super(seat, stage);
    }

    public PlayerPanel(long userId, int seat, String playerName, long amount,
            OrthographicCamera cam, Player p) {
        super(userId, seat, playerName, amount, cam, p);
        // The seat offsets in this switch are repeated in showBet; change both together so a badge
        // created later lands at the same spot.
        chipStack = new ValueBadge(0);
        // chip stack offset depends on where the seat sits around the table
        switch (seat) {
        case 0:
            chipStack.setPosition(200, 220);
            break;
        case 1:
            chipStack.setPosition(250, 135);
            break;
        case 2:
            chipStack.setPosition(200, 0);
            break;
        case 3:
            chipStack.setPosition(70, -40);
            break;
        case 4:
            chipStack.setPosition(0, -40);
            break;
        case 5:
            chipStack.setPosition(-160, 0);
            break;
        case 6:
            chipStack.setPosition(-191, 135);
            break;
        }
        // Hidden until showBet or payBlind makes it visible.
        chipStack.setVisible(false);
        addActor(chipStack);

        dealerIcon = new Image(SkinHolder.skin.getDrawable("dealer"));
        dealerIcon.setPosition(getX() + 5, getY() + 200);

        smallBlindIcon = new Image(SkinHolder.skin.getDrawable("poker-sb"));
        smallBlindIcon.setPosition(getX() + 50, getY() + 223);
        bigBlindIcon = new Image(SkinHolder.skin.getDrawable("poker-bb"));
        bigBlindIcon.setPosition(getX() - 20, getY() + 155);
        foldIcon = new Image(SkinHolder.skin.getDrawable("db-xito-bobai"));
        // The fold, check, call, raise and all-in icons all take this one position, worked out
        // from foldIcon's size, so they overlap; each show method fades only its own icon.
        foldIcon.setPosition(
                getX() - foldIcon.getWidth() / 2 + 80,
                getY() - foldIcon.getHeight() / 2 + 123);

        checkIcon = new Image(SkinHolder.skin.getDrawable("db-xito-upbai"));
        checkIcon.setPosition(getX() - foldIcon.getWidth() / 2 + 80,
                getY() - foldIcon.getHeight() / 2 + 123);

        callIcon = new Image(SkinHolder.skin.getDrawable("db-xito-theo"));
        callIcon.setPosition(getX() - foldIcon.getWidth() / 2 + 80,
                getY() - foldIcon.getHeight() / 2 + 123);

        raiseIcon = new Image(SkinHolder.skin.getDrawable("db-xito-to"));
        raiseIcon.setPosition(getX() - foldIcon.getWidth() / 2 + 80,
                getY() - foldIcon.getHeight() / 2 + 123);

        allInIcon = new Image(SkinHolder.skin.getDrawable("db-xito-allin"));
        allInIcon.setPosition(getX() - foldIcon.getWidth() / 2 + 80,
                getY() - foldIcon.getHeight() / 2 + 123);

        // Markers and icons start hidden, and addActor order sets draw order: actors added later
        // draw over earlier ones, so these sit above chipStack.
        dealerIcon.setVisible(false);
        smallBlindIcon.setVisible(false);
        bigBlindIcon.setVisible(false);
        addActor(dealerIcon);
        addActor(smallBlindIcon);
        addActor(bigBlindIcon);
        callIcon.setVisible(false);
        raiseIcon.setVisible(false);
        allInIcon.setVisible(false);
        checkIcon.setVisible(false);
        foldIcon.setVisible(false);
        addActor(callIcon);
        addActor(raiseIcon);
        addActor(allInIcon);
        addActor(checkIcon);
        addActor(foldIcon);

        hoaEffect = new Image(SkinHolder.skin.getDrawable("db-hoa-effect"));
        pairEffect2 = new Image(SkinHolder.skin.getDrawable("db-doi-effect"));
        highCardEffect = new Image(
                SkinHolder.skin.getDrawable("db-xito-mauthau-effect"));
        singleEffect = new Image(SkinHolder.skin.getDrawable("db-thu-effect"));
        flushDrawEffect = new Image(SkinHolder.skin.getDrawable("db-xam-effect"));
        straightEffect = new Image(SkinHolder.skin.getDrawable("db-sanh-effect"));
        flushEffect = new Image(SkinHolder.skin.getDrawable("db-thung-effect"));
        fullHouseEffect = new Image(
                SkinHolder.skin.getDrawable("db-culu-effect"));
        fourOfKindEffect = new Image(
                SkinHolder.skin.getDrawable("db-tuquy-effect"));
        straightFlushEffect = new Image(
                SkinHolder.skin.getDrawable("db-xito-thungphasanh-effect"));
        winBackground = new Image(
                SkinHolder.skin.getDrawable("thang-end-game-bg"));
        // A centre origin makes the rotateBy in playEffect spin winBackground around its middle
        // rather than its corner.
        winBackground.setOrigin(Align.center);
        pairEffect2.setOrigin(Align.center);

        pairEffect2.setPosition(getX() - 40, getY() / 2 + 70);
        singleEffect.setPosition(getX() - 40, getY() / 2 + 70);
        flushDrawEffect.setPosition(getX() - 40, getY() / 2 + 70);

        straightEffect.setPosition(getX() - 40, getY() / 2 + 70);
        flushEffect.setPosition(getX() - 40, getY() / 2 + 70);

        fullHouseEffect.setPosition(getX() - 40, getY() / 2 + 70);
        fourOfKindEffect.setPosition(getX() - 40, getY() / 2 + 70);
        straightFlushEffect.setPosition(getX() - 40, getY() / 2 + 70);
        highCardEffect.setPosition(getX() - 40, getY() / 2 + 70);
        hoaEffect.setPosition(getX() - 40, getY() / 2 + 70);

        winBackground.setPosition(getX() - 50, getY() / 2);

        hoaEffect.setVisible(false);
        pairEffect2.setVisible(false);
        singleEffect.setVisible(false);
        flushDrawEffect.setVisible(false);
        straightEffect.setVisible(false);
        flushEffect.setVisible(false);
        fullHouseEffect.setVisible(false);
        fourOfKindEffect.setVisible(false);
        straightFlushEffect.setVisible(false);
        highCardEffect.setVisible(false);
        winBackground.setVisible(false);
        // winBackground is added before every hand-result image, so whichever image playEffect
        // shows draws on top of it.
        addActor(winBackground);
        addActor(hoaEffect);
        addActor(highCardEffect);
        addActor(pairEffect2);
        addActor(singleEffect);
        addActor(flushDrawEffect);
        addActor(straightEffect);
        addActor(flushEffect);
        addActor(fullHouseEffect);
        addActor(fourOfKindEffect);
        addActor(straightFlushEffect);

    }

    /**
     * true fades checkIcon in over one second, starting from alpha 0 if it was hidden; false hides
     * it at once and queues a fade to alpha 0. Sound 115 plays in both cases.
     */
    public void showUpCards(boolean isShown) {
        SoundManager.play(115);
        if (isShown) {
            if (checkIcon.isVisible() == false) {
                checkIcon.getColor().a = 0;
                checkIcon.setVisible(true);
            }
            // If checkIcon is already visible, the fade starts from its current alpha instead of
            // snapping to 0.
            checkIcon.addAction(Actions.sequence(Actions.alpha(1, 1)));
        } else {
            if (checkIcon.isVisible() == false) {
                checkIcon.getColor().a = 0;
                checkIcon.setVisible(true);
            }
            checkIcon.setVisible(false);
            checkIcon.addAction(Actions.sequence(Actions.alpha(0, 1)));
        }
    }

    /**
     * Shows amount on the bet badge, building and placing it first when it is missing, as it is on
     * panels from the two-argument constructor; the offset comes from seatPosition, kept by
     * PlayerSeat.
     */
    public void showBet(long amount) {
        if (chipStack == null) {
            chipStack = new ValueBadge(0);
            switch (this.seatPosition) {
            case 0:
                chipStack.setPosition(200, 220);
                break;
            case 1:
                chipStack.setPosition(250, 135);
                break;
            case 2:
                chipStack.setPosition(200, 0);
                break;
            case 3:
                chipStack.setPosition(70, -40);
                break;
            case 4:
                chipStack.setPosition(0, -40);
                break;
            case 5:
                chipStack.setPosition(-160, 0);
                break;
            case 6:
                chipStack.setPosition(-191, 135);
                break;
            }
            chipStack.setVisible(false);
            addActor(chipStack);
        }
        chipStack.setVisible(true);
        chipStack.setValue(amount, true);
    }

    /**
     * Only turns a marker on, never off, so a seat given several types without resetForNewRound in
     * between shows several markers.
     */
    public void setBlindType(int type) {
        blindType = type;
        if (type == 0) {
            dealerIcon.setVisible(true);
        }
        if (type == 1) {
            smallBlindIcon.setVisible(true);
        }
        if (type == 2) {
            bigBlindIcon.setVisible(true);
        }
    }

    /**
     * The small blind posts half the amount and the big blind the full amount. For example, 1000
     * gives 500, and 1001 also gives 500 by integer division. Menu.GameState.currentUser.gold is reduced only on
     * the current user's own seat. Re-adding the badge moves it to the top of this panel's draw
     * order.
     */
    public void payBlind(long amount) {
        chipStack.setVisible(true);
        addActor(chipStack);
        // For blindType 0 or 3 neither branch runs: the badge is shown with whatever value it
        // already held, and no coins move.
        if (blindType == 1) {
            // Only the signed-in user's own seat lowers the local gold total; every seat passes
            // the negated share to addCoins.
            if (userId == Menu.GameState.currentUser.userId) {
                Menu.GameState.currentUser.gold -= amount / 2;
            }

            addCoins(-(amount / 2));
            this.showBet(amount / 2);
        }
        if (blindType == 2) {
            if (userId == Menu.GameState.currentUser.userId) {
                Menu.GameState.currentUser.gold -= amount;
            }

            addCoins(-amount);
            this.showBet(amount);
        }

    }

    /**
     * Takes the action code as a string. "0" hides the call, raise, all-in and fold icons but
     * leaves checkIcon alone. "1" to "4" fade in callIcon, raiseIcon, allInIcon or foldIcon with a
     * sound. Null, empty or any other string does nothing.
     */
    public void showHandType(String string) {
        if (string != null && string.equals("") == false) {

            if (string.equals("0")) {
                callIcon.setVisible(false);
                raiseIcon.setVisible(false);
                allInIcon.setVisible(false);
                foldIcon.setVisible(false);
            } else if (string.equals("1")) {
                if (callIcon.isVisible() == false) {
                    callIcon.getColor().a = 0;
                    callIcon.setVisible(true);
                }
                SoundManager.play(106);
                // Fades in over 1.5 s and out over 3 s, 4.5 s in all; afterwards the icon is still
                // marked visible at alpha 0, which is why the next call skips the reset to 0.
                callIcon.addAction(Actions.sequence(Actions.alpha(1, 1.5f),
                        Actions.alpha(0, 3)));
            } else if (string.equals("2")) {
                SoundManager.play(106);
                if (raiseIcon.isVisible() == false) {
                    raiseIcon.getColor().a = 0;
                    raiseIcon.setVisible(true);
                }
                raiseIcon.addAction(Actions.sequence(Actions.alpha(1, 1.5f),
                        Actions.alpha(0, 3)));
            } else if (string.equals("3")) {
                SoundManager.play(102);
                if (allInIcon.isVisible() == false) {
                    allInIcon.getColor().a = 0;
                    allInIcon.setVisible(true);
                }
                // Unlike the other icons, the all-in icon only dims to 0.7 alpha, so it stays on
                // screen until "0" or resetForNewRound hides it.
                allInIcon.addAction(Actions.sequence(Actions.alpha(1, 1.5f),
                        Actions.alpha(.7f, 3)));
            } else if (string.equals("4")) {
                SoundManager.play(107);
                if (foldIcon.isVisible() == false) {
                    foldIcon.getColor().a = 0;
                    foldIcon.setVisible(true);
                }
                foldIcon.addAction(Actions.sequence(Actions.alpha(1, 1.5f),
                        Actions.alpha(0, 3)));

            }
        }
    }

    @Override
    public void playEffect(int hand_type) {
        switch (hand_type) {
        default:
            setActive(false);
            highCardEffect.getColor().a = 0;
            highCardEffect.setVisible(true);
            highCardEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 0:
            setActive(false);
            hoaEffect.getColor().a = 0;
            hoaEffect.setVisible(true);
            hoaEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 53:
            setActive(false);
            pairEffect2.getColor().a = 0;
            pairEffect2.setVisible(true);
            pairEffect2.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 54:
            setActive(false);
            singleEffect.getColor().a = 0;
            singleEffect.setVisible(true);
            singleEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 55:
            setActive(false);
            flushDrawEffect.getColor().a = 0;
            flushDrawEffect.setVisible(true);
            flushDrawEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;

        case 56:
            setActive(false);
            straightEffect.getColor().a = 0;
            straightEffect.setVisible(true);
            straightEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 57:
            setActive(false);
            flushEffect.getColor().a = 0;
            flushEffect.setVisible(true);
            flushEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 58:
            setActive(false);
            fullHouseEffect.getColor().a = 0;
            fullHouseEffect.setVisible(true);
            fullHouseEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 59:
            setActive(false);
            fourOfKindEffect.getColor().a = 0;
            fourOfKindEffect.setVisible(true);
            fourOfKindEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        case 60:
            setActive(false);
            straightFlushEffect.getColor().a = 0;
            straightFlushEffect.setVisible(true);
            straightFlushEffect.addAction(Actions.sequence(Actions.alpha(1, 1),
                    Actions.delay(6), Actions.alpha(0, 1)));
            break;
        }
        // The win background plays for every hand_type: a 0.5 s fade-in, a full -360 degree turn
        // over 6 s, then a 1 s fade-out. At 7.5 s in all, it ends half a second before the hand
        // image finishes.
        winBackground.getColor().a = 0;
        winBackground.setVisible(true);
        winBackground.addAction(Actions.sequence(Actions.alpha(1, .5f),
                Actions.rotateBy(-360, 6), Actions.alpha(0, 1)));
    }

    /**
     * Clears active and isSpecial and hides the three markers at once; the action icons stay up
     * for 3 s more and then hide. blindType, folded, cards and the chip badge keep their values.
     */
    public void resetForNewRound() {
        active = false;
        isSpecial = false;
        dealerIcon.setVisible(false);
        smallBlindIcon.setVisible(false);
        bigBlindIcon.setVisible(false);
        if (checkIcon != null) {

            checkIcon.addAction(Actions.sequence(Actions.delay(3),
                    Actions.visible(false)));

        }
        if (foldIcon != null) {

            foldIcon.addAction(Actions.sequence(Actions.delay(3),
                    Actions.visible(false)));

        }
        if (callIcon != null) {

            callIcon.addAction(Actions.sequence(Actions.delay(3),
                    Actions.visible(false)));

        }
        if (raiseIcon != null) {

            raiseIcon.addAction(Actions.sequence(Actions.delay(3),
                    Actions.visible(false)));

        }
        if (allInIcon != null) {

            allInIcon.addAction(Actions.sequence(Actions.delay(3),
                    Actions.visible(false)));

        }
    }
}
