/*
 * Handles a click by hiding the chat panel's count, pulsing the result ticker, disabling the
 * betting panel's top buttons and reloading its result list, then sending a request to the server.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class CloseClickListener2 extends ClickListener {
    final GameScreen screen;

    CloseClickListener2(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.resultTicker.getChatPanel().showCount(false, 0);
        // Scales to 0.9 and back to 1.0 over 0.02 s each, giving a 0.04 s pulse.
        this.screen.resultTicker.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
        this.screen.bettingPanel.setTopButtonsEnabled(false);
        this.screen.bettingPanel.scrollPane.setScrollPercentX(0.0f);
        // The list is cleared before showHistory2 runs and after the pane has been scrolled back
        // to its left edge.
        this.screen.bettingPanel.resultList.clear();
        this.screen.bettingPanel.resultList.showHistory2();
        NetworkClient.send(RequestFactory.buildRequest2070Alternate(14L, 12, 0, ""));
    }
}
