/*
 * Counts down a turn and shows the remaining whole seconds beside a countdown clock. act only
 * records the frame's delta; draw does the timing, adding that delta to elapsed and showing a new
 * number each time the count drops. At zero the timer stops and hides the clock, then calls the
 * screen's onTimerExpired once. After that it blinks a dot, and after about 100 frames it restarts
 * itself with a 3-second count.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

public class TurnTimer extends Group {
	
	float deltaTime;
	
	float elapsed = 0;
	float duration = 20;
	int secondsLeft = 0;
	Label secondsLabel;
	CountdownClock clock;
	private boolean running = true;
	private float blinkTimer = 0;
	/**
	 * blinkTimer and countTimer count draw calls rather than seconds, so their pace follows the
	 * frame rate.
	 */
	private float countTimer = 0;
	private boolean notified = true;
	private BaseGameScreen gameScreen;

	public TurnTimer(BaseGameScreen gameScreen, int customIconBg, OrthographicCamera stage, LoadingPanel loadingPanel) {
		this.gameScreen = gameScreen;
		clock = new CountdownClock(stage, "timer-clock1", "timer-bg1");
		addActor(clock);
		secondsLabel = new Label("", Assets.SkinHolder.skin, "helvet-font",  new Color(0xffe467ff));
		secondsLabel.setAlignment(Align.center);
		secondsLabel.setWidth(148);
		secondsLabel.setHeight(78);
		secondsLabel.setFontScale(1f);
		secondsLabel.setVisible(false);
		secondsLabel.setPosition(getX() + 340, getY() - 30);
		addActor(secondsLabel);
	}

	private void showSeconds(int seconds) {
		secondsLabel.setVisible(true);
		secondsLabel.setText(seconds + "s");
		if (seconds == 0) {
			setRunning(false);
			blinkTimer = 0;
			countTimer = 0; 
			clock.setVisible(false);
		}
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		clock.setPosition(getX() + 370, getY() - 30);
	}

	public void startTimer(int duration) {
	    this.duration = duration;
		this.secondsLeft = duration;
		elapsed = 0;
		setRunning(true);
		secondsLabel.setX(340);
		
		// With a zero duration, secondsLeft is 0 and no later count is both above it and
		// non-negative, so draw never shows a number or stops the timer.
		if (duration == 0) {
			secondsLabel.setVisible(false);
			clock.setDuration(0);
			clock.setRunning(false);
			clock.setVisible(false);
		}
		else {
			clock.setDuration(duration);
			clock.setRunning(true);
			clock.setVisible(true);
		}
	}

	@Override
	public void act(float delta) {
	   deltaTime = delta;
	   super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		blinkTimer++;
		countTimer++;
		elapsed += deltaTime;
		// Truncates toward zero: with duration 20 and elapsed 0.4 this gives 19, so "19s" shows on
		// the first frame. The strict drop check shows each value only once.
		int latestSeconds = (int) (duration - elapsed);
		if (isRunning()) {
			if (secondsLeft > latestSeconds && latestSeconds >= 0) {
				showSeconds(latestSeconds);
				secondsLeft = latestSeconds;			
			}
		}
		else {
			secondsLabel.setText(".");
			if (notified) {
				gameScreen.onTimerExpired();
				notified = false;
			}
			if (blinkTimer > 10) {
				blinkTimer = 0;
				// Moves the dot from 340 to 360 to 320 and back to 340, one step every 11 frames;
				// startTimer resets x to 340 so the cycle begins from a known place.
				if (secondsLabel.getX() == 340) 
					secondsLabel.setX(secondsLabel.getX() + 20);
				else if (secondsLabel.getX() == 360)
					secondsLabel.setX(secondsLabel.getX() - 40);				
				else if (secondsLabel.getX() == 320)
					secondsLabel.setX(secondsLabel.getX() + 20);
			}
			// Once countTimer passes 100 frames, the timer restarts for 3 seconds and re-arms the
			// expiry callback.
			if (countTimer > 100) {
				startTimer(3);
				notified = true;
				countTimer = 0;
			}
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
