/*
 * Click listener on the dialog's text area: any click fades the background, text and close button
 * out through setPanelShown(false), which then hides them.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideNoticeListener extends ClickListener {
    final NotificationDialog owner;

    HideNoticeListener(NotificationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        super.clicked(e, x, y);
        owner.setPanelShown(false);
    }
}
