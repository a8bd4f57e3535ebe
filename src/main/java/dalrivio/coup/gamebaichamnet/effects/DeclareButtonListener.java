/*
 * Click handler that passes each click on its button straight to the owning PhomScreen's declare
 * method, ignoring the event and the click position.
 */
package dalrivio.coup.gamebaichamnet.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.phom.PhomScreen;

public class DeclareButtonListener extends ClickListener {
  final PhomScreen owner;

  public DeclareButtonListener(PhomScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public void clicked(InputEvent event, final float x, final float y) {
    this.owner.declare();
  }
}
