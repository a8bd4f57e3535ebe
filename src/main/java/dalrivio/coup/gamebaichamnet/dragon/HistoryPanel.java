/*
 * Shows the round history in a singleton window created on first use. buildContent draws the fixed
 * frame, column headers and grid lines once. showHistory replaces the scrolling list of rows each
 * time new records arrive. setPanelShown turns a loading spinner on or off, and
 * HistoryDragListener moves the window using the drag offset fields.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;

import java.util.Iterator;
import java.util.Vector;

public class HistoryPanel extends Group {
	private static HistoryPanel instance = null;
	/**
	 * The current scrolling list, replaced by each showHistory call.
	 */
	private ScrollPane historyScroll;
	float dragOffsetX;
	float dragOffsetY;

	private LoadingSpinner sideBoard;
	/**
	 * A container at a fixed position that holds the current scroll pane; it is cleared and
	 * refilled on every showHistory call.
	 */
	private Table historyTable;

	private HistoryPanel() {
		this.historyTable = new Table();
		this.addListener(new HistoryDragListener(this));
		this.buildContent();
	}

	public static HistoryPanel getInstance() {
		if (instance == null) {
			instance = new HistoryPanel();
		}

		return instance;
	}

	public void buildContent() {
		this.sideBoard = new LoadingSpinner();
		Image bgImage = Assets.loadImage("dragon/dragon-lichsu");
		bgImage.setPosition(Screen2.width / 2.0F - bgImage.getWidth() / 2.0F, 860.0F);
		Image bgImage2 = Assets.loadImage("dragon/rongthieng-bg2");
		bgImage2.setSize(1260.0F, 854.0F);
		bgImage2.setPosition(345.0F, 150.0F);
		this.addActor(bgImage2);
		this.addActor(bgImage);
		Image closeBtnImage = ButtonFactory.create("dragon/close");
		closeBtnImage.setScale(1.3F);
		closeBtnImage.addListener(new CloseHistoryListener(this));
		closeBtnImage.setPosition(1449.0F, 760.0F);
		this.addActor(closeBtnImage);
		// The vertical lines fall between the HistoryRow columns once the list sits at x 470. For
		// example, the name column spans 470 to 670 and the first line is at 686.
		Image headerTimeImage = Assets.loadImage("minigame/top-time");
		headerTimeImage.setPosition(515.0F, 768.0F);
		this.addActor(headerTimeImage);
		Image headerBetImage = Assets.loadImage("minigame/top-muccuoc");
		headerBetImage.setPosition(710.0F, 764.0F);
		this.addActor(headerBetImage);
		Image headerSideLineImage = Assets.loadImage("minigame/top-soline");
		headerSideLineImage.setPosition(885.0F, 768.0F);
		this.addActor(headerSideLineImage);
		Image headerCenterLineImage = Assets.loadImage("minigame/top-linetrung");
		headerCenterLineImage.setPosition(1033.0F, 768.0F);
		this.addActor(headerCenterLineImage);
		Image headerWinCoinImage = Assets.loadImage("minigame/top-win-money");
		headerWinCoinImage.setPosition(1255.0F, 768.0F);
		this.addActor(headerWinCoinImage);
		Image verticalLineImage1 = Assets.loadImage("dragon/table-line-1");
		verticalLineImage1.setHeight(605.0F);
		verticalLineImage1.setPosition(686.0F, 208.0F);
		this.addActor(verticalLineImage1);
		Image verticalLineImage2 = Assets.loadImage("dragon/table-line-1");
		verticalLineImage2.setHeight(605.0F);
		verticalLineImage2.setPosition(863.0F, 208.0F);
		this.addActor(verticalLineImage2);
		Image verticalLineImage3 = Assets.loadImage("dragon/table-line-1");
		verticalLineImage3.setPosition(1005.0F, 208.0F);
		verticalLineImage3.setHeight(605.0F);
		this.addActor(verticalLineImage3);
		Image verticalLineImage4 = Assets.loadImage("dragon/table-line-1");
		verticalLineImage4.setPosition(1208.0F, 208.0F);
		verticalLineImage4.setHeight(605.0F);
		this.addActor(verticalLineImage4);
		Image horizontalLineImage = Assets.loadImage("dragon/table-line-2");
		horizontalLineImage.setPosition(471.0F, 740.0F);
		horizontalLineImage.setWidth(970.0F);
		this.addActor(horizontalLineImage);
	}

	/**
	 * The panel is removed by a queued action when it next acts. The instance is cleared at once,
	 * so getInstance then builds a fresh panel.
	 */
	public static void dismiss() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}

		instance = null;
	}

	/**
	 * A null vector is ignored and the current list stays on screen; an empty vector gives an
	 * empty list.
	 */
	public void showHistory(Vector<MatchRecord> matchRecords) {
		if (matchRecords != null) {
			if (this.historyScroll != null) {
				this.historyScroll.addAction(Actions.removeActor());
			}

			Table tableContent = new Table();
			tableContent.setHeight(525.0F);
			Iterator iterator = matchRecords.iterator();

			while (iterator.hasNext()) {
				// If building a row for a record throws, the error is logged and that record is
				// skipped, so one bad record does not empty the list.
				MatchRecord matchRecord = (MatchRecord) iterator.next();
				try {
					// While the dragon is rotating, the newest record is not shown yet
					if (FriendManager.getInstance().state == DragonState.STATE_ROTATE
							&& FriendManager.getInstance().canRotate()) {
						// The check compares identity, so only the first element itself is
						// skipped, not other records equal to it.
						if (matchRecord == matchRecords.firstElement()) {
							continue;
						}
					}

					// Each row fills a top-aligned 965 by 80 cell and is followed by row(), so
					// records stack vertically in vector order.
					tableContent
							.add(new HistoryRow(matchRecord.getName(), matchRecord.getLastValue(),
									matchRecord.getFirstValue(), String.valueOf(matchRecord.getType()), matchRecord.getStatus()))
							.width(965.0F).height(80.0F).align(Align.top);
					tableContent.row();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			this.historyScroll = new ScrollPane(tableContent);
			this.historyScroll.setZIndex(1);
			// Scrolls the list to the end of its vertical range.
			this.historyScroll.setScrollPercentY(100.0F);
			this.historyScroll.setWidth(965.0F);
			this.historyScroll.setHeight(525.0F);
			this.historyTable.setWidth(966.0F);
			this.historyTable.setHeight(525.0F);
			this.historyTable.setPosition(470.0F, 215.0F);
			this.historyTable.clearChildren();
			this.historyTable.add(this.historyScroll).expand().align(Align.top);
			// Adding a child that is already in this group moves it to the top of the draw order,
			// so the list is drawn above the frame images on every call.
			this.addActor(this.historyTable);
		}
	}

	/**
	 * Places the spinner at (840, 400) inside the current singleton, switches its loading state
	 * and visibility together, and raises it above the list.
	 */
	public void setPanelShown(boolean isShown) {
		this.sideBoard.setPosition(840.0F, 400.0F);
		if (instance != null) {
			instance.addActor(sideBoard);
		}

		this.sideBoard.setLoading(isShown);
		this.sideBoard.setVisible(isShown);
		this.sideBoard.toFront();
	}
}
