/*
 * Click handler on the status icon that buildWindow places on the top stage. After the base click
 * handling, it hides the on-screen keyboard.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogBackdropListener extends ClickListener {
    final OtpDialog dialog;

    DialogBackdropListener(OtpDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
