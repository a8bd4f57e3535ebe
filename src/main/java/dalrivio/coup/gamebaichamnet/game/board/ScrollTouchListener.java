package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Watches touches on the scroll area and, half a second after each release, queues a
 * ScrollCheckTask that updates the arrow direction.
 */
class ScrollTouchListener extends InputListener {
    final TableScreen outer;

    ScrollTouchListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, so scene2d then delivers the matching touchUp to this
        // listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The delay runs on topBar's action queue, so the scroll position is read after a possible
        // fling has had time to move.
        this.outer.topBar.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new ScrollCheckTask(this))));
    }
}
