/*
 * Attached to the panel's dim layer: a click there hides the panel at once and queues its removal
 * from the parent for the panel's next act.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelHideListener extends ClickListener {

    final MinigamePanel panel;

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.setVisible(false);
        panel.addAction(Actions.removeActor());
    }

    PanelHideListener(MinigamePanel minigamepanel) {
        this.panel = minigamepanel;
    }
}
