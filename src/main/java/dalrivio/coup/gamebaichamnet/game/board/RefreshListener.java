package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RefreshListener extends ClickListener {
    final TableScreen outer;

    RefreshListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The tile list is rebuilt for the selected bet level before the badge moves to the
        // selected button.
        this.outer.buildTileList(this.outer.betLevelPanel.getSelectedIndex());
        this.outer.updateSeatStatus(this.outer.betLevelPanel.selectedButton);
    }
}
