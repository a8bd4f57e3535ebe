/*
 * Draws one 1030-wide history row as five centered labels separated by four vertical divider
 * images, with a horizontal rule along the bottom edge. Money and bet are passed through
 * Formatter.format and drawn in orange; name, state and result are shown as given, in white.
 * Columns sit at fixed x offsets within the 1030-wide cell that HistoryPanel gives each row.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * Một hàng của bảng lịch sử chơi
 * 
 */

public class HistoryRow extends Group {

	private Label nameLabel;

	private Label moneyLabel;

	private Label stateLabel;

	private Label resultLabel;

	private Label betLabel;

	/**
	 * Tạo một dòng lịch sử chơi
	 */
	public HistoryRow(String username, long bet, long money, String state,
			String result)
        {
		super();

		Image line = Assets.loadImage("minigame/top-line-1");
		Image line1 = Assets.loadImage("minigame/top-line-1");
		Image line2 = Assets.loadImage("minigame/top-line-1");
		Image line3 = Assets.loadImage("minigame/top-line-1");

		line.setPosition(260 - 4, 0);
		line1.setPosition(443 - 4, 0);
		line2.setPosition(583 - 4, 0);
		line3.setPosition(766 - 4, 0);

		nameLabel = new Label(username, Assets.SkinHolder.skin, "roboto-font",
				Color.WHITE);
		nameLabel.setFontScale(0.8f);
		nameLabel.setPosition(10, 17);
		nameLabel.setWidth(250);
		nameLabel.setHeight(30);
		nameLabel.setAlignment(Align.center);
		addActor(nameLabel);

		moneyLabel = new Label(Formatter.format(money), Assets.SkinHolder.skin,
				"roboto-font",
                        Color.ORANGE);
		moneyLabel.setPosition(271 - 4, 17);
		moneyLabel.setWidth(175);
		moneyLabel.setHeight(30);
		moneyLabel.setAlignment(Align.center);
		addActor(moneyLabel);

		stateLabel = new Label(state, Assets.SkinHolder.skin, "roboto-font",
				Color.WHITE);
		stateLabel.setWidth(130);
		stateLabel.setHeight(30);
		stateLabel.setAlignment(Align.center);
		stateLabel.setPosition(450, 17);
		addActor(stateLabel);

		resultLabel = new Label(result, Assets.SkinHolder.skin, "roboto-font",
				Color.WHITE);
		resultLabel.setWidth(170);
		resultLabel.setHeight(30);
		resultLabel.setAlignment(Align.center);
		resultLabel.setPosition(590, 17);
		addActor(resultLabel);

		// Left to right the columns hold name, money, state, result and bet, so bet is drawn in
		// the last column although it is the second constructor argument.
		betLabel = new Label(Formatter.format(bet), Assets.SkinHolder.skin,
				"roboto-font",
                        Color.ORANGE);
		betLabel.setWidth(260);
		betLabel.setHeight(30);
		betLabel.setAlignment(Align.center);
		betLabel.setPosition(773, 17);
		addActor(betLabel);
		
		// Dividers and the bottom rule are added after the labels, so they draw over any label
		// text that reaches a column edge.
		addActor(line);
		addActor(line1);
		addActor(line2);
		addActor(line3);
		
		Image line4 = Assets.loadImage("minigame/line-ngang");
		line4.setWidth(1030);
		line4.setPosition(0, 0);
		addActor(line4);
	}
}
