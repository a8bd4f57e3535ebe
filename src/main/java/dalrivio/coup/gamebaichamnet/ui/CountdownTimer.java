/*
 * Shows a countdown panel made of a background, a CountdownClock and a seconds label.
 * startCountdown sets the duration, resets elapsed time and starts or stops the clock. act records
 * the frame delta, and draw adds it to elapsed and updates the label each time the remaining whole
 * seconds drop. Time advances only in draw, so the count moves only while the panel is drawn.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class CountdownTimer extends Group {
    private Image background;
    Label label;
    float delta;
    float elapsed = 0f;
    float duration = 20f;
    /**
     * The last whole-seconds value reached; the label changes only when the remaining count falls
     * below it.
     */
    int lastShown = 0;
    CountdownClock timerClock;
    public CountdownTimer(int i, OrthographicCamera cam) {

        background = new Image(Assets.getDrawable("db-background-bongmodam2"));
        background.setWidth(418);
        background.setHeight(415);
        addActor(background);

        timerClock = new CountdownClock(cam, "timer-clock", "timer-bg");
        addActor(timerClock);

        label = new Label("", Assets.SkinHolder.skin, "helvet-font", new Color(0xffe467ff));
        label.setAlignment(Align.center);
        label.setWidth(148);
        label.setHeight(78);
        label.setFontScale(2.0f);
        // Stays hidden until draw shows the first value.
        label.setVisible(false);
        label.setPosition(138, 226);
        addActor(label);
    }

    //Giảm hiện thị số của đồng hồ
    private void showSeconds(int s) {
        label.setVisible(true);
        label.setText(s + "s");
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // The clock always goes to the same fixed point, whatever x and y are passed.
        timerClock.setPosition(846, 543);
    }

    public void startCountdown(int i) {
        duration = (i);
        // lastShown starts at i, so nothing shows at elapsed 0; for i = 20, after 0.01 s mod is
        // 19, which is below 20, so the label shows "20s".
        lastShown = i;
        elapsed = 0;
        // A zero duration hides the label and the clock and stops the clock.
        if (i == 0) {
            label.setVisible(false);
            timerClock.setDuration(0);
            timerClock.setRunning(false);
            timerClock.setVisible(false);
        } else {
            timerClock.setDuration(i);
            timerClock.setRunning(true);
            timerClock.setVisible(true);
        }
    }


    @Override
    public void act(float delta) {
        // Stored for draw, which adds it to elapsed, so the countdown tracks frame time without
        // its own clock.
        this.delta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        elapsed += delta;
        // Truncates toward zero: with duration 20 and elapsed 1.3, mod is 18 and the label shows
        // "19s".
        int mod = (int) (duration - elapsed);
        // The mod >= 0 check together with the strict comparison leaves the last update at mod 0,
        // so the label ends at "1s".
        if (this.lastShown>mod && mod >= 0) {
            showSeconds(mod+1);
            this.lastShown = mod;
        }
    }
}
