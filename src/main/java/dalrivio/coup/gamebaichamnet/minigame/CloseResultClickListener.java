/*
 * Closes the result display on the MiniGameView. It hides the bet plate's count, plays a short
 * pulse on the bet panel, switches the controller's history panel to the chart view and sends the
 * request built from (7L, 12, 0, "").
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class CloseResultClickListener extends ClickListener {
    final MiniGameView view;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        view.betPanel.getPlate().showCount(false, 0);
        // Scales to 0.9 and back to 1.0 over 0.02 seconds each, so the whole pulse lasts 0.04
        // seconds.
        view.betPanel.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F, 0.02F), Actions.scaleTo(1.0F, 1.0F, 0.02F)));
        // From here on it repeats the steps of ToggleRankClickListener, reached through the view's
        // controller instead of a screen.
        view.controller.setButtonsTouchable(false);
        view.controller.scrollPane.setScrollPercentX(0.0F);
        view.controller.historyPanel.clear();
        view.controller.historyPanel.showChart();
        NetworkClient.send(RequestFactory.buildRequest2048(7L, 12, 0, ""));
    }

    CloseResultClickListener(MiniGameView view)
    {
        super();
        this.view = view;
    }
}
