package dalrivio.coup.gamebaichamnet.screens.phom;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The message button of the own seat: opens the chat to the table.
 */
class OpenChatListener extends ClickListener {
    final PhomScreen owner;

    OpenChatListener(PhomScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.openChat();
    }
}
