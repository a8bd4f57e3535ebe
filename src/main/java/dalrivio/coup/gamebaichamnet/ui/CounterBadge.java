/*
 * Shows one animated counter badge: a background, a type-specific icon and caption, a ring that
 * spins, a coin and a number that counts toward a target. Callers set the goal with
 * setTargetValue, and each act call moves the shown number one step toward it and reformats the
 * label through setDisplayValue. The ring spins only while the shared static flag
 * GameState.jackpotSpinning is true, so every badge follows the same flag. All animation is
 * counted per frame, and delta is only passed on to the children.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class CounterBadge extends Group {

    private Label valueLabel;
    /**
     * Number the label shows now; act moves it toward targetValue and it only changes through
     * setDisplayValue.
     */
    private long displayValue;
    /**
     * Goal of the count animation; setting it changes nothing on screen until the next act calls.
     */
    private long targetValue;
    private Label captionLabel;
    private Image roundIcon;
    private Image icon;
    private boolean spinning;
    private float rotation;

    /**
     * The type picks the icon asset, its placement and the caption text; only types 1 to 4 set
     * icon and captionLabel, and the code after the switch uses both.
     */
    public CounterBadge(int type) {
        super();
        this.displayValue = 0L;
        this.targetValue = 0L;
        this.spinning = false;
        this.rotation = 0;

        final Image background = new Image(Assets.getDrawable("db_bg_hu"));
        background.setWidth(310);
        background.setHeight(90);
        background.setPosition(30, 15);
        this.addActor(background);

        switch (type) {

            case 1: {
                this.icon = Assets.loadImage("db_icon_haitac_hu");
                this.icon.setPosition(-4, -3);
                this.captionLabel = new Label(Assets.getString("bg-mini-dht"), Assets.SkinHolder.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;
            }

            case 2: {
                this.icon = Assets.loadImage("db_icon_dball_hu");
                this.icon.setPosition(-4, -3);
                this.captionLabel = new Label(Assets.getString("bg-mini-dball"), Assets.SkinHolder.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;
            }

            case 3: {
                this.icon = Assets.loadImage("dragon/db-dragon-icon");
                // The two icons loaded for types 3 and 4 are scaled to 0.58 and given their own
                // offsets, while types 1 and 2 are placed at the same spot unscaled.
                this.icon.setScale(0.58f);
                this.icon.setPosition(1, 6);
                this.captionLabel = new Label(Assets.getString("bg-mini-dragon"), Assets.SkinHolder.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;
            }

            case 4: {
                this.icon = Assets.loadImage("db-poker-icon");
                this.icon.setScale(0.58f);
                this.icon.setPosition(1, -1);
                this.captionLabel = new Label(Assets.getString("bg-mini-mmpk"), Assets.SkinHolder.skin, "helvet-font", new Color(0xEAEAEAFF));
                break;
            }
        }

        this.addActor(this.icon);

        // Added after the icon, so the ring draws on top of it.
        this.roundIcon = new Image(Assets.SkinHolder.skin.getDrawable("mini/db-taixiu-round"));
        this.roundIcon.setScale(1.13f);
        // Align.center, so the ring rotates about its middle.
        this.roundIcon.setOrigin(Align.center);
        this.roundIcon.setPosition(-4, 0);
        this.addActor(this.roundIcon);

        this.captionLabel.setWidth(195);
        this.captionLabel.setHeight(34);
        this.captionLabel.setFontScale(0.80f);
        this.captionLabel.setAlignment(Align.center);
        this.captionLabel.setPosition(122, 60);
        this.addActor(this.captionLabel);

        final Image coin = Assets.loadImage("db-coindb40x");
        coin.setScale(0.95f);
        coin.setPosition(115, 27);
        this.addActor(coin);

        // Starts at "0", which matches the initial displayValue of 0 before any count runs.
        this.valueLabel = new Label("0", Assets.SkinHolder.skin, "avobold-font", new Color(0xF6DF4BFF));
        this.valueLabel.setWidth(169);
        this.valueLabel.setHeight(34);
        this.valueLabel.setFontScale(0.80f);
        this.valueLabel.setAlignment(Align.left);
        this.valueLabel.setPosition(160, 30);
        this.addActor(this.valueLabel);
    }

    public Label getValueLabel() {
        return this.valueLabel;
    }

    @Override
    public void act(final float delta) {


        // Adds 2 degrees per frame whatever the frame time, so the speed depends on frame rate;
        // when the flag is off only the counter resets, and the ring keeps its last drawn angle.
        if (GameState.jackpotSpinning) {

            this.rotation += 2;
            this.roundIcon.setRotation(this.rotation);

            // Wraps once the angle passes 360 (at 362), which keeps the float from growing without
            // limit.
            if (this.rotation > 360) {
                this.rotation = 0;
            }
        }else
            rotation = 0;


        {

            // Step the shown value toward the target, faster when far away
            if (this.displayValue > this.targetValue) {

                // Each step is smaller than the gap, so the value never passes the target and
                // lands on it exactly. Example: from 2,500,000 down to 0 it drops 100,000 per
                // frame until the gap is 1,000,000, then uses 30,000 steps, and so on down to
                // single units for the last 100.
                if (displayValue - this.targetValue > 1000000L)
                    displayValue -= 100000L;
                else if (displayValue - this.targetValue > 300000L)
                    displayValue -= 30000L;
                else if (displayValue - this.targetValue > 30000L)
                    displayValue -= 3000L;
                else if (displayValue - this.targetValue > 3000L)
                    displayValue -= 300L;
                else if (displayValue - this.targetValue > 300L)
                    displayValue -= 30L;
                else if (displayValue - this.targetValue > 100L)
                    displayValue -= 3L;
                else displayValue -= 1L;

                // Goes through the setter so the label text is reformatted each step.
                setDisplayValue(displayValue);

            } else if (this.displayValue < this.targetValue) {


                // Mirror of the downward ladder, with the same thresholds and step sizes, for
                // counting up.
                if (this.targetValue - displayValue > 1000000L)
                    displayValue += 100000L;
                else if (this.targetValue - displayValue > 300000L)
                    displayValue += 30000L;
                else if (this.targetValue - displayValue > 30000L)
                    displayValue += 3000L;
                else if (this.targetValue - displayValue > 3000L)
                    displayValue += 300L;
                else if (this.targetValue - displayValue > 300L)
                    displayValue += 30L;
                else if (this.targetValue - displayValue > 100L)
                    displayValue += 3L;
                else displayValue += 1L;

                setDisplayValue(displayValue);
            }

            // Runs the Group's own act so that actions on the badge and its children still run
            // alongside the counting.
            super.act(delta);
        }
    }

    /**
     * Jumps straight to a value without animating; act also uses it for each step.
     */
    public void setDisplayValue(final long displayValue) {
        this.displayValue = displayValue;
        this.getValueLabel().setText(Formatter.format(displayValue));
    }

    public void setTargetValue(final long targetValue) {
        this.targetValue = targetValue;
    }
}
