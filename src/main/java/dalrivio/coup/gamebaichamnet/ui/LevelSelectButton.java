/*
 * Fixed background drawable with a centred caption that starts as a localized string and can be
 * replaced through setLabelText.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class LevelSelectButton extends Group {
    private Label capLabel;

    public LevelSelectButton() {
        Image background = new Image(Assets.SkinHolder.skin.getDrawable("btn-choncapdo"));
        addActor(background);
        capLabel = new Label(Assets.getString("b-tb-ts"), Assets.SkinHolder.skin, "roboto-font", new Color(0xfdfffaff));
        // The caption box, 144 wide and starting at x 72, sits over the background with its text
        // centred inside it.
        capLabel.setPosition(72, 13);
        capLabel.setWidth(144);
        capLabel.setHeight(50);
        capLabel.setAlignment(Align.center);

        addActor(capLabel);
    }

    public void setLabelText(String text) {
        capLabel.setText(text);
    }
}
