/*
 * Handles a transfer click on the ProfileDialog. After the amount in transferField is checked
 * against the current user's silver, it disables getOtpButton4 and calls the game's sendSms with
 * GameState.transferTo and transferValue. A delayed action then runs ReenableTouchRunnable to
 * restore the button.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class TransferRequestListener extends ClickListener {
    final ProfileDialog owner;
    final TextField transferField;

    TransferRequestListener(ProfileDialog dialog, TextField field) {
        this.owner = dialog;
        this.transferField = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // emailField is cleared on every click, even when the withdraw tab (tabGold) is inactive
        // and the rest of the click is skipped.
        this.owner.emailField.setText("");
        if (!this.owner.tabGold.isActive()) {
            return;
        }
        // Empty text or exactly "0" is refused with a message before any parsing.
        if ((this.transferField.getText().length() == 0) || (this.transferField.getText().equals("0"))) {
            this.owner.screen.showMessage(Assets.getString("wdp-nscdth"), 100, 770, true);
            return;
        }
        // An amount above currentUser.silver is refused. For example, 1200 typed with silver at
        // 1000 shows a message and leaves the button untouched.
        if (Long.parseLong(this.transferField.getText()) > GameState.currentUser.silver) {
            this.owner.screen.showMessage(Assets.getString("wdp-scrlhsctk"), 100, 770, true);
            return;
        }
        if ((this.transferField.getText() == null) || (this.transferField.getText().equals("")) || (this.transferField.getText().toString().equals("0"))) {
            return;
        }
        if (Long.parseLong(this.transferField.getText()) > GameState.currentUser.silver) {
            this.transferField.setText(GameState.currentUser.silver + "");
        }
        // The button stays disabled for 30 seconds before it is enabled again
        this.owner.getOtpButton4.setSelected(false);
        this.owner.getOtpButton4.setTouchable(Touchable.disabled);
        this.owner.getOtpButton4.addAction(Actions.sequence(Actions.delay(30.0F), Actions.run(new ReenableTouchRunnable(this))));
        // sendSms gets its values from GameState, not from the text in transferField.
        this.owner.game.sendSms(GameState.transferTo, GameState.transferValue);
    }
}
