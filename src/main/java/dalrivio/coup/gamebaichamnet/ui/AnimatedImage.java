package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * A skin image that, while looping, breathes: its scale goes from minScale up to maxScale and back,
 * step per frame, about its centre. It starts at minScale and still.
 */
public class AnimatedImage extends Image {
    private final float minScale;
    private final float maxScale;
    private final float step;
    private boolean looping;
    private boolean growing = true;

    public AnimatedImage(String drawable, float minScale, float maxScale, float step) {
        super(Assets.getDrawable(drawable));
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.step = step;
        setOrigin(Align.center);
        setScale(minScale);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!looping) {
            return;
        }
        float scale = getScaleX() + (growing ? step : -step);
        if (scale >= maxScale) {
            scale = maxScale;
            growing = false;
        } else if (scale <= minScale) {
            scale = minScale;
            growing = true;
        }
        setScale(scale);
    }
}
