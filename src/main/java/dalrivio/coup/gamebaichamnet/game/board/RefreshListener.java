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
        // The table is refreshed from the current selection before seat status is updated from
        // playerPanel.seatStatus.
        this.outer.onTableUpdate(this.outer.playerPanel.getSelectedIndex());
        this.outer.updateSeatStatus(this.outer.playerPanel.selectedButton);
    }
}
