/*
 * A clickable badge with a caption, drawn over a background image that spins continuously about
 * its centre. Each act call turns the background one more degree clockwise, and clicks go to
 * FlexibleEventClickListener.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;

public class FlexibleEvent extends Group {
    private float rotation = 0.0f;
    private Image background;

    public FlexibleEvent(String text) {
        Image eventImage = ButtonFactory.createImage("minigame/flexible_event", 0.9f, 0.05f);
        background = Assets.loadImage("minigame/flexible_event_bg");
        background.setOrigin(Align.center);
        addActor(background);
        addActor(eventImage);
        addListener(new FlexibleEventClickListener(this));

        Label eventLabel = new Label(text, Assets.SkinHolder.skin, "helvet-font", Color.GOLD);
        eventLabel.setWidth(120);
        eventLabel.setHeight(30);
        eventLabel.setFontScale(0.75f);
        eventLabel.setAlignment(Align.center);
        eventLabel.setPosition(67, 90);
        addActor(eventLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Turns by a fixed amount per frame, not per second, so the speed follows the frame rate:
        // 60 frames a second gives 60 degrees a second.
        rotation -= 1.0f;
        background.setRotation(rotation);
    }
}
