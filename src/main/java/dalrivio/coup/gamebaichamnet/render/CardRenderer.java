/*
 * Contract for drawing a card one frame at a time from its front and back textures at a given
 * progress value, and for reporting its speed.
 */
package dalrivio.coup.gamebaichamnet.render;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface CardRenderer {
    float getSpeed();

    void drawFrame(SpriteBatch batch, Texture cardFront, Texture cardBack, float percentage);
}
