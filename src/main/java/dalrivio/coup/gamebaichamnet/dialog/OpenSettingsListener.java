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
        // Hides this ranking dialog, then shows panelHost's overlay with the third flag false.
        this.owner.show(false, true, 0);
        this.owner.panelHost.cashPanel.show(true, true, false);
    }
}
