/*
 * Builds a one-line banner from three labels laid left to right over a background image, whose
 * width is the sum of the labels' preferred widths plus padding. The text of the third label
 * depends on whether xu is -1.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;

public class BigWinBanner extends Group {
    public BigWinBanner(String name, int xu) {
        Label vuaLabel = new Label("vừa", Assets.SkinHolder.skin);
        Label nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        Label ngocLabel;
        if (xu == -1) {
            ngocLabel = new Label(Assets.getString("tx-lsp-nh"), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        } else {
            ngocLabel = new Label(Assets.getString("tx-lsp-tl"), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        }
        Image nenBigWinImage = Assets.loadImage("minigame/big_win_event");
        // The width is the three preferred widths plus 50. For example, widths of 100, 30 and 80
        // give 260, with the labels at x 20, 130 and 170, so the last one ends at 250.
        nenBigWinImage.setWidth(nameLabel.getPrefWidth() + 50F + vuaLabel.getPrefWidth() + ngocLabel.getPrefWidth());

        addActor(nenBigWinImage);
        nameLabel.setPosition(20F, 5F);
        addActor(nameLabel);
        vuaLabel.setPosition(nameLabel.getPrefWidth() + 30F, 5F);
        addActor(vuaLabel);
        float end = 40F + nameLabel.getPrefWidth();
        ngocLabel.setPosition(end + vuaLabel.getPrefWidth(), 5F);
        addActor(ngocLabel);
    }
}
