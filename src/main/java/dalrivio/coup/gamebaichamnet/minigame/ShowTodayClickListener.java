/*
 * On click, disables the screen's buttons and scrolls the pane to the left. It then replaces the
 * history panel's content with the records view and sends the request built from (7L, 7, 0, "").
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class ShowTodayClickListener extends ClickListener {
    final MinigameScreen screen;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // Unlike ToggleRankClickListener, this locks the buttons unconditionally before doing
        // anything else.
        screen.setButtonsTouchable(false);
        screen.scrollPane.setScrollPercentX(0.0F);
        screen.historyPanel.clear();
        screen.historyPanel.showRecords();
        NetworkClient.send(RequestFactory.buildRequest2048(7L, 7, 0, ""));
    }

    ShowTodayClickListener(MinigameScreen screen)
    {
        super();
        this.screen = screen;
    }
}
