/*
 * Closes the ProfileDialog on click and then shows the owner screen's cashPanel, so the user moves
 * from the profile view to that panel.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelListener extends ClickListener {
    final ProfileDialog owner;

    ClosePanelListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.showDialog(false, true);
        this.owner.screen.cashPanel.show(true, true, true);
    }
}
