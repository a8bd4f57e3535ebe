/*
 * Forwards a click to the ProfileDialog's toggleOtpMode after ClickListener's default handling.
 * All of the switching happens inside that method.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenFirstPanelListener extends ClickListener {
    final ProfileDialog owner;

    OpenFirstPanelListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.toggleOtpMode();
    }
}
