/*
 * Wraps one SelectableItem in a scene2d Group as an auto-play switch. The enabled flag is pushed
 * to the item's images through setEnabled. Pending is a separate flag that AutoPlayToggleListener
 * and ResetStateClickListener write.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class AutoPlayToggle extends Group {
  private SelectableItem autoButton = new SelectableItem("minipoker/auto_notick", "minipoker/auto_tick", true);
  boolean enabled = false;
  boolean pending = false;

  public AutoPlayToggle() {
    this.autoButton.addListener(new AutoPlayToggleListener(this));
    addActor(this.autoButton);
  }

  public boolean getPending() {
    return this.pending;
  }

  public void setPending(boolean pend) {
    this.pending = pend;
  }

  public boolean getEnabled() {
    return this.enabled;
  }

  /**
   * Sets the flag and the item's images together. Writing the field alone would leave the images
   * unchanged.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    this.autoButton.setImagesState(enabled);
  }
}
