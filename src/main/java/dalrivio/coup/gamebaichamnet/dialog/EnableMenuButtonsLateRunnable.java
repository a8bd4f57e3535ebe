/*
 * Runnable that makes the lobby dialog's five tabs touchable again in one pass; which tab is
 * selected and the dialog's mode are left unchanged.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableMenuButtonsLateRunnable implements Runnable {

    final GameLobbyDialog owner;

    EnableMenuButtonsLateRunnable(GameLobbyDialog g) {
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
