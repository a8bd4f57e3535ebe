package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the history panel on click by calling the static HistoryPanel.dismiss, which acts on the
 * current singleton, not on the stored owner.
 */
class CloseHistoryListener extends ClickListener {
   final HistoryPanel owner;


   CloseHistoryListener(HistoryPanel panel) {
      this.owner = panel;
   }

   public void clicked(InputEvent event, float x, float y) {
      HistoryPanel.dismiss();
   }
}
