/*
 * Click handler for FlexibleEvent: sends request 2054 built with 32, then runs the base
 * ClickListener handling.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class FlexibleEventClickListener extends ClickListener {
    final FlexibleEvent event;

    FlexibleEventClickListener(FlexibleEvent event) {
        this.event = event;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        NetworkClient.send(RequestFactory.buildRequest2054(32));
        super.clicked(inputEvent, x, y);
    }
}
