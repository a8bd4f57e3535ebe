/*
 * Holds one two-image SelectableItem toggle and two flags. The selected flag is mirrored onto the
 * toggle's images by setSelected, and the active flag is set only by AutoRotateClickListener from
 * the game state. That listener is attached in the constructor and drives both flags.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class AutoRotateButton extends Group {
    boolean selected = false;
    boolean active = false;
    private SelectableItem toggleButton = new SelectableItem("dragonball/fm-quay-tu-dong", "dragonball/fm-quay-tu-dong-1", true);

    public AutoRotateButton() {
        this.toggleButton.addListener(new AutoRotateClickListener(this));
        addActor(this.toggleButton);
    }

    public boolean getActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        this.toggleButton.setImagesState(selected);
    }
}
