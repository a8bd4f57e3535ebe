package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import dalrivio.coup.gamebaichamnet.ui.ScrollingMarqueeLabel;

/**
 * Notice strip over the tai/xiu table: the server's notice scrolls across it.
 */
public class MessagePanel extends Group {
    public MessagePanel(String notice) {
        setTouchable(Touchable.disabled);
        addActor(new ScrollingMarqueeLabel(notice, 1));
    }
}
