/*
 * Click listener put on the image loaded from the notice URL; a click fades in the dialog's
 * background, text panel and close button.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowNoticeListener extends ClickListener {
    final NotificationDialog owner;

    ShowNoticeListener(NotificationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        super.clicked(e, x, y);
        owner.setPanelShown(true);
    }
}
