/*
 * Click handler owned by a RankingDialog that passes control to betPanel, which it reaches through
 * the owner's panelHost. It does not call super.clicked before acting.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenSettingsListener extends ClickListener {
    final RankingDialog owner;

    OpenSettingsListener(RankingDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Hides this ranking dialog, then shows panelHost's top-up dialog.
        this.owner.show(false, true, 0);
        this.owner.panelHost.betPanel.showDialog(true, true, false);
    }
}
