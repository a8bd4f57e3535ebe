/*
 * Hides the platform's on-screen keyboard through Gdx.input when the actor it is attached to in a
 * RankingDialog is clicked, after ClickListener's own click handling has run.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener3 extends ClickListener {
    final RankingDialog owner;

    HideKeyboardListener3(RankingDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
