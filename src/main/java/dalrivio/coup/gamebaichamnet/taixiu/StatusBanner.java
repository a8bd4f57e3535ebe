/*
 * Shows the round status over a countdown: a background and a status label whose text and
 * visibility depend on a numeric state, plus a Countdown child. setState switches the visuals for
 * states 0 to 3, and only states 0 and 2 turn the countdown off or on. The background is offset
 * into negative coordinates, so it extends left of and below the group's origin.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class StatusBanner extends Group {
    private Image background = new Image(Assets.getDrawable("db-tx-bgtime"));
    private Countdown countdown;
    private Label statusLabel;
    /**
     * Starts at 0; setState does not write this field.
     */
    public int state = 0;

    public StatusBanner() {
        this.background.setWidth(423.0f);
        this.background.setHeight(116.0f);
        // The background's negative offset centers the wider, taller image behind the label and
        // the countdown.
        this.background.setPosition(-107.0f, -33.0f);
        addActor(this.background);
        this.statusLabel = new Label("", Assets.SkinHolder.skin, "helvet-font", new Color(-1048321));
        this.statusLabel.setWidth(267.0f);
        this.statusLabel.setHeight(47.0f);
        this.statusLabel.setAlignment(Align.center);
        this.statusLabel.setPosition(-22.0f, 26.0f);
        this.statusLabel.setFontScale(1.2f);
        addActor(this.statusLabel);
        // The countdown is created before setState is first called, because state 0 calls
        // getCountdown().setActive.
        this.countdown = new Countdown();
        this.countdown.setPosition(90.0f, -20.0f);
        addActor(this.countdown);
        this.state = 0;
        setState(this.state);
    }

    /**
     * State 0 hides the banner and stops the countdown. State 1 hides it but leaves the countdown
     * as it was. State 2 shows the balancing text and starts the countdown. State 3 shows the
     * next-session text without changing the countdown. Any other value changes nothing.
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                getCountdown().setActive(false);
                this.background.setVisible(false);
                this.statusLabel.setVisible(false);
                return;
            case 1:
                this.background.setVisible(false);
                this.statusLabel.setVisible(false);
                return;
            case 2:
                this.background.setVisible(true);
                this.statusLabel.setVisible(true);
                this.statusLabel.setText("ĐANG CÂN CỬA");
                getCountdown().setActive(true);
                return;
            case 3:
                this.background.setVisible(true);
                this.statusLabel.setVisible(true);
                this.statusLabel.setText("PHIÊN TIẾP THEO");
                return;
            default:
                return;
        }
    }

    public Countdown getCountdown() {
        return this.countdown;
    }
}
