/*
 * Resets the selection panel to a fixed pattern. tabD becomes the active tab, tiles at odd
 * positions are selected and those at even positions are cleared, and the matching board items are
 * checked the same way before the board refreshes.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

import java.util.Iterator;

class ResetSelectionListener extends ClickListener {
   final SelectionPanel owner;


   ResetSelectionListener(SelectionPanel panel) {
      this.owner = panel;
   }

   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.tabA.setImagesState(false);
      this.owner.tabB.setImagesState(false);
      this.owner.tabD.setImagesState(true);
      this.owner.tabC.setImagesState(false);
      int index = 0;
      Iterator iterator = this.owner.tiles.iterator();

      // Select every second tile and mirror the state on the board items
      while(iterator.hasNext()) {
         SelectableTile tile = (SelectableTile)iterator.next();
         // Board items are matched by the tile's position in tiles, so the board list must be at
         // least as long and in the same order.
         tile.setSelected(false);
         ((SelectableItem)FriendManager.getInstance().getBoard().getItems().get(this.owner.tiles.indexOf(tile))).setChecked(false);
         // For example, four tiles end as off, on, off, on, with board items 1 and 3 checked.
         if(index % 2 == 1) {
            tile.setSelected(true);
            ((SelectableItem)FriendManager.getInstance().getBoard().getItems().get(this.owner.tiles.indexOf(tile))).setChecked(true);
         }

         ++index;
      }

      FriendManager.getInstance().getBoard().refresh();
   }
}
