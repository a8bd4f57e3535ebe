/*
 * Handles the history button. It locks the side buttons, scrolls to the side panel, sends a 2070
 * request and switches the panel to its history view.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class HistoryClickListener extends ClickListener {
    final DragonBallScreen screen;

    HistoryClickListener(DragonBallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The buttons stay locked after the click; the screen sends 2070 records of type 7 to
        // updateHistory.
        screen.setTopButtonsEnabled(false);
        screen.scrollPane.setScrollPercentX(0);
        NetworkClient
                .send(RequestFactory.buildRequest2070(14, 7, 0, ""));
        screen.resultList.clear();
        screen.resultList.showHistory();
    }
}
