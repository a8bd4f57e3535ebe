package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

import java.util.Vector;

/**
 * A playing card actor with face, back and highlight images.
 */
public class BacayCard extends Group {

    /**
     * The card most recently touched while dragging is enabled.
     */
    static public BacayCard selectedCard;

    /**
     * The starting horizontal position of the interactive player's hand of cards.
     */
    static public float handStartX;

    /**
     * Also used by CardTouchListener for its log output.
     */
    static String TAG = "BacayCard";
    /**
     * The horizontal distance between cards in the interactive player's hand.
     */
    static public int HORIZONTAL_SPACING = 146;
    /**
     * Horizontal step between cards at the other seats. For example, seat 1 at index 2 gets x =
     * 1430 + 70*2 = 1570.
     */
    static public int SEAT_SPACING = 70;

    /**
     * Scale for cards at other seats, set at once rather than animated.
     */
    static float SMALL_SCALE = .45f;
    
    /**
     * Touch point in the card's own coordinates and the card's position at touch down, both set by
     * CardTouchListener. These are not the pivot set by setOrigin.
     */
    float dragStartX;
    float dragStartY;
    float originX;
    float originY;

    /**
     * True if this card is raised above other cards. 
     */
    public boolean raised = false;

    public boolean selected = false;

    /**
     * While true, toggleRaise() has no effect.
     */
    public boolean locked = true;

	/**
	 * 0 until touched. 2 while pressed with drag enabled, which lets CardDragListener move the
	 * card. 1 after a release without movement.
	 */
	public int dragState = 0;

	public int slot = 0;
    
    Image backImage;
    Image faceImage;
    
    private Image highlightImage;

    private int cardIndex;
    
    /**
     * Kept so enableDrag can remove it.
     */
    public InputListener clickListener;
    /**
     * Creates a card with the given face and back images.
     * @param faceImg the card's face image
     * @param backImg the image to show when the card is face down
     */
    public BacayCard(Image faceImg, Image backImg, int width, int height, int index) {
    
        super();

        this.setWidth(width);
        this.setHeight(height);

        // Centre pivot, so scaling and rotation keep the card in place.
        this.setOrigin(width/2, height/2);
        
        this.backImage = backImg;
        this.faceImage = faceImg;
        
        this.highlightImage = new Image(Assets.SkinHolder.skin, "mini/above-card");
        this.highlightImage.setPosition(
        		getWidth()/2 - highlightImage.getWidth()/2, 
        		getHeight()/2-this.highlightImage.getHeight()/2);
        
        this.faceImage.setPosition(getWidth()/2 - faceImage.getWidth()/2, 
        		getHeight()/2-this.faceImage.getHeight()/2);
        this.backImage.setPosition(getWidth()/2 - backImage.getWidth()/2, 
        		getHeight()/2-this.backImage.getHeight()/2);
        
        // A new card shows its face.
        this.backImage.setVisible(false);
        
       
        // Order of adding sets draw order: highlight below the face, back above it.
        this.addActor(highlightImage);
        this.addActor(this.faceImage);
        this.addActor(this.backImage);
        
        // Static and shared. Every new card resets it to 760.
        BacayCard.handStartX = 760;
        
        this.cardIndex = index;
        
        
        clickListener = new CardClickListener(this);
        
        this.addListener(clickListener);
        
        setHighlight(false);
    }

    /**
     * When on, the highlight fades to 0 and back to 1, half a second each way, repeating forever.
     * Each call first drops the pulse of the previous call, so off stops it.
     */
    public void setHighlight(boolean isHighlight){
    	if(highlightImage != null){
    		highlightImage.setVisible(isHighlight);
    		highlightImage.clearActions();
    		if(isHighlight)
	    	highlightImage.addAction(Actions.forever(Actions.sequence(
	    			Actions.alpha(0, .5f),
	    			Actions.alpha(1, .5f))));
    	}
    }
    
    /**
     * No effect while locked, which is the default. Moves 60 up or down from the current position
     * over 0.2 s and clears any rotation.
     */
    public void toggleRaise() {
        if (!locked) {
            raised = !raised;
            this.setRotation(0);
            if (raised)
                this.addAction(Actions.moveTo(this.getX(),this.getY()+60,.2f));
            else
                this.addAction(Actions.moveTo(this.getX(), this.getY()-60,.2f));
        }
    }
    
    /**
     * Seats 0 to 5, with 0 the player's own hand. Any other seat leaves the card as it is.
     */
    public static void placeInSeat(BacayCard card, int index, int currentSeat){
    	if (currentSeat == 0) {
             moveToBottom(card, index);
         } else if (currentSeat == 1) {
             moveToRightSeat(card, index);
         } else if (currentSeat == 2) {
        	 moveToTopRightSeat(card, index);
         }else if (currentSeat == 3) {
        	 moveToTopSeat(card, index);
         }else if (currentSeat == 4) {
        	 moveToTopLeftSeat(card, index);
         }else if (currentSeat == 5){
        	 moveToLeftSeat(card, index);
         }
    }

