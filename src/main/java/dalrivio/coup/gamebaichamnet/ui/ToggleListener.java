/*
 * Toggles a MessageRow's checkbox look and its expanded flag on each click.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleListener extends ClickListener {
    final MessageRow row;

    ToggleListener(final MessageRow row) {
        this.row = row;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        // Both branches flip expanded. The images are set to the new value, so the checkbox and
        // the flag stay in step.
        if (!this.row.expanded) {
            this.row.checkbox.setImagesState(true);
            this.row.expanded = (this.row.expanded ? false : true);
        }
        else {
            this.row.checkbox.setImagesState(false);
            this.row.expanded = (this.row.expanded ? false : true);
        }
    }
}
