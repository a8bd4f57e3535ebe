package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click shows the table screen's menu panel through showPanel(true, true), with no shared flag
 * checked first.
 */
class OpenDialogListener extends ClickListener {
    final TableScreen outer;

    OpenDialogListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.menuPanel.showPanel(true, true);
    }
}
