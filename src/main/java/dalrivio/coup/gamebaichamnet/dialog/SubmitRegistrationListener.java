/*
 * Validates the lobby dialog's form and, when it passes, sends a 2006 request with the selected
 * index and the text of both fields. The checks run in order and stop at the first failure, each
 * posting its own status message: no selection, name field still holding its placeholder text,
 * code field still holding its own, then the length limits. On success the action button is
 * locked, and a 10 s action unlocks it again through ResubmitDelayRunnable.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.Assets.getString;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class SubmitRegistrationListener extends ClickListener {

    final GameLobbyDialog owner;

    SubmitRegistrationListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        if (owner.selectedIndex == -1) {
            owner.setStatus(getString("wdlc-cnm"), 2);
        } else if (owner.nameField.getText().toString().equals(getString("wdip-nmt"))) {
            owner.setStatus(getString("wdlc-mes3"), 2);
        } else if (owner.codeField.getText().toString().equals(getString("wdip-nsr"))) {
            owner.setStatus(getString("wdlc-mes4"), 2);
        } else {
            String name = owner.nameField.getText().toString().trim();
            String code = owner.codeField.getText().toString().trim();

            // Lengths are checked on trimmed text: a name needs 12 to 20 characters and a code 4
            // to 20, e.g. a 15-character name with a 3-character code fails on the code minimum.
            if (name == null || name.length() < 12) {
                owner.setStatus(getString("wdlc-mes5"), 0);
            } else if (name == null || name.length() > 20) {
                owner.setStatus(getString("wdlc-mes6"), 0);
            } else if (code == null || code.length() < 4) {
                owner.setStatus(getString("wdlc-mes7"), 0);
            } else if (code == null || code.length() > 20) {
                owner.setStatus(getString("wdlc-mes8"), 0);
            } else {
                // The text sent is the untrimmed field text, not the trimmed copies checked above.
                NetworkClient.send(RequestFactory.buildRequest2006(owner.selectedIndex, owner.nameField.getText().toString(), owner.codeField.getText().toString()));
                owner.setStatus(getString("wdlc-mes9"), 2);
                // The button stays untouchable until the delayed runnable resets it, so a second
                // submit cannot be sent within those 10 seconds.
                owner.actionButton.setTouchable(Touchable.disabled);
                owner.actionButton.setSelected(false);
                owner.showSidePanel(true);
                SubmitRegistrationListener self = this;
                // Re-enable the button after 10 seconds
                SequenceAction sequenceAction = Actions.sequence(Actions.delay(10.0f), Actions.run(new ResubmitDelayRunnable(self)));
                // The pending sequence is kept in owner.fadeAction as well as being run on the
                // button.
                owner.fadeAction = sequenceAction;
                owner.actionButton.addAction(sequenceAction);
            }
        }
    }
}
