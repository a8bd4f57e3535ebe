/*
 * A closed reward box that, once showReward is called, swaps to one of three opened images over
 * spinning lights. The lights and opened images are built up front but kept hidden. The click
 * listener added at the end asks the server to open the box only while opened is false, and
 * rewardIndex is the value that request sends.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class RewardBox extends Group {
    /**
     * Set only by showReward and read by the click listener.
     */
    boolean opened = false;
    int rewardIndex = -1;
    Image boxImage;
    Image ngocBoxImage;

    Image diamondBoxImage;
    Image goldBoxImage;
    Image lightBottomImage;
    Image blueLightImage;
    Image whiteLightImage;


    public RewardBox(int index) {
        rewardIndex = index;
        boxImage = Assets.loadImage("dragonball/box");
        ngocBoxImage = Assets.loadImage("dragonball/box_ngoc");
        diamondBoxImage = Assets.loadImage("dragonball/box_diamond");
        goldBoxImage = Assets.loadImage("dragonball/box_gold");
        lightBottomImage = Assets.loadImage("dragonball/light_botton");
        // Align.center, so the rotations started in showReward spin each light about its
        // middle.
        lightBottomImage.setOrigin(Align.center);
        lightBottomImage.setPosition(-70F, -35F);
        blueLightImage = Assets.loadImage("dragonball/light_circle_blue");
        blueLightImage.setOrigin(Align.center);
        blueLightImage.setPosition(-35F, -35F);
        whiteLightImage = Assets.loadImage("minigame/light_circle_3");
        whiteLightImage.setOrigin(Align.center);
        whiteLightImage.getColor().a = 0.30f;
        whiteLightImage.setPosition(-35F, -35F);


        ngocBoxImage.setVisible(false);
        diamondBoxImage.setVisible(false);
        goldBoxImage.setVisible(false);
        blueLightImage.setVisible(false);
        whiteLightImage.setVisible(false);
        lightBottomImage.setVisible(false);

        // The lights are added first so that every box image draws over them.
        addActor(lightBottomImage);
        addActor(whiteLightImage);
        addActor(blueLightImage);
        addActor(boxImage);
        addActor(ngocBoxImage);
        addActor(diamondBoxImage);
        addActor(goldBoxImage);
        addListener(new RewardBoxClickListener(this));
    }

    public void showReward(int reward) {
        opened = true;
        boxImage.setVisible(false);
        blueLightImage.setVisible(true);
        whiteLightImage.setVisible(true);
        lightBottomImage.setVisible(true);
        // These forever actions keep the white light turning clockwise once every 20 seconds and
        // the blue light turning counterclockwise once every 4 seconds.
        whiteLightImage.addAction(Actions.forever(Actions.rotateBy(-360, 20)));
        blueLightImage.addAction(Actions.forever(Actions.rotateBy(360, 4)));

        // Reward 0 shows the gold box, 1 the diamond box and 2 the ngoc box. Any other value
        // leaves only the lights showing, since the closed box is already hidden.
        if (reward == 0) {
            goldBoxImage.setVisible(true);
        } else if (reward == 1) {
            diamondBoxImage.setVisible(true);
        } else if (reward == 2) {
            ngocBoxImage.setVisible(true);
        }
    }
}
