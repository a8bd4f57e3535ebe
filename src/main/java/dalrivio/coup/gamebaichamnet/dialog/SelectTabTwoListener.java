/*
 * Selects only tabSettings, sets flagA and flagB to true and subState to 2, then clears popup
 * actors and calls buildSecurityPanel. It is the only one of the three tab listeners that touches
 * those flags.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectTabTwoListener extends ClickListener {
    final ProfileDialog owner;

    SelectTabTwoListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.tabPersonal.setSelected(false);
        this.owner.tabSettings.setSelected(true);
        this.owner.tabNotice.setSelected(false);
        this.owner.flagB = true;
        this.owner.flagA = true;
        this.owner.subState = 2;
        this.owner.clearPopupActors();
        this.owner.buildSecurityPanel();
    }
}
