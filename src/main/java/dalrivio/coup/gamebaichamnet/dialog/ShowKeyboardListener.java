package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ShowKeyboardListener implements TextField.OnscreenKeyboard  {
    final InputPanel owner;
    ShowKeyboardListener(InputPanel owner) { this.owner = owner; }
    /**
     * The argument is ignored; every call asks for the on-screen keyboard to be shown.
     */
    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
