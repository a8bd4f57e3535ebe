/*
 * Click handler for the owner's timer button: only while the button is toggled does a click start
 * timerTask and reset the button, so each start needs a fresh toggle.
 */
package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TimerClickListener extends ClickListener {
   final TableScreen owner;

   TimerClickListener(TableScreen owner) {
      this.owner = owner;
   }

   public void clicked(InputEvent event, float x, float y) {
      if(this.owner.timerButton.getToggled()) {
         this.owner.timerTask.start();
         this.owner.timerButton.reset();
      }

   }
}
