/*
 * On click, opens the on-screen keyboard and has panelHelper show input for the lobby dialog's
 * codeField with argument 2.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowUsernameKeyboardListener extends ClickListener {

    final GameLobbyDialog owner;

    ShowUsernameKeyboardListener(GameLobbyDialog g) {
        owner = g;
    }

  @Override
  public void clicked(InputEvent inputEvent, float f, float f2) {
    Gdx.input.setOnscreenKeyboardVisible(true);
    owner.panelHelper.showFieldInput(true, true, owner.codeField, 2);
  }
}
