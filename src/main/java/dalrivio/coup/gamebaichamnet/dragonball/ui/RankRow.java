/*
 * Draws one ranking row: rank number, nickname and formatted gold amount as three centred labels
 * in fixed columns, with two separator images and a 1030-wide line image along the bottom.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class RankRow extends Group {
	private Label rankNumberLabel;
	private Label nameLabel;
	private Label scoreLabel;
	
	public RankRow(int rank, long gold_earn, String nickname) {
	    Image leftLine = Assets.loadImage("minigame/top-line-1");
	    Image rightLine = Assets.loadImage("minigame/top-line-1");
	    leftLine.setPosition(227, 5);
		rightLine.setPosition(647, 5);
		rankNumberLabel = new Label("" + rank, Assets.SkinHolder.skin,
				"roboto-font", Color.WHITE);
		rankNumberLabel.setPosition(20, 20);
		rankNumberLabel.setWidth(200);
		rankNumberLabel.setHeight(30);
		rankNumberLabel.setAlignment(Align.center);
		addActor(rankNumberLabel);

		nameLabel = new Label(nickname, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
		nameLabel.setPosition(250, 20);
		nameLabel.setWidth(400);
		nameLabel.setHeight(30);
		nameLabel.setAlignment(Align.center);
		addActor(nameLabel);

		// The amount text comes from Formatter.format and is drawn in orange; the other two labels
		// are white.
		scoreLabel = new Label(Formatter.format(gold_earn), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
		scoreLabel.setPosition(660, 20);
		scoreLabel.setWidth(400);
		scoreLabel.setHeight(30);
		scoreLabel.setAlignment(Align.center);
		addActor(scoreLabel);
		
		// The separators are added after the labels, so they draw over them.
		addActor(leftLine);
		addActor(rightLine);
		
	    Image bottomLine = Assets.loadImage("minigame/line-ngang");
	    bottomLine.setWidth(1030);
	    bottomLine.setPosition(0, 0);
	    addActor(bottomLine);
	}
}
