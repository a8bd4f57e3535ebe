/*
 * Sends an open request with the box's rewardIndex when clicked, unless the box is already opened.
 * The flag changes only in showReward, so every click before that call sends a request.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class RewardBoxClickListener extends ClickListener {

    final RewardBox box;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!box.opened) {
            NetworkClient.send(RequestFactory.buildRequest2070(5, box.rewardIndex));
        }
    }

    RewardBoxClickListener(RewardBox rewardbox) {
        this.box = rewardbox;
    }
}
