package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A face-up card of the Mini Poker reels and history rows. A dimmed card is one that is not part
 * of the winning hand.
 */
public class CardActor extends Group {

    private final Image face;
    public final int index;

    public CardActor(Image face, int width, int height, int index) {
        this.face = face;
        this.index = index;
        face.setSize(width, height);
        setSize(width, height);
        addActor(face);
    }

    public void setDimmed(boolean dimmed) {
        face.setColor(dimmed ? Color.GRAY : Color.WHITE);
    }
}
