package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearLabelListener2 extends ClickListener {
    final InputPanel owner;
    final Label label;
    ClearLabelListener2(InputPanel owner, Label label) {
        this.owner = owner;
        this.label = label;
    }

    /**
     * Blanks only the given label and discards the typed text, then hides the overlays and the
     * on-screen keyboard.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        label.setText("");
        owner.hideOverlays(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
