package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * The scroll pane of a chat list: scrolls up and down only, with no sideways drag or bounce.
 */
public class ChatScroll extends ScrollPane {

    public ChatScroll(Actor list, Skin skin) {
        super(list, skin);
        setScrollingDisabled(true, false);
        setOverscroll(false, true);
        setFadeScrollBars(true);
    }
}
