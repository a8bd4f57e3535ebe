/*
 * Shows a per-second countdown label for a SlotMachineDialog. act only stores the frame delta, and
 * draw adds it to elapsed and shows the new value whenever the whole seconds left drop. At zero it
 * may send request 2048 and schedules closing the dialog after 5 seconds. reset must be called to
 * start the countdown: until then lastSecond is 0 and nothing is shown.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class CountdownTimer extends Group {
    private float lastDelta;
    private SlotMachineDialog target;
    private float elapsed = 0.0f;
    private float duration = 15.0f;
    private int lastSecond = 0x0;
    private Label timerLabel;

    public CountdownTimer(int duration, OrthographicCamera camera, SlotMachineDialog dialog) {
        setTarget(dialog);
        timerLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", Color.WHITE);
        timerLabel.setAlignment(Align.center);
        timerLabel.setWidth(148);
        timerLabel.setHeight(78);
        timerLabel.setFontScale(0.9f);
        timerLabel.setVisible(false);
        // The group's position is still 0 here, so the label sits at (0, -30) in the timer's own
        // coordinates.
        timerLabel.setPosition(getX(), getY() - 30);
        addActor(timerLabel);
    }

    private void onSecondChanged(int remaining) {
        timerLabel.setVisible(true);
        timerLabel.setText(remaining + "s");

        if (remaining == 0) {
            // Request 2048 is sent only when the dialog reports nonzero coins; the close is
            // scheduled either way.
            if (getTarget().getCoins() != 0) {
                NetworkClient.send(RequestFactory.buildRequest2048(0x5, -1));
            }

            addAction(Actions.sequence(Actions.delay(5.0f), Actions.run(new ExpireRunnable(this))));
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }

    public void reset(int duration) {
        this.duration = duration;
        // Starting lastSecond at duration makes the first drawn frame show duration minus 1: with
        // 15, elapsed 0.016 gives (int) 14.98 = 14.
        this.lastSecond = duration;
        elapsed = 0.0f;
    }

    @Override
    public void act(float delta) {
        lastDelta = delta;
        super.act(delta);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Time advances per drawn frame; the label updates once per whole second
        elapsed += lastDelta;
        int remaining = (int)(duration - elapsed);

        // Fires once per drop in whole seconds and never for negative values, so 0 is handled at
        // most once per reset; seconds skipped by a long frame are not reported.
        if (lastSecond > remaining && remaining >= 0x0) {
            onSecondChanged(remaining);
            lastSecond = remaining;
        }
    }

    public SlotMachineDialog getTarget() {
        return target;
    }

    public void setTarget(SlotMachineDialog target) {
        this.target = target;
    }
}
