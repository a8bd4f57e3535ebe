package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes without copying the typed text anywhere. Overlays are dismissed before the keyboard is
 * hidden.
 */
class DialogCloseListener extends ClickListener {
    final InputPanel owner;
    DialogCloseListener(InputPanel owner) { this.owner = owner; }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.dismissOverlays(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
