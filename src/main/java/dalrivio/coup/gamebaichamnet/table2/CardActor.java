/*
 * A scene2d group that holds one card's face image and a hidden marker overlay, plus static
 * helpers that lay cards out by seat. Seat 0 is the player's row, spread right from baseX by
 * spacing; seats 1 to 4 sit at fixed points and fan by overlap. The moveTo helpers first shrink
 * the card to smallScale, then animate its position and scale together over animDuration; the
 * place helpers set the final position at once. baseX is static, so every card shares it.
 */
package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * A card in the deck
 */
public class CardActor extends Group {
    private Image cardFace;
    /**
     * Rank and suit are copied from the constructor; CardDeck passes index % 13 and a suit from 1
     * to 4.
     */
    public int rank;
    public int suit;
    public boolean selected = false;
    public boolean highlighted = false;
    public boolean active = true;

    // deck index (1-52)
    private int cardIndex;

    //mark overlay
    private Image marker;
    //animations
    public static float baseX; //spread left offset
    /**
     * Horizontal step between cards in the player's row; pos 3 sits 270 pixels right of baseX.
     */
    public static int spacing = 90; //spread spacing
    /**
     * Horizontal step between cards at the other four seats, smaller than spacing because those
     * cards are packed more tightly.
     */
    public static int overlap = 70; //spacing for other seats

    public int stack = 0;

    /**
     * Starting scale that each moveTo helper applies before animating, so the card grows from
     * small to its target size.
     */
    private static float smallScale = 0.14f;
    private static float animDuration = 0.3f;
    /**
     * Final scale for cards moved to seats 1 to 4; the player's row uses 0.65 instead.
     */
    private static float bigScale = 0.5233645f;

    /**
     * Puts the card in the player's row at y 100, then runs two tracks together: alpha snaps to
     * 0.3 and fades to 1 over 0.8s, while scale snaps to 1.5 and settles to 0.65 with elastic
     * easing. With baseX 870, pos 2 lands at x 870 + 180 = 1050.
     */
    public static void popIn( CardActor  card, int pos ){
        card.setPosition(baseX + spacing * pos, 100);
        Interpolation.ElasticOut in = Interpolation.elasticOut;
        card.addAction( Actions.parallel( Actions.sequence(Actions.alpha(0.3f), Actions.alpha(1, (float)0.8)), Actions.sequence( Actions.scaleTo(1.5f, 1.5f), Actions.scaleTo(0.65f, 0.65f, (float) 0.8, in)  )) );
    }

    /**
     * Move and scale are added as separate actions, so they run at the same time rather than one
     * after the other.
     */
    public static void moveToBottomRow( CardActor  card, int pos ){
        card.setScale( smallScale );
        card.addAction( Actions.moveTo(baseX + spacing * pos, 100, animDuration));
        card.addAction( Actions.scaleTo(0.65f, 0.65f, animDuration) );
    }

    public static void moveToRightSeat( CardActor  card, int pos ){
        card.setScale( smallScale );

        // The right seat fans leftward: pos 0 is at x 1450, pos 3 at 1450 - 210 = 1240.
        card.addAction(   Actions.moveTo( 1450 - overlap * pos, 330,animDuration ));
        card.addAction( Actions.scaleTo(bigScale, bigScale, animDuration) );
    }

    public static void moveToTopSeat( CardActor  card, int pos ){
        card.setScale( smallScale );
        card.addAction( Actions.moveTo( 1190 - overlap * pos, 580,animDuration ));
        card.addAction( Actions.scaleTo(bigScale, bigScale, animDuration) );

    }

    public static void moveToTopLeft( CardActor  card, int pos ){
        card.setScale( smallScale );

        card.addAction( Actions.scaleTo(bigScale, bigScale, animDuration) );
        // The top-left seat fans rightward from x 500, so pos 2 is at 640.
        card.addAction(Actions.moveTo( overlap * pos + 500, 580, animDuration ) );

    }


