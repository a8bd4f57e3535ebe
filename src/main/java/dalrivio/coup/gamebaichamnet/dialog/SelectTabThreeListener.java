/*
 * Third of the three tab listeners. It selects only tabNotice, sets subState to 3, clears popup
 * actors and calls buildAgreementPanel, setting the tab flags and state before the rebuild.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectTabThreeListener extends ClickListener {
    final ProfileDialog owner;

    SelectTabThreeListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.tabPersonal.setSelected(false);
        this.owner.tabSettings.setSelected(false);
        this.owner.tabNotice.setSelected(true);
        this.owner.subState = 3;
        this.owner.clearPopupActors();
        this.owner.buildAgreementPanel();
    }
}
