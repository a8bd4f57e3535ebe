package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ShowKeyboardOnFocusListener implements TextField.OnscreenKeyboard {
    final InputPanel owner;
    ShowKeyboardOnFocusListener(InputPanel owner) { this.owner = owner; }
    /**
     * Ignores its argument and always requests the on-screen keyboard.
     */
    @Override
    public void show(boolean is) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
