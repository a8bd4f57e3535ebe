/*
 * Static help screen made of a dimmed decorative backdrop, a character image, a title and a scroll
 * pane holding the instruction image, all at fixed coordinates and drawn in the order added.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;

public class HelpPanel extends Group {

	/**
	 * Hình ảnh hướng dẫn
	 */
	private Image helpImage;

	private ScrollPane scrollPane;

	public HelpPanel() {
		super();
		DecorativeBackground db = new DecorativeBackground();
		// Alpha 0.7 on the backdrop's black layer dims it while the content behind stays partly
		// visible.
		db.getBlackBackground().getColor().a = 0.7f;
		db.setPosition(70, 50);
		addActor(db);

		// so go ku
		Image banner = Assets.loadImage("dragonball/sogoku");
		banner.setPosition(0, 53);
		addActor(banner);

		// Hiện thông tin tiêu đề
		Image title = Assets.loadImage("dragonball/db-huongdan");
		title.setPosition(450, 930);
		addActor(title);

		helpImage = Assets.loadImage("dragonball/huongdan");

		Table table = new Table();
		table.add(helpImage).width(881).height(800);

		scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
		scrollPane.setWidth(976);
		scrollPane.setHeight(800);
		scrollPane.setPosition(151, 102);
		addActor(scrollPane);
	}

}
