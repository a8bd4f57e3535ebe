/*
 * Click listener for the history panel's close button; a click calls the static
 * DragonHistoryPanel.close, which schedules removal of the current panel and drops its instance.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryCloseListener extends ClickListener 
{

    final DragonHistoryPanel panel;

    HistoryCloseListener(DragonHistoryPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void clicked(InputEvent event, float x, float y) 
    {
        DragonHistoryPanel.close();
    }
}
