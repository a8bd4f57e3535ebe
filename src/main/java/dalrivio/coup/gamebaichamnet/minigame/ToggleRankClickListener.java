/*
 * On click, switches the history panel to the chart view and sends the request built from (7L, 12,
 * 0, "") only while the screen's rank button is still touchable. In either case the screen's
 * buttons are then disabled.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class ToggleRankClickListener extends ClickListener {
    final MinigameScreen screen;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        // Because the buttons are disabled right after this check, a second click before something
        // re-enables them skips both the panel switch and the request.
        if (screen.rankButton.isTouchable())
        {
            screen.scrollPane.setScrollPercentX(0.0F);
            screen.historyPanel.clear();
            screen.historyPanel.showChart();
            NetworkClient.send(RequestFactory.buildRequest2048(7L, 12, 0, ""));
        }
        screen.setButtonsTouchable(false);
        super.clicked(event, x, y);
    }

    ToggleRankClickListener(MinigameScreen screen)
    {
        super();
        this.screen = screen;
    }
}
