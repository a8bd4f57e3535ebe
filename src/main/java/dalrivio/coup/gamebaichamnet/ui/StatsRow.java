/*
 * One statistics line: name, amount and total labels at x 30, 280 and 460 over separator images at
 * x 15, 220 and 397. It keeps the player id, amount and total that StatsPanel reads to match and
 * sum rows, and an id of -1 marks an empty slot. setValues rebuilds all children for a new player.
 * setAmount, addTotal and setTotal each change one value and its label.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;

import java.util.HashMap;

public class StatsRow extends Group {


    private int kind = 0;
    /**
     * Last amount stored per tt key, so repeated payments under one key replace each other in
     * total instead of adding up.
     */
    private HashMap<Long, Long> payments = new HashMap<>();
    private long id;
    private long total;
    private long amount;
    private Label nameLabel;
    private Label amountLabel;
    private Label totalLabel;

    public StatsRow(long playerId, String playerName, long amount, long total, int kind) {
        this.kind = kind;
        this.id = playerId;
        this.total = total;
        this.amount = amount;
        String actualName = "";
        // Null names show as empty text, and names longer than ten characters keep their first
        // ten.
        if (playerName != null) {
            if (playerName.length() > 10) {
                actualName = playerName.substring(0, 10);
            } else {
                actualName = playerName;
            }
        }

        String actualAmount = "";
        String actualTotal = "";
        // The constructor leaves zero or negative values blank, while setValues prints them, so a
        // reset free slot shows "0".
        if (amount > 0) {
            actualAmount = amount + "";
        }
        if (total > 0) {
            actualTotal = total + "";
        }

        Color fontColor = new Color(0xFFB09ECE);

        nameLabel = new Label(actualName, SkinHolder.skin, "roboto-font", fontColor);
        amountLabel = new Label(actualAmount, SkinHolder.skin, "roboto-font", fontColor);
        totalLabel = new Label(actualTotal, SkinHolder.skin, "roboto-font", fontColor);
        totalLabel.setFontScale(0.7f);
        nameLabel.setFontScale(0.7f);
        amountLabel.setFontScale(0.7f);
        nameLabel.setPosition(30, -3f);
        amountLabel.setPosition(280, -3f);
        totalLabel.setPosition(460, -3f);

        addActor(nameLabel);
        addActor(amountLabel);
        addActor(totalLabel);

        Image line = Assets.loadImage("bacay-thongke-line");
        addActor(line);
        line.setPosition(15, 0f);

        Image line2 = Assets.loadImage("bacay-thongke-line2");
        addActor(line);
        Image line3 = Assets.loadImage("bacay-thongke-line2");
        addActor(line);
        line2.setPosition(220, 0);
        line3.setPosition(397, 0);
        addActor(line2);
        addActor(line3);
    }

    public void setValues(long playerId, String actualName, long amount, long total, int kind) {

        // Drops all labels and lines and recreates them at font scale 0.8, against 0.7 in the
        // constructor; payments is not cleared.
        clearChildren();

        this.kind = kind;
        this.id = playerId;
        this.total = total;
        this.amount = amount;
        String temp = "";
        if (actualName != null) {
            if (actualName.length() > 10) {
                temp = actualName.substring(0, 10);
            } else {
                temp = actualName;
            }
        }

        Color fontColor = new Color(0xFFB09ECE);

        nameLabel = new Label(temp, SkinHolder.skin, "roboto-font", fontColor);
        amountLabel = new Label(amount + "", SkinHolder.skin, "roboto-font", fontColor);
        totalLabel = new Label(total + "", SkinHolder.skin, "roboto-font", fontColor);
        totalLabel.setFontScale(0.8f);
        nameLabel.setFontScale(0.8f);
        amountLabel.setFontScale(0.8f);
        nameLabel.setPosition(30, -3f);
        amountLabel.setPosition(280, -3f);
        totalLabel.setPosition(460, -3f);

        addActor(nameLabel);
        addActor(amountLabel);
        addActor(totalLabel);

        Image line = Assets.loadImage("bacay-thongke-line");
        addActor(line);
        line.setPosition(15, 0f);

        Image line2 = Assets.loadImage("bacay-thongke-line2");
        addActor(line);
        Image line3 = Assets.loadImage("bacay-thongke-line2");
        addActor(line);
        line2.setPosition(220, 0);
        line3.setPosition(397, 0);
        addActor(line2);
        addActor(line3);
    }

    /**
     * Changes only the amount label; the total and id stay as they are.
     */
    public void setAmount(long amount) {
        this.amount = amount;
        amountLabel.setText(amount + "");
    }

    /**
     * Example: from a total of 0, addTotal(50, 7) gives 50, addTotal(80, 7) then gives 50 + 80 -
     * 50 = 80, and addTotal(20, 9) gives 100.
     */
    public void addTotal(long delta, long it) {
        if (payments.containsKey(it)) {
            long value = payments.get(it);
            total = total + delta - value;
            payments.put(it, delta);
        } else {
            payments.put(it, delta);
            total += delta;
        }
        totalLabel.setText(total + "");
    }

    /**
     * Overwrites the total but leaves payments alone, so a later addTotal under a stored key still
     * subtracts that key's old value.
     */
    public void setTotal(long delta) {
        this.total = delta;
        totalLabel.setText(total + "");
    }

    /**
     * StatsPanel compares this with a player id, and with -1 when it looks for a free slot.
     */
    public long getId() {
        return id;
    }

    public long getTotal() {
        return total;
    }

    public long getAmount() {
        return amount;
    }
}
