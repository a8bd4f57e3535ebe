/*
 * Shows a centred number over a background image, with the count set from outside. setCount hides
 * both actors for zero or negative totals and caps the shown text at "99".
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class BadgeCounter extends Group {
    private Image img = new Image(Assets.SkinHolder.skin.getDrawable("notification-bg"));
    private Label countLabel;
    public BadgeCounter() {
        img.setOrigin(Align.center);
        addActor(img);
        countLabel = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0x281d34ff));
        countLabel.setFontScale(.85f);
        // The fixed 20 px width with centre alignment puts one- and two-digit counts on the same
        // centre, x 20.
        countLabel.setWidth(20);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(10, 18);
        addActor(countLabel);
    }

    public void setCount(int total) {
        if(total <= 0){
            countLabel.setVisible(false);
            img.setVisible(false);
        } else{
            countLabel.setVisible(true);
            img.setVisible(true);
        }

        // For total 250 the label reads "99" and for 7 it reads "7". A negative total still sets
        // its text, but both actors are hidden.
        if(total>99) {
            countLabel.setText("99");
        } else {
            countLabel.setText(total+"");
        }
    }
}
