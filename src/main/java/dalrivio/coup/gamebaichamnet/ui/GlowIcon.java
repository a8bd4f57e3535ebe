/*
 * Clickable icon with two light images turning in opposite directions behind it and a caption from
 * GameState on top; a click anywhere in the group goes to GlowIconClickListener.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class GlowIcon extends Group {

    private float radAngle = 0, glowAngle = 0;
    private Image radImage;
    private Image glowImage;

    public GlowIcon() {
        Image button;
        button = ButtonFactory.createIcon("icon", 0.9f, 0.05f);

        radImage = Assets.loadImage("light_rad");
        radImage.setOrigin(Align.center);
        glowImage = Assets.loadImage("light");
        glowImage.setOrigin(Align.center);
        // Children are added glow, rays, icon, caption, so each later one draws over the earlier
        // ones.
        addActor(glowImage);
        radImage.setPosition(20, 20);
        addActor(radImage);
        button.getColor().a = 0.9f;
        addActor(button);
        addListener(new GlowIconClickListener(this));
        Label glowLabel = new Label(GameState.glowLabel, Assets.SkinHolder.skin, "helvet-font", Color.WHITE);
        glowLabel.setWidth(120);
        glowLabel.setFontScale(0.8f);
        glowLabel.setAlignment(Align.center);
        glowLabel.setPosition(22, 27);
        addActor(glowLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Rotation steps one degree per frame rather than per second, since delta is not used; the
        // rays turn one way and the glow the other.
        radImage.setRotation(radAngle -= 1.0f);
        glowImage.setRotation(glowAngle += 1.0f);
    }
}
