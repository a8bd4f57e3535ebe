package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class FieldRateChangeListener extends ChangeListener {
    final InputPanel owner;
    final TextField amountField, typeField;
    FieldRateChangeListener(InputPanel owner, TextField amountField, TextField typeField) {
        this.owner = owner;
        this.amountField = amountField;
        this.typeField = typeField;
    }

    /**
     * Runs only for a non-empty amount shorter than 20 characters. If specialTypes holds two
     * distinct entries, any type text differs from at least one of them, so the rate always
     * becomes default. This listener never sets the special rate.
     */
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        if (amountField.getText() != null && !amountField.getText().equals("") && amountField.getText().length() < 20) {
            for (int i = 0; i < GameState.specialTypes.length; i++) {
                if (!typeField.getText().equals(GameState.specialTypes[i])) {
                    owner.ownerId = GameState.defaultRate;
                }
            }
        }
    }
}
