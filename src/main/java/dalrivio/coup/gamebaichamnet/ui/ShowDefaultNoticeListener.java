/*
 * Click listener put on the default notice image when the URL is empty; a click fades in the
 * dialog's background, text panel and close button.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowDefaultNoticeListener extends ClickListener {
    final NotificationDialog owner;

    ShowDefaultNoticeListener(NotificationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        super.clicked(e, x, y);
        owner.setPanelShown(true);
    }
}
