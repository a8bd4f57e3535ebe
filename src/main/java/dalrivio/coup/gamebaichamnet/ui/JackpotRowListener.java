package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.dragon.FriendManager;
import dalrivio.coup.gamebaichamnet.minipoker.ChatManager;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

/**
 * On the cover over HuPanel's jackpot list: a tap on a game's row opens that game. The rows are
 * 124 high under a 7 high pad, top to bottom Đảo Hải Tặc, Dragon Ball, Rồng Thiêng, Mini Poker;
 * the two overlay games open on the screen's overlay (the first two have their Home tiles).
 */
class JackpotRowListener extends ClickListener {

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        int row = (int) ((event.getListenerActor().getHeight() - 7 - y) / 124);
        // the bubble is on the overlay stage of the screen showing
        if (row == 2 && !FriendManager.showing) {
            FriendManager.getInstance().open(BaseGameScreen.bubble.getStage());
        } else if (row == 3 && !ChatManager.showing) {
            ChatManager.getInstance().open(BaseGameScreen.bubble.getStage());
        }
    }
}
