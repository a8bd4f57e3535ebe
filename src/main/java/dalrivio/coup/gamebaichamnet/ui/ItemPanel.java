/*
 * A scene2d group that shows one item in one of two forms. The four-argument form holds a
 * downloadable image with a title and description; the id-only form holds just a fixed icon.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ItemPanel extends Group {

	/**
	 * rate and level are plain properties that neither constructor sets, so they stay at 0 until a
	 * setter is called.
	 */
	private float rate;
	private int level;
	private Image icon;
	private DownloadableImage content;
	private String title;
	private String description;

	public ItemPanel(String _id, String _url, String _title, String _des) {
		content = new DownloadableImage(_id, _url, 1398, 615);
		title = _title;
		description = _des;
		addActor(content);
	}

	/**
	 * The id is not used, and title and description stay null in this form, so their getters
	 * return null.
	 */
	public ItemPanel(String id) {
		icon = ButtonFactory.createImage("img-vatpham");
		addActor(icon);

	}

	public float getRate() {
		return rate;
	}

	public void setRate(float rate) {
		this.rate = rate;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

}
