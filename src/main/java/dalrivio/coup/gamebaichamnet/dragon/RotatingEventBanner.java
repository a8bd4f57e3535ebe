/*
 * Shows a clickable event button with a gold label, over an image that spins continuously behind
 * it. A tap anywhere on the group goes to EventBannerClickListener.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;

public class RotatingEventBanner extends Group {

	private float rotation = 0;
	private Image spinImage;

	public RotatingEventBanner(String text) {
		Image background = ButtonFactory.create("dragon/flexible_event",0.9f, 0.05f);
		this.spinImage = Assets.loadImage("dragon/flexible_event_gb");
		// The spinning image ignores touches and is added before the button, so it draws
		// underneath and leaves clicks to the button.
		spinImage.setTouchable(Touchable.disabled);
		spinImage.setOrigin(Align.center);
		this.addActor(spinImage);
		this.addActor(background);
		this.addListener(new EventBannerClickListener(this));
		Label textLabel = new Label(text, Assets.SkinHolder.skin, "helvet-font",Color.GOLD);
		textLabel.setWidth(120);
		textLabel.setFontScale(0.75f);
		textLabel.setAlignment(Align.center);
		textLabel.setPosition(67, 80);
		this.addActor(textLabel);
	}

	public void act(float delta) {
		super.act(delta);
		// Turns one degree per act call whatever the delta, so the spin speed follows the frame
		// rate. The angle keeps decreasing and never wraps.
		rotation -= 1;

		spinImage.setRotation(rotation);

	}
}
