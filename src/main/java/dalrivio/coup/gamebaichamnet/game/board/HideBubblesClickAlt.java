/*
 * Behaves the same as HideBubblesClick: it hides the chat panel at once while fading its alpha to
 * 0, then calls hideBubble on each top-level PlayerSeat in a copy of mainStage's actors.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.Iterator;

class HideBubblesClickAlt extends ClickListener {

    final BaseGameScreen screen;

    HideBubblesClickAlt(BaseGameScreen basegamescreen) {
        this.screen = basegamescreen;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        if (screen.chatPanel != null) {
            screen.chatPanel
                    .addAction(Actions.alpha(0.0f, 0.5f));
            screen.chatPanel
                    .setVisible(false);
        }
        Iterator iterator = (new SnapshotArray(screen.mainStage
                .getActors())).iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Actor actor = (Actor) iterator.next();

            if (actor instanceof PlayerSeat) {
                ((PlayerSeat) actor).hideBubble();
            }
        } while (true);
    }
}
