package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.ShopScreen;

/**
 * Opens the shop screen from a footer click when the shared shop flag is "1" and its message is
 * empty. When a message is set, that message is shown instead. The footer panel pulses first in
 * both cases.
 */
class StartClickListener extends ClickListener {
    final TableScreen outer;

    StartClickListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        try {
            // Align.center, so the footer pulses around its middle.
            this.outer.footerPanel.setOrigin(Align.center);
            // Down to 0.95 in 0.04 s and back in 0.03 s, queued before any screen change.
            this.outer.footerPanel.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.04f), Actions.scaleTo(1.0f, 1.0f, 0.03f)));
            if (GameState.shopFlag.equals("1") && GameState.shopMessage.equals("")) {
                this.outer.game.changeScreen(new ShopScreen(this.outer.game));
            } else if (!(!GameState.shopFlag.equals("1") || GameState.shopMessage.equals(""))) {
                this.outer.showMessage(GameState.shopMessage, 100, 770, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
