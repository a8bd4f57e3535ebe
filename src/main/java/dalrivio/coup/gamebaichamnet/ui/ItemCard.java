/*
 * Builds a card for a selectable item: a gold play-count label, a formatted price on its own
 * background, and an item image with a lock icon over it. unlock() hides the item image and the
 * lock for good. highlight() and unhighlight() swap the play-count label for a white or a gold
 * copy. The public unlocked and highlighted flags only record what these methods last did, for
 * callers to read.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class ItemCard extends Group {

	public SelectableItem frame;
	private Image itemImage;
	public Label playLabel;
	public Label priceLabel;
	private Image buyImage;
	private Image lockImage;
	public boolean unlocked = false;
	public boolean highlighted = false;
	public int playNumber;

	public int price;

	public ItemCard(int playNumber, int price) {
		this.playNumber = playNumber;
		this.price = price;

		// The frame ignores touch input, so a tap on it is not consumed by the frame or its
		// images.
		frame = new SelectableItem("db-bgitemut-usl", "db-bgitemut-sl", true);
		frame.setPosition(8, 7);
		frame.setTouchable(Touchable.disabled);
		frame.setOrigin(Align.center);
		addActor(frame);

		playLabel = new Label(Assets.getString("play-in-a-v") + " " + playNumber, Assets.SkinHolder.skin, "helvet-font", new Color(0xf0cd42ff));
		playLabel.setPosition(0, 74);
		playLabel.setWidth(192);
		playLabel.setHeight(37);
		playLabel.setAlignment(Align.center);
		addActor(playLabel);

		Image priceBackground = new Image(Assets.getDrawable("db-bgut-bgc"));
		priceBackground.setWidth(151);
		priceBackground.setHeight(35);
		priceBackground.setPosition(20, 20);
		addActor(priceBackground);

		priceLabel = new Label(Formatter.format(price), Assets.SkinHolder.skin, "avobold-font", new Color(0xd3daffff));
		priceLabel.setPosition(26, 24);
		priceLabel.setWidth(141);
		priceLabel.setHeight(27);
		priceLabel.setFontScale(0.7f);
		priceLabel.setAlignment(Align.center);
		addActor(priceLabel);

		// Prepared but never added to the card
		buyImage = new Image(Assets.SkinHolder.skin.getDrawable("db-iap-chip"));
		buyImage.setScale(0.7f);
		buyImage.setPosition(140, 20);

		itemImage = new Image(Assets.getDrawable("db-bgut-item"));
		itemImage.setWidth(175);
		itemImage.setHeight(124);
		itemImage.setPosition(8, 9);
		addActor(itemImage);

		lockImage = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-lock"));
		lockImage.setPosition(70, 50);
		lockImage.setOrigin(Align.center);
		addActor(lockImage);
	}

	/**
	 * Hides both the item image and the lock, leaving the frame and labels showing. The code shown
	 * has no way to undo this.
	 */
	public void unlock() {
		lockImage.setVisible(false);
		itemImage.setVisible(false);
		unlocked = true;
	}

	/**
	 * The old label is removed through an action, so it stays in the group until the next act pass
	 * and is drawn under the new white one until then. Only the playLabel field keeps a reference
	 * to the replacement.
	 */
	public void highlight() {
		playLabel.addAction(Actions.removeActor());
		playLabel = new Label(Assets.getString("play-in-a-v") + " " + playNumber, Assets.SkinHolder.skin, "helvet-font", new Color(0xffffffff));
		playLabel.setPosition(0, 74);
		playLabel.setWidth(192);
		playLabel.setHeight(37);
		playLabel.setAlignment(Align.center);
		addActor(playLabel);
		highlighted = true;
	}

	/**
	 * Mirrors highlight() but uses the gold colour from the constructor, which gives back the
	 * card's first look.
	 */
	public void unhighlight() {
		playLabel.addAction(Actions.removeActor());
		playLabel = new Label(Assets.getString("play-in-a-v") + " " + playNumber, Assets.SkinHolder.skin, "helvet-font", new Color(0xf0cd42ff));
		playLabel.setPosition(0, 74);
		playLabel.setWidth(192);
		playLabel.setHeight(37);
		playLabel.setAlignment(Align.center);
		addActor(playLabel);
		highlighted = false;
	}
}
