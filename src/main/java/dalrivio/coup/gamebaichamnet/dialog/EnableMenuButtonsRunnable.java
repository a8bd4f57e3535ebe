/*
 * Runnable that makes each of the lobby dialog's five tabs respond to touch again; it changes
 * nothing else, neither selection nor the dialog's mode.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableMenuButtonsRunnable implements Runnable {

    final GameLobbyDialog owner;

    EnableMenuButtonsRunnable(GameLobbyDialog g) {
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
