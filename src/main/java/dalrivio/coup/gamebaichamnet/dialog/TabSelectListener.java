/*
 * Handles a click on one game tile in the help dialog's tile list. A click on a tile that is
 * already active does nothing. Otherwise it records the game name, scrolls the content to the top,
 * and either sends a 2010 request when playMode is 1 or sets the level and starts the game locally
 * when it is 0. It then dims every other tile and scrolls the tile list toward the chosen one.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

class TabSelectListener extends ClickListener {

    /**
     * index identifies the game both for the LevelTable name lookup and for the request or local
     * start.
     */
    int index;
    SelectableItem item;
    final HelpDialog panel;

    TabSelectListener(HelpDialog d, SelectableItem i, int indx) {

        panel = d;
        index = indx;
        item = i;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        if (!item.isActive()) {
            panel.gameName = LevelTable.getName(index);
            panel.contentScroll.setScrollPercentY(0.0f);
            // Any playMode other than 0 or 1 still updates the tiles below, but sends nothing and
            // starts nothing.
            if (GameState.playMode == 1) {
                NetworkClient.send(RequestFactory.buildRequest2010(index));
            } else if (GameState.playMode == 0) {
                GameState.selectedLevel = index;
                panel.config.setGameType(index);
                panel.config.startGame();
            }
            // tileIndex counts tiles in list order, so it equals the clicked tile's position when
            // the match is found.
            int tileIndex = 0;
            for (Iterator iterator = panel.tiles.iterator(); iterator.hasNext();) {
                SelectableItem tile = (SelectableItem) iterator.next();
                // Each tile is first set to 0.9 alpha; the ones not chosen are then dropped to
                // 0.18.
                tile.getFirstImage().getColor().a = 0.9f;
                if (tile == item) {
                    // Scroll the tile list so the selected tile is in view
                    if (tile == panel.xitoTile) {
                        panel.tileScroll.setScrollPercentY(((float) tileIndex) * 0.062f);
                    } else if (tile == panel.maubinhTile) {
                        panel.tileScroll.setScrollPercentY(0.93f);
                    } else {
                        // Most tiles scroll to (2 * position - 1) * 0.062, e.g. position 3 gives 5
                        // * 0.062 = 0.31; the xito tile uses position * 0.062 and the maubinh tile
                        // is fixed at 0.93.
                        panel.tileScroll.setScrollPercentY(((float) ((tileIndex * 2) - 1)) * 0.062f);
                    }
                    tile.setImagesState(true);
                } else {
                    tile.setImagesState(false);
                    tile.getFirstImage().getColor().a = 0.18f;
                }
                tileIndex++;
            }
        }
    }
}
