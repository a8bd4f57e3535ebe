/*
 * Click handler that first runs ClickListener's own click handling, then closes the
 * SlotMachineDialog it was given, which hides and removes that dialog.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitClickListener extends ClickListener {
    final SlotMachineDialog dialog;

    ExitClickListener(SlotMachineDialog slotDialog) {
        dialog = slotDialog;
    }

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        dialog.close();
    }
}
