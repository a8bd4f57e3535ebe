/*
 * Runs a per-turn countdown that decides which buttons the local player sees. startTurn records
 * the start time and a deadline one second shorter than given, starts or stops the CountdownClock,
 * and offers the action button to the host or the choice buttons to everyone else. On each draw
 * while the clock runs, it compares elapsed seconds with that deadline, updates the seconds label
 * and hides the whole panel once time is up. The prompt methods switch the title text and icon
 * and, for the host, show the action button again while time remains.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.core.Clock;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Turn timer panel: shows clock + action button or choice buttons.
 * Displays the remaining seconds while the clock runs.
 */
public class TurnTimerPanel extends Group {

    /**
     * Holds the elapsed-seconds value of the last countdown update, not a remaining time. The
     * value -1 makes the first draw after startTurn update at once.
     */
    private float lastRemaining = -1;
    /**
     * Deadline in seconds after startTime; -1 when the turn was started with zero seconds.
     */
    private float deadline = -1;
    private long startTime = 0;
    /**
     * Set by the prompt methods and cleared when time runs out or the panel is hidden; returned by
     * both refresh methods.
     */
    private boolean timerActive = false;
    private CountdownClock clock;
    private Label titleLabel;
    private Image waitingIcon;
    private Label countdownLabel;
    private LabeledButton actionButton;
    ToggleGroup choiceButtons;

