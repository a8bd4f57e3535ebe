/*
 * Builds a fixed-size status strip: a background stretched to 1299 by 170, and a status image
 * scaled by 1.4368 that is added after it so it draws on top.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * Status bar of the playing screen: background plus "playing" status image.
 */
public class PlayingStatusBar extends Group {

    public PlayingStatusBar() {
        Image chochoi = new Image(Assets.getDrawable("db-nen-chochoi"));
        chochoi.setWidth(1299.0F);
        chochoi.setHeight(170.0F);
        this.addActor(chochoi);

        Image dangChoi = new Image(Assets.SkinHolder.skin.getDrawable("status-dangchoi"));
        dangChoi.setScale(1.4368F);
        dangChoi.setPosition(340.0F, 10.0F);
        this.addActor(dangChoi);
    }
}
