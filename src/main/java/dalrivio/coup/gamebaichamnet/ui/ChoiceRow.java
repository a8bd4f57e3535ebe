/*
 * Builds an 820×215 selectable row from two stacked background images and two copies each of a
 * title and a subtitle label, one copy per colour scheme. The two members of each pair share the
 * same bounds, so visibility alone decides which copy is seen. setActive switches between the
 * highlighted and the plain image and title.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class ChoiceRow extends Group {

	private Image activeImage;
	private Image inactiveImage;
	private Label activeTitle;
	private Label inactiveTitle;
	private Label activeSubtitle;
	private Label inactiveSubtitle;
	
	public ChoiceRow(String content, String subtitle) {
		
		// The active background starts hidden, so a new row shows the inactive image until
		// setActive(true) is called.
		activeImage  =  new Image(Assets.getDrawable("home-row1"));
		activeImage.setWidth(820);
		activeImage.setHeight(215);
		activeImage.setVisible(false);
		this.addActor(activeImage);
		
		inactiveImage  =  new Image(Assets.getDrawable("home-row2"));
		inactiveImage.setWidth(820);
		inactiveImage.setHeight(215);
		this.addActor(inactiveImage);
		
		// Titles longer than 40 characters are cut to their first 40 plus "...", so a 50-character
		// title becomes 43 characters; shorter titles pass unchanged.
		if (content.length() > 40) {
			content = content.substring(0, 40) + "...";
		}
		
		activeTitle = new Label(content,Assets.SkinHolder.skin,"default-font",new Color(0xf8d76eff));
		activeTitle.setWidth(721);
		activeTitle.setHeight(120);
		activeTitle.setPosition(50, 84);
		activeTitle.setWrap(true);
		activeTitle.setAlignment(Align.left);
		this.addActor(activeTitle);	
		
		// Both title labels stay visible until setActive runs, and the inactive one, added later,
		// is drawn over the active one.
		inactiveTitle = new Label(content,Assets.SkinHolder.skin,"default-font",new Color(0xe8d6fcff));
		inactiveTitle.setWidth(721);
		inactiveTitle.setHeight(120);
		inactiveTitle.setPosition(50, 84);
		inactiveTitle.setWrap(true);
		inactiveTitle.setAlignment(Align.left);
		this.addActor(inactiveTitle);	
		
		// Subtitles sit below the titles at y 25, drawn at 0.7 scale and wrapped within a width of
		// 756.
		activeSubtitle = new Label(subtitle,Assets.SkinHolder.skin,"default-font",new Color(0xaf9ecaff));
		activeSubtitle.setWidth(756);
		activeSubtitle.setHeight(45);
		activeSubtitle.setPosition(50, 25);
		activeSubtitle.setWrap(true);
		activeSubtitle.setFontScale(0.7f);
		activeSubtitle.setAlignment(Align.left);
		this.addActor(activeSubtitle);
		
		inactiveSubtitle = new Label(subtitle,Assets.SkinHolder.skin,"default-font",new Color(0x8c78abff));
		inactiveSubtitle.setWidth(756);
		inactiveSubtitle.setHeight(45);
		inactiveSubtitle.setPosition(50, 25);
		inactiveSubtitle.setWrap(true);
		inactiveSubtitle.setFontScale(0.7f);
		inactiveSubtitle.setAlignment(Align.left);
		this.addActor(inactiveSubtitle);
	}

	/**
	 * Toggles only the background image pair and the title pair, and each branch leaves exactly
	 * one of each pair visible; the subtitle labels keep the visibility they were created with.
	 */
	public void setActive(boolean isActive) {
		if(isActive)
		{
			activeImage.setVisible(true);
			inactiveImage.setVisible(false);
			
			activeTitle.setVisible(true);
			inactiveTitle.setVisible(false);
		}else {
			activeImage.setVisible(false);
			inactiveImage.setVisible(true);
			
			activeTitle.setVisible(false);
			inactiveTitle.setVisible(true);
		}
	}
}
