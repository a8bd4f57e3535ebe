package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;

/**
 * The message button of the own seat on the Sâm, Tiến lên and Ba Cây tables: opens the chat to the table
 * (target 0), whose lines come back as 1300 into the seats' bubbles.
 */
public class TableChatListener extends ClickListener {
	final BaseGameScreen<?> screen;

	public TableChatListener(BaseGameScreen<?> screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.moveHandler.setShowing(true, true, 0);
	}
}
