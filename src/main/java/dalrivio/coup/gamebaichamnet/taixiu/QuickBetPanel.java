package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * Cover over the chips and the keypad of BetPanel. While it is visible the bet controls take no
 * touches: it is shown outside the betting phase and hidden when a side is picked. In chip mode it
 * also prompts to pick a side.
 */
public class QuickBetPanel extends Group {
    private Image cover = new Image(Assets.getNinePatch("tranferent"));
    private Label prompt;

    public QuickBetPanel() {
        setSize(860.0f, 255.0f);
        this.cover.setSize(860.0f, 255.0f);
        this.cover.setColor(0.0f, 0.0f, 0.0f, 0.6f);
        this.prompt = new Label(Assets.getString("txmini-a-dc"), Assets.SkinHolder.skin, "helvet-font", new Color(-1));
        this.prompt.setSize(860.0f, 255.0f);
        this.prompt.setAlignment(Align.center);
        // The cover itself swallows the touches meant for the buttons under it.
        setTouchable(Touchable.enabled);
        addActor(this.cover);
        addActor(this.prompt);
    }

    /** true when the chips are showing, false for the keypad. */
    public void setBettingEnabled(boolean chipMode) {
        this.prompt.setVisible(chipMode);
    }
}
