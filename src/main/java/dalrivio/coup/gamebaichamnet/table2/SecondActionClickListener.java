package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondActionClickListener extends ClickListener {
   final TableScreen owner;

   SecondActionClickListener(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Hides the other two action buttons first. While this button is on, it runs runThirdAction
    * once and then switches itself off.
    */
   public void clicked(InputEvent event, float x, float y) {
      this.owner.thirdActionButton.hide();
      this.owner.firstActionButton.hide();
      if(this.owner.secondActionButton.isOn()) {
         this.owner.runThirdAction();
         this.owner.secondActionButton.setOn(false);
      }

   }
}
