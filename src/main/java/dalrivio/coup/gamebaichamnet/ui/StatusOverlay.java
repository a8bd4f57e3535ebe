/*
 * Overlay drawn over a game tile: a semi-transparent background, small or large, topped by a
 * status icon for status 1 or 2. The background is added first so that the icon, added after it,
 * draws above it.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class StatusOverlay extends Group {

    private Image background;
    private Image statusIcon;
    private int status;
    private boolean small;

    public StatusOverlay(int status, boolean small) {

        this.status = status;
        this.small = small;
        buildBackground();
        buildStatusIcon();

    }

    private void buildStatusIcon() {

        if (this.small) {

            // Status 1 and 2 are the only values given an icon, and both size branches place it at
            // (287, 150).
            switch (this.status) {

                case 1:
                    this.statusIcon = new Image(Assets.SkinHolder.skin.getDrawable("sapramat-game"));
                    break;
                case 2:
                    this.statusIcon = new Image(Assets.SkinHolder.skin.getDrawable("baotri-game"));
                    break;

            }

            this.statusIcon.setPosition(300f - 13f, 137f + 13f);

        } else {

            switch (this.status) {

                case 1:
                    this.statusIcon = new Image(Assets.SkinHolder.skin.getDrawable("sapramat-game"));
                    break;
                case 2:
                    this.statusIcon = new Image(Assets.SkinHolder.skin.getDrawable("baotri-game"));
                    break;

            }

            statusIcon.setPosition(300f - 13f, 137f + 13f);

        }

        addActor(statusIcon);
    }

    private void buildBackground() {

        if (small) {
            background = new Image(Assets.getDrawable("db-home-small-icon-bg"));
            // Alpha 0.8 lets the tile icon show through the background.
            background.getColor().a = 0.8f;
            background.setWidth(420f);
            background.setHeight(265f);
            // The small background is inset by 2 pixels; the large one below extends 2 pixels past
            // the origin with its own size.
            background.setPosition(2f, 2f);
        } else {
            background = new Image(Assets.getDrawable("db-home-large-icon-bg"));
            background.getColor().a = 0.8f;
            background.setWidth(423f);
            background.setHeight(273f);
            background.setPosition(-2f, -2f);
        }

        addActor(background);
    }


}
