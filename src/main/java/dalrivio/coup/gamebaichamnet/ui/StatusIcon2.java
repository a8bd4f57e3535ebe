/*
 * Wraps the shared status icon texture in a single Image inside its own group, so it can be placed
 * as one actor.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class StatusIcon2 extends Group {
    public StatusIcon2() {
        final Image icon = new Image(Assets.SkinHolder.textures.statusIcon);
        this.addActor(icon);
    }
}
