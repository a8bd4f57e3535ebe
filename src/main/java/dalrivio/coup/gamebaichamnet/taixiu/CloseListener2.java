package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Close button of the tai/xiu panel: takes it off the overlay stage. The singleton stays alive, so
 * the round keeps running and the panel can be opened again.
 */
class CloseListener2 extends ClickListener {
    final TaiXiuPanel panel;

    CloseListener2(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.panel.addAction(Actions.removeActor());
        TaiXiuPanel.resultShown = false;
    }
}
