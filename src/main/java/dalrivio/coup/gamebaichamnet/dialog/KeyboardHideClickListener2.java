/*
 * Hides the on-screen keyboard after the default ClickListener handling, whenever the
 * ProfileDialog actor it is attached to is clicked.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideClickListener2 extends ClickListener {
    final ProfileDialog owner;

    KeyboardHideClickListener2(ProfileDialog profileDialog) {
        owner = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

}
