/*
 * Forwards a click to MiniGameView.settleWin after the base click handling; all of the work
 * happens in that method.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NewGameClickListener extends ClickListener {
    final MiniGameView view;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        view.settleWin();
    }

    NewGameClickListener(MiniGameView view)
    {
        super();
        this.view = view;
    }
}
