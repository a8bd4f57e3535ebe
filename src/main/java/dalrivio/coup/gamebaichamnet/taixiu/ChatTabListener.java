package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chat tab: opens the chat badge, slides the tab in and clears its unread count
 * (the reverse of CloseChatListener).
 */
class ChatTabListener extends ClickListener {
    final TaiXiuPanel panel;

    ChatTabListener(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.panel.chatBadge.toFront();
        this.panel.chatBadge.setOpen(true);
        this.panel.chatTab.setActive(false);
        this.panel.chatTab.showCount(false, 0);
    }
}
