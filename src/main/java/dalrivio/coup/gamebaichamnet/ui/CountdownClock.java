/*
 * Draws a progress image that fills over a set number of seconds, then stops itself. act records
 * the frame delta and moves the progress image to the group's position; draw adds that delta to
 * the elapsed time and paints the matching fill, so time advances only while draw is called.
 * setRunning starts or stops a run and always resets the elapsed time to zero.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.math.Matrix4;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.widget.ProgressImage;

/**
 * Countdown clock for turn timer.
 * Accumulates frame deltas and fills the progress image until the duration has passed.
 */
public class CountdownClock extends Group {

    private float delta;
    private boolean running = false;
    private boolean shown = true;
    private float elapsed = 0f;
    private float duration = 20f;

    /** One batch draws every clock, each with its own projection; it lives as long as the program. */
    private static PolygonSpriteBatch sharedBatch;
    /**
     * Copy of the camera's combined matrix taken at construction, so later camera moves do not
     * change where the clock is drawn.
     */
    private final Matrix4 projection;
    private ProgressImage clock;

    public CountdownClock(OrthographicCamera camera, String clockRegionName, String bgRegionName) {
        if (sharedBatch == null)
            sharedBatch = new PolygonSpriteBatch();
        projection = new Matrix4(camera.combined);
        clock = new ProgressImage(Assets.SkinHolder.skin.getAtlas().findRegion(clockRegionName), sharedBatch, bgRegionName);
        this.addListener(new TouchBlockListener(this));
    }


    @Override
    public void act(float delta) {
        clock.setPosition(this.getX(), this.getY());
        this.delta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (running) {
            // Elapsed time grows by the delta stored in the last act. Once it exceeds the duration
            // the run ends and elapsed resets. With duration 20 and elapsed 5, the fill is 100 * 5
            // / 20 = 25 percent. With shown false, time still runs but nothing is painted.
            elapsed += delta;
            if (elapsed > duration) {
                elapsed = 0;
                running = false;
            } else {
                float percent = 100f * elapsed / duration;
                if (shown) {
                    sharedBatch.setProjectionMatrix(projection);
                    clock.setProgress(percent);
                    clock.draw(batch, parentAlpha);
                }
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.elapsed = 0;
        this.running = running;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
        clock.setVisible(shown);
    }
}
