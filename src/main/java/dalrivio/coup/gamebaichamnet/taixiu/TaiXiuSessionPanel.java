/*
 * Shows one tai xiu session's history in a draggable scene2d panel. The panel has a header with
 * the session number, date, three dice and their sum, a table of bet records with footer totals,
 * and a scrollable strip of page toggles. A GameResultMessage enters through bindData, which fills
 * the record lists, rebuilds the record table and, when the session id changes, rebuilds the page
 * strip. showRecord paints the header for one entry. The listeners alongside navigate through the
 * package-private fields, and getInstance hands out one shared panel until close discards it.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.messages.GameResultMessage;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.model.table.HistoryEntry;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.MoneyLabel;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class TaiXiuSessionPanel extends Group {

	public static boolean isShowing = false;
	/**
	 * Shared panel handed out by getInstance; it is null after close until the next getInstance
	 * builds a new one.
	 */
	private static TaiXiuSessionPanel instance = null;
	private Label secondStatLabel;
	private Label thirdStatLabel;
	private Image nextButton;
	private Image previousButton;
	private MoneyLabel resultChart;
	/**
	 * Touch-down point in panel coordinates, written by PanelTouchDownListener and read by
	 * PanelDragListener.
	 */
	float dragStartX;
	float dragStartY;
	private DiceImage diceOne;
	private DiceImage diceTwo;
	private DiceImage diceThree;
	private ScrollPane recordScrollPane;
	ScrollPane sessionScrollPane;
	private Table recordTable;
	private Table sessionTable;
	/**
	 * Index of the history entry being shown; showRecord sets it and the session arrows step it.
	 */
	int selectedIndex;
	/**
	 * Number of page toggles last built by showSessions; it bounds the page listeners' loops and
	 * their scroll maths.
	 */
	int sessionCount;
	private Image sessionNumberBg;
	/**
	 * Wired to SessionIncrementListener, while sessionRightButton is wired to
	 * SessionDecrementListener; each arrow hides itself at its end of the range.
	 */
	Image sessionLeftButton;
	Image sessionRightButton;
	private Image taiImage;
	private Image xiuImage;
	private Image resultImage;
	private Image diceBackground;
	private Label headerLabelOne;
	private Label headerLabelTwo;
	private Label headerLabelThree;
	private Label headerLabelFour;
	private Label headerLabelFive;
	private Label usernameTitleLabel;
	private Label usernameLabel;
	private Label sumLabel;
	private Label sessionLabel;
	private Label dateLabel;
	private Label totalLabel;
	private Label firstStatLabel;
	public boolean locked = false;
	/**
	 * Session whose pages the strip shows; it starts at 1, so a first bindData with session id 1
	 * does not build the strip.
	 */
	long currentSessionId = 1;
	/**
	 * Entries from a side 1 message, shown by buildRecordTable(1).
	 */
	public Vector<HistoryEntry> sessionList;
	/**
	 * Entries from a side 2 message, shown by buildRecordTable for any side but 1.
	 */
	public Vector<HistoryEntry> recordList;
	/**
	 * Page toggles in strip order; the toggle at index k is page k+1.
	 */
	public ArrayList<PageToggle> rowWidgets;

	/**
	 * Both listeners sit on the whole group, so touching anywhere on the panel raises it and can
	 * drag it.
	 */
	public TaiXiuSessionPanel() {
		this.addListener(new PanelTouchDownListener(this));

		this.addListener(new PanelDragListener(this));
		this.sessionList = new Vector<HistoryEntry>();
		this.recordList = new Vector<HistoryEntry>();
		this.rowWidgets = new ArrayList<PageToggle>();
		this.buildUi();
	}

	/**
	 * Creates the panel on first use and returns that same panel until close clears it.
	 */
	public static TaiXiuSessionPanel getInstance() {
		if (instance == null)
			instance = new TaiXiuSessionPanel();
		return instance;
	}

	/**
	 * Removal waits for the panel's next act, but the reference is cleared at once, so getInstance
	 * can build a new panel while the old one is still attached.
	 */
	public static void close() {
		if (instance != null)
			instance.addAction(Actions.removeActor());
		instance = null;
		isShowing = false;
	}

	/**
	 * Places every fixed widget at absolute coordinates in the group; the panel background spans x
	 * 311 to 1593 and y 205 to 885.
	 */
	public void buildUi() {

		Image background = new Image(Assets.getDrawable("home-background-slide-tintuc"));
		background.setWidth(1282);
		background.setHeight(680);
		background.setPosition(311, 205);
		this.addActor(background);

		Image glass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
		glass.setScale(2.11f);
		glass.setPosition(316, 538);
		this.addActor(glass);

		Image closeButton = ButtonFactory.create("db-ic-close");
		closeButton.addListener(new PanelCloseListener(this));
		closeButton.setPosition(1550, 840);

		Label title = new Label(Assets.getString("mini-lsptitle-tx"), Assets.SkinHolder.skin, "avobold-font",
				new Color(0xF3D74DFF));
		title.setWidth(1224);
		title.setHeight(85);
		title.setAlignment(Align.center);
		title.setFontScale(1.3f);
		title.setPosition(339, 774);

		sessionNumberBg = new Image(Assets.getDrawable("db-tx-background-sophien"));

		sessionLabel = new Label(Assets.getString("tx-lsp-p"), Assets.SkinHolder.skin, "basaunang-font",
				new Color(0xFFDA89FF));

		dateLabel = new Label("--/--/----", Assets.SkinHolder.skin, "roboto-font", new Color(0xB7A8CFFF));

		sessionLeftButton = (ButtonFactory.create("taixiu-phien-left-btn", 0.8f, 0.01f));
		sessionLeftButton.addListener(new SessionIncrementListener(this));
		sessionRightButton = (ButtonFactory.create("taixiu-phien-right-btn", 0.8f, 0.01f));
		sessionRightButton.addListener(new SessionDecrementListener(this));

		taiImage = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-tai"));
		xiuImage = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-xiu"));

		resultImage = new Image(Assets.SkinHolder.skin.getDrawable("taixiu-ketqua"));

		sumLabel = new Label("17", Assets.SkinHolder.skin, "basaunang-font", new Color(0xFEE45BFF));
		diceBackground = new Image(Assets.SkinHolder.skin.getDrawable("taixiu-phien-dice-bg"));
		diceOne = new DiceImage(0, 1);
		diceTwo = new DiceImage(0, 1);
		diceThree = new DiceImage(0, 1);

		usernameTitleLabel = new Label(Assets.getString("tx-lsp-tnn"), Assets.SkinHolder.skin, "helvet-font",
				new Color(0xB7A7CEFF));

		usernameLabel = new Label("username", Assets.SkinHolder.skin, "helvet-font", new Color(0xFFF06FFF));

		Image bxhBackground = new Image(Assets.getDrawable("db-tx-background-bxh"));

		bxhBackground.setWidth(769);
		bxhBackground.setHeight(430);
		bxhBackground.setPosition(788, 329);

		// Added before the widgets that are added at the end of buildUi, so this backdrop is drawn
		// beneath them.
		this.addActor(bxhBackground);

		Image barBackground = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar-lichsuphien"));

		Image lineBar1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

		Image lineBar2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

		Image lineBar3 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

		Image lineBar4 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

		headerLabelOne = new Label(Assets.getString("tx-lsp-tg"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xE1D2F2FF));

		headerLabelTwo = new Label(Assets.getString("tx-lsp-ten"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xE1D2F2FF));

		headerLabelThree = new Label(Assets.getString("tx-lsp-t"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xE1D2F2FF));

		headerLabelFour = new Label(Assets.getString("tx-lsp-x"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xE1D2F2FF));

		headerLabelFive = new Label(Assets.getString("tx-lsp-h"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xE1D2F2FF));

		// Footer strip for the totals row, 58 high from y 306, directly under the record area that
		// buildRecordTable places from y 363.
		Image docTong = new Image(Assets.getDrawable("db-tx-tong-footer"));

		docTong.setWidth(769);
		docTong.setHeight(58);
		docTong.setPosition(788, 306);

		this.addActor(docTong);

		Image lineDoc1 = new Image(Assets.getDrawable("db-tx-line-doc"));

		Image lineDoc2 = new Image(Assets.getDrawable("db-tx-line-doc"));

		Image lineDoc3 = new Image(Assets.getDrawable("db-tx-line-doc"));

		previousButton = (ButtonFactory.create("taixiu-privious"));
		previousButton.addListener(new PreviousPageListener(this));

		nextButton = (ButtonFactory.create("taixiu-next"));
		nextButton.addListener(new NextPageListener(this));

		resultChart = new MoneyLabel();
		resultChart.setPosition(360, 262);

		totalLabel = new Label(Assets.getString("tx-lsp-tc"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xB3A7CDFF));

		firstStatLabel = new Label("0", Assets.SkinHolder.skin, "roboto-font", new Color(0xB3A7CDFF));

		secondStatLabel = new Label("0", Assets.SkinHolder.skin, "roboto-font", new Color(0xB3A7CDFF));

		thirdStatLabel = new Label("0", Assets.SkinHolder.skin, "roboto-font", new Color(0xB3A7CDFF));

		// In the session header the number background spans x 363 to 735, the arrows sit at its
		// two ends, and the session and date labels are stacked between them.
		sessionNumberBg.setWidth(372);
		sessionNumberBg.setPosition(363, 667);

		sessionLabel.setPosition(441, 702);

		dateLabel.setPosition(441, 675);

		sessionLeftButton.setPosition(371, 676);
		sessionRightButton.setPosition(660, 676);

		taiImage.setPosition(457, 534);
		xiuImage.setPosition(457, 534);
		resultImage.setPosition(398, 514);

		sumLabel.setPosition(408, 533);
		diceBackground.setPosition(358, 381);
		diceOne.setPosition(380, 390);
		diceTwo.setPosition(502, 390);
		diceThree.setPosition(624, 390);

		usernameTitleLabel.setPosition(354, 324);
		usernameLabel.setPosition(551, 319);

		barBackground.setPosition(787, 655);

		// Four dividers at x 942, 1094, 1245 and 1395 split the header bar into five columns, and
		// each header label starts a few pixels right of a divider.
		lineBar1.setPosition(942, 655);

		lineBar2.setPosition(1094, 655);
		lineBar3.setPosition(1245, 655);
		lineBar4.setPosition(1395, 655);

		headerLabelOne.setPosition(795, 695);
		headerLabelTwo.setPosition(950, 695);
		headerLabelThree.setPosition(1100, 695);
		headerLabelFour.setPosition(1255, 695);
		headerLabelFive.setPosition(1405, 695);

		lineDoc1.setHeight(58);
		lineDoc2.setHeight(58);
		lineDoc3.setHeight(58);

		lineDoc1.setPosition(1094, 306);

		lineDoc2.setPosition(1245, 306);
		lineDoc3.setPosition(1395, 306);

		previousButton.setScale(1.2f);
		nextButton.setScale(1.2f);

		// The page arrows flank the strip that showSessions places from x 984 to 1399 at y 242.
		previousButton.setPosition(961, 251);

		nextButton.setPosition(1405, 251);

		usernameLabel.setAlignment(Align.left);
		sumLabel.setAlignment(Align.center);
		sessionLabel.setAlignment(Align.center);
		dateLabel.setAlignment(Align.center);
		totalLabel.setAlignment(Align.center);
		firstStatLabel.setAlignment(Align.center);
		secondStatLabel.setAlignment(Align.center);
		thirdStatLabel.setAlignment(Align.center);

		totalLabel.setWidth(150);
		firstStatLabel.setWidth(150);
		secondStatLabel.setWidth(150);
		thirdStatLabel.setWidth(150);

		totalLabel.setHeight(30);
		firstStatLabel.setHeight(30);
		secondStatLabel.setHeight(30);
		thirdStatLabel.setHeight(30);

		totalLabel.setPosition(850, 319);
		firstStatLabel.setPosition(1094, 319);
		secondStatLabel.setPosition(1245, 319);
		thirdStatLabel.setPosition(1395, 319);

		sessionLabel.setWidth(215);
		sessionLabel.setHeight(35);

		dateLabel.setWidth(215);
		dateLabel.setHeight(28);

		sumLabel.setWidth(52);
		sumLabel.setHeight(32);

		usernameTitleLabel.setWidth(189);
		usernameTitleLabel.setHeight(23);

		usernameLabel.setWidth(212);
		usernameLabel.setHeight(32);

		usernameTitleLabel.setFontScale(0.8f);
		usernameLabel.setFontScale(0.8f);
		sumLabel.setFontScale(1f);
		sessionLabel.setFontScale(0.9f);
		dateLabel.setFontScale(0.8f);

		totalLabel.setFontScale(1f);
		firstStatLabel.setFontScale(0.8f);
		secondStatLabel.setFontScale(0.8f);
		thirdStatLabel.setFontScale(0.8f);

		headerLabelOne.setFontScale(1.f);
		headerLabelTwo.setFontScale(1.f);
		headerLabelThree.setFontScale(1.f);
		headerLabelFour.setFontScale(1.f);
		headerLabelFive.setFontScale(1.f);

		headerLabelOne.setAlignment(Align.center);
		headerLabelTwo.setAlignment(Align.center);
		headerLabelThree.setAlignment(Align.center);
		headerLabelFour.setAlignment(Align.center);
		headerLabelFive.setAlignment(Align.center);
		headerLabelOne.setWidth(140);
		headerLabelTwo.setWidth(136);
		headerLabelThree.setWidth(140);
		headerLabelFour.setWidth(140);
		headerLabelFive.setWidth(145);
		
		headerLabelOne.setHeight(33);
		headerLabelTwo.setHeight(33);
		headerLabelThree.setHeight(33);
		headerLabelFour.setHeight(33);
		headerLabelFive.setHeight(33);

		// Adding these last puts them over the earlier backgrounds; the record table and page
		// strip, added later by their builders, end up on top of everything.
		this.addActor(closeButton);
		this.addActor(title);

		this.addActor(sessionNumberBg);
		this.addActor(sessionLabel);
		this.addActor(dateLabel);
		this.addActor(sessionLeftButton);
		this.addActor(sessionRightButton);
		this.addActor(taiImage);
		this.addActor(xiuImage);
		this.addActor(resultImage);
		this.addActor(sumLabel);
		this.addActor(diceBackground);
		this.addActor(diceOne);
		this.addActor(diceTwo);
		this.addActor(diceThree);

		this.addActor(usernameTitleLabel);
		this.addActor(usernameLabel);

		this.addActor(barBackground);

		this.addActor(lineBar1);

		this.addActor(lineBar2);
		this.addActor(lineBar3);
		this.addActor(lineBar4);
		this.addActor(headerLabelOne);
		this.addActor(headerLabelTwo);
		this.addActor(headerLabelThree);
		this.addActor(headerLabelFour);
		this.addActor(headerLabelFive);

		this.addActor(lineDoc1);

		this.addActor(lineDoc2);
		this.addActor(lineDoc3);
		this.addActor(resultChart);
		this.addActor(totalLabel);
		this.addActor(firstStatLabel);
		this.addActor(secondStatLabel);
		this.addActor(thirdStatLabel);
		this.addActor(previousButton);
		this.addActor(nextButton);
	}

	/**
	 * Rebuilds the page strip for count pages with page 1 selected, and shows the arrows only when
	 * there are more than seven pages.
	 */
	public void showSessions(int count) {
		sessionCount = count;
		this.rowWidgets.clear();
		// Each toggle takes 34 + 12 + 12 = 58 pixels, so the 415-wide strip shows about seven;
		// with seven pages or fewer no paging is needed.
		if (count <= 7) {
			this.previousButton.setVisible(false);
			this.nextButton.setVisible(false);
		} else {
			this.previousButton.setVisible(true);
			this.nextButton.setVisible(true);
		}
		// With no pages the old strip is only hidden, not removed, and rowWidgets stays empty, so
		// the page listeners loop zero times.
		if (count == 0)
			try {
				if (this.sessionScrollPane != null)
					this.sessionScrollPane.setVisible(false);

			} catch (Exception e) {
				e.printStackTrace();
			}
		else {
			// The old strip and table are removed through actions, which run on the next act.
			if (this.sessionScrollPane != null) {
				this.sessionScrollPane.addAction(Actions.removeActor(this.sessionScrollPane));
				this.sessionTable.addAction(Actions.removeActor(this.sessionTable));
			}
			this.sessionTable = new Table();
			this.sessionTable.setHeight(537);
			this.sessionTable.defaults().expandY();
			// Toggle i is page i and is stored at index i - 1 of rowWidgets, which is the mapping
			// the page listeners rely on.
			for (int i = 1; i <= count; i++) {
				PageToggle checkbox = new PageToggle();
				if (i == 1)
					checkbox.setSelected(true, i);
				else
					checkbox.setSelected(false, i);
				checkbox.addListener(new PageClickListener(this, count, checkbox));

				this.sessionTable.add(checkbox).width(34).height(40).padLeft(12).padRight(12);
				this.rowWidgets.add(checkbox);
			}

			this.sessionScrollPane = new ScrollPane(this.sessionTable, Assets.SkinHolder.skin);
			this.sessionScrollPane.setZIndex(1);
			this.sessionScrollPane.debug();
			this.sessionScrollPane.setWidth(415);
			this.sessionScrollPane.setHeight(40);
			this.sessionScrollPane.setPosition(984, 242);
			this.addActor(this.sessionScrollPane);
		}
	}

	/**
	 * Replaces the record table with rows from sessionList when t is 1 and from recordList
	 * otherwise, shown in a 771 by 293 pane.
	 */
	private ScrollPane buildRecordTable(int t) {
		if (this.recordScrollPane != null) {
			this.recordScrollPane.addAction(Actions.removeActor(this.recordScrollPane));
			this.recordTable.addAction(Actions.removeActor(this.recordTable));
		}
		this.recordTable = new Table();
		this.recordTable.setHeight(293);
		this.recordTable.defaults().expandX();

		if (t == 1) {
			for (HistoryEntry item : this.sessionList) {
				// indexOf(item) % 2 alternates 0 and 1 down the list, giving each row its parity.
				HistoryRow row = new HistoryRow(this.sessionList.indexOf(item) % 2, item.date, item.username, item.side,
						item.amount, item.amount, item.bet);
				// Rows are 50 high, so the 293-high pane shows just under six of them before it
				// scrolls.
				this.recordTable.add(row).width(771).height(50).align(Align.top);
				this.recordTable.row();
			}
		} else {
			for (HistoryEntry item : this.recordList) {
				HistoryRow row = new HistoryRow(this.recordList.indexOf(item) % 2, item.date, item.username, item.side,
						item.amount, item.amount, item.bet);
				this.recordTable.add(row).width(771).height(50).align(Align.top);
				this.recordTable.row();
			}
		}

		this.recordScrollPane = new ScrollPane(this.recordTable, Assets.SkinHolder.skin);
		this.recordScrollPane.setZIndex(1);
		// Layout first computes the scroll extents, so resetting the percent to 0 scrolls to the
		// top of the new rows.
		this.recordScrollPane.layout();
		this.recordScrollPane.setScrollPercentY(0f);
		this.recordScrollPane.setWidth(771);
		this.recordScrollPane.setHeight(293);

		// The wrapper spans y 363 to 656, the gap between the footer and the header bar, and pins
		// the pane to its top edge.
		Table wrapper = new Table();
		wrapper.setWidth(771);
		wrapper.setHeight(293);
		wrapper.setPosition(787, 363);
		wrapper.add(this.recordScrollPane).expand().align(Align.top);
		this.addActor(wrapper);

		return this.recordScrollPane;
	}

	/**
	 * Sets selectedIndex and, if data holds an entry at that position, paints its dice, sum, Tai
	 * or Xiu marker, session number and date; an index out of range changes only selectedIndex.
	 */
	public void showRecord(int index, Vector<HistoryEntry> data) {
		this.selectedIndex = index;

		for (HistoryEntry item : data) {
			if (data.indexOf(item) == index) {
				// three dice values followed by their sum, separated by '#'
				String[] ketqua = item.dice.split("#", 4);
				sumLabel.setText(ketqua[3]);
				// For "2#4#6#12" the sum 12 exceeds 10, so taiImage shows, and a sum of 10 or less
				// shows xiuImage. Fewer than four parts, or a part that is not an integer, throws.
				if (Integer.parseInt(ketqua[3]) > 10) {

					taiImage.setVisible(true);
					xiuImage.setVisible(false);
				} else {
					taiImage.setVisible(false);
					xiuImage.setVisible(true);
				}

				diceOne.setValue(Integer.parseInt(ketqua[0]));
				diceTwo.setValue(Integer.parseInt(ketqua[1]));
				diceThree.setValue(Integer.parseInt(ketqua[2]));

				sessionLabel.setText(Assets.getString("tx-lsp-p") + item.sessionId);

				// The date shown is the time of this call, formatted by Formatter.formatDate.
				Date date = new Date();
				dateLabel.setText(Formatter.formatDate(date));
			}
		}
	}

	/**
	 * Loads a GameResultMessage into the username line and its visibility, the record lists, the
	 * footer stats and the record table, and on a new session id into the page strip.
	 */
	public void bindData(GameResultMessage matchResult) {
		try {
			// A nonzero timestamp fills resultChart and shows it together with the username title;
			// zero clears and hides both.
			if (matchResult.getTimestamp() != 0) {
				this.resultChart.setAmount(Formatter.format(matchResult.getTimestamp()));
				this.resultChart.setVisible(true);
				this.usernameTitleLabel.setVisible(true);
			} else {
				this.resultChart.setAmount("");
				this.resultChart.setVisible(false);
				this.usernameTitleLabel.setVisible(false);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// This block runs second and sets the same two widgets' visibility, so a non-empty
		// username shows them even when the timestamp was zero, and an empty one hides them.
		try {
			if (!matchResult.getUsername().equals("")) {
				this.usernameLabel.setText(matchResult.getUsername());
				this.resultChart.setVisible(true);
				this.usernameTitleLabel.setVisible(true);
			} else {
				this.usernameLabel.setText("");
				this.resultChart.setVisible(false);
				this.usernameTitleLabel.setVisible(false);
			}
		} catch (Exception ex) {
			// A null username makes equals throw; the catch treats that as no username.
			this.usernameLabel.setText("");
			this.resultChart.setVisible(false);
			this.usernameTitleLabel.setVisible(false);
		}

		Vector<MatchRecord> data = matchResult.getRecords();
		// Both lists are emptied here. Side 2 records are added to recordList, and any
		// other side drops them.
		sessionList.removeAllElements();
		recordList.removeAllElements();
		for (int i = 0; i < data.size(); i++) {
			MatchRecord record = data.get(i);
			HistoryEntry entry = new HistoryEntry();
			entry.username = record.getUsername();
			entry.date = record.getDate();
			entry.sum = record.getSum();
			entry.amount = record.getAmount();
			entry.bet = record.getBet();
			entry.side = record.getSide();
			if (matchResult.getSide() == 1)
				sessionList.add(entry);
			else if (matchResult.getSide() == 2)
				recordList.add(entry);
		}
		this.firstStatLabel.setText(Formatter.format(matchResult.getFirstStat()));
		this.secondStatLabel.setText(Formatter.format(matchResult.getSecondStat()));
		this.thirdStatLabel.setText(Formatter.format(matchResult.getThirdStat()));

		// Built after the lists are filled, from the list that matches the message's side.
		this.buildRecordTable(matchResult.getSide());

		// The strip is rebuilt only when the session changes, so repeated messages for one session
		// keep the page selection; the stored id is what the page listeners send with their
		// requests.
		if (matchResult.getSessionId() != currentSessionId) {
			this.showSessions(matchResult.getSessionCount());
			currentSessionId = matchResult.getSessionId();
		}
	}
}
