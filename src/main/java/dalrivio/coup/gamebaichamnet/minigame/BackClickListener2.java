/*
 * On click, locks the screen's buttons and scrolls its pane back to the start. It sends the
 * request built from (7L, 8, 0, "") and then clears the history panel and switches it to the stats
 * view.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class BackClickListener2 extends ClickListener {
    final MinigameScreen screen;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // Nothing in this listener re-enables the buttons afterwards.
        screen.setButtonsTouchable(false);
        screen.scrollPane.setScrollPercentX(0.0F);
        NetworkClient.send(RequestFactory.buildRequest2048(7L, 8, 0, ""));
        screen.historyPanel.clear();
        screen.historyPanel.showStats();
    }

    BackClickListener2(MinigameScreen screen)
    {
        super();
        this.screen = screen;
    }
}
