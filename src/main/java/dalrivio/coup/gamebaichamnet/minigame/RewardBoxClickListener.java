package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * A tap on a closed bonus box asks the server to open it (2048 a0 5, f10 the box index).
 */
class RewardBoxClickListener extends ClickListener {
    final RewardBox box;

    RewardBoxClickListener(RewardBox box) {
        this.box = box;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!box.opened) {
            NetworkClient.send(RequestFactory.buildRequest2048(5, box.rewardType));
        }
    }
}
