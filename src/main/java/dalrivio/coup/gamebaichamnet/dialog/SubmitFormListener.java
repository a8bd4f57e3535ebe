/*
 * Checks two optional inputs on click and sends them with buildRequest1123, putting firstText in
 * the second argument and secondText in the fourth. At least one must be non-empty, and
 * secondText, when present, must be 10 to 12 characters long. firstText is sent only while the
 * current user's inviteCode is empty.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class SubmitFormListener extends ClickListener {
    final ProfileDialog owner;
    final TextField firstField;
    final TextField secondField;

    SubmitFormListener(ProfileDialog dialog, TextField firstField, TextField secondField) {
        this.owner = dialog;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        String firstText = this.firstField.getText().toString();
        String secondText = this.secondField.getText().toString();
        // Placeholder texts count as empty input
        if (secondText.equals(Assets.getString("wdip-nsdt"))) {
            secondText = "";
        }
        if (firstText.equals(Assets.getString("wdip-ndcem"))) {
            firstText = "";
        }
        if ((firstText.trim().isEmpty()) && (secondText.trim().isEmpty())) {
            this.owner.screen.showMessage(Assets.getString("wdp-mes5"), 100, 770, true);
        } else if ((secondText == null) || (secondText.length() == 0) || ((secondText.length() >= 10) && (secondText.length() <= 12))) {
            // firstText is checked with Formatter.isValid only when inviteCode is empty and
            // firstText is longer than two characters. One or two characters skip the check and
            // are sent.
            if ((GameState.currentUser.inviteCode.length() == 0) && (firstText != null) && (firstText.length() > 2) && (!Formatter.isValid(firstText))) {
                this.owner.screen.showMessage(Assets.getString("wdp-mes7"), 100, 770, true);
            } else if (GameState.currentUser.inviteCode.equals("")) {
                NetworkClient.send(RequestFactory.buildRequest1123("", firstText, "", secondText));
                this.owner.setBlocker(true);
            } else {
                // Once an inviteCode exists, firstText is dropped and only secondText goes in the
                // request.
                NetworkClient.send(RequestFactory.buildRequest1123("", "", "", secondText));
                this.owner.setBlocker(true);
            }
        } else {
            this.owner.screen.showMessage(Assets.getString("wdp-mes6"), 100, 770, true);
        }
    }
}
