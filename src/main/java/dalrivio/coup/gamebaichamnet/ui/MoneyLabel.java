/*
 * Shows a money amount as text over a background image, with a coin icon beside it. setAmount puts
 * the given string into the label unchanged, so any number formatting is left to the caller. The
 * label starts as "0".
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class MoneyLabel extends Group {
    private Label amountLabel;

    public MoneyLabel() {
        final Image bg = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-money-background"));
        addActor(bg);
        final Image coin = new Image(Assets.SkinHolder.skin.getDrawable("db-coindb40x"));
        // A negative x places the coin 9 units past the background's left edge, overlapping it.
        coin.setPosition(-9.0F, 8.0F);
        addActor(coin);
        this.amountLabel = new Label("0", Assets.SkinHolder.skin, "helvet-font", new Color(-1354753));
        this.amountLabel.setWidth(183.0F);
        this.amountLabel.setHeight(29.0F);
        // Wrapping inside the fixed 183 width lets a long amount break onto more lines instead of
        // widening the label.
        this.amountLabel.setWrap(true);
        this.amountLabel.setAlignment(Align.center);
        this.amountLabel.setFontScale(0.9F);
        this.amountLabel.setPosition(30.0F, 12.0F);
        addActor(this.amountLabel);
    }

    public void setAmount(final String text) {
        this.amountLabel.setText(text);
    }
}
