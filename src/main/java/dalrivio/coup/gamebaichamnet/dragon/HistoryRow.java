/*
 * Lays out one history line as five labels at y 12, each with a fixed width, centered and
 * wrapping: name, first value, type, status and last value. The two numbers go through
 * Formatter.format and are drawn in orange; the text columns are white.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class HistoryRow extends Group {

	private Label nameLabel;
	private Label firstValueLabel;
	private Label typeLabel;
	private Label statusLabel;
	private Label lastValueLabel;

	/**
	 * The argument order differs from the screen order: lastValue comes before firstValue here,
	 * but firstValue fills the second column and lastValue the last.
	 */
	public HistoryRow(String name, long lastValue, long firstValue, String type, String status) {

		this.nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
		// The name uses a smaller scale than the other columns, 0.6 against 0.8, and wraps inside
		// its 200-wide column.
		nameLabel.setFontScale(0.6f);
		nameLabel.setWidth(200);
		nameLabel.setHeight(30);
		nameLabel.setAlignment(Align.center);
		nameLabel.setWrap(true);

		this.firstValueLabel = new Label(Formatter.format(firstValue), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
		firstValueLabel.setFontScale(0.8f);
		firstValueLabel.setWidth(150);
		firstValueLabel.setHeight(30);
		firstValueLabel.setAlignment(Align.center);
		firstValueLabel.setWrap(true);

		this.typeLabel = new Label(type, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
		typeLabel.setFontScale(0.8f);
		typeLabel.setWidth(100);
		typeLabel.setHeight(30);
		typeLabel.setAlignment(Align.center);
		typeLabel.setWrap(true);

		this.statusLabel = new Label(status, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
		statusLabel.setFontScale(0.8f);
		statusLabel.setWidth(150);
		statusLabel.setHeight(30);
		statusLabel.setAlignment(Align.center);
		statusLabel.setWrap(true);

		this.lastValueLabel = new Label(Formatter.format(lastValue), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
		lastValueLabel.setFontScale(0.8f);
		lastValueLabel.setWidth(200);
		lastValueLabel.setHeight(30);
		lastValueLabel.setAlignment(Align.center);
		lastValueLabel.setWrap(true);

		// Columns start at 0, 230, 410, 560 and 750, with widths 200, 150, 100, 150 and 200. The
		// last one ends at 950, inside the 965-wide cell that HistoryPanel gives each row.
		nameLabel.setPosition(0, 12);
		firstValueLabel.setPosition(230, 12);
		typeLabel.setPosition(410, 12);
		statusLabel.setPosition(560, 12);
		lastValueLabel.setPosition(750, 12);

		this.addActor(nameLabel);
		this.addActor(firstValueLabel);
		this.addActor(typeLabel);
		this.addActor(statusLabel);
		this.addActor(lastValueLabel);

	}
}
