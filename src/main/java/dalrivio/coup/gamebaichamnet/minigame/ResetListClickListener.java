/*
 * On click, switches the screen's history panel to its primary view and scrolls the outer pane to
 * the left. If the primary view has a message pane, it scrolls that pane to the bottom, and
 * finally it hides the chat widget's count.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetListClickListener extends ClickListener {
    final MinigameScreen screen;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        screen.historyPanel.clear();
        screen.historyPanel.showPrimary();
        screen.scrollPane.setScrollPercentX(0.0F);
        // Scroll percent 1.0 on the vertical axis is the bottom of the pane; the null check skips
        // this step when no message pane exists.
        if (screen.historyPanel.primaryView.messagePane != null)
            screen.historyPanel.primaryView.messagePane.setScrollPercentY(1.0F);
        screen.chatWidget.showCount(false, 0);
    }

    ResetListClickListener(MinigameScreen screen)
    {
        super();
        this.screen = screen;
    }
}
