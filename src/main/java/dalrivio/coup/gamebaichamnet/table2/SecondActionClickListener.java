package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondActionClickListener extends ClickListener {
   final TableScreen owner;

   SecondActionClickListener(TableScreen owner) {
      this.owner = owner;
   }

   /**
    * Clears the other two action buttons first. While this button is on, it runs runThirdAction
    * once and then switches itself off.
    */
   public void clicked(InputEvent event, float x, float y) {
      this.owner.thirdActionButton.reset();
      this.owner.firstActionButton.reset();
      if(this.owner.secondActionButton.getToggled()) {
         this.owner.runThirdAction();
         this.owner.secondActionButton.reset();
      }

   }
}
