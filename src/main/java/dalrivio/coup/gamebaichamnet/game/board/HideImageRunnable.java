/*
 * Runnable that hides the given image at once and queues a removeActor action, so the image leaves
 * its parent the next time it acts.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class HideImageRunnable implements Runnable {
    final BaseGameScreen screen;
    final Image image;

    HideImageRunnable(BaseGameScreen basegamescreen, Image image) {
        this.screen = basegamescreen;
        this.image = image;
    }

    @Override
    public void run() {
        image.setVisible(false);
        image.addAction(Actions.removeActor());
    }
}
