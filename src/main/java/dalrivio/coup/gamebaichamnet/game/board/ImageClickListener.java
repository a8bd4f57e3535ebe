/*
 * Opens the inventory screen from an image click when the shared inventory flag is "1" and its
 * message is empty. When a message is set, it shows that message instead. Either way the image
 * first squeezes to 0.8 and back.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.InventoryScreen;

class ImageClickListener extends ClickListener {
    final Image image;
    final TableScreen outer;

    ImageClickListener(TableScreen tableScreen, Image image) {
        this.outer = tableScreen;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The origin is the touch point in the image's own coordinates, so the squeeze centres
        // where the finger landed.
        this.image.setOrigin(x, y);
        this.image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        try {
            if (GameState.inventoryFlag.equals("1") && GameState.inventoryMessage.equals("")) {
                // Sound 137 plays only on the path that opens the inventory.
                SoundManager.play(137);
                this.outer.game.changeScreen(new InventoryScreen(this.outer.game));
            } else if (!(!GameState.inventoryFlag.equals("1") || GameState.inventoryMessage.equals(""))) {
                this.outer.showMessage(GameState.inventoryMessage, 100, 770, true);
            }
        } catch (Exception e) {
            // Any exception in the checks or the screen change is printed and the click ends
            // there.
            e.printStackTrace();
        }
    }
}
