/*
 * Handles clicks on AutoPlayToggle. Each click flips enabled and re-applies it. While the shared
 * ChatManager is in STATE_ROTATE it also flips pending; in any other state it clears pending.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

// كلاس: bật/tắt auto play.
class AutoPlayToggleListener extends ClickListener {
  final AutoPlayToggle toggle;

  AutoPlayToggleListener(AutoPlayToggle autoPlayToggle) {
    this.toggle = autoPlayToggle;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    this.toggle.enabled = !this.toggle.enabled;
    // Re-applies the already flipped field so the item's images match it.
    this.toggle.setEnabled(this.toggle.enabled);
    if (ChatManager.getInstance().state == GameState.STATE_ROTATE) {
      AutoPlayToggle autoPlayToggle = this.toggle;
      // Example: with both flags false during rotation, one click gives true/true and a second
      // gives false/false.
      autoPlayToggle.setPending(autoPlayToggle.pending ? false : true);
    } else if (this.toggle.pending) {
      this.toggle.setPending(false);
    }
  }
}
