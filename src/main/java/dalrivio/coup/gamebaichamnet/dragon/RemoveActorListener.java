/*
 * On click, runs the base ClickListener handling first, then queues removal of the owning
 * SelectionPanel from its parent, which happens when the panel next acts.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RemoveActorListener extends ClickListener {
   final SelectionPanel owner;


   RemoveActorListener(SelectionPanel panel) {
      this.owner = panel;
   }

   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.addAction(Actions.removeActor());
   }
}
