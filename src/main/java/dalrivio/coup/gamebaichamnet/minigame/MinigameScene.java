package dalrivio.coup.gamebaichamnet.minigame;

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
 * line count and total bet under it. A tap on either column opens the line picker. The selection is sent
 * as n0, line numbers joined by '#', e.g. "1#2#5".
 */
public class MinigameScene extends Group {
    /**
     * Row of each reel for the 20 paylines, as indexes into a result view column: 0 top, 1 middle,
     * 2 bottom (ReelBoard puts view[reel][0] on the top row).
     */
    public static final int[][] PAYLINES = {
            {1, 1, 1, 1, 1}, {2, 2, 2, 2, 2}, {0, 0, 0, 0, 0}, {2, 1, 0, 1, 2}, {0, 1, 2, 1, 0},
            {2, 2, 1, 2, 2}, {0, 0, 1, 0, 0}, {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}, {2, 1, 1, 1, 2},
            {0, 1, 1, 1, 0}, {1, 2, 1, 2, 1}, {1, 0, 1, 0, 1}, {2, 1, 2, 1, 2}, {0, 1, 0, 1, 0},
            {1, 1, 2, 1, 1}, {1, 1, 0, 1, 1}, {2, 0, 2, 0, 2}, {0, 2, 0, 2, 0}, {2, 0, 0, 0, 2}};

    private List<SelectableItem> lineButtons = new ArrayList<SelectableItem>();
    /** Left (lines 1-10) and right (11-20) columns; a tap on either opens the line picker. */
    private Group leftColumn = new Group();
    private Group rightColumn = new Group();
    private Label lineLabel;
    private Label betLabel;

    public MinigameScene() {
        this("minigame");
    }

    /** The bar with the line buttons of the given drawable prefix (the Dragon Ball bar: "dragonball"). */
    protected MinigameScene(String prefix) {
        leftColumn.setBounds(230, 180, 70, 680);
        rightColumn.setBounds(1560, 180, 70, 680);
        for (int i = 1; i <= PAYLINES.length; i++) {
            SelectableItem button = new SelectableItem(prefix + "/so-line", prefix + "/so-line-active", i, 0.8f, 0, 10);
            button.setPosition(0, 620 - ((i - 1) % 10) * 68);
            button.setChecked(true);
            button.setTouchable(Touchable.disabled);
            lineButtons.add(button);
            (i <= 10 ? leftColumn : rightColumn).addActor(button);
        }
        listenColumns(leftColumn, rightColumn);
        addActor(leftColumn);
        addActor(rightColumn);
        lineLabel = new Label("" + PAYLINES.length, Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
        lineLabel.setSize(150, 40);
        lineLabel.setAlignment(Align.center);
        lineLabel.setPosition(310, 120);
        lineLabel.setTouchable(Touchable.disabled);
        addActor(lineLabel);
        // The stake needs the room amounts, so it is shown from the first room status (stop) on.
        betLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
        betLabel.setSize(300, 40);
        betLabel.setAlignment(Align.center);
        betLabel.setPosition(1240, 120);
        betLabel.setTouchable(Touchable.disabled);
        addActor(betLabel);
    }

    /** The columns' tap listeners (the game's line picker). */
    protected void listenColumns(Group left, Group right) {
        left.addListener(new ResumeClickListener(this));
        right.addListener(new RetryClickListener(this));
    }

    /** The selected room's amount per line. */
    protected long amountPerLine() {
        return MiniGameView.getInstance().wallet.getSelectedAmount();
    }

    /** Lights one symbol of a won run: the row of a reel. */
    protected void markReel(int reel, int row) {
        ReelBoard board = MiniGameView.getInstance().getGridBoard();
        new ReelColumn[] {board.getReel1(), board.getReel2(), board.getReel3(), board.getReel4(), board.getReel5()}[reel].activateItem(row);
    }

    public List<SelectableItem> getLineButtons() {
        return lineButtons;
    }

    /** Active line numbers joined by '#'. */
    public String getSelection() {
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < lineButtons.size(); i++) {
            if (lineButtons.get(i).isActive()) {
                if (selection.length() > 0)
                    selection.append('#');
                selection.append(i + 1);
            }
        }
        return selection.toString();
    }

    /** Total stake of a spin: active lines times the selected room's amount per line. */
    public long getBetValue() {
        int lines = 0;
        for (SelectableItem button : lineButtons) {
            if (button.isActive())
                lines++;
        }
        return lines * amountPerLine();
    }

    /** After the line picker changed the buttons: recount the lines and the stake. */
    public void updateLines() {
        int lines = getSelection().isEmpty() ? 0 : getSelection().split("#").length;
        lineLabel.setText("" + lines);
        betLabel.setText(Formatter.format(getBetValue()));
    }

    /** A spin starts: the line picker is locked until the result is in. */
    public void start() {
        setLinesTouchable(false);
    }

    /** Room status (amounts per line) arrived: unlock the picker and recount the stake. */
    public void stop() {
        setLinesTouchable(true);
        updateLines();
    }

    /** A spin was sent: the last round's win marks are cleared. */
    public void refresh() {
        for (SelectableItem button : lineButtons) {
            button.clearActions();
            button.getColor().a = 1.0f;
        }
    }

    /**
     * Marks a won line: its button blinks and the symbols of the winning run (the same symbol from
     * the first reel on) glow on the reels.
     */
    public void applyLine(int line, int[][] view) {
        if (line < 1 || line > PAYLINES.length)
            return;
        SelectableItem button = lineButtons.get(line - 1);
        button.clearActions();
        button.addAction(Actions.sequence(Actions.repeat(4, Actions.sequence(Actions.alpha(0.3f, 0.2f),
                Actions.alpha(1.0f, 0.2f))), Actions.alpha(1.0f)));
        int[] rows = PAYLINES[line - 1];
        int symbol = view[0][rows[0]];
        for (int reel = 0; reel < rows.length && view[reel][rows[reel]] == symbol; reel++) {
            markReel(reel, rows[reel]);
        }
    }

    private void setLinesTouchable(boolean touchable) {
        leftColumn.setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
        rightColumn.setTouchable(touchable ? Touchable.enabled : Touchable.disabled);
    }
}
