/*
 * Wraps a SelectableItem built from two LabeledButtons with the same text, and keeps an index and
 * a selected flag. The flag is kept in step with the item's look.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

class SelectableOption extends Group {
    private SelectableItem checkbox;
    private boolean selected;
    private int index;

    public SelectableOption(final String s, final int index) {
        this.selected = false;
        this.setIndex(index);
        // The two buttons differ only in their background drawable, giving the unselected and
        // selected looks.
        this.checkbox = new SelectableItem(new LabeledButton(s, "db-nc-unactive", 233.0f, "roboto-font", 1.2f, -320077825, 0.0f), new LabeledButton(s, "db-nc-active", 233.0f, "roboto-font", 1.2f, -320077825, 0.0f), true);
        this.addActor(this.checkbox);
    }

    public SelectableItem getCheckbox() {
        return this.checkbox;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * The field is set first, then the item is updated from it, so the item always shows the
     * stored state.
     */
    public void setSelected(final boolean selected) {
        this.selected = selected;
        this.getCheckbox().setSelected(this.isSelected());
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }
}
