/*
 * Hides the on-screen keyboard when the StakeDialog window is clicked. The shared clickCount is
 * bumped, tested for one and reset to zero, so from zero every click hides it.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideListener extends ClickListener {
    final StakeDialog owner;

    KeyboardHideListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.clickCount++;
        if (owner.clickCount == 1) {
            Gdx.input.setOnscreenKeyboardVisible(false);
        }
        owner.clickCount = 0;
    }
}
