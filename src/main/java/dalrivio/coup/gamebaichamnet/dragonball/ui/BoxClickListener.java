/*
 * Handles the box button. It locks the side buttons, scrolls the pane to the side panel and
 * switches that panel to its second history view before sending a request for the data.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class BoxClickListener extends ClickListener {
    final DragonBallScreen screen;

    BoxClickListener(DragonBallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.setTopButtonsEnabled(false);
        screen.scrollPane.setScrollPercentX(0);
        screen.resultList.clear();
        screen.resultList.showHistory2();
        // The screen fills this view later: handleServerMessages sends 2070 records of type 12 to
        // updateHistory2, after scrolling left again.
        NetworkClient
                .send(RequestFactory.buildRequest2070Alternate(14, 12, 0, ""));
        super.clicked(event, x, y);
    }
}
