package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.AppState;

class CameraClickListener extends ClickListener {
    final BaseGameScreen screen;
     CameraClickListener(BaseGameScreen screen1) {
        this.screen = screen1;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        AppState appState = AppState.instance;
        // online is read after checkPermissions(), so the mode passed to ShotEffect reflects that check.
        appState.checkPermissions();
        boolean mode = appState.online;
        // ShotEffect runs on a new thread for every click, away from the render thread.
        new Thread(new ShotEffect(this, mode)).start();
    }
}
