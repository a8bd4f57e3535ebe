package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * Payline bar around the reels: the 20 numbered line buttons (10 each side of the board), and the
 * line count and total bet under it. A tap on either column opens the line picker. The selection
 * is sent as n0, line numbers joined by '#', e.g. "1#2#5".
 */
public class MenuPanel extends Group {
    /**
     * Row of each reel for the 20 paylines, as indexes into a result view column: 0 top, 1 middle,
     * 2 bottom (ReelBoard puts view[reel][0] on the top row).
     */
    public static final int[][] PAYLINES = {
            {1, 1, 1, 1, 1}, {2, 2, 2, 2, 2}, {0, 0, 0, 0, 0}, {2, 1, 0, 1, 2}, {0, 1, 2, 1, 0},
            {2, 2, 1, 2, 2}, {0, 0, 1, 0, 0}, {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}, {2, 1, 1, 1, 2},
            {0, 1, 1, 1, 0}, {1, 2, 1, 2, 1}, {1, 0, 1, 0, 1}, {2, 1, 2, 1, 2}, {0, 1, 0, 1, 0},
            {1, 1, 2, 1, 1}, {1, 1, 0, 1, 1}, {2, 0, 2, 0, 2}, {0, 2, 0, 2, 0}, {2, 0, 0, 0, 2}};

    private List<SelectableItem> buttons = new ArrayList<SelectableItem>();
    private Group leftColumn = new Group();
    private Group rightColumn = new Group();
    private Label lineLabel;
    private Label betLabel;

    public MenuPanel() {
        leftColumn.setBounds(230, 180, 70, 680);
        rightColumn.setBounds(1560, 180, 70, 680);
        for (int i = 1; i <= PAYLINES.length; i++) {
            SelectableItem button = new SelectableItem("dragonball/so-line", "dragonball/so-line-active", i, 0.8f, 0, 10);
            button.setPosition(0, 620 - ((i - 1) % 10) * 68);
            button.setChecked(true);
            button.setTouchable(Touchable.disabled);
            buttons.add(button);
            (i <= 10 ? leftColumn : rightColumn).addActor(button);
        }
        leftColumn.addListener(new BackClickListener2(this));
        rightColumn.addListener(new QuitClickListener(this));
        addActor(leftColumn);
        addActor(rightColumn);
        lineLabel = new Label("" + PAYLINES.length, Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
        lineLabel.setSize(150, 40);
        lineLabel.setAlignment(Align.center);
        lineLabel.setPosition(310, 120);
        lineLabel.setTouchable(Touchable.disabled);
        addActor(lineLabel);
        // The stake needs the room amounts, so it is shown from the first room status (update) on.
        betLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
        betLabel.setSize(300, 40);
        betLabel.setAlignment(Align.center);
        betLabel.setPosition(1240, 120);
        betLabel.setTouchable(Touchable.disabled);
        addActor(betLabel);
    }

    public List<SelectableItem> getButtons() {
        return buttons;
    }

    /** Active line numbers joined by '#'. */
    public String getText() {
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isActive()) {
                if (selection.length() > 0)
                    selection.append('#');
                selection.append(i + 1);
            }
        }
        return selection.toString();
    }

    /** Total stake of a spin: active lines times the selected room's amount per line. */
    public long getSelectedBetValue() {
        int lines = 0;
        for (SelectableItem button : buttons) {
            if (button.isActive())
                lines++;
        }
        return (long) lines * GameScreen.getInstance().getJackpotPanel().getSelectedAmount();
    }

    /** After the line picker changed the buttons: recount the lines and the stake. */
    public void refresh() {
        int lines = getText().isEmpty() ? 0 : getText().split("#").length;
        lineLabel.setText("" + lines);
        betLabel.setText(Formatter.format(getSelectedBetValue()));
    }

    /** A spin starts (or the round is cleared): the line picker is locked until the result is in. */
    public void reset() {
        setColumnsTouchable(false);
    }

    /** Room status (amounts per line) arrived: unlock the picker and recount the stake. */
    public void update() {
        setColumnsTouchable(true);
        refresh();
    }

    /** A spin was sent: the last round's win marks are cleared. */
    public void refreshLabels() {
        for (SelectableItem button : buttons) {
            button.clearActions();
            button.getColor().a = 1.0f;
        }
    }

    /**
     * Marks a won line: its button blinks and the symbols of the winning run (the same symbol from
     * the first reel on) glow on the reels.
     */
    public void addLine(int line, int[][] view) {
        if (line < 1 || line > PAYLINES.length)
            return;
        SelectableItem button = buttons.get(line - 1);
        button.clearActions();
        button.addAction(Actions.sequence(Actions.repeat(4, Actions.sequence(Actions.alpha(0.3f, 0.2f),
                Actions.alpha(1.0f, 0.2f))), Actions.alpha(1.0f)));
        int[] rows = PAYLINES[line - 1];
        int symbol = view[0][rows[0]];
        ReelBoard board = GameScreen.getInstance().getBoardView();
        ReelScroller[] reels = {board.getReelOne(), board.getReelTwo(), board.getReelThree(), board.getReelFour(), board.getReelFive()};
        for (int reel = 0; reel < reels.length && view[reel][rows[reel]] == symbol; reel++) {
            reels[reel].stopItem(rows[reel]);
        }
    }

    private void setColumnsTouchable(boolean touchable) {
        leftColumn.setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
        rightColumn.setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
    }
}
