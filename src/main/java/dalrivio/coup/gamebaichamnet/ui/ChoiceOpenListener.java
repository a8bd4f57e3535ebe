package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Click listener on choice buttons: switches the group to its toggled state */
class ChoiceOpenListener extends ClickListener {
    final TurnTimerPanel owner;

    ChoiceOpenListener(TurnTimerPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Any click in the group toggles it. It returns to untoggled only through
        // refreshChoiceButtons or the constructor.
        owner.choiceButtons.setToggled(true);
    }
}
