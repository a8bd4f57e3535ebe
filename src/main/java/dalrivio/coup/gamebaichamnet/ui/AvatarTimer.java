package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.widget.ProgressImage;

/**
 * Countdown ring drawn by a ProgressImage through the PolygonSpriteBatch that every timer shares.
 */
public class AvatarTimer extends Group {

    float delta;
    private boolean running = false;
    float elapsed = 0, duration = 20;
    /** One batch draws every timer, each with its own projection; it lives as long as the program. */
    static PolygonSpriteBatch sharedBatch;
    final Matrix4 projection;
    ProgressImage avatar;

    public AvatarTimer(OrthographicCamera camera) {
        // The camera matrix is taken once here. Later camera changes do not reach this timer.
        if (sharedBatch == null)
            sharedBatch = new PolygonSpriteBatch();
        projection = new Matrix4(camera.combined);
        avatar = new ProgressImage(Assets.SkinHolder.skin.getRegion("clock-avatar"), sharedBatch);
    }

    @Override
    public void act(float delta) {
        avatar.setPosition(getX(), getY());
        this.delta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (running) {
            // Time only advances while the timer is drawn, using the delta saved in act. Progress
            // is a percentage: 5 s elapsed of 20 gives 25.
            elapsed += delta;
            if (elapsed <= duration) {
                float progress = ((elapsed * 100) / duration);
                sharedBatch.setProjectionMatrix(projection);
                avatar.setProgress(progress);
                avatar.draw(batch, parentAlpha);
            } else {
                // Once past duration, the timer stops and resets, and draws nothing that frame.
                elapsed = 0;
                running = false;
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        // elapsed is reset when starting and when stopping.
        elapsed = 0;
        this.running = running;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
