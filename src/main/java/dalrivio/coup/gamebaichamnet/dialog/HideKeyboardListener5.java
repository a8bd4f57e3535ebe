/*
 * Click handler that runs ClickListener's own handling, then hides the platform's on-screen
 * keyboard through Gdx.input.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener5 extends ClickListener {
    final TabbedInfoDialog tabs;

    HideKeyboardListener5(TabbedInfoDialog source) {
        this.tabs = source;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
