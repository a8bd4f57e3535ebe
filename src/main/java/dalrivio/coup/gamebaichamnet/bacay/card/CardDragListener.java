/*
 * Moves a card with the pointer while its dragState is 2, which CardTouchListener sets on
 * touch-down.
 */
package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class CardDragListener extends DragListener {
    final BacayCard card;
	final BacayCard cardUI;
    final Stage stage;

   CardDragListener(BacayCard card, BacayCard cardUI, Stage stage) {
       this.card = card;
       this.cardUI = cardUI;
       this.stage = stage;
   }

   @Override
   public void drag(InputEvent event, float x, float y, int pointer) {
       if (cardUI.dragState == 2) {
           cardUI.dragState = 2;
           // Adding the card to the stage takes it out of its parent group and draws it on top.
           // moveBy shifts it by the pointer's offset from the touch-down point, so the grabbed
           // spot follows the pointer.
           stage.addActor(cardUI);
           cardUI.setOrigin(Align.center);
           cardUI.moveBy(x - card.dragStartX, y - card.dragStartY);
       }
   }
};
