package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Vector;

/**
 * One playing card of the Sâm and Tiến lên tables: a face and a back image in a group. The own hand
 * lies in a row at the bottom of the screen; played cards gather in a pile in the middle. The
 * static methods animate a card to those places from the seat it comes from.
 */
public class Card extends Group {

    /**
     * The card being dragged, set by CardInputListener on touch down.
     */
    public static Card dragging;

    /**
     * A drag that ends closer than this to its start is cancelled and the row laid out again.
     */
    public static float snapDistance = 30;

    /** Left end and baseline of the own hand row, step between cards and their scale. */
    static float HAND_X = 420;
    static float HAND_Y = 110;
    static int HAND_SPACING = 80;
    static float HAND_SCALE = 0.6f;
    /** How far a selected card rises above the hand row. */
    static float RAISE = 40;
    /** Scale of cards in the pile and at the other seats. */
    static float SMALL_SCALE = 0.45f;
    static float DURATION = 0.3f;

    /**
     * Selection flag of a card in the own hand; the selected cards are the ones played. Cards shown
     * on the table also carry it while they are on display.
     */
    public boolean faceUp = false;

    /**
     * Position in the own hand row, 0 at the left.
     */
    public int index = 0;

    /**
     * 0 until touched, 2 while pressed (CardDragListener moves the card only then).
     */
    public int dragState = 0;

    /**
     * Touch point inside the card and the card's position at touch down, set by
     * CardInputListener.
     */
    public float touchX;
    public float touchY;
    public float originX;
    public float originY;

    /**
     * Set once the card has left the hand; taps and drags then do nothing.
     */
    public boolean locked = false;

    /**
     * True while the card slides into its slot; drags wait until it arrives.
     */
    public boolean busy = false;

    private final Image faceImage;
    private final Image backImage;
    private final int rank;
    private final int suit;
    private final int cardIndex;

    /**
     * rank and suit as CardDeck computes them; cardIndex is the deck number 1..52 sent to the
     * server (0 for a back card).
     */
    public Card(Image face, Image back, int rank, int suit, int width, int height, int cardIndex) {
        super();
        setWidth(width);
        setHeight(height);
        // Centre pivot, so scaling keeps the card in place.
        setOrigin(width / 2, height / 2);
        this.faceImage = face;
        this.backImage = back;
        this.rank = rank;
        this.suit = suit;
        this.cardIndex = cardIndex;
        faceImage.setPosition(getWidth() / 2 - faceImage.getWidth() / 2, getHeight() / 2 - faceImage.getHeight() / 2);
        backImage.setPosition(getWidth() / 2 - backImage.getWidth() / 2, getHeight() / 2 - backImage.getHeight() / 2);
        backImage.setVisible(false);
        addActor(faceImage);
        addActor(backImage);
    }

    public int getValue() {
        return rank;
    }

