package dalrivio.coup.gamebaichamnet.screens.phom;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The "Ăn" button: eats the last discard.
 */
class EatClickListener extends ClickListener {
    final PhomScreen owner;

    EatClickListener(PhomScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.eat();
    }
}
