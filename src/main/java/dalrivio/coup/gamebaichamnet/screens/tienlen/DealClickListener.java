/*
 * Click listener that logs a "deal card" line on each click and then calls passTurn on its
 * TienlenSoloScreen, so a click passes the current turn.
 */
package dalrivio.coup.gamebaichamnet.screens.tienlen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DealClickListener extends ClickListener {
    final TienlenSoloScreen table;

    DealClickListener(TienlenSoloScreen table) {
        this.table = table;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.log("Card Screen", "deal card");
        table.passTurn();
    }
}
