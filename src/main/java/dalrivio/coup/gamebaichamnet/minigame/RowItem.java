/*
 * One selectable cell of the row picker: a content image layered over a mark image, with the row
 * number in a centred label below. setSelected switches between full-opacity content with the mark
 * hidden and content faded to 20% with the mark showing. New items start selected.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class RowItem extends Group {
	private boolean selected = false;
	private int number;
	private Image contentImage;
	private Image markImage;

	
	public RowItem(String imgName, String markName, int number ) {
		// The number is 1-based; RowItemClickListener uses number - 1 as the index of the matching
		// reel-grid line button.
		this.number = number;
		contentImage = Assets.loadImage(imgName);
		markImage = Assets.loadImage(markName);
		
		addActor(markImage);
		addActor(contentImage);
		
		Label numberLabel = new Label(number + "", Assets.SkinHolder.skin, "basaunang-font", new
				Color(0xF1A537FF));
		numberLabel.setWidth(55);
		numberLabel.setHeight(20);
		numberLabel.setAlignment(Align.center);
		numberLabel.setPosition(55, -32);
		addActor(numberLabel);
		
		setSelected(true);
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * When a row is deselected, its content is brought to the front so the faded image draws over
	 * the visible mark.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
		if (selected) {
			getMarkImage().setVisible(false);
			getContentImage().getColor().a = 1.0f;
			getContentImage().setVisible(true);
		} else {
			getMarkImage().setVisible(true);
			getContentImage().setVisible(true);
			getContentImage().getColor().a = 0.2f;
			getContentImage().toFront();
		}
	}

	/**
	 * @return the contentImage
	 */
	public Image getContentImage() {
		return contentImage;
	}

	/**
	 * @return the markImage
	 */
	public Image getMarkImage() {
		return markImage;
	}

	/**
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}
}
