/*
 * Keeps a background and a caption hidden until setShown(true, amount) shows them and spawns a
 * ScoreDisplay for the amount at (557, -5). setShown(false, ...) hides the background, the caption
 * and the latest counter. The amount field is kept separately through its getter and setter and is
 * not used by the display.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

public class TotalWinPanel extends Group {
    private ScoreDisplay winCounter;
    private long amount;
    private Image background = new Image(Assets.getDrawable("db-tx-bgtime"));
    private Label totalLabel;

    public TotalWinPanel() {
        this.background.setWidth(908.0f);
        this.background.setHeight(98.0f);
        addActor(this.background);
        this.background.setVisible(false);
        this.totalLabel = new Label("TỔNG TIỀN THẮNG:", Assets.SkinHolder.skin, "basaunang-font", new Color(-817921));
        this.totalLabel.setWidth(428.0f);
        this.totalLabel.setFontScale(1.6f);
        this.totalLabel.setHeight(70.0f);
        this.totalLabel.setPosition(80.0f, 15.0f);
        addActor(this.totalLabel);
        this.totalLabel.setVisible(false);
    }

    public void setShown(boolean show, long amount) {
        if (show) {
            this.background.setVisible(true);
            this.totalLabel.setVisible(true);
            // Each show adds a new ScoreDisplay, and winCounter then refers to the newest one.
            spawnWinCounter(amount, 557, -5, 0, 0, 1, 1);
            return;
        }
        this.background.setVisible(false);
        this.totalLabel.setVisible(false);
        // winCounter is null until the first show, so hiding before any show skips the counter.
        if (this.winCounter != null) {
            this.winCounter.setVisible(false);
        }
    }

    // A negative amount is shown as a loss of its absolute value.
    public void spawnWinCounter(long amount, int startX, int startY, int endX, int endY, int duration, int drift) {
        boolean isWin = true;
        // For example, -2500 is displayed as 2500 with isWin false.
        if (amount < 0) {
            amount = -amount;
            isWin = false;
        }
        // startX and startY position the counter; duration and drift are passed straight to
        // ScoreDisplay.
        this.winCounter = new ScoreDisplay(amount, duration, drift, isWin, startX, startY);
        addActor(this.winCounter);
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long value) {
        this.amount = value;
    }
}
