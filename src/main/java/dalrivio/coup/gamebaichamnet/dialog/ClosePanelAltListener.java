/*
 * Hides the owning ProfileDialog on click by calling showDialog(false, true). Unlike
 * ClosePanelListener, it skips super.clicked and opens no other panel.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClosePanelAltListener extends ClickListener {
    final ProfileDialog owner;

    ClosePanelAltListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.showDialog(false, true);
    }
}
