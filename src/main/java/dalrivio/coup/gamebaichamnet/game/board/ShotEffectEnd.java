/*
 * Runs when the camera button's press animation ends and finishes the shot effect. In non-chat
 * mode it first calls game.capture(), then queues removal of the backdrop and shot images if they
 * exist. On API level 23 or higher, only chat mode then shows the chat backdrop and a message
 * holding the current epoch time in whole seconds; below level 23 both are shown in either mode.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.concurrent.TimeUnit;

import dalrivio.coup.gamebaichamnet.MainGame;

class ShotEffectEnd implements Runnable {

    final ShotEffect effect;
    final Image background;
    final Image shot;

    ShotEffectEnd(ShotEffect shoteffect, Image image, Image image1) {
        effect = shoteffect;
        background = image;
        shot = image1;
    }

    @Override
    public void run() {
        if (!effect.isChat) {
            effect.listener.screen.game.capture();
        }
        if (background != null) {
            background.addAction(Actions.removeActor());
        }
        if (shot != null) {
            shot.addAction(Actions.removeActor());
        }
        if (MainGame.apiLevel >= 23) {
            if (effect.isChat) {
                effect.listener.screen.showChatBackdrop();
                // The message is the millisecond clock cut down to seconds; for example, 12,345 ms
                // gives "12".
                effect.listener.screen.showFilteredMessage((new StringBuilder()).append("").append(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).toString());
            }
        } else {
            effect.listener.screen.showChatBackdrop();
            effect.listener.screen.showFilteredMessage((new StringBuilder()).append("").append(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).toString());
        }
    }
}
