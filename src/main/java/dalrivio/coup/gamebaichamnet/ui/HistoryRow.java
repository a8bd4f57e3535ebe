/*
 * Builds one fixed-width row of a transaction list as a group of absolutely positioned actors: a
 * horizontal divider, vertical column dividers, the description, the formatted price, two tokens
 * taken from the creation timestamp and a status image. When isHistory is true, the row also gets
 * an extra divider and a labeled button wired to HistoryCancelListener, which receives this row.
 * In that case naptype decides both the status image and whether the button accepts touches. All
 * coordinates are hard-coded, so the column x positions here must line up with whatever header is
 * placed above the rows.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class HistoryRow extends Group {

	private Image horizontalLine = new Image(Assets.getDrawable("db-tx-line-ngang"));

	private Image statusImage;
	private Label secondWordLabel;
	private Label firstWordLabel;

	public HistoryRow(int order, int earned, int price, int naptype, String createdat, String description, boolean isHistory) {

		horizontalLine.setWidth(1800);
		addActor(horizontalLine);

		Image vrtLine1 = new Image(Assets.getDrawable("db-tx-line-doc"));
		Image vrtLine2 = new Image(Assets.getDrawable("db-tx-line-doc"));
		Image vrtLine3 = new Image(Assets.getDrawable("db-tx-line-doc"));
		vrtLine1.setHeight(85);
		vrtLine2.setHeight(85);
		vrtLine3.setHeight(85);
		// The first row (order 0) gets dividers 200 tall instead of 85, so they reach up past the
		// row's own height.
		if (order == 0) {
			vrtLine1.setHeight(200);
			vrtLine2.setHeight(200);
			vrtLine3.setHeight(200);
		}
		vrtLine1.setPosition(557, 0);
		vrtLine2.setPosition(1018, 0);
		vrtLine3.setPosition(1397, 0);

		addActor(vrtLine1);
		addActor(vrtLine2);
		addActor(vrtLine3);

		// A description longer than 50 characters is cut to its first 47 plus "...", which keeps
		// it at 50; for example, 60 characters become 47 + 3 = 50. A null description is passed on
		// unchanged.
		if (description != null && description.length() > 50) {
			description = description.substring(0, 47) + "...";
		}

		Label rankLabel = new Label(description, Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		rankLabel.setAlignment(Align.center);
		rankLabel.setWidth(557);
		rankLabel.setHeight(88);

		addActor(rankLabel);

		Label nameLabel = new Label(Formatter.format(price), Assets.SkinHolder.skin, "roboto-font", new Color(0xe1cb51ff));
		nameLabel.setAlignment(Align.center);

		nameLabel.setPosition(557, 0);
		nameLabel.setWidth(462);
		nameLabel.setHeight(88);

		// Creation timestamp split into its space-separated parts
		String ss[] = createdat.trim().split(" ");

		// The timestamp must split into at least two tokens, or ss[1] throws; a null createdat
		// fails at trim. The split is on single spaces, so two spaces in a row yield an empty
		// token. Token 1 goes in the column at x 1018 and token 0 in the one at x 1208, so the
		// second token is shown first.
		secondWordLabel = new Label(ss[1], Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		secondWordLabel.setWidth(190);
		secondWordLabel.setHeight(88);
		secondWordLabel.setPosition(1018, 0);
		secondWordLabel.setAlignment(Align.center);
		secondWordLabel.setFontScale(0.75f);

		firstWordLabel = new Label(ss[0], Assets.SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		firstWordLabel.setWidth(190);
		firstWordLabel.setHeight(88);
		firstWordLabel.setPosition(1208, 0);
		firstWordLabel.setAlignment(Align.center);
		firstWordLabel.setFontScale(0.9f);

		addActor(secondWordLabel);
		addActor(firstWordLabel);

		if (isHistory) {

			Image vrtLine4 = new Image(Assets.SkinHolder.skin.getDrawable("lichsu-line"));
			vrtLine4.setHeight(83);

			vrtLine4.setPosition(1596, 10);
			addActor(vrtLine4);

			LabeledButton button = new LabeledButton("HUY", "bd-btn-6", 0.7f, 0xffffffff);
			button.addListener(new HistoryCancelListener(this));

			// A naptype of 0 picks "statusnaptien2" and leaves the button touchable. Any other
			// value picks "statusnaptien1", disables touches and fades the button to half alpha
			// through an action that runs on the next act pass.
			if (naptype == 0) {
				statusImage = new Image(Assets.SkinHolder.skin.getDrawable("statusnaptien2"));

				button.setTouchable(Touchable.enabled);

			} else {
				statusImage = new Image(Assets.SkinHolder.skin.getDrawable("statusnaptien1"));

				button.setTouchable(Touchable.disabled);
				button.addAction(Actions.alpha(0.5f));
			}

			// In history mode the button starts at x 1620, so the status image sits further left
			// (1483) than in the plain layout (1600).
			statusImage.setPosition(1483, 33);
			button.setPosition(1620, 13);
			addActor(button);
		} else {
			if (naptype == 0) {
				statusImage = new Image(Assets.SkinHolder.skin.getDrawable("statusnaptien2"));

			} else {

				statusImage = new Image(Assets.SkinHolder.skin.getDrawable("statusnaptien1"));
			}
			statusImage.setPosition(1600, 33);
			vrtLine3.setPosition(1397, 0);
		}

		// Children draw in the order they are added, so the price label and status image are added
		// last to draw above the dividers.
		addActor(nameLabel);

		addActor(statusImage);

	}
}
