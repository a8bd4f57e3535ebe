/*
 * Builds a framed panel from four edge images. The no-argument form adds a 490 by 420 black fill,
 * inset at (14, 19), inside a frame whose sides start at y 37; RowPickerDialog uses this form. The
 * boolean form builds a wider frame from the second top and bottom images, stretches both sides to
 * 334 high, places the right side at x 726 and adds no fill.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class PanelBackground extends Group {

	private Image background;
	
	public PanelBackground() {
		background = new Image(Assets.getDrawable("blackbg"));
		background.setWidth(490);
		background.setHeight(420);
		background.setPosition(14, 19);
		addActor(background);

		Image img = Assets.loadImage("minigame/db-top1");
		img.setPosition(0, 432);
		addActor(img);
		
		Image imgBot = Assets.loadImage("minigame/db-bot1");
		imgBot.setPosition(0, 0);
		addActor(imgBot);
		
		Image imgLeft = Assets.loadImage("minigame/db-left1");
		imgLeft.setPosition(0, 37);
		addActor(imgLeft);
		
		Image imgRight = Assets.loadImage("minigame/db-right1");
		imgRight.setPosition(490, 37);
		addActor(imgRight);
	}
	
	public PanelBackground(boolean isTab) {
		Image img = Assets.loadImage("minigame/db-top2");
		img.setPosition(0, 367);
		addActor(img);
		
		Image imgBot = Assets.loadImage("minigame/db-bot2");
		imgBot.setPosition(0, 0);
		addActor(imgBot);
		
		Image imgLeft = Assets.loadImage("minigame/db-left1");
		imgLeft.setHeight(334);
		imgLeft.setWidth(36.5f);
		imgLeft.setPosition(0, 34);
		addActor(imgLeft);
		
		Image imgRight = Assets.loadImage("minigame/db-right1");
		imgRight.setHeight(334);
		imgRight.setWidth(36);
		imgRight.setPosition(726, 34);
		addActor(imgRight);
	}
	
	/**
	 * Returns null for panels built with the boolean constructor, because that constructor never
	 * assigns the fill.
	 */
	public Image getBackground() {
		return background;
	}
}
