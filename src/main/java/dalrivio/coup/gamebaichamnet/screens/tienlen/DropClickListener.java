/*
 * Click listener that logs a separator line under the screen's shared log tag, then asks its
 * TienlenSoloScreen to play whichever cards the player has currently selected.
 */
package dalrivio.coup.gamebaichamnet.screens.tienlen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DropClickListener extends ClickListener {
    final TienlenSoloScreen table;

    DropClickListener(TienlenSoloScreen table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.log(TienlenSoloScreen.logTag, "===================== drop ================");
        table.playSelectedCards();
    }
}
