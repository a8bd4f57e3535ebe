/*
 * Checks the amount typed into transferField when the confirm button is clicked, then sends a
 * request built by RequestFactory.buildRequest1996 and turns on the dialog's blocker. Which tab is
 * active, tabGold or tabSilver, decides the request's first argument and which balance of
 * GameState.currentUser limits the amount.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class ConfirmTransferListener extends ClickListener {
    final ProfileDialog owner;
    final TextField transferField;

    ConfirmTransferListener(ProfileDialog dialog, TextField field) {
        this.owner = dialog;
        this.transferField = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // An empty field or exactly "0" is refused. Text such as "00" passes this check and goes
        // on to be parsed.
        if ((this.transferField.getText().toString().length() == 0) || (this.transferField.getText().toString().equals("0"))) {
            this.owner.screen.showMessage(Assets.getString("wdp-nscdth"), 100, 770, true);
        } else if (this.owner.tabGold.isActive()) {
            if (Long.parseLong(this.transferField.getText().toString()) > GameState.currentUser.silver) {
                this.owner.screen.showMessage(Assets.getString("wdp-scrlhsctk"), 100, 770, true);
            } else {
                // With tabGold active, the request carries 0 and the emailField text. For example,
                // 500 typed with silver at 400 shows a message and sends nothing.
                NetworkClient.send(RequestFactory.buildRequest1996(0, this.owner.emailField.getText().toString(),
                        Long.parseLong(this.transferField.getText().toString())));
                this.owner.setBlocker(true);
            }
        } else if (this.owner.tabSilver.isActive()) {
            if (Long.parseLong(this.transferField.getText().toString()) > GameState.currentUser.gold) {
                this.owner.screen.showMessage(Assets.getString("wdp-scglhschc"), 100, 770, true);
            } else {
                // With tabSilver active, the request carries 1 and an empty string instead of the
                // email text.
                NetworkClient.send(RequestFactory.buildRequest1996(1, "", Long.parseLong(this.transferField.getText().toString())));
                this.owner.setBlocker(true);
            }
        } else {
            // When neither tab is active, the field is cleared and a message is shown.
            this.transferField.setText("");
            this.owner.screen.showMessage(Assets.getString("wdp-cttdth"), 100, 770, true);
        }
    }
}
