/*
 * Click handler for one emoji in ChatPanel's emoji strip: it sends the image's name as chat text,
 * then hides the strip and its background.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class EmojiClickListener extends ClickListener {
    final ChatPanel panel;
    final Image image;

    EmojiClickListener(ChatPanel panel, Image image) {
        this.panel = panel;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Uses the same request form as ChatPanel.sendMessage; the name is the string MessageEntry
        // matches to draw this emoji.
        NetworkClient.send(RequestFactory.buildRequest1300(32L, image.getName(), 0x1));
        panel.emojiPane.setVisible(false);
        panel.emojiBg.setVisible(false);
    }
}
