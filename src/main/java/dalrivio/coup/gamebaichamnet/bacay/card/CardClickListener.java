/*
 * Raises or lowers its card on each touch-down and returns true to claim the event; toggleRaise
 * does nothing while the card is locked.
 */
package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CardClickListener extends InputListener {
    final BacayCard card;

   CardClickListener(BacayCard card) {
       this.card = card;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
       card.toggleRaise();
       return true;
   }
}
