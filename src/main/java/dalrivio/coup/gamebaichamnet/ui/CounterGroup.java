/*
 * Shows a running integer centred over a counter background image. add and reset change the stored
 * count and redraw it as text. setText replaces only the visible text, so the label can differ
 * from getCount. Any setVisible call, whether showing or hiding, resets the count to zero and
 * overwrites any custom text.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class CounterGroup extends Group
{
    private int count = 0;
    private Label countLabel;

    public CounterGroup()
    {
        Image counterImage = new Image(Assets.SkinHolder.skin.getDrawable("db-nensoquanbai"));

        this.addActor(counterImage);

        countLabel = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0x9b99c0ff));
        countLabel.setWidth(56);
        countLabel.setHeight(56);
        countLabel.setAlignment(Align.center);
        // Centres the 56×56 label on the image: x = imageWidth/2 − 28 and y = imageHeight/2 − 28.
        countLabel.setPosition(counterImage.getWidth() / 2 - countLabel.getWidth() / 2,
                counterImage.getHeight() / 2 - countLabel.getHeight() / 2);

        this.addActor(countLabel);
    }

    public void add(int value)
    {
        count += value;
        // Adding a negative value counts down. There is no lower bound.
        countLabel.setText("" + count);
    }

    public void reset()
    {
        count = 0;
        countLabel.setText("" + count);
    }

    public void setText(String text)
    {
        countLabel.setText(text);
    }

    @Override
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);

        // Showing and hiding both clear the counter, so a value must be set again after each
        // visibility change.
        reset();
    }

    public int getCount()
    {
        return count;
    }
}
