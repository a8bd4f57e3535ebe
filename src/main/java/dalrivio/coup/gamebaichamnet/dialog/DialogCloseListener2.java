/*
 * Close-button handler for the link dialog; setWindowShown(false, true) sweeps away its overlay
 * windows and status icons, then dismisses and drops the window.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogCloseListener2 extends ClickListener {

    final FacebookLinkDialog owner;

    DialogCloseListener2(FacebookLinkDialog d) {
        owner = d;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.setWindowShown(false, true);
    }
}
