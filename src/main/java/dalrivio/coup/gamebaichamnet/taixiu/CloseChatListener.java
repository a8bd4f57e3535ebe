/*
 * Click handler for the chat close button: it starts the badge's closing arc, re-activates the
 * chat tab and hides its unread count on the shared TaiXiuPanel instance.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseChatListener extends ClickListener {
    final ChatBadge chatPanel;

    CloseChatListener(ChatBadge chatPanel) {
        this.chatPanel = chatPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event,x,y);
        this.chatPanel.setOpen(false);
        TaiXiuPanel.getInstance().chatTab.setActive(true);
        TaiXiuPanel.getInstance().chatTab.showCount(false, 0);
    }
}
