package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * The free-spin counter of the slot games: "x" and the count in large gold digits, the server's
 * label under it, beating slowly. The game replaces it on each result.
 */
public class JackpotBadge extends Group {

    public JackpotBadge(int count, String label) {
        Label countLabel = new Label("x" + count, Assets.SkinHolder.skin, "helvet-font", new Color(0xffda44ff));
        countLabel.setFontScale(1.6f);
        countLabel.setAlignment(Align.center);
        countLabel.setSize(160, 60);
        countLabel.setPosition(0, 30);
        addActor(countLabel);

        Label textLabel = new Label(label == null ? "" : label, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        textLabel.setFontScale(0.8f);
        textLabel.setAlignment(Align.center);
        textLabel.setSize(160, 30);
        addActor(textLabel);

        setSize(160, 90);
        setOrigin(Align.center);
        addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
    }
}
