package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * Stake box under one side of the tai/xiu table. It holds the amount typed or picked with the chips
 * for that side; the label shows that amount or a prompt. Highlighted means the side is selected.
 */
public class BetButton extends Group {
    private Image background = new Image(Assets.getDrawable("db-tx-money-background"));
    private Image highlight = new Image(Assets.getDrawable("db-tx-shadow-chon"));
    private Label label;
    private long amount = 0L;
    private boolean highlighted = false;

    /** The panel is the owner whose selectedSide decides which button gets the stake. */
    public BetButton(TaiXiuPanel panel) {
        this.background.setSize(196.0f, 50.0f);
        this.highlight.setSize(196.0f, 50.0f);
        this.highlight.setVisible(false);
        this.label = new Label(Assets.getString("txmini-a-dc"), Assets.SkinHolder.skin, "helvet-font", new Color(-23297));
        this.label.setSize(196.0f, 50.0f);
        this.label.setAlignment(Align.center);
        this.label.setFontScale(0.8f);
        setSize(196.0f, 50.0f);
        addActor(this.background);
        addActor(this.highlight);
        addActor(this.label);
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        this.highlight.setVisible(highlighted);
    }

    public boolean isSelected() {
        return this.highlighted;
    }

    public void setAmount(long amount) {
        this.amount = Math.max(0L, amount);
        this.label.setText(Formatter.format(this.amount));
    }

    public long getAmount() {
        return this.amount;
    }

    public void setLabelText(String text) {
        this.label.setText(text);
    }

    /**
     * Keypad entry: "1".."9", "0" or "000" is appended to the digits of the current amount. An
     * amount that would pass 12 digits is ignored.
     */
    public void appendDigit(String digits) {
        String text = (this.amount == 0L ? "" : String.valueOf(this.amount)) + digits;
        if (text.length() > 12)
            return;
        setAmount(Long.parseLong(text));
    }

    public void deleteLastDigit() {
        setAmount(this.amount / 10L);
    }
}
