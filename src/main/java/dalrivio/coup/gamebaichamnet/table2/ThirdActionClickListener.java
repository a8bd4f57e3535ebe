package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdActionClickListener extends ClickListener {
   final TableScreen owner;

   ThirdActionClickListener(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Clears the other two action buttons first. While this button is on, it runs runFirstAction
    * once and then switches itself off.
    */
   public void clicked(InputEvent event, float x, float y) {
      this.owner.firstActionButton.reset();
      this.owner.secondActionButton.reset();
      if(this.owner.thirdActionButton.getToggled()) {
         this.owner.runFirstAction();
         this.owner.thirdActionButton.reset();
      }

   }
}
