package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;

/**
 * Shows contactText in the message box only when it is non-empty. A null contactText throws; the catch
 * swallows it, so nothing is shown.
 */
class ShowCodeInfoListener extends ClickListener {
    final DialogController dialog;

    ShowCodeInfoListener(DialogController source) {
        this.dialog = source;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            if (!Menu.GameState.contactText.equals("")) {
                dialog.messageBox.showMessage(Assets.getString("lg-str1") + " " +
                        Menu.GameState.contactText + " " + Assets.getString("wdfmcf-str1"), 100, 770, true);
            }
        } catch (Exception ignored) {
        }
    }
}
