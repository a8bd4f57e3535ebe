package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * An icon button with a count badge on its top-right corner (unread mail, notices, tasks).
 */
public class BadgeActor extends Group {
    private final BadgeCounter badge;

    public BadgeActor(String iconDrawable) {
        Image icon = new Image(Assets.getDrawable(iconDrawable));
        addActor(icon);
        setSize(icon.getWidth(), icon.getHeight());
        badge = new BadgeCounter();
        // BadgeCounter draws its 40 px disk from its own origin.
        badge.setPosition(icon.getWidth() - 30, icon.getHeight() - 30);
        addActor(badge);
    }

    public BadgeCounter getBadge() {
        return badge;
    }
}
