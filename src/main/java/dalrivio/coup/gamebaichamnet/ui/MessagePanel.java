/*
 * Shows one game update's text in a scrollable 920×467 area at (637, 225), and setContent swaps
 * that text in place.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.messages.GameUpdateMessage;

public class MessagePanel extends Group {

	private Label text;
	
	public MessagePanel() {
		
		text = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xa195b2ff));
		// Wrapping inside the fixed 920 cell width makes long text grow in height, which the
		// ScrollPane then scrolls.
		text.setWrap(true);
		
		ScrollPane textScroller = null;
		
		Table scrollTable = new Table();
		scrollTable.defaults().expandX();
		scrollTable.add(text).width(920);

		textScroller = new ScrollPane(scrollTable, Assets.SkinHolder.skin);
		
		Table respontable = new Table();
		respontable.setWidth(920);
		respontable.setHeight(467);
		respontable.setPosition(637, 225);
		
		// The scroller fills the table and is pinned to its top.
		respontable.add(textScroller).expand().align(Align.top);
		
		this.addActor(respontable);
	}
	
	/**
	 * Replaces the shown text with the message's content rather than appending to it.
	 */
	public void setContent(GameUpdateMessage message) {
		text.setText(message.content());
	}
}
