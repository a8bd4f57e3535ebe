package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Question tab: asks for the rules of game 30 (tai xiu); the 2010 reply opens the help dialog.
 */
class QuestionTabListener extends ClickListener {
    final TaiXiuPanel panel;

    QuestionTabListener(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Menu.GameState.currentGameId = 30;
        NetworkClient.send(RequestFactory.buildRequest2010(30));
    }
}
