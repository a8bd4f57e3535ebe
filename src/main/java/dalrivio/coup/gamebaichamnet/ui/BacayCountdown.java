/*
 * Draws a countdown overlay: a progress ring advanced by frame time, one of two clock images, and
 * a label of whole seconds left read from a wall clock. act stores the frame delta and keeps the
 * ring on the group's position, and draw consumes that delta, so draw relies on act having run in
 * the same frame. start records the duration, clock choice and start time, and setRunning(true)
 * zeroes the frame-time sum and turns drawing on. Nothing is drawn while running is false, and a
 * listener claims the touches that reach the group.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;
import dalrivio.coup.gamebaichamnet.core.Clock;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.widget.ProgressImage;

public class BacayCountdown extends Group {
    /**
     * Frame delta saved by act for draw to add to elapsed.
     */
    private float delta;
    private boolean running = false;
    private float elapsed = 0;
    /**
     * Whole elapsed seconds already written to the label. start sets it to -1 so that the first
     * draw, at 0 elapsed seconds, writes the label.
     */
    private float lastRemaining = 0;
    private int duration = 0;
    private long startTime = 0;
    private int clockType = 0;
    /**
     * The ring draws with one batch shared by every widget, projected by the camera given to the
     * constructor; the batch lives as long as the program.
     */
    private static PolygonSpriteBatch sharedBatch;
    private final Matrix4 projection;

    private ProgressImage ring;
    private Label timeLabel;
    private Image datClock;
    private Image latClock;


    public BacayCountdown(OrthographicCamera camera) {
        if (sharedBatch == null)
            sharedBatch = new PolygonSpriteBatch();
        // The combined matrix is copied once, so later camera moves do not shift the ring.
        projection = new Matrix4(camera.combined);
        ring = new ProgressImage(
                SkinHolder.skin.getAtlas().findRegion("bacay-time"), sharedBatch, "bacay-timeinner");
        addListener(new TouchConsumeListener(this));
        timeLabel = new Label("", SkinHolder.skin, "helvet-font", new Color(0xFFDB3CFF));
        timeLabel.setOrigin(Align.center);
        timeLabel.setAlignment(Align.center);
        timeLabel.setFontScale(2.0f);
        timeLabel.setVisible(false);

        datClock = Assets.loadImage("dat-clock");
        latClock = Assets.loadImage("lat-clock");

        datClock.setPosition((Screen2.width - datClock.getWidth()) / 2 + 15, (Screen2.height - datClock.getHeight()) / 2 - 25);
        latClock.setPosition(Screen2.width / 2f - latClock.getWidth() / 2 + 15, (Screen2.height - latClock.getHeight()) / 2 - 25);
    }

    @Override
    public void act(float delta) {
        ring.setPosition(getX(), getY());
        this.delta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (running) {
            elapsed += delta;
            if (elapsed <= duration) {
                // Ring percent: with elapsed 3.75 and duration 15 this gives 25.
                float progress = (elapsed * 100f) / duration;
                sharedBatch.setProjectionMatrix(projection);
                ring.setProgress(progress);
                ring.draw(batch, parentAlpha);
            } else {
                // Past the duration the countdown stops itself, but the label and clock below are
                // still drawn in this frame.
                elapsed = 0;
                running = false;
            }

            long elapsedSeconds = Clock.secondsSince(startTime);
            if (elapsedSeconds > lastRemaining) {
                // With duration 15, 14 whole seconds gone gives 1; at 15 it gives 0, so the label
                // is not rewritten and keeps showing "1s".
                int remaining = (int) (duration - elapsedSeconds);
                if (remaining > 0) {
                    updateLabel(remaining);
                }
                lastRemaining = elapsedSeconds;
            }

            if (clockType == 0) {
                datClock.draw(batch, parentAlpha);
            } else {
                latClock.draw(batch, parentAlpha);
            }


            timeLabel.draw(batch, parentAlpha);
        }
    }

    private void updateLabel(int remaining) {
        timeLabel.setText(remaining + "s");
        timeLabel.setPosition(Screen2.width / 2f - timeLabel.getWidth() / 2 + 15, (Screen2.height - timeLabel.getHeight()) / 2 + 30);
    }

    public void setRunning(boolean running) {
        elapsed = 0;
        this.running = running;
    }

    public void start(int duration, int dat) {
        clockType = dat;
        lastRemaining = -1;
        this.duration = duration;
        startTime = Clock.now();
    }
}
