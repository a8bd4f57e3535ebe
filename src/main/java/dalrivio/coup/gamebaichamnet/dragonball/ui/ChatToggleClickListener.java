/*
 * Handles the chat badge. It switches the side panel to chat, scrolls to it, shows the newest
 * messages and clears the unread count.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatToggleClickListener extends ClickListener {
    final DragonBallScreen screen;

    ChatToggleClickListener(DragonBallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.resultList.clear();
        screen.resultList.showChat();
        screen.scrollPane.setScrollPercentX(0);
        // The message scroll may not exist yet, so it is pinned to the bottom (percent 1) only
        // when it is present.
        if (screen.resultList.chatPanel.messageScroll != null) {
            screen.resultList.chatPanel.messageScroll.setScrollPercentY(1);
        }
        // Hides the badge that handleServerMessages raises for chat lines received while the game
        // side is showing.
        screen.chatBox.showCount(false, 0);
    }
}
