/*
 * Runnable that sets all five lobby tabs back to Touchable.enabled, so each can take clicks again;
 * selection state and the dialog's mode are not touched.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableMenuButtonsRetryRunnable implements Runnable {

    final GameLobbyDialog owner;

    EnableMenuButtonsRetryRunnable(GameLobbyDialog g) {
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
