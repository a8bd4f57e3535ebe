/*
 * Moves the help window by the distance between the pointer and the grab point recorded on touch
 * down, both in the panel's local coordinates, so the grabbed spot stays under the pointer. It
 * then raises the panel and the shared bubble, leaving the bubble on top.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class HelpPanelDragListener extends DragListener {
   final HelpPanel owner;


   public void drag(InputEvent event, float x, float y, int pointer) {
      this.owner.setOrigin(Align.center);
      this.owner.moveBy(x - this.owner.dragOffsetX, y - this.owner.dragOffsetY);
      this.owner.toFront();
      BaseGameScreen.bubble.toFront();
   }

   HelpPanelDragListener(HelpPanel panel) {
      this.owner = panel;
   }
}
