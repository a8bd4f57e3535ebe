/*
 * Places a player info panel, and in the second constructor a randomly picked face image, at
 * offsets chosen by a seat index from 1 to 10. Both constructors build the panel with a random
 * first argument from 0 to 16 and the current user's avatar. The panel becomes a child only when
 * numPlayers is 1, although it is always built and positioned. The second constructor also rotates
 * the face about its centre by the given angle and always adds it.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

import java.util.Random;

public class TileView extends Group {
    /**
     * Reachable through this field even when it was never added to the group.
     */
    public PlayerInfoPanel2 tile;
    /**
     * Set only by the second constructor; it stays null after the first.
     */
    public Image face;

    public TileView(final float rotation, final int seatIndex, final int numPlayers) {
        this.tile = new PlayerInfoPanel2(new Random().nextInt(17), 52, 52, 1, GameState.currentUser.avatar, 1.0F, false, 0.0F, 0.0F, false);
        // A seat outside 1 to 10 skips setPosition, so the panel keeps whatever position it had
        // after construction.
        switch (seatIndex) {
            case 1: {
                this.tile.setPosition(50.5f, -18.5f);
                break;
            }
            case 2: {
                this.tile.setPosition(198.47f, 0.0f);
                break;
            }
            case 3: {
                this.tile.setPosition(-25.5f, -20.0f);
                break;
            }
            case 4: {
                this.tile.setPosition(7.0f, 92.0f);
                break;
            }
            case 5: {
                this.tile.setPosition(-22.5f, 50.5f);
                break;
            }
            case 6: {
                this.tile.setPosition(118.0f, 26.0f);
                break;
            }
            case 7: {
                this.tile.setPosition(42.0f, 25.5f);
                break;
            }
            case 8: {
                this.tile.setPosition(-32.0f, 26.0f);
                break;
            }
            case 9: {
                this.tile.setPosition(46.5f, 48.5f);
                break;
            }
            case 10: {
                this.tile.setPosition(21.0f, 92.5f);
                break;
            }
        }
        if (numPlayers == 1) {
            this.addActor(this.tile);
        }
    }

    public TileView(final String bgName, final float rotation, final int seatIndex, final int numPlayers) {
        // nextInt(9) + 1 gives 1 to 9, so the drawable name is one of bai01 to bai09.
        final String name = "bai0" + (new Random().nextInt(9) + 1);
        this.face = new Image(Assets.SkinHolder.skin.getDrawable(name));
        this.tile = new PlayerInfoPanel2(new Random().nextInt(17), 52, 52, 1, GameState.currentUser.avatar, 1.0F, false, 0.0F, 0.0F, false);
        // Face offsets are set per seat, separately from the panel's; seat 1 puts the panel at
        // (50.5, -18.5) and the face 67 units lower at (47, -85.5).
        switch (seatIndex) {
            case 1: {
                this.tile.setPosition(50.5f, -18.5f);
                this.face.setPosition(47.0f, -85.5f);
                break;
            }
            case 2: {
                this.tile.setPosition(198.47f, 0.0f);
                this.face.setPosition(160.0f, -75.0f);
                break;
            }
            case 3: {
                this.tile.setPosition(-25.5f, -20.0f);
                this.face.setPosition(-94.0f, -87.5f);
                break;
            }
            case 4: {
                this.tile.setPosition(7.0f, 92.0f);
                this.face.setPosition(-86.0f, 79.0f);
                break;
            }
            case 5: {
                this.tile.setPosition(-22.5f, 50.5f);
                this.face.setPosition(-96.0f, 66.5f);
                break;
            }
            case 6: {
                this.tile.setPosition(118.0f, 26.0f);
                this.face.setPosition(76.0f, 52.0f);
                break;
            }
            case 7: {
                this.tile.setPosition(42.0f, 25.5f);
                this.face.setPosition(1.0f, 53.0f);
                break;
            }
            case 8: {
                this.tile.setPosition(-32.0f, 26.0f);
                this.face.setPosition(-74.0f, 52.0f);
                break;
            }
            case 9: {
                this.tile.setPosition(46.5f, 48.5f);
                this.face.setPosition(46.0f, 63.5f);
                break;
            }
            case 10: {
                this.tile.setPosition(21.0f, 92.5f);
                this.face.setPosition(34.0f, 80.0f);
                break;
            }
        }
        if (numPlayers == 1) {
            this.addActor(this.tile);
        }
        // The origin is centred before rotateBy so the face turns about its middle; rotateBy adds
        // to the current rotation, which is 0 on a fresh image.
        this.face.setOrigin(Align.center);
        this.face.rotateBy(rotation);
        // The face is added after the panel so it draws on top, and it is added whatever
        // numPlayers is.
        this.addActor(this.face);
    }
}
