package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

/**
 * On the panel root: a touch raises the panel (and the bubble above it) and stores the grab point
 * in offsetX/offsetY; dragging moves the panel by the offset from that point.
 */
class RootClickListener extends DragListener {
    final TaiXiuPanel panel;

    RootClickListener(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.panel.offsetX = x;
        this.panel.offsetY = y;
        this.panel.toFront();
        if (BaseGameScreen.bubble != null)
            BaseGameScreen.bubble.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        this.panel.moveBy(x - this.panel.offsetX, y - this.panel.offsetY);
    }
}
