/*
 * Click handler for the OTP dialog's wrapped note label. When the stored contact text is
 * non-empty, it shows that text between two localized strings through the game screen, at position
 * 100, 770.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class ShowMessageListener extends ClickListener {
    final OtpDialog dialog;

    ShowMessageListener(OtpDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            // A null contactText throws here and lands in the empty catch below, so the click then
            // shows nothing.
            if(!GameState.contactText.equals("")) {
                dialog.game.showMessage(Assets.getString("lg-str1") + " " + GameState.contactText  + " " +
                        Assets.getString("wdfmcf-str1"), 100, 770, true);
            }
        } catch (Exception e) {
        }
    }
}
