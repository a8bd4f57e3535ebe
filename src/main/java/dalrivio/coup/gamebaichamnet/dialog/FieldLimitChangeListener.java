package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class FieldLimitChangeListener extends ChangeListener {
    final InputPanel owner;
    final TextField amountField, typeField;
    FieldLimitChangeListener(InputPanel owner, TextField amountField, TextField typeField) {
        this.owner = owner;
        this.amountField = amountField;
        this.typeField = typeField;
    }

    /**
     * A change that truncates skips the rate check. Only the next change re-evaluates it. The
     * special rate is only raised here, never reset.
     */
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Input is capped at 20 characters
        if (owner.inputField.getText().length() > 20) {
            owner.inputField.setText(owner.inputField.getText().substring(0, 20));
        } else {
            // This bound is under 20, while the input cap above allows exactly 20 characters.
            if (amountField.getText() != null
                    && !amountField.getText().equals("")
                    && amountField.getText().length() < 20) {
                for (int i = 0; i < GameState.specialTypes.length; i++) {
                    if (typeField.getText().equals(GameState.specialTypes[i])) {
                        owner.ownerId = GameState.specialRate;
                    }
                }
            }
        }
    }
}
