/*
 * Draws a ranking board. The constructor lays out a dimmed background with tab and header images,
 * and showRankList fills a scrolling table with one RankRow per record, numbered from 1 in list
 * order. Each new list replaces the previous scroll pane inside the reused rankTable.
 * setRankBoardVisible shows or hides a loading spinner on top.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;

import java.util.Vector;

public class RankPanel extends Group {
	
	private ScrollPane rankScrollPane;
    private Image titleImage;
	private LoadingSpinner rankBoard ;
	public boolean isShown=true;
	public boolean isLoading=false;
	/**
	 * Reused across lists; its children are cleared before each new pane is added.
	 */
	Table rankTable = new Table();
	public RankPanel() {
		buildBackground();
	}
	
	public void buildBackground() {
		rankBoard = new LoadingSpinner();
		
		DecorativeBackground background = new DecorativeBackground();
		background.setPosition(70, 50);
		// Alpha 0.7 leaves the black layer partly transparent.
		background.getBlackBackground().getColor().a = 0.7f;
		addActor(background);
		
		Image tabImage = Assets.loadImage("dragonball/tab-xephang");
		tabImage.setPosition(450, 930);
		addActor(tabImage);
		
		
		titleImage = Assets.loadImage("dragonball/sogoku");
		titleImage.setPosition(0, 53);
		addActor(titleImage);
		
		Image dragonStt = Assets.loadImage("dragon/dragon-stt");
		dragonStt.setScale(1.3f);
		dragonStt.setPosition(210, 860);
		addActor(dragonStt);
		
		Image topNam = Assets.loadImage("dragon/top-nam");
		topNam.setScale(1.3f);
		topNam.setPosition(525, 860);
		addActor(topNam);
		
		Image topWinMoney = Assets.loadImage("minigame/top-win-money");
		topWinMoney.setScale(1.3f);
		topWinMoney.setPosition(886, 860);
		addActor(topWinMoney);
				
		Image topLine1 = Assets.loadImage("minigame/top-line");
		topLine1.setPosition(350, 835);
		addActor(topLine1);
		
		Image topLine2 = Assets.loadImage("minigame/top-line");
		topLine2.setPosition(770, 835);
		addActor(topLine2);
		
		Image lineNgang = Assets.loadImage("minigame/line-ngang");
		lineNgang.setWidth(1035);
		lineNgang.setPosition(120,830);
		addActor(lineNgang);
	}
	
	public void showRankList(Vector<MatchRecord> items) {
		
		// A null list leaves the current ranking in place; an empty one replaces it with an empty
		// table.
		if (items != null) {
			if (rankScrollPane!=null) {
				// The removal action runs when the old pane next acts; clearChildren below also
				// drops it from rankTable.
				rankScrollPane.addAction(Actions.removeActor());
			}
			Table listTable = new Table();
			listTable.setHeight(735);
			// If building a row throws, the error is printed and the rows built so far are still
			// shown.
			try {

				int count = 1;
				for (MatchRecord item : items) {
					listTable.add(
							new RankRow(count, item.getGoldEarned(), item.getNickname()))
							.width(1030).height(58).align(Align.top);
					listTable.row();
					count++;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			rankScrollPane = new ScrollPane(listTable);
			rankScrollPane.setZIndex(1);
			rankScrollPane.setScrollPercentY(100);
			rankScrollPane.setWidth(1030);
			rankScrollPane.setHeight(735);
			
			rankTable.setWidth(1030);
			rankTable.setHeight(745);
			rankTable.setPosition(123,90);
			rankTable.clearChildren();
			// expand with top alignment keeps the list against the top of the 745-high table when
			// it has few rows.
			rankTable.add(rankScrollPane).expand().align(Align.top);
			rankTable.debug();
			rankScrollPane.debug();
			addActor(rankTable);

			// titleImage goes to the front again because rankTable was just added after it.
			this.titleImage.toFront();
		}

	}
	
	public void setRankBoardVisible(boolean visible) {
		// Adding rankBoard again moves it to the end of this group's children. Loading state and
		// visibility both follow the flag, and toFront keeps the spinner above the list.
		rankBoard.setPosition(500, 360);
		if (this!=null) {
			addActor(rankBoard);
		}
		rankBoard.setLoading(visible);
		rankBoard.setVisible(visible);
		rankBoard.toFront();
	}
}
