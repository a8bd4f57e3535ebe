package dalrivio.coup.gamebaichamnet.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.ShortArray;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * A clock image shown as a pie slice: at progress p (0..100) the part of the region swept
 * clockwise from twelve o'clock through p percent of a turn, over an optional full background
 * region. Its owners draw it themselves from their own draw, passing the stage batch; the slice
 * goes through the owner's PolygonSpriteBatch (projected by the owner's camera), so the stage
 * batch is paused around it.
 */
public class ProgressImage extends Actor {
    private final TextureRegion region;
    private final TextureRegion background;
    private final PolygonSpriteBatch polygonBatch;
    private float progress;

    private final FloatArray vertices = new FloatArray();
    private final ShortArray triangles = new ShortArray();

    public ProgressImage(TextureRegion region, PolygonSpriteBatch polygonBatch) {
        this(region, polygonBatch, null);
    }

    public ProgressImage(TextureRegion region, PolygonSpriteBatch polygonBatch, String backgroundRegion) {
        this.region = region;
        this.polygonBatch = polygonBatch;
        this.background = backgroundRegion == null ? null : Assets.SkinHolder.skin.getRegion(backgroundRegion);
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    /** @param progress 0 (nothing) to 100 (the whole image) */
    public void setProgress(float progress) {
        this.progress = MathUtils.clamp(progress, 0, 100);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!isVisible()) {
            return;
        }
        batch.end();
        Color c = getColor();
        polygonBatch.begin();
        polygonBatch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        if (background != null) {
            polygonBatch.draw(background, getX(), getY(), getWidth(), getHeight());
        }
        if (progress > 0) {
            PolygonRegion slice = buildSlice();
            polygonBatch.draw(slice, getX(), getY(), getWidth(), getHeight());
        }
        polygonBatch.end();
        batch.begin();
    }

    /** A triangle fan from the centre along the region's edge, in region pixels. */
    private PolygonRegion buildSlice() {
        float w = region.getRegionWidth();
        float h = region.getRegionHeight();
        float sweep = progress * 3.6f;
        // Clockwise angles from twelve o'clock of the four corners.
        float corner = MathUtils.atan2(w / 2, h / 2) * MathUtils.radiansToDegrees;
        float[] corners = {corner, 180 - corner, 180 + corner, 360 - corner};

        vertices.clear();
        triangles.clear();
        vertices.add(w / 2, h / 2);
        addEdgePoint(0, w, h);
        for (float angle : corners) {
            if (angle < sweep) {
                addEdgePoint(angle, w, h);
            }
        }
        addEdgePoint(sweep, w, h);
        int points = vertices.size / 2;
        for (int i = 1; i < points - 1; i++) {
            triangles.add(0);
            triangles.add(i);
            triangles.add(i + 1);
        }
        return new PolygonRegion(region, vertices.toArray(), triangles.toArray());
    }

    private void addEdgePoint(float angle, float w, float h) {
        float dx = MathUtils.sinDeg(angle);
        float dy = MathUtils.cosDeg(angle);
        float tx = Math.abs(dx) < 1e-6f ? Float.MAX_VALUE : (w / 2) / Math.abs(dx);
        float ty = Math.abs(dy) < 1e-6f ? Float.MAX_VALUE : (h / 2) / Math.abs(dy);
        float t = Math.min(tx, ty);
        vertices.add(w / 2 + dx * t, h / 2 + dy * t);
    }
}
