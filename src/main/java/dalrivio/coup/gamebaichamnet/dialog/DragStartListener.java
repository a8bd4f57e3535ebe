package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class DragStartListener extends InputListener {
    final StakeDialog owner;

    DragStartListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    /**
     * All coordinates are listener relative.
     *
     * @param event   event that caused this call
     * @param x       x-coordinate of mouse touch
     * @param y       y-coordinate of mouse touch
     * @param pointer device id
     * @param button  touch button id
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Records where the touch began so dragSlider moves by the offset from it. Also re-arms
        // dragging after a clamp.
        owner.touchStartX = x;
        owner.dragEnabled = true;
        // Returning true is what delivers later drag events to this actor.
        return true;
    }
}
