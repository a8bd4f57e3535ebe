/*
 * Closes a MinigamePanel on click. Hiding takes effect at once, while the queued removeActor
 * action detaches the panel from its parent the next time the panel acts.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitListener extends ClickListener {

    final MinigamePanel panel;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.setVisible(false);
        panel.addAction(Actions.removeActor());
    }

    ExitListener(MinigamePanel minigamepanel) {
        this.panel = minigamepanel;
    }
}
