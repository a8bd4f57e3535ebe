/*
 * Builds a game's banner: a fixed-size border image hanging below the group origin, with the
 * game's title image from the skin centred near it. The gameName argument is used directly as the
 * skin drawable name.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

// Backdrop
public class PlayBackdrop extends Group
{
    public PlayBackdrop(String gameName)
    {
        Image borderImage = new Image(Assets.getDrawable("db-nen-chochoi"));
        // The position is computed from the drawable's own size before the resize to 1107×184.
        // Centring and the drop below the origin therefore follow the natural size, not the final
        // one.
        borderImage.setPosition(- borderImage.getWidth() / 2, - borderImage.getHeight());
        borderImage.setWidth(1107);
        borderImage.setHeight(184);
        this.addActor(borderImage);

        Image gameNameImage = new Image(Assets.SkinHolder.skin.getDrawable(gameName));
        gameNameImage.setPosition(- gameNameImage.getWidth() / 2, -110);
        this.addActor(gameNameImage);
    }
}
