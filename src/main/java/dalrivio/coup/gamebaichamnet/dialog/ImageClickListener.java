/*
 * Click handler for one emoticon image in the chat dialog. The image's actor name is sent as the
 * chat message text. When the autoCloseChat setting is on, the dialog is hidden right after
 * sending.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class ImageClickListener extends ClickListener {
    final ChatDialog m;
    final  Image emo;

    ImageClickListener(ChatDialog m, Image emo) {
        this.m = m;
        this.emo = emo;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        m.sendMessage(emo.getName());
        if (GameState.autoCloseChat) {
            m.setShowing(false, false, 0);
        }
    }
}
