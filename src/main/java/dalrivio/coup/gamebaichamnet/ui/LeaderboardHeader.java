/*
 * Draws the leaderboard title bar: a background, a centred title and two arrow images stacked at
 * the same spot, with only one visible at a time. setAscending keeps the ascending flag and the
 * visible arrow in step. The header only shows and stores the direction and sorts nothing itself.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class LeaderboardHeader extends Group {
	private boolean ascending = true;

	private Image arrowOn;
	private Image arrowOff;
	private Label titleLabel;

	public LeaderboardHeader() {

		Image bg = new Image(Assets.getDrawable("bxh-title-background"));
		bg.setWidth(632);
		bg.setHeight(60);
		addActor(bg);

		// Both arrows share position 570,20. The starting visibility (arrowOn shown) matches the
		// default ascending = true.
		arrowOn = new Image(Assets.SkinHolder.skin.getDrawable("arrow-bxh1"));
		arrowOn.setPosition(570, 20);
		addActor(arrowOn);

		arrowOff = new Image(Assets.SkinHolder.skin.getDrawable("arrow-bxh0"));
		arrowOff.setPosition(570, 20);
		arrowOff.setVisible(false);
		addActor(arrowOff);

		titleLabel = new Label("TOP XẾP HẠNG NGƯỜI CHƠI", Assets.SkinHolder.skin, "basaunang-font", new Color(0xfdfea1ff));
		titleLabel.setFontScale(0.8f);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(61, 12);
		titleLabel.setWidth(506);
		titleLabel.setHeight(30);

		addActor(titleLabel);

	}

	/**
	 * Records the flag and shows exactly one arrow: arrowOn for true, arrowOff for false.
	 */
	public void setAscending(boolean value) {
		ascending = value;

		if (value) {
			arrowOn.setVisible(true);
			arrowOff.setVisible(false);
		} else {
			arrowOn.setVisible(false);
			arrowOff.setVisible(true);
		}
	}

	public boolean getAscending() {
		return ascending;
	}
}
