/*
 * Click handler for the close icon of the plain confirmation layout. It calls show with flag
 * false, which removes the status icons and windows and then closes the dialog.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener2 extends ClickListener {
    final OtpDialog dialog;

    CloseButtonListener2(OtpDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.show(null, null, null, 0, null, false, true);
    }
}
