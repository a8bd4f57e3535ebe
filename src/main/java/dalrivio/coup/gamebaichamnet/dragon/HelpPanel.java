/*
 * Builds the help window as a singleton that is created on first use. It holds a sized background,
 * a title image centered across the screen at y 860, a close button and a 965 by 580 scroll pane
 * with the help image. Two listeners share the drag offset fields so the window can be moved.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;

public class HelpPanel extends Group {

	private static HelpPanel instance = null;
	float dragOffsetX;
	float dragOffsetY;

	public static HelpPanel getInstance() {
		if (instance == null) {
			instance = new HelpPanel();
		}
		return instance;
	}

	private HelpPanel() {
		// The touch listener is added first, so it records the grab point before the drag listener
		// reads it.
		this.addListener(new HelpPanelTouchListener(this));
		this.addListener(new HelpPanelDragListener(this));
		buildContent();
	}

	public void buildContent() {
		Image img = Assets.loadImage("dragon/dragon_huongdan");
		img.setPosition(Screen2.width / 2.0f - img.getWidth() / 2, 860);
		Image bg = Assets.loadImage("dragon/rongthieng-bg2");
		bg.setSize(1260, 854);
		bg.setPosition(345, 150);
		this.addActor(bg);
		this.addActor(img);
		Image btn = ButtonFactory.create("dragon/close");
		btn.setScale(1.3f);
		btn.addListener(new CloseHelpListener(this));
		btn.setPosition(1449, 760);
		this.addActor(btn);
		Image i = Assets.loadImage("dragon/db-huongdan-dragon");
		Table table = new Table();
		table.add(i).width(965).height(580);
		ScrollPane scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
		scrollPane.setWidth(965);
		scrollPane.setHeight(580);
		scrollPane.setPosition(470, 215);
		this.addActor(scrollPane);
	}

	/**
	 * The panel is removed by a queued action when it next acts. The instance is cleared at once,
	 * so the next getInstance builds a fresh panel.
	 */
	public static void dismiss() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}
		instance = null;
	}
}
