/*
 * On click, sends the request built by RequestFactory.buildRequest2054 for the current
 * GameState.clanId through NetworkClient, then lets ClickListener finish its own click handling.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class GlowIconClickListener extends ClickListener {
    final GlowIcon glow;

    GlowIconClickListener(GlowIcon glow) {
        this.glow = glow;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The request goes out on every click, with nothing stopping repeats.
        NetworkClient.send(RequestFactory.buildRequest2054(GameState.clanId));
        super.clicked(event, x, y);
    }
}
