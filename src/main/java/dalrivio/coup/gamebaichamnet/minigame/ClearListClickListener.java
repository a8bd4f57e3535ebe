/*
 * On click, empties the screen's history panel, shows its guide view and scrolls the pane back to
 * the left edge, without any network request.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearListClickListener extends ClickListener {
    final MinigameScreen screen;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        screen.historyPanel.clear();
        screen.historyPanel.showGuide();
        screen.scrollPane.setScrollPercentX(0.0F);
        // The base click handling runs last here, after the panel has already been switched.
        super.clicked(event, x, y);
    }

    ClearListClickListener(MinigameScreen screen)
    {
        super();
        this.screen = screen;
    }
}
