package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstActionClickListener extends ClickListener {
   final TableScreen owner;

   FirstActionClickListener(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Clears the other two action buttons first. While this button is on, it runs runSecondAction
    * once and then switches itself off.
    */
   public void clicked(InputEvent event, float x, float y) {
      this.owner.thirdActionButton.reset();
      this.owner.secondActionButton.reset();
      if(this.owner.firstActionButton.getToggled()) {
         this.owner.runSecondAction();
         this.owner.firstActionButton.reset();
      }

   }
}
