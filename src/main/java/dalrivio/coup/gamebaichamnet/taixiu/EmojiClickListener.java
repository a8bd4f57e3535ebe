package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Sends the image name, which is the emoji key, as a chat line of room 30, then hides the strip.
 */
class EmojiClickListener extends ClickListener {
    final ChatBadge badge;
    final Image image;

    EmojiClickListener(ChatBadge badge, Image image) {
        this.badge = badge;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        NetworkClient.send(RequestFactory.buildRequest1300(30L, this.image.getName(), 1));
        this.badge.emoScroll.setVisible(false);
        this.badge.emoBackdrop.setVisible(false);
    }
}
