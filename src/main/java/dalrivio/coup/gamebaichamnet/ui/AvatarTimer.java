package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.widget.ProgressImage;

/**
 * Countdown ring drawn by a ProgressImage through this timer's own PolygonSpriteBatch.
 */
public class AvatarTimer extends Group {

    float delta;
    private boolean running = false;
    float elapsed = 0, duration = 20;
    PolygonSpriteBatch batch = new PolygonSpriteBatch();
    ProgressImage avatar;

    public AvatarTimer(OrthographicCamera camera) {
        // The camera matrix is taken once here. Later camera changes do not reach this batch.
        batch.setProjectionMatrix(camera.combined);
        avatar = new ProgressImage(Assets.SkinHolder.skin.getRegion("clock-avatar"), batch);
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
