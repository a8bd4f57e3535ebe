/*
 * Click handler tied to one TableScreen; it runs ClickListener's own click handling first and then
 * hands the whole response to the owner's moveHandler, keeping no state besides the owner.
 */
package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
   final TableScreen owner;

   CloseClickListener(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Opens the chat to the table through moveHandler.setShowing(true, true, 0).
    */
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.moveHandler.setShowing(true, true, 0);
   }
}
