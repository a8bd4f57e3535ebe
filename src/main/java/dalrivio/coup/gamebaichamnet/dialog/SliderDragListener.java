/*
 * Drives the StakeDialog slider: while dragEnabled is set, each drag event moves the knob and
 * recomputes the stake. When dragging is off, it is turned back on if the knob rests at 0 with the
 * pointer past 30, or at 650 with the pointer below 37.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class SliderDragListener extends DragListener {
    final StakeDialog owner;

    SliderDragListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (owner.dragEnabled) {
            owner.dragSlider(x, y);
            owner.syncSliderToStake();
        } else if (owner.slider.getX() == 0.0F && x > 30.0F || owner.slider.getX() == 650.0F && x < 37.0F) {
            owner.dragEnabled = true;
        }

    }


}
