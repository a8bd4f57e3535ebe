/*
 * Click listener that keeps the TienlenSoloScreen it was built with and, on each click, asks that
 * screen to move on to the next round.
 */
package dalrivio.coup.gamebaichamnet.screens.tienlen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActionClickListener extends ClickListener {
    final TienlenSoloScreen table;

    ActionClickListener(TienlenSoloScreen table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        table.nextRound();
    }
}
