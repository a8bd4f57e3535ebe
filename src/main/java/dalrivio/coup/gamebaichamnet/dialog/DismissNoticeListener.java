/*
 * On click, closes the owning ProfileDialog with showDialog(false, true), then asks its screen to
 * show a wait dialog with the localized text for key str-nccmdx.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;

class DismissNoticeListener extends ClickListener {
    final ProfileDialog owner;

    DismissNoticeListener(ProfileDialog profileDialog) {
        owner = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.showDialog(false, true);
        this.owner.screen.showWaitDialog(Assets.getString("str-nccmdx"), true, true);
    }

}
