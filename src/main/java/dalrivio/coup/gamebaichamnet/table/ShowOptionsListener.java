package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class ShowOptionsListener extends ClickListener {
    final PokerScreen screen;

    public ShowOptionsListener(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;
    }

    @Override
    public void clicked(InputEvent paramInputEvent, float paramFloat1,
            float paramFloat2) {
        super.clicked(paramInputEvent, paramFloat1, paramFloat2);
        // Opens the chat dialog on every click, with no check of the table state.
        this.screen.moveHandler.setShowing(true, true, 0);
    }
}
