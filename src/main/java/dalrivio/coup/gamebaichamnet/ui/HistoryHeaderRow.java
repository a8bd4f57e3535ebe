/*
 * Builds one history row as a Group whose origin sits at the row's bottom-left. A horizontal rule
 * and three vertical separators split the row into four columns. Name and gid labels share the
 * first column, and the chip, win score and duration values are centred in the other three. Every
 * child is positioned once in the constructor, so the row never relayouts after creation.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class HistoryHeaderRow extends Group {
	
	public HistoryHeaderRow(int rowType,
		String name,
		String gid,
		long chip,
		String winScore,
		long dura) {
		
		// Horizontal rule across the full 890-unit row width, at the row's bottom edge.
		Image line = new Image(
			Assets.getDrawable("db-tx-line-ngang"));
		line.setWidth(890f);
		addActor(line);
		
		Image line1 = new Image(
			Assets.getDrawable("db-tx-line-doc"));
		Image line2 = new Image(
			Assets.getDrawable("db-tx-line-doc"));
		Image line3 = new Image(
			Assets.getDrawable("db-tx-line-doc"));
		
		line1.setHeight(60f);
		line2.setHeight(60f);
		line3.setHeight(60f);
		
		// rowType 1 stretches the separators from 60 to 200 units so they reach up through the
		// rows drawn above.
		if(rowType == 1) {
			line1.setHeight(200f);
			line2.setHeight(200f);
			line3.setHeight(200f);
		}
		
		// Column edges are written as screen x minus the panel's left edge 649, e.g. 836 - 649 =
		// 187, which makes them relative to the row.
		line1.setPosition(836f - 649f,
			0);
		
		line2.setPosition(1070f - 649f,
			0);
		
		line3.setPosition(1279f - 649f,
			0);
				
		addActor(line1);
		addActor(line2);
		addActor(line3);
		
		Label nameLabel = new Label(name,
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		Label gidLabel = new Label(gid,
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		nameLabel.setFontScale(.7f);
		gidLabel.setFontScale(.7f);
		
		// The gid sits at y 30 above the name at y 2, and is indented 20 units further right.
		gidLabel.setPosition(62f,
			30f);
		nameLabel.setPosition(42f,
			2f);
		
		addActor(nameLabel);
		addActor(gidLabel);
		
		// setup chip left label
		String chipFormat = Formatter.format(
			chip);
		
		Label chipLeftLabel = new Label(
			chipFormat,
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		Label win = new Label(winScore,
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		String durationFormat = Formatter
			.format(dura);
		
		Label durationLabel = new Label(
			durationFormat,
			Assets.SkinHolder.skin,
			"roboto-font",
			new Color(0xd5c8e9ff));
		
		// Cell widths 235, 210 and 262 fill the columns between the separators at 187, 421 and 630
		// and the row's right end.
		chipLeftLabel.setWidth(235f);
		win.setWidth(210f);
		durationLabel
			.setWidth(262f);
		
		chipLeftLabel.setHeight(80f);
		win.setHeight(80f);
		durationLabel.setHeight(80f);
		
		chipLeftLabel
			.setAlignment(Align.center);
		win.setAlignment(Align.center);
		durationLabel
			.setAlignment(Align.center);
		
		// Placing 80-high labels at y -10 centres their text vertically against the row baseline.
		chipLeftLabel.setPosition(187f,
			-10f);
		win.setPosition(421f,
			-10f);
		durationLabel.setPosition(630f, -10f);
		
		addActor(chipLeftLabel);
		addActor(win);
		addActor(durationLabel);
		
	}
}
