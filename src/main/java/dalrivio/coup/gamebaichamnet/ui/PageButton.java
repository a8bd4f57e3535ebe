/*
 * Draws one numbered page button as two stacked image-and-label pairs, one for the selected look
 * and one for the normal look. setSelected shows one pair and hides the other. PageNavigator
 * creates these buttons and reads back getPageNumber.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class PageButton extends Group {
    private Image selectedImage;
    private Image pageImage;
    private Label selectedLabel;
    private Label pageLabel;
    /**
     * One-based page number, used both for the label text and by the navigator.
     */
    private int pageNumber;

    /**
     * Both images sit at the origin and both labels fill the same 41 by 41 box, so all four
     * overlap; until setSelected is called all four are visible at once.
     */
    public PageButton(final int pageNumber) {
        this.pageNumber = pageNumber;
        this.selectedImage = new Image(Assets.SkinHolder.skin.getDrawable("taixiu-page-select"));
        this.selectedImage.setWidth(41);
        this.selectedImage.setHeight(41);
        this.pageImage = new Image(Assets.SkinHolder.skin.getDrawable("db-round-page"));
        this.selectedLabel = new Label("" + pageNumber, Assets.SkinHolder.skin, "helvet-font", new Color(0x01000CFF));
        this.pageLabel = new Label("" + pageNumber, Assets.SkinHolder.skin, "helvet-font", new Color(0x43315CFF));
        this.selectedLabel.setAlignment(Align.center);
        this.pageLabel.setAlignment(Align.center);
        this.selectedLabel.setWidth(41);
        this.selectedLabel.setHeight(41);
        this.pageLabel.setWidth(41);
        this.pageLabel.setHeight(41);
        this.selectedLabel.setFontScale(0.6f);
        this.pageLabel.setFontScale(0.6f);
        this.selectedImage.setPosition(0, 0);
        this.pageImage.setPosition(0, 0);
        this.addActor(this.selectedImage);
        this.addActor(this.pageImage);
        this.addActor(this.selectedLabel);
        this.addActor(this.pageLabel);
    }

    /**
     * Always shows exactly one image and one label; the other pair is hidden.
     */
    public void setSelected(final boolean selected) {
        if (selected) {
            this.selectedImage.setVisible(true);
            this.pageImage.setVisible(false);
            this.selectedLabel.setVisible(true);
            this.pageLabel.setVisible(false);
        }
        else {
            this.selectedImage.setVisible(false);
            this.pageImage.setVisible(true);
            this.selectedLabel.setVisible(false);
            this.pageLabel.setVisible(true);
        }
    }

    public int getPageNumber() {
        return this.pageNumber;
    }
}
