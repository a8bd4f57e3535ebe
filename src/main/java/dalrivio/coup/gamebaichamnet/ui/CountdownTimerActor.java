/*
 * Shows a clock graphic and a seconds label that counts down from a duration set by restart. act
 * records the frame delta and draw adds it to the elapsed time, so the countdown only advances
 * while the group is both acted and drawn each frame, act first. restart resets the shared
 * counters and either starts the clock icon or hides it, and draw then rewrites the label each
 * time a whole second passes.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class CountdownTimerActor extends Group {
    /**
     * Delta from the most recent act call, which the next draw consumes.
     */
    float           frameDelta;
                    
    float           elapsed           = 0;
    float           durationSeconds   = 20;
    /**
     * Whole-second value last handled; draw updates the label only when the truncated remaining
     * time falls below it.
     */
    int             displayedSeconds  = 0;

    CountdownClock  clockIcon;
    Label           timeLabel;

    public CountdownTimerActor(int seconds, OrthographicCamera camera) {
        clockIcon = new CountdownClock(camera, "timer-clock1", "timer-bg1");
        addActor(clockIcon);

        timeLabel = new Label("", Assets.SkinHolder.skin, "helvet-font",
                new Color(0xFFE467FF));
        timeLabel.setAlignment(Align.center);
        timeLabel.setWidth(148);
        timeLabel.setHeight(78);
        timeLabel.setFontScale(1f);
        timeLabel.setVisible(false);
        // Placed once, in the group's local coordinates, at construction; the setPosition override
        // below does not move it.
        timeLabel.setPosition(this.getX() + 340, this.getY() - 30);
        addActor(timeLabel);
    }

    private void showSeconds(int seconds) {
        timeLabel.setVisible(true);
        timeLabel.setText(seconds + "s");
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Moves the clock icon along with the group, 370 px right and 30 px down from the given
        // point.
        clockIcon.setPosition(x + 370, y - 30);
    }

    public void restart(int seconds) {
        this.durationSeconds = seconds;
        this.displayedSeconds = seconds;
        this.elapsed = 0;
        // A zero duration also leaves displayedSeconds at 0, so draw never shows the label
        // afterwards.
        if (seconds == 0) {
            timeLabel.setVisible(false);
            clockIcon.setDuration(0.0f);
            clockIcon.setRunning(false);
            clockIcon.setVisible(false);
        } else {
            clockIcon.setDuration(seconds);
            clockIcon.setRunning(true);
            clockIcon.setVisible(true);
        }
    }

    @Override
    public void act(float delta) {
        frameDelta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Advance by the delta of the last act() and update the label once per whole second
        elapsed+=frameDelta;
        int remaining = (int) (this.durationSeconds - elapsed);
        // Trace with 20 s: at elapsed 0.4 remaining is 19, below 20, so "20s" shows; at 1.1
        // remaining is 18 and "19s" shows. Once remaining goes below zero no update happens, so
        // "1s" stays on screen.
        if (displayedSeconds > remaining && remaining >= 0) {
            showSeconds(remaining + 1);
            displayedSeconds = remaining;
        }
        
    }
}
