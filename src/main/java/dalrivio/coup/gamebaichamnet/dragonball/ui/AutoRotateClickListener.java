/*
 * On each click, flips the owner's selected flag and its toggle image, then sets the owner's
 * active flag from GameScreen's state: it is toggled while the state is STATE_ROTATE and cleared
 * otherwise.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoRotateClickListener extends ClickListener {
    final AutoRotateButton owner;

    AutoRotateClickListener(AutoRotateButton owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Defaults to true so that an inactive owner becomes active during rotation; active false
        // becomes true, and active true becomes false.
        boolean newActive = true;
        super.clicked(event, x, y);
        owner.selected = !owner.selected;
        owner.setSelected(owner.selected);
        // While the wheel is rotating the active flag toggles; otherwise it is cleared.
        if (GameScreen.getInstance().state == GameState.STATE_ROTATE) {
            AutoRotateButton autoRotateButton = owner;
            if (owner.active) {
                newActive = false;
            }
            autoRotateButton.setActive(newActive);
        } else if (owner.active) {
            owner.setActive(false);
        }
    }
}
