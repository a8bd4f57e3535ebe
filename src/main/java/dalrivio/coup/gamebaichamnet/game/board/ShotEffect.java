package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;

/**
 * Plays the camera shot: a full-screen backdrop, a centred "shot" image and a press animation on
 * cameraButton, then ShotEffectEnd. BaseGameScreen.initialized blocks any new run for 2 seconds.
 */
class ShotEffect implements Runnable {

    final CameraClickListener listener;
    final boolean isChat;

    ShotEffect(CameraClickListener cameraclicklistener, boolean flag) {
        listener = cameraclicklistener;
        isChat = flag;
    }

    @Override
    public void run() {
        try {
            // Skip while a previous shot effect is still running
            if (BaseGameScreen.initialized) {
                return;
            }
            Image image = new Image(Assets.getDrawable("bg-shot"));

            image.setWidth(Screen2.width);
            image.setHeight(Screen2.height);
            image.setPosition(0.0f, 0.0f);
            listener.screen.overlayStage
                    .addActor(image);
            Image image1 = new Image(Assets.SkinHolder.skin.getDrawable("shot"));

            // Align.center, so the 4x scale grows around the middle and the
            // centring below, which uses the unscaled size, still holds.
            image1.setOrigin(Align.center);
            image1.setScale(4f);
            image1.setPosition(Screen2.width / 2.0f - image1.getWidth() / 2.0f,
                    Screen2.height / 2.0f - image1.getHeight() / 2.0f);
            listener.screen.overlayStage
                    .addActor(image1);
            BaseGameScreen basegamescreen = listener.screen;
            basegamescreen.cameraButton.setOrigin(Align.center);
            basegamescreen = listener.screen;
            Action aaction[] = new Action[3];

            aaction[0] = Actions.scaleTo(0.9f, 0.9f, 0.05f);
            aaction[1] = Actions.scaleTo(1.0f, 1.0f, 0.05f);
            // ShotEffectEnd fires once the press finishes, 0.05 + 0.05 = 0.1 s after the start.
            aaction[2] = Actions.run(new ShotEffectEnd(this, image, image1));
            basegamescreen.cameraButton.addAction(Actions.sequence(aaction));
            // Stays true until ShotFlagReset runs, so taps during the next 2 seconds return early.
            BaseGameScreen.initialized = true;
            basegamescreen = listener.screen;
            aaction = new Action[2];
            // Added as a separate action, so it runs in parallel with the press sequence and
            // clears the flag 2 s after the start, not after the press.
            aaction[0] = Actions.delay(2.0f);
            aaction[1] = Actions.run(new ShotFlagReset(this));
            basegamescreen.cameraButton.addAction(Actions.sequence(aaction));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
