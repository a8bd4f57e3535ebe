/*
 * Records where the help window was touched, in its local coordinates, for HelpPanelDragListener
 * to use. It then raises the panel and the shared bubble so the bubble stays above it.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class HelpPanelTouchListener extends InputListener {
   final HelpPanel owner;


   HelpPanelTouchListener(HelpPanel panel) {
      this.owner = panel;
   }

   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      this.owner.dragOffsetX = x;
      this.owner.dragOffsetY = y;
      this.owner.toFront();
      BaseGameScreen.bubble.toFront();
      return super.touchDown(event, x, y, pointer, button);
   }
}
