/*
 * Click handler for the close icon on the plain window that DialogController builds.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener {
    final DialogController dialog;

    CloseDialogListener(DialogController source) {
        this.dialog = source;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // This uses useFx false and fade true, so touch turns off, the window fades out over 0.2 s
        // and is then removed.
        dialog.hideDialog("", false, true);
    }
}
