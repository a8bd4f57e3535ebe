/*
 * Builds a clickable banner from a rotating background image, a button image on top and a centered
 * gold text label; clicks go to BannerClickListener.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;

public class EventBanner extends Group {
	private float rotation = 0;
	private Image background;
	public EventBanner(String text) {
		Image imgBtn = ButtonFactory.createImage("dragonball/flexible_event", 0.9f, 0.05f);
		background = Assets.loadImage("minigame/flexible_event_bg");
		// Align.center, so the background spins about its middle.
		background.setOrigin(Align.center);
		addActor(background);
		addActor(imgBtn);
		addListener(new BannerClickListener(this));
		Label label = new Label(text, Assets.SkinHolder.skin, "helvet-font", Color.GOLD);
		label.setWidth(120);
		label.setHeight(30);
		label.setFontScale(0.75f);
		label.setAlignment(Align.center);
		label.setPosition(67f, 82f);
		addActor(label);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Turns one degree per act call, not scaled by delta, so the turning speed follows the
		// frame rate; negative values spin clockwise.
		rotation -= 1;
		background.setRotation(rotation);
	}
}
