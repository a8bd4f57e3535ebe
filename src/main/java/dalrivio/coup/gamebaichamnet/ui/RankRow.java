/*
 * Builds one leaderboard row in one of two layouts. The first constructor has three columns: name,
 * score and date/time. The second has five: rank, name, score, level and date/time. Both parse the
 * time string and show the date and the clock time as two separate labels, through Formatter.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RankRow extends Group {

	private Image horizontalLine = new Image(Assets.getDrawable("db-tx-line-ngang"));

	/**
	 * Three-column layout: dividers at x 720 and 1450, the name spans 0 to 717, the score spans
	 * 717 to 1449, and the date and time fill the right column.
	 */
	public RankRow(int order, String name, long score, String time) {
		horizontalLine.setWidth(1800);
		addActor(horizontalLine);

		Image vrtLine1 = new Image(Assets.getDrawable("db-tx-line-doc"));
		Image vrtLine2 = new Image(Assets.getDrawable("db-tx-line-doc"));
		vrtLine1.setHeight(90);
		vrtLine2.setHeight(90);
		// The first row (order 0) gets dividers 140 tall instead of 90, so they reach above the
		// row.
		if (order == 0) {
			vrtLine1.setHeight(140);
			vrtLine2.setHeight(140);
		}
		vrtLine1.setPosition(720, 0);
		vrtLine2.setPosition(1450, 0);

		Label nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		nameLabel.setAlignment(Align.center);
		nameLabel.setWidth(717);
		nameLabel.setHeight(90);
		nameLabel.setFontScale(1f);

		Label scoreLabel = new Label(Formatter.format(score), Assets.SkinHolder.skin, "roboto-font", new Color(0xe1cb51ff));
		scoreLabel.setAlignment(Align.center);
		scoreLabel.setWidth(732);
		scoreLabel.setHeight(90);
		scoreLabel.setPosition(717, 0);
		scoreLabel.setFontScale(1f);

		// time is parsed as "yyyy-MM-dd HH:mm:ss". If it fails to parse, dt keeps the moment of
		// construction, so the row shows the current date and time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dt = new Date();
		try {
			dt = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Label dateLabel = new Label(Formatter.formatDate(dt), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		Label timeLabel = new Label(Formatter.formatTime(dt), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		// Scene2d's y axis points up, so the time label (y 45) sits above the date label (y 10),
		// and it is shifted 30 further right.
		dateLabel.setPosition(1550, 10);
		timeLabel.setPosition(1580, 45);
		dateLabel.setFontScale(0.9f);

		addActor(horizontalLine);
		addActor(vrtLine1);
		addActor(vrtLine2);
		addActor(nameLabel);
		addActor(scoreLabel);
		addActor(dateLabel);
		addActor(timeLabel);
	}

	/**
	 * Five-column layout with dividers at x 250, 663, 1110 and 1453, and each label sized to fit
	 * between them.
	 */
	public RankRow(int order, int earned, String name, long score, int lv, String time) {

		horizontalLine.setWidth(1800);
		addActor(horizontalLine);

		Image vrtLine1 = new Image(Assets.getDrawable("db-tx-line-doc"));
		Image vrtLine2 = new Image(Assets.getDrawable("db-tx-line-doc"));
		Image vrtLine3 = new Image(Assets.getDrawable("db-tx-line-doc"));
		Image vrtLine4 = new Image(Assets.getDrawable("db-tx-line-doc"));
		vrtLine1.setHeight(90);
		vrtLine2.setHeight(90);
		vrtLine3.setHeight(90);
		vrtLine4.setHeight(90);
		if (order == 0) {
			vrtLine1.setHeight(140);
			vrtLine2.setHeight(140);
			vrtLine3.setHeight(140);
			vrtLine4.setHeight(140);
		}
		vrtLine1.setPosition(250, 0);
		vrtLine2.setPosition(663, 0);
		vrtLine3.setPosition(1110, 0);
		vrtLine4.setPosition(1453, 0);

		addActor(vrtLine1);
		addActor(vrtLine2);
		addActor(vrtLine3);
		addActor(vrtLine4);

		// order is zero-based, so order 0 is shown as rank "1".
		Label rankLabel = new Label(Integer.toString(order + 1), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		rankLabel.setFontScale(1f);

		rankLabel.setWidth(246);
		rankLabel.setHeight(90);
		rankLabel.setAlignment(Align.center);

		addActor(rankLabel);

		Label nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-font", new Color(0xe1cb51ff));
		nameLabel.setAlignment(Align.center);
		nameLabel.setWidth(415);
		nameLabel.setHeight(90);
		nameLabel.setFontScale(1f);

		nameLabel.setPosition(246, 0);

		Label scoreLabel = new Label(Formatter.format(score), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		scoreLabel.setAlignment(Align.center);

		scoreLabel.setWidth(450);
		scoreLabel.setHeight(90);
		scoreLabel.setPosition(660, 0);
		scoreLabel.setFontScale(1f);

		// The level goes through the same Formatter.format as the score.
		Label lvLabel = new Label(Formatter.format(lv), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		lvLabel.setAlignment(Align.center);

		lvLabel.setWidth(343);
		lvLabel.setHeight(90);
		lvLabel.setPosition(1108, 0);
		lvLabel.setFontScale(1f);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Same fallback as the three-column constructor: if time does not parse, the stack trace
		// is printed and the row shows the time it was built.
		Date dt = new Date();
		try {
			dt = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Label dateLabel = new Label(Formatter.formatDate(dt), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		Label timeLabel = new Label(Formatter.formatTime(dt), Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		dateLabel.setPosition(1550, 10);
		timeLabel.setPosition(1580, 45);
		dateLabel.setFontScale(0.9f);

		addActor(nameLabel);
		addActor(scoreLabel);
		addActor(lvLabel);
		addActor(dateLabel);
		addActor(timeLabel);

	}
}