    /**
     * Places the card at once, with no scale change. Seat 0 at index 2 gives (760 + 146*2, 10) =
     * (1052, 10).
     */
    public static void setSeatPosition(BacayCard card, int index, int currentSeat){
   	 if (currentSeat == 0) {
   		card.setPosition(handStartX + HORIZONTAL_SPACING * index, 10);       
        } else if (currentSeat == 1) {
        	card.setPosition(1430 + SEAT_SPACING * index, 315);
        } else if (currentSeat == 2) {
        	card.setPosition(1430 + SEAT_SPACING * index, 605);
        }else if (currentSeat == 3) {
        	card.setPosition(1030 + SEAT_SPACING * index, 850);
        }else if (currentSeat == 4) {
        	card.setPosition(200 + SEAT_SPACING * index, 605);
        }else if (currentSeat == 5){
        	card.setPosition(200 + SEAT_SPACING * index, 315);
        }

    }
    
    /**
     * Scale is animated, but the position is set at once, at y = 45.
     */
    public static void dealToTop(BacayCard card, int index) {
    	card.addAction(Actions.scaleTo(0.714f, 0.714f, .2f));
    	card.setPosition(handStartX + HORIZONTAL_SPACING * index, 45);
    }
    /**
     * Moves a card to the bottom row, scaling it to 0.714.
     * @param card the card to move
     * @param index the index of the card in the bottom row, starting with zero 
     * on the left most card
     */
    public static void moveToBottom(BacayCard card, int index) {
    	// Index 1 ends at x = 760 + 146 = 906, y = 0.
    	card.addAction(Actions.scaleTo(0.714f, 0.714f, .2f));
        card.addAction(Actions.moveTo(handStartX + HORIZONTAL_SPACING * index, 0, .2f));
    }

 
    /**
     * Moves a card to the right player's row at the small scale.
     * @param card the card to move
     * @param index the index of the card in the right player's row, starting with 
     * zero on the left most card
     */
    public static void moveToRightSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
        
        card.addAction(Actions.moveTo(1320 + SEAT_SPACING * index, 
        		280, .2f));
    }

    public static void moveToTopRightSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
    	card.addAction(Actions.moveTo(1240 + SEAT_SPACING * index, 
        		570, .2f));
    }
    
    public static void moveToTopSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
    	card.addAction(Actions.moveTo(800 + SEAT_SPACING * index,
        		560, .2f));
    }
    
    public static void moveToTopLeftSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
    	card.addAction(Actions.moveTo(305 + SEAT_SPACING * index, 
        		570, .2f));
    }
    
    public static void moveToLeftSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
        card.addAction(Actions.moveTo(230 + SEAT_SPACING * index, 
        		280, .2f));
    }
    
    /**
     * Same target and scale as moveToBottom.
     */
    public static void moveToSouth(BacayCard card, int index) {
    	card.addAction(Actions.scaleTo(0.714f, 0.714f, .2f));
        card.addAction(Actions.moveTo(handStartX + HORIZONTAL_SPACING * index, 0, .2f));
    }

    /**
     * The seats from here down use their own target coordinates, separate from those chosen by
     * placeInSeat.
     */
    public static void moveToFarRightSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
        card.addAction(Actions.moveTo(1460 + SEAT_SPACING * index, 
        		280, .2f));
    }

    public static void moveToUpperRightSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
    	card.addAction(Actions.moveTo(1380 + SEAT_SPACING * index, 
        		570, .2f));
    }
    
    public static void moveToUpperCenterSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
    	card.addAction(Actions.moveTo(880 + SEAT_SPACING * index,
    			570, .2f));
    }
    
    public static void moveToUpperLeftSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
    	card.addAction(Actions.moveTo(305 + SEAT_SPACING * index, 
    			570, .2f));
    }
    
    public static void moveToFarLeftSeat(BacayCard card, int index) {
    	card.setScale(SMALL_SCALE);
        card.addAction(Actions.moveTo(230 + SEAT_SPACING * index,
        		280, .2f));
    }

    
    /**
     * The listeners act on cardUI, while this card holds the drag data and its toggleRaise is what
     * they call. Only this card's own click listener is removed from cardUI.
     */
    public void enableDrag(Stage stage, Vector<BacayCard> cardsUI, BacayCard cardUI) {
    	cardUI.removeListener(this.clickListener);
    	
    	cardUI.addListener(new CardTouchListener(this, cardUI));
    	cardUI.addListener(new CardDragListener(this, cardUI, stage));
    }
    
    public void discard(BacayCard cardUI) {
       // Rotates and fades together over 0.5 s, then removes the card from its parent.
       cardUI.addAction(Actions.sequence(Actions.parallel(Actions.rotateBy(-50, .5f), Actions.alpha(0, .5f))
               ,Actions.removeActor()));
    }

}
