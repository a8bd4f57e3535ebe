/*
 * Shows a statistics table of seven player rows under a header image chosen by
 * GameState.largeTable. addRecord finds the row for a player id, or claims the first free row, and
 * updates its amount or total by mode. It then sums every row into totalRow and rebuilds the table
 * and its scroll pane. A small table lists the first four rows, and a large one lists five plus
 * the total row. clearRows resets the seven rows and leaves the table empty until the next
 * addRecord.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

import java.util.ArrayList;
import java.util.List;

public class StatsPanel extends Group {

    private StatsRow totalRow = new StatsRow(-1L, "Tổng", 0L, 0L, -1);
    /**
     * Seven slots; an id of -1 marks a free one, and free rows carry a zero amount and total.
     */
    List<StatsRow> rows = new ArrayList<StatsRow>();
    private Image background = Assets.loadImage("db-ib-bg2");
    private Image header;
    private Table table;
    private ScrollPane scrollPane;

    public StatsPanel() {
        if (GameState.largeTable) {
            header = new Image(SkinHolder.skin.getDrawable("chuong-total"));
            background.setWidth(559);
            background.setHeight(260);
        } else {
            header = new Image(SkinHolder.skin.getDrawable("bacay-thongke"));
            background.setWidth(559);
            background.setHeight(250);
        }
        addActor(background);


        header.setPosition(0, 180);
        addActor(header);

        table = new Table();
        table.setHeight(350f);
        scrollPane = new ScrollPane(table, SkinHolder.skin);
        scrollPane.setWidth(559);
        scrollPane.setHeight(350f);
        addActor(scrollPane);
        for (int i = 0; i < 7; i++) {
            StatsRow row = new StatsRow(-1L, "", 0L, 0L, -1);
            rows.add(row);
        }
    }

    /**
     * Names longer than ten characters are cut to their first ten.
     */
    public void addRecord(String name, long amount, int mode, long playerId, long tt) {
        String actualName = "";
        if (name != null && name.length() > 10) {
            actualName = name.substring(0, 10);
        } else {
            actualName = name;
        }

        boolean done = false;
        for (StatsRow row : rows) {
            // Every row with this id is updated, since the loop does not stop at the first match.
            // A match counts as done even when mode is not 0, 1 or 2, in which case nothing
            // changes.
            if (row.getId() == playerId) {
                done = true;
                if (mode == 0) {
                    row.setAmount(amount);
                    done = true;
                } else if (mode == 1) {
                    row.setAmount(amount);
                    done = true;
                } else if (mode == 2) {
                    // On a large table mode 2 adds to the total under the tt key; otherwise it
                    // overwrites the total.
                    if (GameState.largeTable) {
                        row.addTotal(amount, tt);
                        done = true;
                    } else {
                        row.setTotal(amount);
                    }
                }
            }
        }
        // A new player takes the first free slot, and the record is dropped when all seven are
        // taken. Modes 0 and 1 set the amount; any other mode starts the total through addTotal.
        if (!done) {
            for (StatsRow row : rows) {
                if (row.getId() == -1L) {
                    if (mode == 0) {
                        row.setValues(playerId, actualName, amount, 0L, mode);
                    } else if (mode == 1) {
                        row.setValues(playerId, actualName, amount, 0L, mode);
                    } else {
                        row.setValues(playerId, actualName, 0L, 0L, mode);
                        row.addTotal(amount, tt);
                    }
                    break;
                }
            }
        }

        // compute total
        int total = 0;
        // Sums are held in int, so totals beyond the int range wrap. All seven rows count,
        // including rows the table does not list.
        int totalAmount = 0;
        for (StatsRow row : rows) {
            total = (int) (total + row.getTotal());
            totalAmount = (int) (totalAmount + row.getAmount());
        }
        totalRow.setValues(-1L, "Tổng", totalAmount, total, -1);

        table.reset();
        if (!GameState.largeTable) {
            for (int i = 0; i < 4; ++i) {
                StatsRow row = rows.get(i);
                table.add(row).width(558).height(30f);
                table.row();
            }
        } else {
            for (int i = 0; i < 5; ++i) {
                StatsRow row = rows.get(i);
                table.add(row).width(558).height(30f);
                table.row();
            }
            table.add(totalRow).width(558).height(30f);
        }

        // The old pane is detached, and a new one 558 wide and 190 high wraps the rebuilt table.
        scrollPane.clearChildren();
        scrollPane.remove();
        scrollPane = new ScrollPane(table, SkinHolder.skin);
        scrollPane.setWidth(558);
        scrollPane.setHeight(190f);
        addActor(scrollPane);


    }

    /**
     * Showing the panel re-adds the background and replaces the header, placing it at y 190 for a
     * large table and 180 for a small one.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            addActor(background);
            if (header != null) {
                removeActor(header);
            }
            if (GameState.largeTable) {
                header = new Image(SkinHolder.skin.getDrawable("chuong-total"));
                header.setPosition(0, 190);
                addActor(header);
            } else {
                header = new Image(SkinHolder.skin.getDrawable("bacay-thongke"));
                header.setPosition(0, 180);
                addActor(header);
            }
        }
        super.setVisible(visible);
    }

    public void clearRows() {
        rows.clear();
        table.reset();
        for (int i = 0; i < 7; i++) {
            StatsRow row = new StatsRow(-1L, "", 0L, 0L, -1);
            rows.add(row);
        }
    }
}