    public TurnTimerPanel(int deadlineMs, OrthographicCamera camera) {

        clock = new CountdownClock(camera, "timer-clock", "timer-bg");
        clock.setShown(false);

        titleLabel = new Label("", Assets.SkinHolder.skin, "basaunang-font", new Color(0xFFFFFFFF));
        titleLabel.setWidth(500f);
        titleLabel.setHeight(149f);
        titleLabel.setFontScale(1.3f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(0f, 110f);

        waitingIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-cho-choi"));
        waitingIcon.setPosition(310f + 20f, 120f);
        this.addActor(waitingIcon);

        // Remaining seconds, shown while the timer runs
        countdownLabel = new Label("", Assets.SkinHolder.skin, "basaunang-font", new Color(0xFFE467FF));
        countdownLabel.setWidth(310f);
        countdownLabel.setHeight(150f);
        countdownLabel.setFontScale(2.5f);
        countdownLabel.setVisible(false);
        countdownLabel.setPosition(310f + 120f, 110f);

        actionButton = new LabeledButton(Assets.getString("ig-bgd"), "db-btn-12", 1.0f, -1);
        actionButton.addListener(new ClaimRequestListener(this));
        actionButton.setPosition(123f, 23f);
        actionButton.setVisible(false);

        choiceButtons = new ToggleGroup(new LabeledButton(Assets.getString("ig-ss"), "db-btn-12", 1.0f, -1), new LabeledButton("", "db-dass", 1.0f, -1));
        choiceButtons.addListener(new ChoiceOpenListener(this));
        choiceButtons.setPosition(123f, 23f);
        choiceButtons.setToggled(false);

        // The clock and countdown label are added last so they draw above the title and buttons.
        this.addActor(titleLabel);
        this.addActor(actionButton);
        this.addActor(choiceButtons);
        this.addActor(clock);
        this.addActor(countdownLabel);
    }

    private void showCountdown(int seconds) {
        countdownLabel.setVisible(true);
        countdownLabel.setText(seconds + "s");
    }

    public void startTurn(int deadlineSeconds) {
        // Subtract 1 second buffer
        deadline = deadlineSeconds - 1;
        startTime = Clock.now();
        lastRemaining = -1;

        // Zero seconds means no timed turn: the clock is stopped and hidden, and the deadline of
        // -1 keeps every remaining-time check at or below zero.
        if (deadlineSeconds == 0) {
            countdownLabel.setVisible(false);
            clock.setDuration(0);
            clock.setRunning(false);
            clock.setVisible(false);
        } else {
            clock.setDuration(deadline);
            clock.setRunning(true);
            clock.setVisible(true);
        }

        // Host gets the action button, everyone else the choice buttons
        if (GameState.currentTable.isHost()) {
            choiceButtons.setVisible(false);
            refreshClaimButton();
        } else {
            choiceButtons.setVisible(true);
            refreshChoiceButtons();
        }
    }

    /** Shows the centered start prompt without icon or action button */
    public void showStartPrompt() {
        actionButton.setVisible(false);
        waitingIcon.setVisible(false);
        titleLabel.setWidth(500f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(0f, 110f);
        titleLabel.setText(Assets.getString("start-a-xdtnc"));
    }

    /** Shows the timer prompt with icon and activates the timer */
    public void showTimerPrompt() {
        titleLabel.setWidth(390f);
        titleLabel.setAlignment(Align.right);
        titleLabel.setPosition(0f, 110f);
        waitingIcon.setVisible(true);
        titleLabel.setText(Assets.getString("start-a-tgcl"));
        timerActive = true;
        actionButton.setVisible(false);
        if (GameState.currentTable.isHost()) {
            long elapsed = Clock.secondsSince(startTime);
            // Truncates the deadline minus elapsed seconds. With deadline 14 and 10 seconds gone,
            // 4 remain and the button comes back.
            int remaining = (int) (deadline - elapsed);
            if (remaining > 0) {
                actionButton.setVisible(true);
                // After reappearing, the button ignores touches for one second and then becomes
                // touchable again.
                actionButton.addAction(Actions.sequence(
                        Actions.touchable(Touchable.disabled),
                        Actions.delay(1.0F),
                        Actions.touchable(Touchable.enabled)));
            }
        }
    }

    /** Same prompt as {@link #showTimerPrompt()}, activating the timer last */
    public void showPendingPrompt() {
        titleLabel.setWidth(390f);
        titleLabel.setAlignment(Align.right);
        titleLabel.setPosition(0f, 110f);
        titleLabel.setText(Assets.getString("start-a-tgcl"));
        waitingIcon.setVisible(true);
        actionButton.setVisible(false);
        if (GameState.currentTable.isHost()) {
            long elapsed = Clock.secondsSince(startTime);
            int remaining = (int) (deadline - elapsed);
            if (remaining > 0) {
                actionButton.setVisible(true);
                actionButton.addAction(Actions.sequence(
                        Actions.touchable(Touchable.disabled),
                        Actions.delay(1.0F),
                        Actions.touchable(Touchable.enabled)));
            }
        }
        timerActive = true;
    }

    @Override
    public void setPosition(float x, float y) {
        // The x and y passed in move only the panel; the clock is always put back at 846,543 in
        // panel coordinates.
        super.setPosition(x, y);
        // Clock keeps a fixed position inside the panel
        clock.setPosition(846f, 543f);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Updates happen only while the clock reports running, and only when elapsed has grown
        // past the value stored at the last update, so the label changes at most once per second.
        long elapsed = Clock.secondsSince(startTime);

        if (elapsed > lastRemaining && clock.isRunning()) {
            int remaining = (int) (deadline - elapsed);
            if (remaining > 0) {
                showCountdown(remaining);
            } else if (remaining <= 0) {
                countdownLabel.setVisible(false);
                timerActive = false;
                // Hiding goes through the setVisible override below, which also clears
                // timerActive.
                this.setVisible(false);
            }
            lastRemaining = elapsed;
        }
    }

    /**
     * Shows the action button while time remains but never hides it, and returns whether the timer
     * prompt is active.
     */
    public boolean refreshClaimButton() {
        long elapsed = Clock.secondsSince(startTime);
        int remaining = (int) (deadline - elapsed);
        if (remaining > 0) {
            actionButton.setVisible(true);
        }
        return timerActive;
    }

    public boolean refreshChoiceButtons() {
        long elapsed = Clock.secondsSince(startTime);
        int remaining = (int) (deadline - elapsed);
        if (remaining > 0) {
            // While time remains, the choice group is reset to its untoggled state, undoing a
            // click handled by ChoiceOpenListener.
            choiceButtons.setToggled(false);
        }
        return timerActive;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Any hide, including the one in draw when time runs out, marks the timer inactive.
        if (!visible) {
            timerActive = false;
        }
    }
}
