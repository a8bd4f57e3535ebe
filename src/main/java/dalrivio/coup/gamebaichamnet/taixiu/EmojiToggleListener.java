package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The smiley button: shows or hides the emoji strip and its backdrop.
 */
class EmojiToggleListener extends ClickListener {
    final ChatBadge badge;
    final Image icon;

    EmojiToggleListener(ChatBadge badge, Image icon) {
        this.badge = badge;
        this.icon = icon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        boolean show = !this.badge.emoScroll.isVisible();
        this.badge.emoBackdrop.setVisible(show);
        this.badge.emoScroll.setVisible(show);
        if (show) {
            this.badge.emoBackdrop.toFront();
            this.badge.emoScroll.toFront();
        }
    }
}
