/*
 * Row of four bet-level buttons with a title to their left, one of which is shown as chosen.
 * setValues loads level numbers into each button's index and label text. A click goes through that
 * button's own listener class, which writes selectedIndex and calls highlightButton. useAltSkin
 * picks which of the two LabeledButtons inside each SelectableItem is highlighted and relabelled,
 * so it should be set before setValues and the first click.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.util.ArrayList;

public class BetLevelPanel extends Group {

    /**
     * True makes highlightButton and setValues work on each item's primary button, false on its
     * secondary button.
     */
    private boolean useAltSkin = true;

    /**
     * Display texts from the last setValues call; entries are null until then, and a slot whose
     * parse failed keeps its previous text.
     */
    private String[] labels = new String[5];

    /**
     * Package-private so the four click listeners can write it directly; it holds the clicked
     * button's index, not its position in the row.
     */
    int selectedIndex = 0;
    public SelectableItem selectedButton;
    public SelectableItem lowButton;
    public SelectableItem midLowButton;
    public SelectableItem midButton;
    public SelectableItem highButton;

    public boolean enabled = true;

    private ArrayList<SelectableItem> buttons = new ArrayList<SelectableItem>();

    public BetLevelPanel() {
        Label titleLabel = new Label("Mức cược:", Assets.SkinHolder.skin, "roboto-font", new Color(0xd2bbffff));
        titleLabel.setFontScale(1.1f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setWidth(183);
        titleLabel.setHeight(66);
        titleLabel.setPosition(-220, 12);
        addActor(titleLabel);

        lowButton = new SelectableItem(
                new LabeledButton("", "moc01", 50, "helvet-font", 0.6f, 0xaeaab9ff, 1.0f),
                new LabeledButton("", "moc1", 70, "helvet-font", 0.8f, 0xaeaab9ff, 2.0f),
                true);
        midLowButton = new SelectableItem(
                new LabeledButton("", "moc02", 50, "helvet-font", 0.6f, 0xaeaab9ff, 3.0f),
                new LabeledButton("", "moc2", 70, "helvet-font", 0.8f, 0xaeaab9ff, 4.0f),
                true);
        midButton = new SelectableItem(
                new LabeledButton("", "moc03", 50, "helvet-font", 0.6f, 0xaeaab9ff, 5.0f),
                new LabeledButton("", "moc3", 70, "helvet-font", 0.8f, 0xaeaab9ff, 6.0f),
                true);
        highButton = new SelectableItem(
                new LabeledButton("", "moc05", 50, "helvet-font", 0.64f, 0xaeaab9ff, 9.0f),
                new LabeledButton("", "moc5", 50, "helvet-font", 1.0f, 0xaeaab9ff, 10.0f),
                true);

        // Each listener is hard-wired to one button field, so the one that fires already knows
        // which button to highlight.
        lowButton.addListener(new BetLevelClickListenerA(this));
        midLowButton.addListener(new BetLevelClickListenerB(this));
        midButton.addListener(new BetLevelClickListenerC(this));
        highButton.addListener(new BetLevelClickListenerD(this));

        lowButton.setPosition(0, 12);
        midLowButton.setPosition(128, 9);
        midButton.setPosition(250, 6);
        highButton.setPosition(375, 3);

        addActor(lowButton);
        addActor(midLowButton);
        addActor(midButton);
        addActor(highButton);

        buttons.add(lowButton);
        buttons.add(midLowButton);
        buttons.add(midButton);
        buttons.add(highButton);
    }

    /**
     * The chosen item becomes fully opaque with its label hidden, and the others go to
     * originalAlpha with labels shown. In secondary mode the unchosen items also hide their
     * primary button, while the chosen one's primary is left as it was.
     */
    public void highlightButton(SelectableItem item, float originalAlpha) {
        for (SelectableItem btn : buttons) {
            if (btn == item) {
                if (useAltSkin) {
                    btn.getPrimaryButton().image.getColor().a = 1f;
                    btn.getPrimaryButton().label.setVisible(false);
                } else {
                    btn.getSecondaryButton().image.getColor().a = 1f;
                    btn.getSecondaryButton().label.setVisible(false);
                }
            } else {
                if (useAltSkin) {
                    btn.getPrimaryButton().image.getColor().a = originalAlpha;
                    btn.getPrimaryButton().label.setVisible(true);
                } else {
                    btn.getSecondaryButton().image.getColor().a = originalAlpha;
                    btn.getSecondaryButton().label.setVisible(true);
                    btn.getPrimaryButton().setVisible(false);
                }
            }
        }
    }

    /**
     * One listener instance goes on all four buttons after the constructor's selection listeners,
     * so the selection is already updated when it runs.
     */
    public void addListenerToAll(ClickListener clickListener) {
        lowButton.addListener(clickListener);
        midLowButton.addListener(clickListener);
        midButton.addListener(clickListener);
        highButton.addListener(clickListener);
    }

    /**
     * Example: "100","500","1000","" gives indices 100, 500 and 1000 to the first three buttons
     * and hides the high button; the labels become "100", "500", the formatted 1000, and "".
     */
    public void setValues(String ... items) {
        try {
            for (SelectableItem item : buttons) {
                // A non-numeric or missing entry throws here, and the swallowed exception ends the
                // loop, leaving later buttons unchanged. The high button gets index 0 whenever its
                // entry is non-empty.
                if (!items[buttons.indexOf(item)].equals("")) {
                    if (item != null && item != highButton) {
                        item.setIndex(Integer.parseInt(items[buttons.indexOf(item)]));
                    } else {
                        item.setIndex(0);
                    }
                } else {
                    item.setVisible(false);
                }
            }
        } catch (Exception ex) {}

        try {
            for (int i = 0; i < 4; i++) {
                // Only values longer than three characters go through Formatter, so "500" is shown
                // as given; a missing entry ends the loop with a printed stack trace.
                if (!items[i].equals("") && items[i].length() > 3) {
                    labels[i] = Formatter.format(Long.parseLong(items[i]));
                } else {
                    labels[i] = items[i];
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (useAltSkin) {
            lowButton.getPrimaryButton().label.setText(labels[0]);
            midLowButton.getPrimaryButton().label.setText(labels[1]);
            midButton.getPrimaryButton().label.setText(labels[2]);
            highButton.getPrimaryButton().label.setText(labels[3]);
        } else {
            lowButton.getSecondaryButton().label.setText(labels[0]);
            midLowButton.getSecondaryButton().label.setText(labels[1]);
            midButton.getSecondaryButton().label.setText(labels[2]);
            highButton.getSecondaryButton().label.setText(labels[3]);
        }
    }

    public boolean isUseAltSkin() {
        return useAltSkin;
    }

    public void setUseAltSkin(boolean useAltSkin) {
        this.useAltSkin = useAltSkin;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Each item's selected state follows the flag; the primary button is hidden only when
     * enabling, and disabling leaves its visibility as it was.
     */
    public void setAllEnabled(boolean enabled) {
        for (SelectableItem sel : buttons) {
            sel.setSelected(enabled);
            if (enabled) {
                sel.getPrimaryButton().setVisible(!enabled);
            }
        }
    }
}
