/*
 * Builds a modal picker with 20 numbered items laid out four per row in a table, over a dim
 * full-screen layer and a decorative frame. Item i sits at list index i - 1, and the listeners use
 * that same index to reach the bet controller's buttons, so the list order must match the button
 * order. Each item's starting state comes from whether its bet button is active. After that, the
 * four filter buttons and each item's own toggle change items and buttons together. Clicking the
 * exit button or the dim layer hides and removes the panel.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;

public class MinigamePanel extends Group {
    /**
     * Holds the items in number order 1 to 20; the filter and toggle listeners read this list
     * directly.
     */
    ArrayList<MinigameItem> items = new ArrayList();
    private MinigameItem currentItem;
    /**
     * The four filter buttons; each filter listener selects its own button and deselects the other
     * three.
     */
    SelectableItem resetButton;
    SelectableItem allButton;
    SelectableItem oddButton;
    SelectableItem evenButton;

    public MinigamePanel() {
        Image modalLayer = new Image(Assets.getDrawable("blackbg"));

        modalLayer.addListener(new PanelHideListener(this));

        // At 0.7 alpha the screen behind shows through dimmed. Clicks that land on this layer,
        // rather than on an actor above it, close the panel.
        modalLayer.getColor().a = 0.7f;
        modalLayer.setPosition(0, 0);
        modalLayer.setZIndex(10);
        modalLayer.setWidth(Screen2.width);
        modalLayer.setHeight(Screen2.height);
        addActor(modalLayer);
        DecorativeBackground decorationBg = new DecorativeBackground();


        decorationBg.setPosition(365, 101);
        Image tab1 = Assets.loadImage("dragonball/tab-chondong");
        tab1.setPosition(750, 981);
        Table table = new Table();

        table.setWidth(890);
        table.setHeight(800);
        table.defaults().padBottom(30);
        int crrX = 0;

        // Four items per table row
        for (int i = 1; i <= 20; ++i) {
            ++crrX;
            currentItem = new MinigameItem("minigame/" + i, "minigame/rowmark", i);
            currentItem.setPosition(163, 98);
            table.add(currentItem).width(180).height(108).padTop(15).padLeft(30).padRight(30);
            items.add(currentItem);
            // The table starts a new row after every fourth item, so the 20 items fill 5 rows.
            if (crrX == 4) {
                table.row();
                crrX = 0;
            }
        }

        table.setPosition(490, 150);
        int itemsIndex = 0;

        MinigameItem ie;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ++itemsIndex) {
            ie = (MinigameItem) iterator.next();
            // itemsIndex counts up alongside the iterator, so item k reads bet button k - 1.
            ie.setSelected(((SelectableItem) (GameScreen.getInstance().getBetController().getButtons().get(itemsIndex))).isActive());
            ie.addListener(new ItemToggleListener(this, ie));
        }

        resetButton = new SelectableItem(new LabeledButton("Chọn lại", "dragonball/go2", 150, "helvet-font", 1.0F, -155649, 0.0F, -10.0F), new LabeledButton("Chọn lại", "dragonball/db-choithu-disable", 150, "helvet-font", 1.0F, 2139049983, 0.0F, -10.0F), true);
        // Each filter button pairs two LabeledButtons with the same text but different backgrounds
        // and colors; only the second one is dimmed, to half alpha.
        resetButton.getSecondaryButton().getColor().a = 0.5F;
        resetButton.setPosition(1149, 36);
        resetButton.addListener(new ResetFilterListener(this));
        allButton = new SelectableItem(new LabeledButton("Tất cả", "dragonball/go2", 150, "helvet-font", 1.0F, -155649, 0.0F, -10.0F), new LabeledButton("Tất cả", "dragonball/db-choithu-disable", 150, "helvet-font", 1.0F, 2139049983, 0.0F, -10.0F), true);
        allButton.getSecondaryButton().getColor().a = 0.5F;
        allButton.setPosition(536, 36);
        allButton.addListener(new ShowAllFilterListener(this));
        oddButton = new SelectableItem(new LabeledButton("Dòng lẻ", "dragonball/go2", 150, "helvet-font", 1.0F, -155649, 0.0F, -10.0F), new LabeledButton("Dòng lẻ", "dragonball/db-choithu-disable", 150, "helvet-font", 1.0F, 2139049983, 0.0F, -10.0F), true);
        oddButton.getSecondaryButton().getColor().a = 0.5F;
        oddButton.setPosition(946, 36);
        oddButton.addListener(new OddFilterListener(this));
        evenButton = new SelectableItem(new LabeledButton("Dòng chẵn", "dragonball/go2", 150, "helvet-font", 1.0F, -155649, 0.0F, -10.0F), new LabeledButton("Dòng chẵn", "dragonball/db-choithu-disable", 150, "helvet-font", 1.0F, 2139049983, 0.0F, -10.0F), true);
        evenButton.getSecondaryButton().getColor().a = 0.5F;
        evenButton.setPosition(743, 36);
        evenButton.addListener(new EvenFilterListener(this));

        ImageButton exitButton = ButtonFactory.createImageButton("dragonball/thoat");
        exitButton.setPosition(1440, 950);

        exitButton.addListener(new ExitListener(this));


        // Add order sets draw order: the filter buttons sit under the frame, and the exit button
        // is added last so it draws over everything.
        addActor(allButton);
        addActor(oddButton);
        addActor(evenButton);
        addActor(resetButton);
        addActor(decorationBg);
        addActor(tab1);
        addActor(table);
        addActor(exitButton);
    }


}
