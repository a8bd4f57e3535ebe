/*
 * Draws one piece of a score grid. The no-argument constructor builds a header of seven column
 * titles separated by vertical bars, and the (rank, int...) constructor builds one 60-high data
 * row with matching column widths. Header texts come from Assets.getString keys, and row texts
 * come from Formatter.format applied to the int arguments. Columns are placed by absolute x
 * positions: a row's offsets are the header's minus about 422 (header bar 729 matches row bar
 * 308), so a width or position change has to be made in both constructors.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class ScoreTable extends Group {

	public ScoreTable() {
		
		// Divider bars sit on the left edges of the second to seventh header columns, at the same
		// x as each column label.
		final Image sc1  = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
		sc1.setPosition(518, 620);
		this.addActor(sc1);
		
		final Image sc2  = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
		sc2.setPosition(729, 620);
		this.addActor(sc2);
		
		final Image sc3  = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
		sc3.setPosition(902, 620);
		this.addActor(sc3);
		
		final Image sc4  = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
		sc4.setPosition(1061, 620);
		this.addActor(sc4);
		
		final Image sc5  = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
		sc5.setPosition(1222, 620);
		this.addActor(sc5);
		
		final Image sc6  = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
		sc6.setPosition(1384, 620);
		this.addActor(sc6);
		
		
		// The first header column spans from 422 to about 519, ending where the first bar begins.
		String state = Assets.getString("p-tb-v");
		Label playerColumn = new Label(state,Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		playerColumn.setFontScale(0.8f);
		playerColumn.setWrap(true);
		playerColumn.setWidth(97);
		playerColumn.setHeight(99);
		// Align.center, which both rows use for every cell.
		playerColumn.setAlignment(Align.center);
		playerColumn.setPosition(422, 620);
		this.addActor(playerColumn);
		
		// Each header label's width equals the gap to the next bar (for example 729 − 518 = 211,
		// close to 212), so its centred, wrapped text stays between the bars.
		Label scoreColumn = new Label(Assets.getString("tbv-a-dkn"),Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		scoreColumn.setFontScale(0.8f);
		scoreColumn.setWrap(true);
		scoreColumn.setWidth(212);
		scoreColumn.setHeight(99);
		scoreColumn.setAlignment(Align.center);
		scoreColumn.setPosition(518, 620);
		this.addActor(scoreColumn);
		
		Label rankColumn = new Label(Assets.getString("tbv-a-rtd"),Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		rankColumn.setFontScale(0.8f);
		rankColumn.setWrap(true);
		rankColumn.setWidth(174);
		rankColumn.setHeight(99);
		rankColumn.setAlignment(Align.center);
		rankColumn.setPosition(729, 620);
		this.addActor(rankColumn);
		
		// The two leading spaces shift this title's centred text slightly to the right.
		Label jackpotColumn = new Label("  " + Assets.getString("tbv-a-scsr"),Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		jackpotColumn.setFontScale(0.8f);
		jackpotColumn.setWrap(true);
		jackpotColumn.setWidth(162);
		jackpotColumn.setHeight(99);
		jackpotColumn.setAlignment(Align.center);
		jackpotColumn.setPosition(902, 620);
		this.addActor(jackpotColumn);
		
		Label window = new Label(Assets.getString("lsut-u"),Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		window.setFontScale(0.8f);
		window.setWrap(true);
		window.setWidth(162);
		window.setHeight(99);
		window.setAlignment(Align.center);
		window.setPosition(1061, 620);
		this.addActor(window);
		
		Label winsColumn = new Label(Assets.getString("tbv-a-lsuc"), Assets.SkinHolder.skin, "roboto-font", new Color(0xd2c6ecff));
		winsColumn.setFontScale(0.8f);
		winsColumn.setWrap(true);
		winsColumn.setWidth(163);
		winsColumn.setHeight(99);
		winsColumn.setAlignment(Align.center);
		winsColumn.setPosition(1222, 620);
		this.addActor(winsColumn);
		
		// The last column is 180 wide and reaches to about 1564.
		Label winratioColumn = new Label(Assets.getString("tbv-a-pcc"),Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		winratioColumn.setFontScale(0.8f);
		winratioColumn.setWrap(true);
		winratioColumn.setWidth(180);
		winratioColumn.setHeight(99);
		winratioColumn.setAlignment(Align.center);
		winratioColumn.setPosition(1384, 620);
		this.addActor(winratioColumn);
	}

	/**
	 * Builds one data row. args[1] to args[6] fill the six numeric cells in order, and rank goes
	 * into the third cell. The code reads args[6], so fewer than seven ints throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ScoreTable(String rank, int... args) {
		
		// Row dividers sit at the same x offsets as the left edges of the labels below and are
		// stretched to the 60-unit row height.
		final Image sv1  = new Image(Assets.getDrawable("db-tx-line-doc"));
		sv1.setPosition(97, 0);
		this.addActor(sv1);
		
		final Image sv2  = new Image(Assets.getDrawable("db-tx-line-doc"));
		sv2.setPosition(308, 0);
		this.addActor(sv2);
		
		final Image sv3  = new Image(Assets.getDrawable("db-tx-line-doc"));
		sv3.setPosition(481, 0);
		this.addActor(sv3);
		
		final Image sv4  = new Image(Assets.getDrawable("db-tx-line-doc"));
		sv4.setPosition(640, 0);
		this.addActor(sv4);
		
		final Image sv5  = new Image(Assets.getDrawable("db-tx-line-doc"));
		sv5.setPosition(800, 0);
		this.addActor(sv5);
		
		final Image sv6  = new Image(Assets.getDrawable("db-tx-line-doc"));
		sv6.setPosition(963, 0);
		this.addActor(sv6);
		
		sv1.setHeight(60);
		sv2.setHeight(60);
		sv3.setHeight(60);
		sv4.setHeight(60);
		sv5.setHeight(60);
		sv6.setHeight(60);
		
		// A 1145-wide horizontal line along the bottom edge spans all seven cells (963 + 180 =
		// 1143).
		final Image sh  = new Image(Assets.getDrawable("db-tx-line-ngang"));
		sh.setWidth(1145);
		sh.setPosition(0, 0);
		this.addActor(sh);
		
		// Labels are added after the lines, so scene2d draws them on top of the dividers.
		String pointsSubTitle = new String(Formatter.format(args[1]));
		Label playerColumn = new Label(pointsSubTitle,Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		playerColumn.setFontScale(0.8f);
		playerColumn.setWrap(true);
		playerColumn.setWidth(97);
		playerColumn.setHeight(60);
		playerColumn.setAlignment(Align.center);
		playerColumn.setPosition(0, 0);
		this.addActor(playerColumn);
		
		String netSubTitle = new String(Formatter.format(args[2]));
		Label scoreColumn = new Label(netSubTitle,Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		scoreColumn.setFontScale(0.8f);
		scoreColumn.setWrap(true);
		scoreColumn.setWidth(212);
		scoreColumn.setHeight(60);
		scoreColumn.setAlignment(Align.center);
		scoreColumn.setPosition(97, 0);
		this.addActor(scoreColumn);
		
		// A rank of exactly "0K" is shown as "- - -"; any other text is shown as given, in yellow
		// unlike the other cells.
		if (rank.equals("0K")) {
			rank = "- - -";
		}
		Label rankColumn = new Label(rank,Assets.SkinHolder.skin,"roboto-font",new Color(0xfee775ff));
		rankColumn.setFontScale(0.8f);
		rankColumn.setWrap(true);
		rankColumn.setWidth(174);
		rankColumn.setHeight(60);
		rankColumn.setAlignment(Align.center);
		rankColumn.setPosition(308, 0);
		this.addActor(rankColumn);
		
		String scsrSubTitle = new String(Formatter.format(args[3]));
		Label jackpotColumn = new Label(scsrSubTitle,Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		jackpotColumn.setFontScale(0.8f);
		jackpotColumn.setWrap(true);
		jackpotColumn.setWidth(160);
		jackpotColumn.setHeight(60);
		jackpotColumn.setAlignment(Align.center);
		jackpotColumn.setPosition(481, 0);
		this.addActor(jackpotColumn);
		
		String winsSubTitle = new String(Formatter.format(args[4]));
		Label window = new Label(winsSubTitle, Assets.SkinHolder.skin, "roboto-font", new Color(0xd2c6ecff));
		window.setFontScale(0.8f);
		window.setWrap(true);
		window.setWidth(162);
		window.setHeight(60);
		window.setAlignment(Align.center);
		window.setPosition(640, 0);
		this.addActor(window);
		
		// The fifth and sixth numeric cells get " %" appended after the formatted number.
		String dsrSubTitle = new String(Formatter.format(args[5]) + " %");
		Label winsColumn = new Label(dsrSubTitle,Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		winsColumn.setFontScale(0.8f);
		winsColumn.setWrap(true);
		winsColumn.setWidth(163);
		winsColumn.setHeight(60);
		winsColumn.setAlignment(Align.center);
		winsColumn.setPosition(800, 0);
		this.addActor(winsColumn);
		
		
		String ccSubTitle = new String(Formatter.format(args[6]) + " %");
		Label winratioColumn = new Label(ccSubTitle,Assets.SkinHolder.skin,"roboto-font",new Color(0xd2c6ecff));
		winratioColumn.setFontScale(0.8f);
		winratioColumn.setWrap(true);
		winratioColumn.setWidth(180);
		winratioColumn.setHeight(60);
		winratioColumn.setAlignment(Align.center);
		winratioColumn.setPosition(963, 0);
		
		this.addActor(winratioColumn);
	}
}
