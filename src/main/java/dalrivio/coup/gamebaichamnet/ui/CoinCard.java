/*
 * Builds one fixed-size card of a coin reward strip as a stack of images and labels, all laid out
 * in the constructor at hard-coded pixel positions. cardIndex picks the coin artwork and is shown
 * as the card number, coinCount fills the amount label, and the two flags add extra layers. A
 * Group draws its children in the order they were added, so later layers (the activated overlay,
 * then the lighting glow) paint over earlier ones. After construction, only the spinning circle's
 * action changes anything.
 */
package dalrivio.coup.gamebaichamnet.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import dalrivio.coup.gamebaichamnet.Assets;

public class CoinCard extends Group {

    private Image coinImage;
    private Label coinLabel;

    /**
     * isActivated chooses between the gold and the grey number badge; isLighting adds a glow on
     * top and can be combined with either state.
     */
    public CoinCard(boolean isActivated, boolean isLighting, int cardIndex, int coinCount) {

        Image bg = new Image(Assets.getDrawable("wdnv-bg-1"));
        bg.setWidth(193);
        bg.setHeight(250);
        // The card body starts at y = 142 (92 + 50), which leaves the band below it for the
        // progress line and the number badge.
        bg.setPosition(0, 0 + 92 + 50);
        this.addActor(bg);

        Image parttern = new Image(Assets.SkinHolder.skin.getDrawable("wdnv-bg-parttern"));
        parttern.setPosition(0, 0 + 92 + 50);
        this.addActor(parttern);

        // Indices 1 to 6 each get their own coin image and offset; any other value, such as 0 or
        // 9, falls through to coin07.
        switch (cardIndex) {
            case 1:
                coinImage = new Image(Assets.SkinHolder.skin.getDrawable("coin01"));
                coinImage.setPosition(48, 242);
                break;
            case 2:
                coinImage = new Image(Assets.SkinHolder.skin.getDrawable("coin02"));
                coinImage.setPosition(32, 242);
                break;
            case 3:
                coinImage = new Image(Assets.SkinHolder.skin.getDrawable("coin03"));
                coinImage.setPosition(44, 233);
                break;
            case 4:
                coinImage = new Image(Assets.SkinHolder.skin.getDrawable("coin04"));
                coinImage.setPosition(28, 237);
                break;
            case 5:
                coinImage = new Image(Assets.SkinHolder.skin.getDrawable("coin05"));
                coinImage.setPosition(15, 217);
                break;
            case 6:
                coinImage = new Image(Assets.SkinHolder.skin.getDrawable("coin06"));
                coinImage.setPosition(5, 221);
                break;
            default:
                coinImage = new Image(Assets.SkinHolder.skin.getDrawable("coin07"));
                coinImage.setPosition(11, 221);
        }

        this.addActor(coinImage);

        // The amount text is the count, a space, then the localized string str-d, centred in a
        // 182-wide box.
        coinLabel = new Label(coinCount + " " + Assets.getString("str-d"),
                Assets.SkinHolder.skin, "helvet-font",
                new Color(new Color(0xf1cd43ff)));
        coinLabel.setWidth(182);
        coinLabel.setHeight(41);
        coinLabel.setAlignment(Align.center);
        coinLabel.setPosition(6, 155 + 5);
        this.addActor(coinLabel);

        // Activated cards get a second background, a 220-wide progress line and a gold badge;
        // inactive cards get a plain circle with the number in a muted colour.
        if (isActivated) {
            Image bg1 = new Image(Assets.getDrawable("wdnv-bg-2"));
            bg1.setWidth(193);
            bg1.setHeight(250);
            bg1.setPosition(0, 0 + 92 + 50);
            this.addActor(bg1);

            Image line = new Image(Assets.getDrawable("wdnv-line-active"));
            line.setWidth(220);
            line.setPosition(0, 92 - 15);
            this.addActor(line);

            Image lineCoin = new Image(Assets.SkinHolder.skin.getDrawable("wdnv-line-coin"));
            lineCoin.setPosition(80, 60);
            this.addActor(lineCoin);

            Label coinCountLabel = new Label(Assets.getString("str-n") + " " + cardIndex, Assets.SkinHolder.skin, "helvet-font", new Color(0xf6cf46ff));
            coinCountLabel.setAlignment(Align.center);
            coinCountLabel.setWidth(75);
            coinCountLabel.setHeight(30);
            coinCountLabel.setPosition(66, 11);
            this.addActor(coinCountLabel);
        } else {
            Image nonActive = new Image(Assets.SkinHolder.skin.getDrawable("db-wdnv-vongtron"));
            nonActive.setPosition(80, 60);
            this.addActor(nonActive);

            Label coinCountLabel = new Label(Assets.getString("str-n") + " " + cardIndex,
                    Assets.SkinHolder.skin, "helvet-font",
                    new Color(0x9583abff));
            coinCountLabel.setAlignment(Align.center);
            coinCountLabel.setWidth(75);
            coinCountLabel.setHeight(30);
            coinCountLabel.setPosition(66, 11);
            this.addActor(coinCountLabel);
        }

        // The glow layers are added last, so they sit above every other child; the 110-wide line
        // and the gold badge are drawn again on top of whatever the activated branch put at the
        // same positions.
        if (isLighting) {
            Image light = new Image(Assets.getDrawable("wdnv-bg-active"));
            light.setWidth(210);
            light.setHeight(275);
            light.setPosition(-13, 129);
            this.addActor(light);

            Image line1 = new Image(Assets.getDrawable("wdnv-line-active"));
            line1.setWidth(110);
            line1.setPosition(0, 92 - 15);
            this.addActor(line1);

            Image lightingCircle = new Image(Assets.SkinHolder.skin.getDrawable("wdnv-circle-ligh"));
            lightingCircle.setPosition(68, 46);

            // Putting the origin at the centre makes the ring spin in place; forever(rotateBy(360,
            // 5)) turns it one full circle every 5 seconds for as long as the card acts.
            lightingCircle.setOrigin(Align.center);
            lightingCircle.addAction(forever(Actions.rotateBy(360, 5)));

            this.addActor(lightingCircle);

            Image coinCircle = new Image(Assets.SkinHolder.skin.getDrawable("wdnv-line-coin"));
            coinCircle.setPosition(80, 60);
            this.addActor(coinCircle);

            Label coinCountLabel = new Label(Assets.getString("str-n") + " " + cardIndex, Assets.SkinHolder.skin, "helvet-font", new Color(0xf6cf46ff));
            coinCountLabel.setAlignment(Align.center);
            coinCountLabel.setWidth(75);
            coinCountLabel.setHeight(30);
            coinCountLabel.setPosition(66, 11);
            this.addActor(coinCountLabel);
        }

    }

}
