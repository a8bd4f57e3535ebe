/*
 * One numbered, selectable tile: an item image drawn over a mark image, with its number in a label
 * below. setSelected is the only switch between the two looks. Selected hides the mark and shows
 * the item opaque; unselected shows the mark with the item faded to 20% alpha.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class MinigameItem extends Group {
    private boolean selected = false;
    private int number;
    private Image itemImage;
    private Image markImage;

    public MinigameItem(String itemPath, String markPath, int number) {
        this.number = number;
        itemImage = Assets.loadImage(itemPath);
        markImage = Assets.loadImage(markPath);
        itemImage.setScale(1.1F);
        markImage.setScale(1.1F);
        addActor(markImage);
        // The mark is added before the item so that the item draws over it.
        addActor(itemImage);
        Label indexLabel = new Label("" + number, Assets.SkinHolder.skin, "basaunang-font", new Color(-240830465));
        indexLabel.setWidth(55.0F);
        indexLabel.setHeight(20.0F);
        indexLabel.setAlignment(Align.center);
        indexLabel.setPosition(60.0F, -32.0F);
        addActor(indexLabel);
        // Every new item starts selected; MinigamePanel then overwrites this from the bet buttons.
        setSelected(true);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            this.getMarkImage().setVisible(false);
            this.getItemImage().getColor().a = 1.0F;
            this.getItemImage().setVisible(true);
        } else {
            this.getMarkImage().setVisible(true);
            this.getItemImage().setVisible(true);
            this.getItemImage().getColor().a = 0.2F;
            // Moves the faded item in front of the mark within this group, so it stays drawn over
            // the mark.
            this.getItemImage().toFront();
        }

    }

    public Image getItemImage() {
        return this.itemImage;
    }

    public Image getMarkImage() {
        return this.markImage;
    }

    public int getNumber() {
        return this.number;
    }
}
