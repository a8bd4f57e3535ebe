package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Copies the input text into the field unchanged, hides the on-screen keyboard, then dismisses the
 * panel's overlays.
 */
class TextFieldCommitListener extends ClickListener {
    final InputPanel owner;
    final TextField field;
    TextFieldCommitListener(InputPanel owner, TextField field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        field.setText(owner.inputField.getText());
        Gdx.input.setOnscreenKeyboardVisible(false);
        owner.dismissOverlays(false, true);
    }
}
