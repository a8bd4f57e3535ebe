/*
 * Stacks two buttons in one group and shows exactly one after setToggled: true shows the on
 * button, false the off button. Until the first call both are visible, with the on button drawn
 * above.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class ToggleGroup extends Group {
    private LabeledButton onImage;
    private LabeledButton offImage;

    public ToggleGroup(LabeledButton off, LabeledButton on) {
        this.offImage = off;
        this.onImage = on;
        addActor(this.offImage);
        addActor(this.onImage);
    }

    public void setToggled(boolean on) {
        offImage.setVisible(!on);
        onImage.setVisible(on);
    }
}
