/*
 * Shows a positive long as formatted text on a pot background; both children stay hidden until a
 * positive value arrives. setValue always makes the group itself visible. It then stores the
 * value, clamping zero or negatives to 0 and hiding both children, and otherwise shows them with
 * text from Formatter.format.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class ValueBadge extends Group {
    public Image background;
    public Label label;
    public long value;

    public ValueBadge(int dummyParam) {
        value = 0L;
        background = new Image(Assets.getDrawable("db-xito-pot2"));
        background.setWidth(150F);
        background.setHeight(45F);
        label = new Label("", Assets.SkinHolder.skin, "helvet-font", new Color(825307135));
        label.setWidth(95F);
        label.setHeight(28F);
        label.setPosition(48F, 8F);
        background.setVisible(false);
        label.setVisible(false);
        addActor(background);
        addActor(label);
    }

    public void setValue(final long v, final boolean result) {
        setVisible(true);
        this.value = v;
        // setValue(-5, ...) stores 0 and hides the children, but the group itself was already made
        // visible above.
        if (v <= 0L) {
            this.value = 0L;
            this.label.setVisible(false);
            this.background.setVisible(false);
            return;
        }
        this.background.setVisible(true);
        this.label.setVisible(true);
        this.label.setText(Formatter.format(this.value));
    }
}
