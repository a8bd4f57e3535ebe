package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Copies the untrimmed input text into the field and dismisses overlays. The on-screen keyboard is
 * left as it is.
 */
class TextFieldCopyListener extends ClickListener {
    final InputPanel owner;
    final TextField field;
    TextFieldCopyListener(InputPanel owner, TextField field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        field.setText(owner.inputField.getText());
        owner.dismissOverlays(false, true);
    }
}
