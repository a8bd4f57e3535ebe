/*
 * A card actor that stacks a face image, a hidden back image and a hidden mark image, all centred
 * in a fixed box, and raises or lowers itself on touch once unlocked. Static helpers place a card
 * at, or animate it to, one of six seat positions, using spacings and scales shared by every card.
 * The x position grows with the card's index num within its seat, so callers pass 0, 1, 2 and so
 * on to fan cards out.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class LiengCard extends Group {
    private static String TAG;
    Image cardFace;
    Image cardBack;
    /**
     * Reset to 150 by every constructor call; in this class it only feeds the seat 0 x in
     * placeOnSeat.
     */
    public static float baseX;
    public static int spacingX;
    public static int seatSpacing;
    public static float handScale;
    public static float seatScale;
    public boolean selected;
    public boolean flagged;
    /**
     * Starts true, which makes toggleRaised do nothing until other code clears it.
     */
    public boolean locked;
    public int slot;
    private Image markImage;
    private int value;

    public LiengCard(Image face, Image back, int width, int height, int value) {
        this.selected = false;
        this.flagged = false;
        this.locked = true;
        this.slot = 0;
        this.setWidth(width);
        this.setHeight(height);
        // Integer halves put the pivot at the centre, e.g. 214x280 gives (107, 140), so scaling
        // and rotation turn about the middle.
        this.setOrigin(width / 2, height / 2);
        this.cardBack = back;
        this.cardFace = face;
        this.markImage = new Image(Assets.SkinHolder.skin, "mini/mark-big");
        this.markImage.setPosition(this.getWidth() / 2.0F - this.markImage.getWidth() / 2.0F, this.getHeight() / 2.0F - this.markImage.getHeight() / 2.0F);
        this.cardFace.setPosition(this.getWidth() / 2.0F - this.cardFace.getWidth() / 2.0F, this.getHeight() / 2.0F - this.cardFace.getHeight() / 2.0F);
        this.cardBack.setPosition(this.getWidth() / 2.0F - this.cardBack.getWidth() / 2.0F, this.getHeight() / 2.0F - this.cardBack.getHeight() / 2.0F);
        // The back starts hidden, so a new card shows its face image.
        this.cardBack.setVisible(false);
        this.addActor(this.cardFace);
        this.addActor(this.cardBack);
        baseX = 150.0F;
        this.value = value;
        this.addListener(new CardTouchListener(this));
        this.addActor(this.markImage);
        this.markImage.setVisible(false);
    }

    public void setMarkVisible(boolean v) {
        if(this.markImage != null) {
            this.markImage.setVisible(v);
            if(v) {
                // Showing restarts the fade from transparent to opaque over one second; hiding
                // takes effect at once.
                this.markImage.getColor().a = 0.0F;
                this.markImage.addAction(Actions.alpha(1.0F, 1.0F));
            }

        }
    }

    public void toggleRaised() {
        if(!this.locked) {
            this.selected = !this.selected;
            // Each toggle moves 60 units from wherever the card is at that moment, over 0.2 s: up
            // when it becomes selected, down when it is deselected.
            this.setRotation(0.0F);
            if(this.selected) {
                this.addAction(Actions.moveTo(this.getX(), this.getY() + 60.0F, 0.2F));
            } else {
                this.addAction(Actions.moveTo(this.getX(), this.getY() - 60.0F, 0.2F));
            }

        }
    }

    /**
     * pos picks the seat from 0 to 5; any other value leaves the card untouched.
     */
    public static void moveToSeat(LiengCard card, int num, int pos) {
        if(pos == 0) {
            animateToHand(card, num);
        } else if(pos == 1) {
            moveToRightUpper(card, num);
        } else if(pos == 2) {
            moveToRightLower(card, num);
        } else if(pos == 3) {
            moveToTop(card, num);
        } else if(pos == 4) {
            moveToLeftLower(card, num);
        } else if(pos == 5) {
            moveToLeftUpper(card, num);
        }

    }

    public static void placeOnSeat(LiengCard card, int num, int pos) {
        if(pos == 0) {
            // Places the card at once with no animation. For example, seat 0 with num 2 gives (150
            // + 90*2, 10) = (330, 10).
            card.setPosition(baseX + spacingX * num, 10.0F);
        } else if(pos == 1) {
            card.setPosition(1430 + seatSpacing * num, 315.0F);
        } else if(pos == 2) {
            card.setPosition(1430 + seatSpacing * num, 605.0F);
        } else if(pos == 3) {
            card.setPosition(1030 + seatSpacing * num, 850.0F);
        } else if(pos == 4) {
            card.setPosition(200 + seatSpacing * num, 605.0F);
        } else if(pos == 5) {
            card.setPosition(200 + seatSpacing * num, 315.0F);
        }

    }

    public static void snapToHand(LiengCard card, int num) {
        // The final spot is set at once, so the moveTo below ends where it starts and only the
        // scale change is visible.
        card.setPosition(870 + spacingX * num, 100.0F);
        card.addAction(Actions.scaleTo(handScale, handScale, 0.2F));
        card.addAction(Actions.moveTo(870 + spacingX * num, 100.0F, 0.25F));
    }

    public static void animateToHand(LiengCard card, int num) {
        card.addAction(Actions.scaleTo(handScale, handScale, 0.2F));
        // For example, num 2 targets (870 + 90*2, 100) = (1050, 100) while scaling to handScale
        // over 0.2 s.
        card.addAction(Actions.moveTo(870 + spacingX * num, 100.0F, 0.25F));
    }

    public static void moveToRightUpper(LiengCard card, int num) {
        card.addAction(Actions.moveTo(1360 + seatSpacing * num, 282.0F, 0.25F));
        card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2F));
    }

    public static void moveToRightLower(LiengCard card, int num) {
        card.addAction(Actions.moveTo(1205 + seatSpacing * num, 525.0F, 0.25F));
        card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2F));
    }

    public static void moveToTop(LiengCard card, int num) {
        // The top seat subtracts the spacing, so its cards run leftwards: num 2 lands at x = 935 -
        // 104 = 831.
        card.addAction(Actions.moveTo(935 - seatSpacing * num, 570.0F, 0.25F));
        card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2F));
    }

    public static void moveToLeftLower(LiengCard card, int num) {
        card.addAction(Actions.moveTo(390 + seatSpacing * num, 525.0F, 0.25F));
        card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2F));
    }

    public static void moveToLeftUpper(LiengCard card, int num) {
        card.addAction(Actions.moveTo(225 + seatSpacing * num, 282.0F, 0.25F));
        card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2F));
    }

    static {
        TAG = "LiengCard";
        spacingX = 90;
        seatSpacing = 52;
        handScale = 0.6448598F;
        seatScale = 0.5233645F;
    }
}
