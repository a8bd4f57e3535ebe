package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the help panel on click by calling the static HelpPanel.dismiss, which acts on the
 * current singleton, not on the stored owner.
 */
class CloseHelpListener extends ClickListener {
   final HelpPanel owner;


   CloseHelpListener(HelpPanel panel) {
      this.owner = panel;
   }

   public void clicked(InputEvent event, float x, float y) {
      HelpPanel.dismiss();
   }
}
