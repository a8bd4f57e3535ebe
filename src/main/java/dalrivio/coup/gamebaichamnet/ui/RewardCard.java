/*
 * Builds one reward card as a scene2d group: background layers, an amount strip, a randomly chosen
 * chip image, and labels for level and amount. When canPick is true it also adds a pick button.
 * That button carries the caller's listener and a PulseClickListener, so clicks are both handled
 * and animated.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.util.Random;

public class RewardCard extends Group {
	/**
	 * These fields are public so that callers can read the card's state and labels after building
	 * it.
	 */
	public boolean selected = false;

	public int value;

	public int amount;

	public int level;
	private Image chipImage;
	public Label levelLabel;
	public Label amountLabel;

	/**
	 * info must hold at least three ints, in the order value, amount, level; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public RewardCard(ClickListener listener, boolean canPick, int... info) {
		this.value = info[0];
		this.amount = info[1];
		this.level = info[2];
		Image rewardBg = new Image(Assets.getDrawable("wdnv-bg-1"));
		rewardBg.setWidth(193);
		rewardBg.setHeight(250);
		rewardBg.setPosition(0, 60);
		addActor(rewardBg);
		Image rewPattern = new Image(Assets.SkinHolder.skin.getDrawable("wdnv-bg-parttern"));
		rewPattern.setPosition(0, 60);
		addActor(rewPattern);
		Image numBack = new Image(Assets.getDrawable("db-nvdd-arrow"));
		numBack.setWidth(150);
		numBack.setHeight(36);
		numBack.setPosition(22, 80);
		addActor(numBack);
		Image numBackIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-nvdd-arrow"));
		numBackIcon.setPosition(35, 86);
		addActor(numBackIcon);
		// Amounts of four or more characters, such as 1000 or -100, widen the strip from 150 to
		// 180 and shift it and its icon left to fit.
		if (String.valueOf(amount).length() >= 4) {
			numBack.setWidth(180);
			numBack.setHeight(36);
			numBack.setPosition(6, 80);
			numBackIcon.setPosition(15, 86);
		}
		Random r = new Random();
		// nextInt(6) gives 0 to 5, and 0 falls to default. Each of the six chip images therefore
		// has the same chance, and two cards with equal data can look different.
		switch (r.nextInt(6)) {
		case 1:
			this.chipImage = new Image(Assets.SkinHolder.skin.getDrawable("chip01"));
			break;
		case 2:
			this.chipImage = new Image(Assets.SkinHolder.skin.getDrawable("chip02"));
			break;
		case 3:
			this.chipImage = new Image(Assets.SkinHolder.skin.getDrawable("chip03"));
			break;
		case 4:
			this.chipImage = new Image(Assets.SkinHolder.skin.getDrawable("chip04"));
			break;
		case 5:
			this.chipImage = new Image(Assets.SkinHolder.skin.getDrawable("chip05"));
			break;
		default:
			this.chipImage = new Image(Assets.SkinHolder.skin.getDrawable("chip06"));
			break;
		}
		chipImage.setPosition(35, 118);
		addActor(this.chipImage);

		// The level is centred across a 186-wide box near the top of the card.
		levelLabel = new Label(Formatter.format(level), Assets.SkinHolder.skin, "helvet-font", new Color(0xF1CD43FF));
		levelLabel.setPosition(5, 253);
		levelLabel.setWidth(186);
		levelLabel.setHeight(40);
		levelLabel.setAlignment(Align.center);
		addActor(levelLabel);
		// Wrap is on and the box is 120 wide, so a long formatted amount breaks onto more lines
		// instead of overflowing the strip.
		amountLabel = new Label(Formatter.format(amount) + " " + Assets.getString("str-d").toLowerCase(), Assets.SkinHolder.skin, "helvet-font", new Color(0xD4D9FFFF));
		amountLabel.setFontScale(0.8f);
		amountLabel.setPosition(55, 82);
		amountLabel.setWrap(true);
		amountLabel.setWidth(120);
		amountLabel.setHeight(30);
		amountLabel.setAlignment(Align.center);
		addActor(amountLabel);
		// The caller's listener is added before the pulse listener, so the caller's handler gets
		// the click first.
		if (canPick) {
			LabeledButton pickButton = new LabeledButton(Assets.getString("nv-d"), "db-btn-5", 1.2f, -1);
			pickButton.setOrigin(Align.center);
			pickButton.setScale(0.68f);
			pickButton.addListener(listener);
			pickButton.addListener(new PulseClickListener(this, pickButton));
			pickButton.setPosition(15, 0);
			addActor(pickButton);
		}
	}
}
