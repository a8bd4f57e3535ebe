/*
 * Tile for one game, showing the skin drawable named by the game key with a TileBounceListener for
 * the click animation. The mode i picks its state: 0 hides the icon and disables the tile, and 1
 * shows it. Modes 2 and 3 show it with a StatusOverlay of status 1 or 2 and turn off touch on both
 * icon and overlay. Mode 4 builds an empty tile.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class GameTile extends Group {

    private boolean enabled = true;
    private boolean featured = false;

    Image icon;
    private StatusOverlay badge;

    public GameTile() {

    }

    public GameTile(String str, int i) {

        if (i != 4) {

            // z is true for every key except three; it picks the 1.14 or 0.8 scale and the
            // overlay's small or large background.
            boolean z = !str.equals("dragonball-game") && !str.equals("poker")
                    && !str.equals("daohaitac-game");

            // The featured flag is only stored here, for four keys.
            if (str.equals("dragonball-game") || str.equals("daohaitac-game")
                    || str.equals("hoaqua777") || str.equals("aicap")) {
                setFeatured(true);
            }

            icon = new Image(Assets.SkinHolder.skin.getDrawable(str));

            icon.addListener(new TileBounceListener(this, str));
            addActor(icon);

            if (i == 0) {
                icon.setVisible(false);
                setEnabled(false);
            } else if (i == 1) {
                icon.setVisible(true);
            } else if (i == 2) {
                icon.setVisible(true);
                badge = new StatusOverlay(1, z);
                // With touch disabled on both, the bounce listener on the icon cannot fire while a
                // status overlay is shown.
                icon.setTouchable(Touchable.disabled);
                badge.setTouchable(Touchable.disabled);
                addActor(badge);
            } else if (i == 3) {
                icon.setVisible(true);
                badge = new StatusOverlay(2, z);
                icon.setTouchable(Touchable.disabled);
                badge.setTouchable(Touchable.disabled);
                addActor(badge);
            }

            // These resting scales must match the values TileBounceListener animates back to.
            if (z) {
                icon.setScale(1.14f);
            } else {
                icon.setScale(0.8f);
            }
        }

    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public boolean getFeatured() {
        return featured;
    }

    public void setFeatured(boolean b) {
        featured = b;
    }

}
