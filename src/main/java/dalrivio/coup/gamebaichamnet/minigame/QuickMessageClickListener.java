/*
 * One instance is attached to each of the eight buttons built in ChatPanel.initQuickPane; a click
 * goes to ChatPanel.sendMessage, which wraps the text in request 1300.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.MenuButton;

/**
 * Sends the button's label text as is. Align.center centres the button's origin.
 */
class QuickMessageClickListener extends ClickListener {
    final ChatPanel panel;
    final MenuButton item;

    QuickMessageClickListener(ChatPanel panel, MenuButton item) {
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        item.setOrigin(0x1);
        panel.sendMessage(item.getText());
    }
}
