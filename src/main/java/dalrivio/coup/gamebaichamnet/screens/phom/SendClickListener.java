package dalrivio.coup.gamebaichamnet.screens.phom;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The "Gửi" button: sends a loose card onto another player's laid meld.
 */
class SendClickListener extends ClickListener {
    final PhomScreen owner;

    SendClickListener(PhomScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.sendCards();
    }
}
