/*
 * Handles clicks on the name dialog's button. It trims the field text, ignores blank input, stores
 * the trimmed name on the dialog and sends it through NetworkClient as the request built by
 * RequestFactory.buildRequest2004. Any exception is printed and not passed on to the input system.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class SubmitClickListener2 extends ClickListener {
    final NameInputDialog dialog;

    SubmitClickListener2(NameInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        try {
            String str = dialog.textField.getText().trim();
            // Text made only of whitespace trims to empty and is ignored, so nothing is stored or
            // sent.
            if (dialog.textField.getText().trim().equals("")) {
                return;
            }
            dialog.setInputText(str);
            NetworkClient.send(RequestFactory.buildRequest2004(str));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
