/*
 * Lays out three security steps in a row with a bar between each pair, using SelectableItem for
 * each part that can change. The first step is a plain image chosen by securityLevel. Steps two
 * and three and both bars are set inactive and untouchable here, and callers reach them through
 * the getters to change their state.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * Security level display panel showing three security steps joined by two bars.
 * All parts are non-touchable and start inactive.
 */
public class SecurityPanel extends Group {

    /**
     * Each bar pairs two line buttons of equal size. The left bar is 200 units long and runs from
     * x 23 to 223, bridging the first and second steps; the right bar is 190 long.
     */
    private SelectableItem leftBar = new SelectableItem(
            new LabeledButton("db-p-line2", 200.0F, 7.0F, "", 0.0F, "roboto-font", 1.0F, 0xA195B2FF, 0.0F, 0.0F),
            new LabeledButton("db-p-line1", 200.0F, 7.0F, "", 0.0F, "roboto-font", 1.0F, 0xA195B2FF, 0.0F, 0.0F),
            true);

    private SelectableItem rightBar = new SelectableItem(
            new LabeledButton("db-p-line2", 190.0F, 7.0F, "", 0.0F, "roboto-font", 1.0F, 0xA195B2FF, 0.0F, 0.0F),
            new LabeledButton("db-p-line1", 190.0F, 7.0F, "", 0.0F, "roboto-font", 1.0F, 0xA195B2FF, 0.0F, 0.0F),
            true);

    private Image securityIcon;
    private SelectableItem option2;
    private SelectableItem option3;

    public SecurityPanel(int securityLevel) {
        leftBar.setPosition(23.0F, 17.0F);
        rightBar.setPosition(223.0F, 17.0F);
        this.addActor(leftBar);
        this.addActor(rightBar);

        // Only levels 1 and 2 choose an icon, the second being the active variant of step one.
        if (securityLevel == 1) {
            securityIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-baomat-b1"));
        } else if (securityLevel == 2) {
            securityIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-baomat-b1-active"));
        }

        this.addActor(securityIcon);

        option2 = new SelectableItem("db-baomat-b2-unactive", "db-baomat-b2-active", true);
        // Steps sit at x 0, 200 and 390, and the bars start at 23 and 223 so they span the gaps
        // between them.
        option2.setPosition(200.0F, 0.0F);
        this.addActor(option2);

        option3 = new SelectableItem("db-baomat-b3-unactive", "db-baomat-b3-active", true);
        option3.setPosition(390.0F, 0.0F);
        this.addActor(option3);

        option2.setImagesState(false);
        option3.setImagesState(false);
        leftBar.setSelected(false);
        rightBar.setSelected(false);

        option2.setTouchable(Touchable.disabled);
        option3.setTouchable(Touchable.disabled);
        leftBar.setTouchable(Touchable.disabled);
        rightBar.setTouchable(Touchable.disabled);
    }

    public SelectableItem getOption2() {
        return option2;
    }

    public SelectableItem getOption3() {
        return option3;
    }

    public SelectableItem getLeftBar() {
        return leftBar;
    }

    public SelectableItem getRightBar() {
        return rightBar;
    }
}
