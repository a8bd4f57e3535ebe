/*
 * Click handler that hides the on-screen keyboard after the default ClickListener handling; the
 * lobby dialog's own state is never changed.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener extends ClickListener {

    final GameLobbyDialog owner;

    HideKeyboardListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

}
