package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class BalanceFieldChangeListener extends ChangeListener {
    final InputPanel owner;
    BalanceFieldChangeListener(InputPanel owner) { this.owner = owner; }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // Whitespace-only input counts as empty and shows cancel; any other text shows enter.
        // Exactly one of the two is visible afterwards.
        if (owner.inputField.getText().trim().toString().length() != 0) {
            owner.cancelButton.setVisible(false);
            owner.enterButton.setVisible(true);
        } else {
            owner.enterButton.setVisible(false);
            owner.cancelButton.setVisible(true);
        }
    }
}
