/*
 * Sends the label of a tapped preset button as chat through ChatPanel.sendChat. Neither bar is
 * hidden, so several presets can be sent in a row.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.ui.MenuButton;

class PresetClickListener extends ClickListener {
    final ChatPanel owner;
    final MenuButton presetMessage;

    PresetClickListener(ChatPanel owner, MenuButton presetMessage) {
        this.owner = owner;
        this.presetMessage = presetMessage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        presetMessage.setOrigin(Align.center);
        owner.sendChat(presetMessage.getText());
    }
}
