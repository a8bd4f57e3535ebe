/*
 * Click handler for ChatPanel's toggle button, switching which of the two overlapping strips is
 * shown. It first calls showCount(false, 0) on the screen's chatWidget, then sets the toggle's
 * image state from chatOpen and inverts chatOpen.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatToggleListener extends ClickListener {
    final ChatPanel panel;
    final MinigameScreen screen;

    ChatToggleListener(ChatPanel panel, MinigameScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.chatWidget.showCount(false, 0x0);
        panel.toggleButton.setOrigin(28, 23);
        panel.toggleButton.setFirstImageActive(panel.chatOpen);
        panel.chatOpen = !panel.chatOpen;

        // The toggle's first-image visibility, just updated, picks the strip; toFront lifts the
        // shown background and pane above the hidden pair.
        if (panel.toggleButton.isFirstVisible()) {
            panel.emojiBg.setVisible(true);
            panel.emojiBg.toFront();
            panel.emojiPane.setVisible(true);
            panel.emojiPane.toFront();
            panel.quickPane.setVisible(false);
            panel.quickBg.setVisible(false);
        } else {
            panel.emojiPane.setVisible(false);
            panel.emojiBg.setVisible(false);
            panel.quickBg.setVisible(true);
            panel.quickBg.toFront();
            panel.quickPane.setVisible(true);
            panel.quickPane.toFront();
        }
    }
}
