/*
 * Toggles an AutoRotatePanel's auto-rotate flag when its button is clicked. It then adjusts the
 * panel's rotateActive flag according to whether the shared MiniGameView is in STATE_ROTATE.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoRotateClickListener extends ClickListener
{
  final AutoRotatePanel panel;

  AutoRotateClickListener(AutoRotatePanel panel)
  {
      super();
      this.panel = panel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y)
  {
		super.clicked(event, x, y);
		panel.autoRotateOn = !panel.autoRotateOn;
		// setAutoRotateOn writes the field again and also updates the button images to match the
		// value flipped just above.
		panel.setAutoRotateOn(panel.autoRotateOn);
		// During a rotation rotateActive is flipped; in any other state it can only be cleared,
		// never set.
		if(MiniGameView.getInstance().state == RotateState.STATE_ROTATE)
			panel.setRotateActive(panel.rotateActive ? false : true);
		else if(panel.rotateActive)
			panel.setRotateActive(false);
	}
}
