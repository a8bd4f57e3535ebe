/*
 * Click handler holding the scene it was created for; each click calls settleWin on the shared
 * MiniGameView instance.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResumeClickListener extends ClickListener {
    final MinigameScene owner;

    ResumeClickListener(MinigameScene scene) {
        owner = scene;
    }

    public void clicked(InputEvent event, float x, float y) {
        MiniGameView.getInstance().settleWin();
    }
}
