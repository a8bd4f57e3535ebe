/*
 * Animated jackpot badge made of a frame, a spinning light, a dragon image, particle effects, a
 * CoinCounter and a value label. setTargetValue sets where the number should go; each act call
 * then steps displayedValue toward it by an amount chosen from the remaining gap, so large changes
 * roll quickly and the last hundred units count one at a time. setDisplayedValue jumps straight to
 * a value. The label stays hidden until the first update.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.ui.AnimatedEffect;
import dalrivio.coup.gamebaichamnet.ui.CoinCounter;

public class JackpotCounter extends Group {

	private long displayedValue = 0;

	private long targetValue = 0;

	private Label valueLabel;

	/**
	 * Built with empty texts and its count hidden; callers reach it through getChatPanel.
	 */
	private CoinCounter chatPanel;
	
	private AnimatedEffect particleLeft;
	
	private AnimatedEffect particleRight;
	
	private AnimatedEffect starlight;

	public JackpotCounter() {
		super();
		Image image = Assets.loadImage("dragonball/fm-jackpot");
		image.setPosition(65,0);
		image.setAlign(Align.center);
		addActor(image);

		valueLabel = new Label("", Assets.SkinHolder.skin, "avobold-font",
                new Color(0xF5C439FF));
		valueLabel.setWidth(238);
		valueLabel.setHeight(36);
		valueLabel.setFontScale(1f);
		valueLabel.setAlignment(Align.center);
		valueLabel.setVisible(false);
		valueLabel.setPosition(120, 20);
		addActor(valueLabel);
		
		Image lightImage = Assets.loadImage("mini/dragon-light-hu");
		lightImage.setOrigin(Align.center);
		// One full clockwise turn every 8 seconds, repeated forever, about the center origin set
		// above.
		RotateByAction rotateByAction = Actions.rotateBy(-360f, 8f);
		lightImage.addAction(Actions.forever(rotateByAction));
		lightImage.setPosition(-25, -60);
		addActor(lightImage);
		
		Image dragonImage = Assets.loadImage("dragonball/dragon-hu");
		dragonImage.setScale(0.8f);
		dragonImage.setPosition(-15, -45);
		addActor(dragonImage);
		
		chatPanel = new CoinCounter("", "", "minigame/db-haitac-chat", 2);
		chatPanel.setPosition(360, 50);
		chatPanel.showCount(false, 0);
		addActor(chatPanel);
		
		particleLeft = new AnimatedEffect("mini/giftcode-star-particle", 1);
		particleRight = new AnimatedEffect("mini/giftcode-star-particle", 2);
		starlight = new AnimatedEffect("db-starlight", 2);
		
		particleLeft.setPosition(40, -10);
		particleRight.setPosition(0, -30);
		starlight.setPosition(20,30);

		addActor(particleLeft);
		addActor(particleRight);
		addActor(starlight);
	}

	@Override
	public void act(float delta) {
		// Each step is smaller than the gap that selects it, so the count never passes the target.
		// Steps are per act call, not scaled by delta. Example: a gap of 1,250,000 drops by
		// 100,000 to 1,150,000, 1,050,000 and 950,000, then by 30,000 per frame, and so on down to
		// single units.
		if (displayedValue > targetValue) {
			if (displayedValue - targetValue > 1000000) {
				displayedValue -= 100000;
			} else if (displayedValue - targetValue > 300000) {
				displayedValue -= 30000;
			} else if (displayedValue - targetValue > 30000) {
				displayedValue -= 3000;
			} else if (displayedValue - targetValue > 3000) {
				displayedValue -= 300;
			} else if (displayedValue - targetValue > 300) {
				displayedValue -= 30;
			} else if (displayedValue - targetValue > 100) {
				displayedValue -= 3;
			} else {
				displayedValue -= 1;
			}

			updateLabel(displayedValue);
		} else if (displayedValue < targetValue) {
			if (targetValue - displayedValue > 1000000) {
				displayedValue += 100000;
			} else if (targetValue - displayedValue > 300000) {
				displayedValue += 30000;
			} else if (targetValue - displayedValue > 30000) {
				displayedValue += 3000;
			} else if (targetValue - displayedValue > 3000) {
				displayedValue += 300;
			} else if (targetValue - displayedValue > 300) {
				displayedValue += 30;
			} else if (targetValue - displayedValue > 100) {
				displayedValue += 3;
			} else {
				displayedValue += 1;
			}

			updateLabel(displayedValue);
		}

		super.act(delta);
	}

	/**
	 * The first update reveals the label, which starts hidden so nothing shows before a value
	 * exists.
	 */
	private void updateLabel(long value) {
		valueLabel.setVisible(true);
		valueLabel.setText(Formatter.format(value));
	}

	public void setTargetValue(long targetValue) {
		this.targetValue = targetValue;
	}

	/**
	 * Sets the shown value at once without changing the target; if the two differ, act resumes
	 * rolling from here.
	 */
	public void setDisplayedValue(long displayedValue) {
		this.displayedValue = displayedValue;
		updateLabel(this.displayedValue);
	}
	
	public CoinCounter getChatPanel() {
		return chatPanel;
	}
}
