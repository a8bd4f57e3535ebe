/*
 * Selects tabPersonal and deselects tabSettings and tabNotice, sets subState to 1, then clears
 * popup actors and calls buildNoticePanel. SelectTabTwoListener and SelectTabThreeListener follow
 * the same steps with subState 2 and 3.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SelectTabOneListener extends ClickListener {
    final ProfileDialog owner;

    SelectTabOneListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.tabPersonal.setSelected(true);
        this.owner.tabSettings.setSelected(false);
        this.owner.tabNotice.setSelected(false);
        this.owner.subState = 1;
        this.owner.clearPopupActors();
        this.owner.buildNoticePanel();
    }
}
