/*
 * A page-number button built from two stacked image and label pairs, one for the selected look and
 * one for the unselected look. setSelected shows one pair, hides the other, writes the number into
 * the visible label and stores it in value. isSelected reads the state back from the selected
 * image's visibility.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class PageToggle extends Group {
    private Image selectedImage = new Image(Assets.SkinHolder.skin.getDrawable("taixiu-page-select"));
    private Label selectedLabel = new Label("-", Assets.SkinHolder.skin, "helvet-font", new Color(16780543));
    public int value;
    private Image unselectedImage = new Image(Assets.SkinHolder.skin.getDrawable("taixiu-page-unselect"));
    private Label unselectedLabel = new Label("-", Assets.SkinHolder.skin, "helvet-font", new Color(1784055807));

    /**
     * Until the first setSelected call, both pairs are visible and both labels show "-".
     */
    public PageToggle() {
        this.selectedLabel.setAlignment(Align.center);
        this.unselectedLabel.setAlignment(Align.center);
        this.selectedLabel.setWidth(34.0f);
        this.selectedLabel.setHeight(40.0f);
        this.unselectedLabel.setWidth(34.0f);
        this.unselectedLabel.setHeight(40.0f);
        this.selectedLabel.setFontScale(0.6f);
        this.unselectedLabel.setFontScale(0.6f);
        // The images sit 3 pixels up, while the 34 by 40 labels start at the origin.
        this.selectedImage.setPosition(0.0f, 3.0f);
        this.unselectedImage.setPosition(0.0f, 3.0f);
        addActor(this.selectedImage);
        addActor(this.unselectedImage);
        addActor(this.selectedLabel);
        addActor(this.unselectedLabel);
    }

    /**
     * Both images start visible, so this returns true before the first setSelected call.
     */
    public boolean isSelected() {
        return this.selectedImage.isVisible();
    }

    /**
     * Only the label being shown gets the new text; the hidden label keeps its old text until the
     * state flips, so the number is passed on every call.
     */
    public void setSelected(boolean selected, int value) {
        if (selected) {
            this.selectedImage.setVisible(true);
            this.unselectedImage.setVisible(false);
            this.selectedLabel.setVisible(true);
            this.unselectedLabel.setVisible(false);
            this.selectedLabel.setText("" + value);
        } else {
            this.selectedImage.setVisible(false);
            this.unselectedImage.setVisible(true);
            this.selectedLabel.setVisible(false);
            this.unselectedLabel.setVisible(true);
            this.unselectedLabel.setText("" + value);
        }
        this.value = value;
    }
}
