package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TrimmedFieldConfirmListener extends ClickListener {
    final InputPanel owner;
    final TextField field;
    TrimmedFieldConfirmListener(InputPanel owner, TextField field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Surrounding whitespace is stripped before storing. This path calls hideOverlays rather
        // than dismissOverlays.
        field.setText(owner.inputField.getText().trim());
        owner.hideOverlays(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
