package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class AmountInputClickListener  extends ClickListener  {
    final InputPanel owner;
    final int mode;
    final TextField typeField, amountField;
    final Label feeLabel, totalLabel;
    AmountInputClickListener(InputPanel owner, int mode, TextField typeField, TextField amountField, Label feeLabel, Label totalLabel) {
        this.owner = owner;
        this.mode = mode;
        this.typeField = typeField;
        this.amountField = amountField;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Mode 1 writes the trimmed input into the type field, mode 2 into the amount field. Other
        // modes only close the overlays.
        if (mode == 1) {
            if (!owner.inputField.getText().equals("")) {
                typeField.setText(owner.inputField.getText().trim());
            } else {
                typeField.setText("");
            }

            // The untrimmed input is compared, so surrounding spaces miss every special type. The
            // break stops later entries from resetting the rate to default.
            for (int i = 0; i < GameState.specialTypes.length; i++) {
                if (owner.inputField.getText().equals(GameState.specialTypes[i])) {
                    owner.ownerId = GameState.specialRate;
                    break;
                } else {
                    owner.ownerId = GameState.defaultRate;
                }
            }

            // Fee is computed as amount * rate / 100 with long division. For example, 999 at rate
            // 3 gives fee 29 and total 1028. Empty or "0" amounts keep the old labels.
            if (!owner.inputField.getText().equals("") && !amountField.getText().equals("")
                    && !amountField.getText().equals("0")) {
                feeLabel.setText(Formatter.format(
                        Long.parseLong(amountField.getText()) * owner.ownerId / 100));
                totalLabel.setText(Formatter.format(
                        Long.parseLong(amountField.getText()) * owner.ownerId / 100 +
                                Long.parseLong(amountField.getText())));
            }
        } else if (mode == 2) {
            if (owner.inputField.getText().equals("")) {
                amountField.setText("");
            } else {
                amountField.setText(owner.inputField.getText().trim());
            }

            if (amountField.getText() != null
                    && !amountField.getText().equals("")
                    && amountField.getText().length() < 20) {
                // Can only switch the rate to special. It stays whatever it was when nothing
                // matches.
                for (int i = 0; i < GameState.specialTypes.length; i++) {
                    if (typeField.getText().equals(GameState.specialTypes[i])) {
                        owner.ownerId = GameState.specialRate;
                    }
                }
            }

            if (!owner.inputField.getText().equals("")) {
                // Over 12 characters returns early, leaving the overlays and keyboard up.
                // Non-numeric text makes Long.parseLong throw NumberFormatException.
                if (owner.inputField.getText().length() > 12) {
                    return;
                } else {
                    feeLabel.setText(Formatter.format(
                            Long.parseLong(owner.inputField.getText()) * owner.ownerId / 100));
                    totalLabel.setText(Formatter.format(
                            Long.parseLong(owner.inputField.getText()) * owner.ownerId / 100 +
                                    Long.parseLong(owner.inputField.getText())));
                }
            }
        }
        owner.hideOverlays(false, true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