    public static void moveToLeftSeat( CardActor  card, int pos ){
        card.setScale( smallScale );

        card.addAction( Actions.scaleTo(bigScale, bigScale, animDuration) );
        card.addAction(Actions.moveTo( overlap * pos + 240, 330,animDuration ) );

    }

    /**
     * Uses the same seat-to-coordinate mapping as moveToSeat, but without animation or a scale
     * change; seat 0 is placed at y 15, whereas the animated row uses y 100. A seat outside 0 to 4
     * leaves the card where it is.
     */
    public static void placeAtSeat(CardActor card, int pos, int seat) {
        if( seat == 0 )
            card.setPosition(baseX + spacing * pos, 15);
        else if( seat == 1 )
            card.setPosition(1450 - overlap * pos, 330);
        else if( seat == 2 )
            card.setPosition(1190 - overlap * pos, 580);
        else if( seat == 3 )
            card.setPosition(overlap * pos + 500, 580);
        else if( seat == 4 )
            card.setPosition(overlap * pos + 240, 330);
    }

    /**
     * Any seat number outside 0 to 4 matches no branch, and the card gets no action.
     */
    public static void moveToSeat( CardActor card, int pos, int seat ){
        //player
        if( seat == 0 )
            moveToBottomRow( card, pos );
        //right
        else if( seat == 1 )
            moveToRightSeat( card, pos );
        //top
        else if( seat == 2 )
            moveToTopSeat( card, pos );
        else if( seat == 3 )
            moveToTopLeft( card, pos );
        else if( seat == 4 )
            moveToLeftSeat( card, pos );
    }

    // place card instantly at exact final position based on spread layout
    public static void placeRightSeat(CardActor card, int pos) {
        card.setPosition(1450 - overlap * pos, 330);
    }

    public static void placeTopSeat(CardActor card, int pos) {
        card.setPosition(1190 - overlap * pos, 580);
    }

    public static void placeTopLeft(CardActor card, int pos) {
        card.setPosition(overlap * pos + 500, 580);
    }

    public static void placeLeftSeat(CardActor card, int pos) {
        card.setPosition(overlap * pos + 240, 330);
    }

    /**
     * Sets the group's size, puts its origin at the centre so scaling grows around the middle, and
     * centres both the face and the marker inside it.
     */
    public CardActor( Image face, Image back, int r, int s, int width, int height, int cardIdx ){

        setWidth( width );
        setHeight( height );
        setOrigin(width/2, height/2);
        cardFace = face;
        // The marker drawable comes from the shared skin, so the skin must be loaded before any
        // card is built.
        marker = new Image( Assets.SkinHolder.skin.getDrawable("mini/mark-big") );

        marker.setPosition(getWidth()/2 - marker.getWidth()/2, getHeight()/2 - marker.getHeight()/2);

        //setCard face center of holder
        cardFace.setPosition( getWidth() / 2 - cardFace.getWidth() / 2, getHeight() / 2 - cardFace.getHeight() / 2);

        //default marker invisible
        marker.setVisible( false );

        // The face is added before the marker, so the marker draws on top of it.
        addActor( cardFace );
        addActor( marker );

        // Each construction resets the shared baseX to 870, so every card's row layout starts from
        // that x.
        baseX= 870;

        this.suit = s;
        this.rank = r;
        this.cardIndex = cardIdx;
    }

    public void setMarkVisible( boolean visible ) {
        marker.setVisible( visible );
    }

    public void showMarker() {
        marker.setVisible(true);
    }

    public void hideMarker() {
        marker.setVisible( false );
    }

    /**
     * Keeps the current y and slides to a column of the player's row in 0.15s; with baseX 870, col
     * 4 goes to x 1230.
     */
    public void slideToColumn( int col ) {
        this.addAction( Actions.moveTo( baseX + (spacing*col), getY() , 0.15f) );
    }

    public int getCardIndex() {
        return cardIndex;
    }
}
