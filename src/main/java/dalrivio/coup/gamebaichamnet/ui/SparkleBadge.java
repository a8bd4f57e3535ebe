/*
 * Spinning sparkle image with a short text label centred on it; setBadgeText swaps in a new label
 * and setBadgeScale resizes only the sparkle.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class SparkleBadge extends Group {

    private Image sparkle = new Image(Assets.SkinHolder.skin.getDrawable("moc-sparkle"));
    private Label badgeLabel;

    public SparkleBadge() {
        sparkle.setOrigin(Align.center);
        // One full turn every three seconds, repeated without end.
        sparkle.addAction(Actions.forever(Actions.rotateBy(360, 3)));
        addActor(sparkle);

        badgeLabel = new Label("ALL", Assets.SkinHolder.skin, "helvet-font", new Color(0xffda44ff));
        badgeLabel.setFontScale(0.6f);
        badgeLabel.setWidth(60);
        // Centring uses the sparkle's unscaled size and the fixed label width of 60, so the
        // label's x is half the sparkle width minus 30.
        badgeLabel.setPosition(sparkle.getWidth() / 2 - badgeLabel.getWidth() / 2, sparkle.getHeight() / 2 - badgeLabel.getHeight() / 2);
        badgeLabel.setAlignment(Align.center);
        addActor(badgeLabel);
    }

    public void setBadgeText(String text, float scale, float size, int color) {
        if (badgeLabel != null) {
            // The old label is only queued for removal and leaves the group when it next acts, so
            // both labels are children until then.
            badgeLabel.addAction(Actions.removeActor());
        }
        badgeLabel = new Label(text, Assets.SkinHolder.skin, "helvet-font", new Color(color));
        badgeLabel.setFontScale(scale);
        badgeLabel.setWidth(60);
        badgeLabel.setPosition(sparkle.getWidth() / 2 - badgeLabel.getWidth() / 2, sparkle.getHeight() / 2 - badgeLabel.getHeight() / 2);
        badgeLabel.setAlignment(Align.center);
        addActor(badgeLabel);
    }

    public void setBadgeScale(float scale) {
        // Only the sparkle scales, around its centre; the label keeps its size and position.
        sparkle.setScale(scale);
    }
}
