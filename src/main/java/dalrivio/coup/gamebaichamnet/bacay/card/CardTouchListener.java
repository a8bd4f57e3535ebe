/*
 * On touch-down, stores the grab point and the card's start position on card and sets dragState 2.
 * On touch-up, a card that has not moved counts as a click and toggles its raise. A moved card
 * still in state 2 is discarded if it moved more than a fifth of its width or height; otherwise it
 * slides back.
 */
package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

class CardTouchListener extends InputListener {
    final BacayCard card;
	final BacayCard cardUI;

   CardTouchListener(BacayCard card, BacayCard cardUI) {
       this.card = card;
       this.cardUI = cardUI;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
       card.dragStartX = x;
       card.dragStartY = y;
       card.originX = cardUI.getX();
       card.originY = cardUI.getY();
       cardUI.dragState = 2;
       // selectedCard is static, so this sets the one shared selection.
       card.selectedCard = cardUI;
       
       return true;
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
       // Exact float comparison, so any drag movement at all counts as a move.
       if (cardUI.getX() == card.originX && card.originY == cardUI.getY()) {
       	// State 1 makes CardDragListener ignore the card until the next touch-down.
       	cardUI.dragState = 1;
       	Gdx.app.log(BacayCard.TAG, " click");
           card.toggleRaise();
       } else {
           if (cardUI.dragState == 2) {
               // Align.center, so the pivot is in the middle.
               cardUI.setOrigin(Align.center);
               // Example: a 214-wide card dragged 50 to the side passes 42.8 and is discarded;
               // dragged 30, it slides back over 0.3 seconds.
               if(Math.abs(cardUI.getX() - card.originX) > cardUI.getWidth()/5 
               	|| Math.abs(cardUI.getY() - card.originY) > cardUI.getHeight()/5){
               	card.discard(cardUI);
               }else{
               	cardUI.addAction(Actions.moveTo(card.originX, card.originY, .3f));
               }
			}
            
           
       }
   }
};
