/*
 * Runnable that turns touch input back on for all five of the lobby dialog's tabs; it changes only
 * touchability, so tab selection and the dialog's mode stay as they are.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableMenuButtonsAltRunnable implements Runnable {

    final GameLobbyDialog owner;

    EnableMenuButtonsAltRunnable(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void run() {
        owner.ssTab.setTouchable(Touchable.enabled);
        owner.tcTab.setTouchable(Touchable.enabled);
        owner.tgTab.setTouchable(Touchable.enabled);
        owner.iaTab.setTouchable(Touchable.enabled);
        owner.lsTab.setTouchable(Touchable.enabled);
    }
}
