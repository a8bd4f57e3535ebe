/*
 * Touch listener on ItemTabPanel's scroll pane. It sets the panel's scrolling flag on any
 * touch-down, which stops advanceScroll from moving the pane.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ScrollTouchListener extends InputListener {
    final ItemTabPanel panel;

    ScrollTouchListener(ItemTabPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.setScrolling(true);
        // Returning true claims the touch, so this listener also receives the later drag and
        // release events for it.
        return true;
    }
}
