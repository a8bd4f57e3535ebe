package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * A coin and an amount, optionally on the balance plate (as MoneyLabel draws it). The text comes
 * formatted from the caller.
 */
public class BalanceLabel extends Group {
    private final Label amountLabel;

    public BalanceLabel(String text) {
        this(text, false);
    }

    public BalanceLabel(String text, boolean withPlate) {
        setTouchable(Touchable.disabled);
        if (withPlate) {
            addActor(new Image(Assets.getDrawable("db-tx-money-background")));
        }
        Image coin = new Image(Assets.getDrawable("db-coindb40x"));
        // The coin overlaps the plate's left edge.
        coin.setPosition(-9, 8);
        addActor(coin);
        amountLabel = new Label(text, Assets.SkinHolder.skin, "helvet-font", new Color(-1354753));
        amountLabel.setSize(183, 29);
        amountLabel.setAlignment(Align.center);
        amountLabel.setPosition(30, 12);
        addActor(amountLabel);
    }

    public void setAmountText(String text) {
        amountLabel.setText(text);
    }

    /** Font scale of the amount, smaller for long amounts. */
    public void setScaleFactor(float scale) {
        amountLabel.setFontScale(scale);
    }
}
