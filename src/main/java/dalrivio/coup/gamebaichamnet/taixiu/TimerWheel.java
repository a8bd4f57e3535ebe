package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * Round clock in the middle of the table: the seconds left over a ring that turns one step per
 * frame while betting (BaseGameScreen.render calls advance). The last 5 seconds are red.
 */
public class TimerWheel extends Group {
    private Image ring = new Image(Assets.getDrawable("taixiu-timer-ring"));
    private Label secondsLabel;

    public TimerWheel(int seconds) {
        setSize(170.0f, 170.0f);
        this.ring.setSize(170.0f, 170.0f);
        this.ring.setOrigin(Align.center);
        this.secondsLabel = new Label("", Assets.SkinHolder.skin, "basaunang-font", new Color(-1));
        this.secondsLabel.setSize(170.0f, 170.0f);
        this.secondsLabel.setAlignment(Align.center);
        this.secondsLabel.setFontScale(2.0f);
        setTouchable(Touchable.disabled);
        addActor(this.ring);
        addActor(this.secondsLabel);
        setSeconds(seconds);
    }

    public void setSeconds(int seconds) {
        if (seconds < 0)
            seconds = 0;
        this.secondsLabel.setText(seconds < 10 ? "0" + seconds : "" + seconds);
        this.secondsLabel.setColor(seconds <= 5 ? Color.RED : Color.WHITE);
    }

    public void restart() {
        this.ring.setRotation(0.0f);
    }

    public void advance() {
        this.ring.rotateBy(-3.0f);
    }
}
