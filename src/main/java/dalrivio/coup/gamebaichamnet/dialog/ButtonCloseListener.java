package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ButtonCloseListener extends ClickListener {
    final HelpDialog dialog;

    ButtonCloseListener(HelpDialog d) {
        dialog = d;
    }

    /**
     * Closes the help dialog with setShown first and setShowing(false) second.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.setShown(false, true);
        dialog.setShowing(false);
    }
}
