/*
 * Opens the chat side of the minigame screen: it resets the history panel to its primary view,
 * scrolls the page to its left end and hides the unread count.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MessageClickListener extends ClickListener {
   final MinigameScreen owner;

   MessageClickListener(MinigameScreen screen) {
      this.owner = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.historyPanel.clear();
      this.owner.historyPanel.showPrimary();
      this.owner.scrollPane.setScrollPercentX(0.0F);
      if(this.owner.historyPanel.primaryView.messagePane != null) {
         // A Y scroll of 1 is the bottom, so the newest lines show.
         this.owner.historyPanel.primaryView.messagePane.setScrollPercentY(1.0F);
      }

      this.owner.chatWidget.showCount(false, 0);
   }
}