    public int getSuit() {
        return suit;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    /**
     * Shows the face, or the back when faceUp is false.
     */
    public void setFaceUp(boolean faceUp) {
        faceImage.setVisible(faceUp);
        backImage.setVisible(!faceUp);
    }

    /**
     * Darkens a card of an earlier play on the pile, or gives it back its full colour.
     */
    public void setSelected(boolean dimmed) {
        // A group's colour does not tint its children, so the images are tinted themselves.
        float shade = dimmed ? 0.6f : 1f;
        faceImage.setColor(shade, shade, shade, faceImage.getColor().a);
        backImage.setColor(shade, shade, shade, backImage.getColor().a);
    }

    /**
     * Takes the card off the table and clears its play state, so the deck can deal it again.
     */
    public void clearState() {
        clearActions();
        remove();
        setVisible(false);
        setSelected(false);
        setFaceUp(true);
        setRotation(0);
        faceUp = false;
        locked = false;
        busy = false;
        dragState = 0;
    }

    /**
     * Makes card (normally this card) draggable within row, the own hand. Listeners of an earlier
     * deal of the same card are dropped first.
     */
    public void setupDrag(Stage stage, Vector<Card> row, Card card) {
        card.clearListeners();
        card.setTouchable(Touchable.enabled);
        card.addListener(new CardInputListener(this, card, row, stage));
        card.addListener(new CardDragListener(this, card, row));
    }

    /**
     * Moves the card to slot i of the hand row, raised when it is selected.
     */
    public void setIndex(int i) {
        index = i;
        busy = true;
        addAction(Actions.sequence(Actions.moveTo(slotX(i), HAND_Y + (faceUp ? RAISE : 0), 0.1f),
                Actions.run(() -> busy = false)));
    }

    /**
     * Level 1 selects the card and raises it; level 0 puts it back in the row unselected.
     */
    public void selectCard(int level) {
        faceUp = level > 0;
        setIndex(index);
    }

    /**
     * A tap on a card in the hand toggles its selection. A card still at the drop point has not
     * reached the hand yet and ignores the tap. The seat holding avatar is raised so a selected
     * card never covers it.
     */
    public void playCard(Actor avatar, float dropX, float dropY) {
        if (locked || (getX() == dropX && getY() == dropY)) {
            return;
        }
        selectCard(faceUp ? 0 : 1);
        if (avatar != null && getStage() != null) {
            Actor seat = avatar;
            while (seat.getParent() != null && seat.getParent() != getStage().getRoot()) {
                seat = seat.getParent();
            }
            seat.toFront();
        }
    }

    /**
     * Lays the row out again after a drag: every card takes the slot of its list position, is
     * drawn in list order and can be touched again.
     */
    public void layoutCards(Stage stage, Vector row) {
        for (int i = 0; i < row.size(); i++) {
            Card card = (Card) row.get(i);
            card.dragState = 0;
            card.setTouchable(Touchable.enabled);
            stage.addActor(card);
            card.setIndex(i);
        }
    }

    private static float slotX(int i) {
        return HAND_X + HAND_SPACING * i;
    }

    private static float pileX(int count, int offset) {
        return 880 + count * 65 - offset;
    }

    private static float pileY(int offset) {
        return 420 + offset;
    }

    /**
     * Deals an own card to slot i of the hand.
     */
    public static void placeAt(Card card, int i) {
        card.index = i;
        card.addAction(Actions.parallel(Actions.moveTo(slotX(i), HAND_Y, 0.2f),
                Actions.scaleTo(HAND_SCALE, HAND_SCALE, 0.2f)));
    }

    /**
     * Puts an own card in slot i at once, for a hand restored on rejoin.
     */
    public static void arrangeInHand(Card card, int i) {
        card.index = i;
        card.setScale(HAND_SCALE);
        card.setPosition(slotX(i), HAND_Y);
    }

    /**
     * The other seats by their side of the table from the own seat: 1 right, 2 top (the solo
     * tables' one opponent), 3 left. Where each seat sits, where its face-down cards lie and where
     * its card counter shows.
     */
    public static final float[][] SEATS = { { 55, 60 }, { 1690, 440 }, { 862, 814 }, { 40, 440 } };
    static final float[][] BACKS = { { 0, 0 }, { 1500, 460 }, { 1000, 820 }, { 190, 460 } };
    public static final float[][] COUNTERS = { { 0, 0 }, { 1570, 560 }, { 1130, 940 }, { 260, 560 } };

    /**
     * Sends a face-down card to the seat of this side.
     */
    public static void spreadBottom(Card card, int side) {
        card.addAction(Actions.parallel(Actions.moveTo(BACKS[side][0], BACKS[side][1], 0.2f),
                Actions.scaleTo(SMALL_SCALE, SMALL_SCALE, 0.2f)));
    }

    /**
     * Throws an own card from the hand to the pile. count is the card's place around the pile's
     * centre and offset the random shift of this play.
     */
    public static void throwFromSelf(Card card, int count, int offset) {
        // A card on the pile takes no more touches.
        card.locked = true;
        card.clearListeners();
        card.setRotation(0);
        card.addAction(Actions.parallel(Actions.moveTo(pileX(count, offset), pileY(offset), DURATION),
                Actions.scaleTo(SMALL_SCALE, SMALL_SCALE, DURATION)));
    }

    /**
     * A card played from the top seat.
     */
    public static void spreadBottomFan(Card card, int count, int offset) {
        throwFrom(card, 1000, 820, count, offset);
    }

    /**
     * A card played from the right seat.
     */
    public static void throwFromRight(Card card, int count, int offset) {
        throwFrom(card, 1700, 520, count, offset);
    }

    /**
     * A card played from the left seat.
     */
    public static void spreadRightFan(Card card, int count, int offset) {
        throwFrom(card, 200, 520, count, offset);
    }

    /**
     * A card played from the seat of this side.
     */
    public static void throwFromSide(Card card, int side, int count, int offset) {
        if (side == 1) {
            throwFromRight(card, count, offset);
        } else if (side == 3) {
            spreadRightFan(card, count, offset);
        } else {
            spreadBottomFan(card, count, offset);
        }
    }

    private static void throwFrom(Card card, float x, float y, int count, int offset) {
        card.setPosition(x, y);
        card.setScale(0.3f);
        throwFromSelf(card, count, offset);
    }

    /**
     * Puts a card of the last play on the pile at once, for a table restored on rejoin.
     */
    public static void stackAt(Card card, int count, int offset) {
        card.locked = true;
        card.clearListeners();
        card.setScale(SMALL_SCALE);
        card.setPosition(pileX(count, offset), pileY(offset));
    }

    /**
     * End of round: the top seat's remaining cards fan out around x 1000; pos runs from -(n/2).
     */
    public static void spreadTop(Card card, int pos) {
        card.addAction(Actions.moveTo(1000 + 45 * pos, 710, DURATION));
    }

    /**
     * End of round: the right seat's remaining cards.
     */
    public static void spreadLeft(Card card, int pos) {
        card.addAction(Actions.moveTo(1520 + 45 * pos, 400, DURATION));
    }

    /**
     * End of round: the left seat's remaining cards.
     */
    public static void spreadFar(Card card, int pos) {
        card.addAction(Actions.moveTo(400 + 45 * pos, 400, DURATION));
    }
}
