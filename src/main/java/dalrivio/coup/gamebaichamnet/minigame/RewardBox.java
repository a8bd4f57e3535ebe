/*
 * Shows a closed box that, once opened, reveals one of three reward images over a spinning light.
 * All images are stacked in one group. The light is added first so it draws behind the rest, and
 * only the box is visible at the start. The constructor also attaches a RewardBoxClickListener.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class RewardBox extends Group {
    boolean opened = false;
    int rewardType = -1;
    Image boxImage, diamondImage, goldImage, silverImage, lightImage;

    public RewardBox(int rewardType) {
        this.rewardType = rewardType;
        boxImage = Assets.loadImage("minigame/box");
        diamondImage = Assets.loadImage("minigame/box_diamond");
        goldImage = Assets.loadImage("minigame/box_gold");
        silverImage = Assets.loadImage("minigame/box_silver");
        lightImage = Assets.loadImage("minigame/light_circle_3");
        // A centre origin makes the later rotation spin the light in place.
        lightImage.setOrigin(Align.center);
        lightImage.setPosition(-35, -35);

        diamondImage.setVisible(false);
        goldImage.setVisible(false);
        silverImage.setVisible(false);
        lightImage.setVisible(false);

        addActor(lightImage);
        addActor(boxImage);
        addActor(diamondImage);
        addActor(goldImage);
        addActor(silverImage);
        addListener(new RewardBoxClickListener(this));
    }

    /**
     * Marks the box as opened, hides the box and shows the light. The light turns 1000 degrees
     * every 3 seconds, repeating without end. Type 0, 1 or 2 also shows the silver, gold or
     * diamond image; any other type shows only the light.
     */
    public void open(int type) {
        opened = true;
        boxImage.setVisible(false);
        lightImage.setVisible(true);
        lightImage.addAction(Actions.forever(Actions.rotateBy(1000, 3)));
        if (type == 0)
            silverImage.setVisible(true);
        else if (type == 1)
            goldImage.setVisible(true);
        else if (type == 2)
            diamondImage.setVisible(true);
    }
}
