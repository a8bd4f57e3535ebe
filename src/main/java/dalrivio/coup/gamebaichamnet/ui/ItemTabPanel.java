/*
 * Shows a grid of GameTile actors under three selectable tabs, each backed by its own list. The
 * constructor builds the tabs, then calls fillItems to pad the caller's list and split it into
 * featured tiles (activeItems) and the rest (inactiveItems), then calls showItems to build the
 * first grid from the full list. Each tab listener flips the selection and calls showItems with
 * its own list, which replaces the previous table and scroll pane. In the wide layout the pane
 * also steps itself sideways through AutoScrollTask until a touch sets the scrolling flag.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;

import java.util.ArrayList;

public class ItemTabPanel extends Group {
    private ScrollPane scrollPane;
    private Table contentTable;
    /**
     * wideLayout decides the padding counts, pane width, tab positions and whether auto-scroll
     * runs. ScrollTouchListener sets scrolling, and while it is true advanceScroll does nothing.
     */
    private boolean wideLayout, scrolling = false;
    /**
     * Holds the featured tiles from items, padded with blank tiles up to the layout minimum; the
     * middle tab shows this list.
     */
    ArrayList<GameTile> activeItems = new ArrayList<>();
    ArrayList<GameTile> inactiveItems = new ArrayList<>();
    /**
     * This is the caller's own list, which fillItems grows in place; the first tab shows it.
     */
    ArrayList<GameTile> items;
    SelectableItem tabAll, tabSlot, tabDg;

    public ItemTabPanel(ArrayList<GameTile> items, boolean wideLayout) {
        this.items = items;
        // The layout is set first because fillItems and showItems both read it.
        setWideLayout(wideLayout);
        tabAll = new SelectableItem(
                new LabeledButton(Assets.getString("home-tcg"), "db_home_tab_unactive", 233, "roboto-font", 1, 0x8c80a4ff, 0),
                new LabeledButton(Assets.getString("home-tcg"), "db_home_tab_active", 233, "roboto-font", 1, 0xfeffffff, 30, 0),
                true);
        tabAll.addListener(new AllTabListener(this));

        tabSlot = new SelectableItem(
                new LabeledButton(Assets.getString("home-slotg"), "db_home_tab_unactive", 233, "roboto-font", 1, 0x8c80a4ff, 0),
                new LabeledButton(Assets.getString("home-slotg"), "db_home_tab_active", 233, "roboto-font", 1, 0xfeffffff, 30, 0),
                true);
        tabSlot.addListener(new SlotTabListener(this));

        tabDg = new SelectableItem(
                new LabeledButton(Assets.getString("home-dg"), "db_home_tab_unactive", 233, "roboto-font", 1, 0x8c80a4ff, 0),
                new LabeledButton(Assets.getString("home-dg"), "db_home_tab_active", 233, "roboto-font", 1, 0xfeffffff, 30, 0),
                true);
        tabDg.addListener(new DgTabListener(this));

        tabAll.getSecondaryButton().setPosition(0, 10);
        tabSlot.getSecondaryButton().setPosition(0, 10);
        tabDg.getSecondaryButton().setPosition(0, 10);

        tabAll.setSelected(true);
        tabSlot.setSelected(false);
        tabDg.setSelected(false);

        tabAll.setPosition(194, 610);
        tabSlot.setPosition(530, 610);
        tabDg.setPosition(867, 610);

        addActor(tabAll);
        addActor(tabSlot);
        addActor(tabDg);

        // fillItems has to run before any tab click, since the middle and third tabs show the
        // lists it fills.
        fillItems();
        showItems(this.items);
    }

    // steps the pane to the next of its four scroll stops, wrapping back to the start
    public void advanceScroll() {
        if (!isScrolling()) {
            if (scrollPane != null) {
                // The stops are 0, 0.3, 0.6 and 0.9, and the bands around them absorb drift from a
                // drag. For example, 0.45 moves to 0.6, and anything at 0.88 or above wraps back
                // to 0.
                if (scrollPane.getScrollPercentX() >= 0 && scrollPane.getScrollPercentX() < 0.28f) {
                    scrollPane.setScrollPercentX(0.3f);
                } else if (scrollPane.getScrollPercentX() >= 0.28f && scrollPane.getScrollPercentX() < 0.58f) {
                    scrollPane.setScrollPercentX(0.6f);
                } else if (scrollPane.getScrollPercentX() >= 0.58f && scrollPane.getScrollPercentX() < 0.88f) {
                    scrollPane.setScrollPercentX(0.9f);
                } else if (scrollPane.getScrollPercentX() >= 0.88f) {
                    scrollPane.setScrollPercentX(0.0f);
                }
            }
        }
    }

    /**
     * Appends to activeItems and inactiveItems without clearing them, so it expects both to start
     * empty, as they are when the constructor calls it. The minimum is 6 tiles in the wide layout
     * and 8 otherwise. For example, in the narrow layout 10 tiles with 7 featured get no padding
     * in items; activeItems is then padded from 7 to 8, and inactiveItems from 3 to 8.
     */
    public void fillItems() {
        if (isWideLayout()) {
            while (items.size() < 6) {
                GameTile currentItem = new GameTile();
                items.add(currentItem);
            }

            // The split runs after padding, so blank tiles added to items are sorted by their own
            // featured flag.
            for (GameTile i : items) {
                if (i.getFeatured()) {
                    activeItems.add(i);
                } else {
                    inactiveItems.add(i);
                }
            }

            while (activeItems.size() < 6) {
                GameTile currentItem = new GameTile();
                activeItems.add(currentItem);
            }

            while (inactiveItems.size() < 6) {
                GameTile currentItem = new GameTile();
                inactiveItems.add(currentItem);
            }

        } else {
            while (items.size() < 8) {
                GameTile currentItem = new GameTile();
                items.add(currentItem);
            }

            for (GameTile i : items) {
                if (i.getFeatured()) {
                    activeItems.add(i);
                } else {
                    inactiveItems.add(i);
                }
            }

            while (activeItems.size() < 8) {
                GameTile currentItem = new GameTile();
                activeItems.add(currentItem);
            }

            while (inactiveItems.size() < 8) {
                GameTile currentItem = new GameTile();
                inactiveItems.add(currentItem);
            }
        }
    }

    /**
     * The parameter items shadows the field of the same name. The old table and pane are removed
     * through actions, so they leave on the next act pass rather than at once. Tiles whose
     * getEnabled is false are skipped.
     */
    public void showItems(ArrayList<GameTile> items) {
        if (contentTable != null) {
            contentTable.addAction(Actions.removeActor());
        }
        if (scrollPane != null) {
            scrollPane.addAction(Actions.removeActor());
        }
        contentTable = new Table();
        if (isWideLayout()) {
            contentTable.padRight(50);
        }
        // The row break falls after half the list. With 8 tiles, half is 4 and the break comes
        // after index 3, giving rows of 4 and 4. With 7 tiles, half is 3, the count is odd, and
        // the break also comes after index 3, giving rows of 4 and 3. With fewer than 6 tiles no
        // break is added. The index counts disabled tiles too, but the break is only checked for
        // enabled ones, so a disabled tile at the break index leaves a single row.
        int maxItemInARow = items.size() / 2;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getEnabled()) {
                if (isWideLayout()) {
                    contentTable.add(items.get(i)).width(423).height(280).padRight(30).padTop(30);
                } else {
                    contentTable.add(items.get(i)).width(423).height(280).padRight(15).padLeft(15).padTop(30);
                }
                if (maxItemInARow >= 3) {
                    if (items.size() % 2 == 0) {
                        if (i == maxItemInARow - 1) {
                            contentTable.row();
                        }
                    } else {
                        if (i == maxItemInARow) {
                            contentTable.row();
                        }
                    }
                }
            }
        }
        scrollPane = new ScrollPane(contentTable, Assets.SkinHolder.skin);
        if (isWideLayout()) {
            scrollPane.setWidth(1410);
        } else {
            scrollPane.setWidth(Screen2.width);
            // In the narrow layout the tabs move 250 units right of their constructor positions,
            // and this is repeated on every call.
            tabAll.setPosition(444, 610);
            tabSlot.setPosition(780, 610);
            tabDg.setPosition(1117, 610);
        }
        scrollPane.setHeight(620);
        scrollPane.setPosition(0, 0);
        addActor(scrollPane);

        scrollPane.addListener(new ScrollTouchListener(this));

        // The first step comes about 4 seconds after the pane appears (the 2-second lead delay
        // plus the 2-second loop delay), then one every 2 seconds. The loop only runs while this
        // pane is on stage.
        if (isWideLayout()) {
            scrollPane.addAction(Actions.sequence(
                    Actions.delay(2),
                    Actions.forever(
                            Actions.sequence(
                                    Actions.delay(2),
                                    Actions.run(new AutoScrollTask(this))
                            )
                    )
            ));
        }

    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public boolean isWideLayout() {
        return wideLayout;
    }

    public void setWideLayout(boolean wideLayout) {
        this.wideLayout = wideLayout;
    }
}
