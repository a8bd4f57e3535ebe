package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * Buttons made of one skin drawable: an image that pulses when pressed. The floats are the press
 * scale (relative to the scale the button has) and the duration of each half of the pulse. The
 * origin stays the default one: callers that scale a button about its centre set it themselves.
 */
public final class ButtonFactory {

    private ButtonFactory() {
    }

    public static Image create(String drawable) {
        return create(drawable, 0.9f, 0.05f);
    }

    public static Image create(String drawable, float pressScale, float duration) {
        Image image = new Image(Assets.getDrawable(drawable));
        image.addListener(new PressPulse(image, pressScale, duration));
        return image;
    }

    /** A toggle: up, down and checked drawables; a click switches it checked. */
    public static ImageButton create(String up, String down, String checked) {
        return new ImageButton(Assets.getDrawable(up), Assets.getDrawable(down), Assets.getDrawable(checked));
    }

    public static ImageButton createImageButton(String drawable) {
        ImageButton button = new ImageButton(Assets.getDrawable(drawable));
        button.setTransform(true);
        button.addListener(new PressPulse(button, 0.9f, 0.05f));
        return button;
    }

    public static Image createButton(String drawable) {
        return create(drawable);
    }

    public static Image createButton(String drawable, float pressScale, float duration) {
        return create(drawable, pressScale, duration);
    }

    public static Image createImage(String drawable) {
        return create(drawable);
    }

    public static Image createImage(String drawable, float pressScale, float duration) {
        return create(drawable, pressScale, duration);
    }

    public static Image createIcon(String drawable, float pressScale, float duration) {
        return create(drawable, pressScale, duration);
    }

    public static Image createWithEffect(String drawable, float pressScale, float duration) {
        return create(drawable, pressScale, duration);
    }

    /** Shrinks the actor on touch down and brings it back to the scale it had before. */
    static class PressPulse extends ClickListener {
        final Actor actor;
        final float pressScale;
        final float duration;
        Action pulse;

        PressPulse(Actor actor, float pressScale, float duration) {
            this.actor = actor;
            this.pressScale = pressScale;
            this.duration = duration;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // A press during a running pulse starts none, so the rest scale is never a shrunk one.
            if (pulse == null || !actor.getActions().contains(pulse, true)) {
                float sx = actor.getScaleX();
                float sy = actor.getScaleY();
                pulse = Actions.sequence(Actions.scaleTo(sx * pressScale, sy * pressScale, duration),
                        Actions.scaleTo(sx, sy, duration));
                actor.addAction(pulse);
            }
            return super.touchDown(event, x, y, pointer, button);
        }
    }
}
