/*
 * Shows a jackpot amount that counts toward its goal instead of jumping to it. setTarget sets the
 * goal, and each act call moves the shown value one step closer and reformats the label.
 * setDisplayed jumps straight to a value, so a caller can seed the starting point before setting a
 * target. The label stays hidden until its first update, so nothing shows before a value arrives.
 * The decoration around it (a rotating light, a coin image, star effects and a CoinCounter plate
 * exposed through getPlate) is built once in the constructor.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.ui.AnimatedEffect;
import dalrivio.coup.gamebaichamnet.ui.CoinCounter;

/* 
 * Widget hiển thị giá trị của hũ
 */
public class JackpotPanel extends Group {
    /**
     * The value currently on the label; act moves it toward target and setDisplayed sets it
     * outright.
     */
    private long displayed = 0;
    /**
     * The goal value; both fields start at 0, so act changes nothing until one of the setters
     * runs.
     */
    private long target = 0;
    private Label amountLabel;
    private CoinCounter plate;
    private AnimatedEffect leftStar;
    private AnimatedEffect rightStar;
    private AnimatedEffect bottomStar;

    public JackpotPanel() {
        Image jackpotImage = Assets.loadImage("minigame/fm-jackpot");
        jackpotImage.setPosition(65, 0);
        jackpotImage.setAlign(Align.center);

        addActor(jackpotImage);

        amountLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", new Color(0xf5c439ff));
        amountLabel.setWidth(238);
        amountLabel.setHeight(36);
        amountLabel.setTouchable(Touchable.disabled);
        amountLabel.setFontScale(1);
        amountLabel.setAlignment(Align.center);
        amountLabel.setVisible(false);
        amountLabel.setPosition(120, 20);

        addActor(amountLabel);

        Image lightImage = Assets.loadImage("mini/dragon-light-hu");
        lightImage.setOrigin(Align.center);
        // Turns a full circle every 8 seconds, forever, about the centre origin set just above.
        lightImage.addAction(Actions.forever(Actions.rotateBy(-360, 8)));
        lightImage.setPosition(-25, -60);
        addActor(lightImage);

        Image coinImage = Assets.loadImage("minigame/jackpot_coin");
        coinImage.setScale(.9f);
        coinImage.setPosition(10, -20);
        addActor(coinImage);

        plate = new CoinCounter("", "", "minigame/db-haitac-chat", 2);
        plate.setPosition(390, 50);

        plate.showCount(false, 0);
        addActor(plate);

        leftStar = new AnimatedEffect("mini/giftcode-star-particle", 1);
        rightStar = new AnimatedEffect("mini/giftcode-star-particle", 2);
        bottomStar = new AnimatedEffect("db-starlight", 2);

        leftStar.setPosition(40, -10);
        rightStar.setPosition(0, -30);
        bottomStar.setPosition(20, 30);

        addActor(leftStar);
        addActor(rightStar);
        addActor(bottomStar);
    }

    // Đếm dần giá trị hiển thị về giá trị đích, bước càng lớn khi chênh lệch càng lớn
    @Override
    public void act(float delta) {
        // Steps happen once per frame and are not scaled by delta. Each step is smaller than the
        // gap that selects it, so the value never overshoots and lands exactly on target. Example:
        // a gap of 350 takes two steps of 30 to reach 290, then steps of 3 until the gap is 98,
        // then single steps.
        if (displayed > target) {
            if (displayed - target > 1000000) {
                displayed -= 100000;
            } else if (displayed - target > 300000) {
                displayed -= 30000;
            } else if (displayed - target > 30000) {
                displayed -= 3000;
            } else if (displayed - target > 3000) {
                displayed -= 300;
            } else if (displayed - target > 300) {
                displayed -= 30;
            } else if (displayed - target > 100) {
                displayed -= 3;
            } else {
                displayed -= 1;
            }

            updateLabel(displayed);
        } else if (displayed < target) {
            if (target - displayed > 1000000) {
                displayed += 100000;
            } else if (target - displayed > 300000) {
                displayed += 30000;
            } else if (target - displayed > 30000) {
                displayed += 3000;
            } else if (target - displayed > 3000) {
                displayed += 300;
            } else if (target - displayed > 300) {
                displayed += 30;
            } else if (target - displayed > 100) {
                displayed += 3;
            } else {
                displayed += 1;
            }

            updateLabel(displayed);
        }

        // Still runs child actions, such as the light's rotation, after the count step.
        super.act(delta);
    }

    private void updateLabel(long value) {
        amountLabel.setVisible(true);
        amountLabel.setText(Formatter.format(value));
    }

    /**
     * Only stores the goal; the label changes on later act calls.
     */
    public void setTarget(long target) {
        this.target = target;
    }

    /**
     * Moves the shown value and the label at once; a target set earlier still pulls the value on
     * the next act.
     */
    public void setDisplayed(long displayed) {
        this.displayed = displayed;
        updateLabel(displayed);
    }

    public CoinCounter getPlate() {
        return plate;
    }
}
