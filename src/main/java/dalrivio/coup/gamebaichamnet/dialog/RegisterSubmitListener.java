/*
 * Checks the password form in ProfileDialog and, if it passes, sends a request built by
 * buildRequest1123 with the password as its third argument. The checks run in order and stop at
 * the first failure: an empty password, a password that is too short or does not match
 * owner.digitPattern, then an empty confirmation.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class RegisterSubmitListener extends ClickListener {
    final ProfileDialog owner;
    final TextField nameField;
    final TextField passField;
    final TextField confirmField;

    RegisterSubmitListener(ProfileDialog dialog, TextField nameField, TextField passField, TextField confirmField) {
        this.owner = dialog;
        this.nameField = nameField;
        this.passField = passField;
        this.confirmField = confirmField;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        String nameText = this.nameField.getText();
        String passText = this.passField.getText();
        String confirmText = this.confirmField.getText();
        if ((passText == null) || (passText.trim().isEmpty())) {
            this.owner.screen.showMessage(Assets.getString("wdp-mkmkddt"), 100, 770, true);
        } else if ((passText.length() <= 5) || (!passText.matches(this.owner.digitPattern))) {
            this.owner.screen.showMessage(Assets.getString("wdp-mes2"), 100, 770, true);
        } else if ((confirmText == null) || (confirmText.equals(""))) {
            this.owner.screen.showMessage(Assets.getString("wdp-mes3"), 100, 770, true);
        } else if ((GameState.authStep == 0) && (GameState.authType == 1) && (passText.equals(confirmText))) {
            NetworkClient.send(RequestFactory.buildRequest1123("", "", passText, ""));
        } else {
            // This runs before the name check, so a mismatch is reported even when the name is
            // also empty.
            if (!passText.equals(confirmText)) {
                this.owner.screen.showMessage(Assets.getString("wdp-nlmkkd"), 100, 770, true);
            }
            if ((nameText == null) || (nameText.trim().isEmpty())) {
                this.owner.screen.showMessage(Assets.getString("wdp-mkckddt"), 100, 770, true);
            } else if ((passText.equals(confirmText)) && (!passText.equals(nameText))) {
                NetworkClient.send(RequestFactory.buildRequest1123(nameText, "", passText, ""));
                this.owner.setBlocker(true);
            } else {
                if (!passText.equals(confirmText)) {
                    this.owner.screen.showMessage(Assets.getString("wdp-nlmkkd"), 100, 770, true);
                } else if (passText.equals(nameText)) {
                    this.owner.screen.showMessage(Assets.getString("wdp-mkmvmkcgn"), 100, 770, true);
                }
            }
        }
    }
}
