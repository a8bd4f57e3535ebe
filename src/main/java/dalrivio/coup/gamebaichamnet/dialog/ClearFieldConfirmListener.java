package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearFieldConfirmListener extends ClickListener {
    final InputPanel owner;
    final TextField field;
    ClearFieldConfirmListener(InputPanel owner, TextField field) {
        this.owner = owner;
        this.field = field;
    }

    /**
     * Empties the target field whatever was typed, then hides the overlays and the on-screen
     * keyboard.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        field.setText("");
        owner.hideOverlays(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
