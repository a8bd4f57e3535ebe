/*
 * Builds a three-column summary row as a Group. It shows a GID, a formatted chip count in gold,
 * and one of two localized result strings. The horizontal rule spans 1473 - 723 = 750 units, and
 * the separators sit at 217 and 488, measured from the row's left edge at screen x 723. All layout
 * is fixed in the constructor.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class HistoryTitleRow
	extends Group {
	private Label yourGID;
	
	public HistoryTitleRow(int rowType,
		int chipLeft,
		String lastGID,
		int gameResult) {
		Image line = new Image(
			Assets.getDrawable("db-tx-line-ngang"));
		line.setWidth(1473f - 723f);
		addActor(line);
		
		Image line1 = new Image(
			Assets.getDrawable("db-tx-line-doc"));
		Image line2 = new Image(
			Assets.getDrawable("db-tx-line-doc"));
		
		line1.setHeight(89f);
		line2.setHeight(89f);
		
		line1.setPosition(940f - 723f,
			0);
		line2.setPosition(1211f - 723f,
			0);
		
		addActor(line1);
		addActor(line2);
		
		// rowType 0 lengthens the separators from 89 to 189 units; every other value keeps them at
		// 89.
		if(rowType == 0) {
			line1.setHeight(189f);
			line2.setHeight(189f);
		}
		
		// Starts at x 0 and is 217 wide, which fills the column left of the first separator.
		Label boChipMsg = new Label(
			lastGID,
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		boChipMsg.setAlignment(Align.center);
		boChipMsg.setWidth(940f - 723f);
		boChipMsg.setHeight(89f);
		addActor(boChipMsg);
		
		// setup chip left label
		String chipFormat = Formatter.format(
			(long) chipLeft);
		
		Label chipLeftLabel = new Label(
			chipFormat,
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xe1cb51ff));
		
		chipLeftLabel.setAlignment(Align.center);
		chipLeftLabel.setWidth(272f);
		chipLeftLabel.setHeight(89f);
		
		chipLeftLabel.setPosition(940f - 723f,
			0);
		
		addActor(chipLeftLabel);
		
		// Only gameResult 1 selects the "lsut-u" string; any other value, including 0 or negative,
		// shows "lsut-tn".
		if(gameResult == 1) {
			yourGID = new Label(
				Assets.getString("lsut-u"),
				Assets.SkinHolder.skin,
				"roboto-font",
				new Color(0xd5c8e9ff));
			
		} else {
			yourGID = new Label(
				Assets.getString("lsut-tn"),
				Assets.SkinHolder.skin,
				"roboto-font",
				new Color(0xd5c8e9ff));
		}
		
		yourGID.setAlignment(Align.center);
		yourGID.setWidth(264f);
		yourGID.setHeight(89f);
		
		yourGID
			.setPosition(1211f - 723f, 0);
		addActor(yourGID);
	}
}
