package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstActionClickListener extends ClickListener {
   final TableScreen owner;

   FirstActionClickListener(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Hides the other two action buttons first. While this button is on, it runs runSecondAction
    * once and then switches itself off.
    */
   public void clicked(InputEvent event, float x, float y) {
      this.owner.thirdActionButton.hide();
      this.owner.secondActionButton.hide();
      if(this.owner.firstActionButton.isOn()) {
         this.owner.runSecondAction();
         this.owner.firstActionButton.setOn(false);
      }

   }
}
