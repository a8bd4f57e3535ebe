/*
 * Click handler for the chat dialog's back control: it first clears the shared static
 * ChatDialog.visible flag, then hides the given dialog.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackListener2 extends ClickListener {
    final ChatDialog m;

    BackListener2(ChatDialog m) {
        this.m = m;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ChatDialog.visible = false;
        m.setShowing(false, true, 0);
    }
}
