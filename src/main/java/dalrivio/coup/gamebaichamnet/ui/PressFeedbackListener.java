/*
 * Gives a MenuButton its click response: on each click the button scales to 80% and back to full
 * size, taking 0.1 s each way. Rapid clicks stack overlapping sequences, each of which ends at
 * scale 1.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressFeedbackListener extends ClickListener {
    final MenuButton button;

    PressFeedbackListener(MenuButton btn) {
        super();
        this.button = btn;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.button.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.1f), Actions.scaleTo(1.0f, 1.0f, 0.1f)));
    }
}
