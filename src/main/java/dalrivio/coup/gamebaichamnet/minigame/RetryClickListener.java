/*
 * Click handler holding the scene it was created for; each click calls settleWin on the shared
 * MiniGameView instance, as the resume handler does.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RetryClickListener extends ClickListener {
    final MinigameScene owner;

    RetryClickListener(MinigameScene scene) {
        owner = scene;
    }

    public void clicked(InputEvent event, float x, float y) {
        MiniGameView.getInstance().settleWin();
    }
}
