/*
 * Handles the message button, doing the same steps as ChatToggleClickListener: show chat, scroll
 * to it, pin it to the newest message and clear the unread count.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RankListClickListener extends ClickListener {
    final DragonBallScreen screen;

    RankListClickListener(DragonBallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.resultList.clear();
        screen.resultList.showChat();
        screen.scrollPane.setScrollPercentX(0);
        // The message scroll may not exist yet, so it is pinned to the bottom only when it is
        // present.
        if (screen.resultList.chatPanel.messageScroll != null) {
            screen.resultList.chatPanel.messageScroll.setScrollPercentY(1);
        }
        screen.chatBox.showCount(false, 0);
    }
}
