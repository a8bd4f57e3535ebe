package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class AmountFieldClickListener extends ClickListener {
    final InputPanel owner;
    final int mode;
    final TextField typeField, amountField;
    final Label feeLabel, totalLabel;
    AmountFieldClickListener(InputPanel owner, int mode, TextField typeField, TextField amountField, Label feeLabel, Label totalLabel) {
        this.owner = owner;
        this.mode = mode;
        this.typeField = typeField;
        this.amountField = amountField;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Mode 1 edits the type field, mode 2 the amount field. Any other mode only hides the
        // overlays and the keyboard.
        if (mode == 1) {
            if (!owner.inputField.getText().equals("")) {
                typeField.setText(owner.inputField.getText().trim());
            } else {
                typeField.setText("");
            }

            // Matching uses the untrimmed input, so padded text never gets the special rate. An
            // empty specialTypes leaves ownerId unchanged. The break keeps a match from being
            // overwritten by later entries.
            for (int i = 0; i < GameState.specialTypes.length; i++) {
                if (owner.inputField.getText().equals(GameState.specialTypes[i])) {
                    owner.ownerId = GameState.specialRate;
                    break;
                } else {
                    owner.ownerId = GameState.defaultRate;
                }
            }

            // Fee is amount * rate / 100 in long arithmetic, truncated. For example, 1250 at rate
            // 5 gives fee 62 and total 1312. Amount "0" leaves the labels as they were.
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
                // This only raises the rate to special and never resets it to default.
                for (int i = 0; i < GameState.specialTypes.length; i++) {
                    if (typeField.getText().equals(GameState.specialTypes[i])) {
                        owner.ownerId = GameState.specialRate;
                    }
                }
            }

            if (!owner.inputField.getText().equals("")) {
                // More than 12 characters returns before the overlays and keyboard are hidden, so
                // the panel stays open. Long.parseLong throws on anything but an optionally signed
                // digit string.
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
