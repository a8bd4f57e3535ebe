/*
 * Sends the dialog's field text as request 2052 when the confirm button is tapped. It then
 * deselects and disables the button, so nothing more is sent until InputDialog.handleEvent
 * re-enables it on status 0.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class SubmitClickListener extends ClickListener {
    final InputDialog owner;

    SubmitClickListener(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Empty text sends nothing and leaves the button active.
        if(owner.inputField.getText().length()!= 0){
            NetworkClient.send(RequestFactory.buildRequest2052(owner.inputField.getText()));
            owner.confirmButton.setSelected(false);
            owner.confirmButton.setTouchable(Touchable.disabled);
        }
    }
}
