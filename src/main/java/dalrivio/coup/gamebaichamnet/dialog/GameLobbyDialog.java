/*
 * Builds and runs a libGDX scene2d lobby dialog: a 1920x1080 Window with five tabs, a chip bar
 * that filters match records by category, and per-tab content panes. The tab string flags in
 * Menu.GameState decide which tabs show. populate picks a mode from those flags, sends one network
 * request through NetworkClient, shows the loading side panel and builds the matching content. The
 * public builders (scanRecords, buildListView, buildRankView, showEntries, showHistory) rebuild
 * their pane from data handed in or held in matchRecords. The state they share is mode,
 * selectedIndex, pendingIndex, the category flags and window. Old actors are dropped with
 * removeActor actions, so they leave the window only when the stage next acts. Call buildWindow or
 * showDialog first, because each builder adds to window and several of them read the tab fields.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.data.EntryData;
import dalrivio.coup.gamebaichamnet.data.HistoryEntry;
import dalrivio.coup.gamebaichamnet.data.MatchRecord2;
import dalrivio.coup.gamebaichamnet.data.DataException;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.IapItemRow;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatRow;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Everything is laid out with absolute positions in the window's 1920x1080 space. Content is
 * swapped by queuing removal of the old actors and adding new ones, not by hiding them.
 */
public class GameLobbyDialog {
	private Window window;
	private Image shadowImage;
	private ScrollPane historyPane, entryPane, listPane, rankPane;
	private ScrollPane chipPane;
	/**
	 * These fields are created only in buildStartPanel. setStatus with type 1 and setNames
	 * dereference them, so they need that panel to have been built.
	 */
	TextField codeField, nameField;
	private Image closeButton, headerImage;
	private Label rangeLabel, titleLabel, statusLabel;
	private Table listContent = new Table();
	private Table listContainer = new Table();
	private Table rankTable, historyTable;
	/**
	 * This is the record category that the chip bar and the lists filter on, with 0, 1 and 2
	 * matched against MatchRecord2.getCategory(). -1 means no chip is selected, so buildListView
	 * and buildRankView add no rows.
	 */
	int selectedIndex = -1;
	/**
	 * When this is not -1, buildChips copies it into selectedIndex before building. clearContent,
	 * hideDialog and the skip steps inside buildChips set it back to -1.
	 */
	public int pendingIndex = -1;
	/**
	 * 1 to 5 select the tc, ss, tg, ia and ls tab in buildTabs, and hideDialog sets 0. scanRecords
	 * only works in mode 1, buildRankView only fills rows in mode 3, and buildChips only touches
	 * the status label in mode 1.
	 */
	public int mode = 1;

	private Table chipBar = new Table();
	private Table chipContent = new Table();
	/**
	 * Only scanRecords changes these three flags, and it only sets them to true. A category seen
	 * once therefore keeps its chip until this object is discarded.
	 */
	private boolean hasCategoryA = false;
	private boolean hasCategoryB = false;
	private boolean hasCategoryC = false;
	/**
	 * Set only on the populate path that picks mode 4. It makes showEntries add the warning label
	 * above the entries.
	 */
	private boolean showWarning = false;
	/**
	 * The one container for the ranking header. showRankingHeader empties it and fills it again,
	 * so repeated calls replace the header rather than stack a second copy.
	 */
	private Table rankingPanel = new Table();
	/**
	 * This stage holds the StatusIcon2 overlay, while dialogStage holds the window itself.
	 */
	private Stage mainStage;

	private Stage dialogStage;

	MainGame gameRef;

	BaseGameScreen sidePanel;
	/**
	 * This holds the row built last by showEntries, and each loop pass overwrites it.
	 */
	private IapItemRow entryRow;

	/**
	 * The constructor only stores the two stages, the game and the side panel, and creates the
	 * InputPanel helper. No window exists until buildWindow or showDialog runs.
	 */
	public GameLobbyDialog(Stage mainStage, Stage dialogStage, MainGame gameRef, BaseGameScreen sidePanel) {
		this.mainStage = mainStage;
		this.gameRef = gameRef;
		this.sidePanel = sidePanel;
		this.dialogStage = dialogStage;
		panelHelper = new InputPanel(mainStage, dialogStage);
	}

	/**
	 * Fixes the size to the full 1920x1080 design space before populate, so the absolute
	 * coordinates used by every builder land inside it. hideDlButton is passed on to populate.
	 */
	public Window buildWindow(boolean hideDlButton) {
		window = new Window("", Assets.SkinHolder.skin);
		window.setWidth(1920);
		window.setHeight(1080);
		populate(hideDlButton);
		window.pack();
		return window;
	}

	StatusIcon2 overlay;
	SelectableItem dlButton;
	private TableBackground pageIndicator;

	public void populate(boolean hideDlButton) {
		// The overlay lives on the main stage, not in the window. showDialog removes every
		// StatusIcon2 from that stage each time it runs, so only the overlay from the latest build
		// survives.
		overlay = new StatusIcon2();
		overlay.setPosition(-300, -100);
		overlay.addListener(new HideKeyboardListener(this));
		mainStage.addActor(overlay);

		window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dialogBackground));

		dlButton = new SelectableItem(
				new LabeledButton(false, Assets.getString("lc-dl")),
				new LabeledButton(true, Assets.getString("lc-dl")), true);
		dlButton.addListener(new ResetGameListener(this));
		// The button shows only when both flags equal "1". A true hideDlButton further down hides
		// it whatever these flags say.
		if (Menu.GameState.dlEnabled.equals("1") && Menu.GameState.dlAllowed.equals("1")) {
			dlButton.setVisible(true);
		} else {
			dlButton.setVisible(false);
		}
		dlButton.setSelected(true);
		dlButton.getPrimaryButton().setPosition(5, 0);
		dlButton.setPosition(120, 699);

		window.addActor(dlButton);

		// The page indicator, the close button, the tabs and dlButton are the actors that
		// clearContent leaves in place.
		pageIndicator = new TableBackground(4);
		pageIndicator.setPosition(199, 38);
		window.addActor(pageIndicator);

		closeButton = ButtonFactory.createImage("db-ic-close");
		closeButton.setPosition(1670, 850);
		closeButton.addListener(new CancelListener(this));

		window.addActor(closeButton);
		if (hideDlButton) {
			dlButton.setVisible(false);
		}
		// Taken when tcTabState and ssTabState are each "0" or "2", in any of the four pairs. If
		// iaTabState is "1" the ia content loads in mode 4. If iaTabState is "0" and tcTabState is
		// "2", the message view shows in mode 3. Otherwise neither branch runs and mode keeps its
		// earlier value; for example tc "0", ss "0", ia "0" builds no content at all.
		if (((Menu.GameState.tcTabState.equals("0") && Menu.GameState.ssTabState.equals("0"))
				|| (Menu.GameState.tcTabState.equals("2") && Menu.GameState.ssTabState
				.equals("2")))
				|| (Menu.GameState.tcTabState.equals("0") && Menu.GameState.ssTabState
				.equals("2"))
				|| (Menu.GameState.tcTabState.equals("2") && Menu.GameState.ssTabState
				.equals("0"))) {
			// Mode 4 builds nothing here. The entries pane appears only once showEntries is called
			// with data.
			if (Menu.GameState.iaTabState.equals("1")) {
				NetworkClient.send(
						RequestFactory.buildRequest2015());
				showSidePanel(true);
				mode = 4;
				showWarning = true;
			} else if (Menu.GameState.iaTabState.equals("0")
					&& Menu.GameState.tcTabState.equals("2")) {
				mode = 3;
				selectedIndex = -1;
				clearContent();
				buildMessageView();
			}
		} else if ((Menu.GameState.tcTabState.equals("1") && Menu.GameState.ssTabState
				.equals("0"))
				|| (Menu.GameState.tcTabState.equals("1") && Menu.GameState.ssTabState
						.equals("2"))
				|| (Menu.GameState.tcTabState.equals("1") && Menu.GameState.ssTabState
						.equals("1"))) {
			mode = 1;
			NetworkClient.send(
					RequestFactory.buildRequest2018(0));
			showSidePanel(true);
			buildStartPanel();
		} else if ((Menu.GameState.tcTabState.equals("2") && Menu.GameState.ssTabState
				.equals("1"))
				|| (Menu.GameState.tcTabState.equals("0") && Menu.GameState.ssTabState
						.equals("1"))) {
			mode = 2;
			selectedIndex = 0;
			clearContent();
			buildChips();
			buildListView();
			NetworkClient.send(
					RequestFactory.buildRequest2018(1));
			showSidePanel(true);
		}

		// The tabs are built last on every path, and each call creates five new tab actors.
		// buildTabs reads mode, so mode must already hold its final value here.
		buildTabs();
	}

	SelectableItem tcTab, ssTab, tgTab, iaTab, lsTab;
	private ArrayList<SelectableItem> visibleTabs;

	/**
	 * Builds all five tabs, marks the one that matches mode, and lays out only the enabled ones
	 * left to right. For mode 0 or any value outside 1 to 5, no tab is marked selected.
	 */
	private void buildTabs() {
		tcTab = new SelectableItem(
				new LabeledButton(Assets.getString("lc-tab-tc"), "btn-usl", 233, "roboto-font", 1.0f, 0x8C80A4FF, 0),
				new LabeledButton(Assets.getString("lc-tab-tc"), "btn-sl", 233, "roboto-font", 1, 0xFEFFFFFF, 0),
				true);
		tcTab.addListener(new PlayListener(this));

		ssTab = new SelectableItem(
				new LabeledButton(Assets.getString("lc-tab-ss"), "btn-usl", 233, "roboto-font", 1, 0x8C80A4FF, 0),
				new LabeledButton(Assets.getString("lc-tab-ss"), "btn-sl", 233, "roboto-font", 1, 0xFEFFFFFF, 0),
				true);
		ssTab.addListener(new SelectSsTabListener(this));

		tgTab = new SelectableItem(
				new LabeledButton(Assets.getString("lc-tab-tg"), "btn-usl", 233, "roboto-font", 1, 0x8C80A4FF, 0),
				new LabeledButton(Assets.getString("lc-tab-tg"), "btn-sl", 233, "roboto-font", 1, 0xFEFFFFFF, 0),
				true);
		tgTab.addListener(new SelectTgTabListener(this));

		iaTab = new SelectableItem(
				new LabeledButton(Assets.getString("lc-tab-ia"), "btn-usl", 233, "roboto-font", 1, 0x8C80A4FF, 0),
				new LabeledButton(Assets.getString("lc-tab-ia"), "btn-sl", 233, "roboto-font", 1, 0xFEFFFFFF, 0),
				true);
		iaTab.addListener(new SelectIaTabListener(this));

		lsTab = new SelectableItem(
				new LabeledButton(Assets.getString("lc-tab-ls"), "btn-usl", 233, "roboto-font", 1, 0x8C80A4FF, 0),
				new LabeledButton(Assets.getString("lc-tab-ls"), "btn-sl", 233, "roboto-font", 1, 0xFEFFFFFF, 0),
				true);
		lsTab.addListener(new SelectLsTabListener(this));

		switch (mode) {
			case 1:
				tcTab.setSelected(true);
				ssTab.setSelected(false);
				tgTab.setSelected(false);
				iaTab.setSelected(false);
				lsTab.setSelected(false);
				break;
			case 2:
				tcTab.setSelected(false);
				ssTab.setSelected(true);
				tgTab.setSelected(false);
				iaTab.setSelected(false);
				lsTab.setSelected(false);
				break;
			case 3:
				tgTab.setSelected(true);
				ssTab.setSelected(false);
				tcTab.setSelected(false);
				iaTab.setSelected(false);
				lsTab.setSelected(false);
				break;
			case 4:
				tgTab.setSelected(false);
				ssTab.setSelected(false);
				tcTab.setSelected(false);
				iaTab.setSelected(true);
				lsTab.setSelected(false);
				break;
			case 5:
				tgTab.setSelected(false);
				ssTab.setSelected(false);
				tcTab.setSelected(false);
				iaTab.setSelected(false);
				lsTab.setSelected(true);
				break;
		}

		// The list is reused across calls and emptied first, so tabs from an earlier build are not
		// counted twice.
		if (visibleTabs == null) {
			visibleTabs = new ArrayList<>();
		}
		visibleTabs.clear();

		// The tg and ls tabs follow tcTabState, not flags of their own. With tc "1", ss "0", ia
		// "1", the visible order is tc, ia, tg, ls at x = 270, 553, 836 and 1119, each 283 apart.
		addTabIfEnabled(Menu.GameState.tcTabState, tcTab);
		addTabIfEnabled(Menu.GameState.ssTabState, ssTab);
		addTabIfEnabled(Menu.GameState.iaTabState, iaTab);
		addTabIfEnabled(Menu.GameState.tcTabState, tgTab);
		addTabIfEnabled(Menu.GameState.tcTabState, lsTab);

		// When the ia tab would be the only tab, it is hidden and nothing is positioned. A single
		// tab of any other kind is still placed at x = 270.
		if (visibleTabs.size() == 1 && iaTab.isVisible()) {
			iaTab.setVisible(false);

		} else {
			for (SelectableItem tab : visibleTabs) {
				tab.setPosition(visibleTabs.indexOf(tab) * 283 + 270, 765);
			}

		}

		// All five tabs are added even when hidden. clearContent keeps them by identity, and
		// setStatus and the pane builders read their active state.
		window.addActor(tcTab);
		window.addActor(ssTab);
		window.addActor(tgTab);
		window.addActor(iaTab);
		window.addActor(lsTab);
	}

	/**
	 * "0" hides the tab, and "1" or "2" shows it and adds it to visibleTabs. Any other value
	 * changes neither, so the tab keeps its current visibility but is never positioned.
	 */
	public void addTabIfEnabled(String gamestate, SelectableItem tab) {
		if (gamestate.equals("0")) {
			tab.setVisible(false);
		} else if (gamestate.equals("1") || gamestate.equals("2")) {
			tab.setVisible(true);
			visibleTabs.add(tab);
		}
	}

	/**
	 * Records read by scanRecords, buildListView and buildRankView. A null value gives no chips
	 * and no rows.
	 */
	public Vector<MatchRecord2> matchRecords;

	/**
	 * Marks which of the categories 0, 1 and 2 occur in matchRecords, then rebuilds the chips. It
	 * does nothing unless mode is 1. Categories outside 0 to 2 are ignored. For example, records
	 * with categories 1 and 2 set hasCategoryB and hasCategoryC only.
	 */
	public void scanRecords() {
		if (matchRecords != null && mode == 1) {
			Iterator<MatchRecord2> it = matchRecords.iterator();
			while (it.hasNext()) {
				MatchRecord2 rec = it.next();
				if (rec.getCategory() == 0) {
					hasCategoryA = true;
				} else if (rec.getCategory() == 1) {
					hasCategoryB = true;
				} else if (rec.getCategory() == 2) {
					hasCategoryC = true;
				}
			}

			buildChips();
		}

	}

	SelectableItem pvtButton, mbButton, vnButton;

	/**
	 * Applies pendingIndex, creates three new chips, then moves selectedIndex forward to the first
	 * category that has records. It rebuilds the chip bar with one chip for each category that is
	 * present.
	 */
	public void buildChips() {
		if (pendingIndex != -1) {
			selectedIndex = pendingIndex;
		}

		pvtButton = new SelectableItem(
				new LabeledButton(Assets.getString("cpvt"), "db-nc-unactive", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				new LabeledButton(Assets.getString("cpvt"), "db-nc-active", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				true);
		pvtButton.addListener(new SelectPvtTabListener(this));
		vnButton = new SelectableItem(
				new LabeledButton(Assets.getString("cpvn"), "db-nc-unactive", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				new LabeledButton(Assets.getString("cpvn"), "db-nc-active", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				true);
		vnButton.addListener(new OnlineModeListener(this));
		mbButton = new SelectableItem(
				new LabeledButton(Assets.getString("cpmb"), "db-nc-unactive", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				new LabeledButton(Assets.getString("cpmb"), "db-nc-active", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				true);
		mbButton.addListener(new LocalModeListener(this));

		// Each missing category recurses with the next index, and the chain 0, 1, 2 ends at -1,
		// which does not recurse. With only category 1 present, selectedIndex 0 becomes 1 and the
		// mb chip is selected. With none present it ends at -1 with no chip selected. pendingIndex
		// must be cleared before each recursion, or the next call would copy the old index back
		// and recurse forever.
		switch (selectedIndex) {
			case -1:
				vnButton.setSelected(false);
				mbButton.setSelected(false);
				pvtButton.setSelected(false);
				break;
			case 0:
				pvtButton.setSelected(true);
				mbButton.setSelected(false);
				vnButton.setSelected(false);
				if (!hasCategoryA) {
					selectedIndex += 1;
					pendingIndex = -1;
					buildChips();
					return;
				} else {
					if (mode == 1) {
						// Type 3 matches no colour branch in setStatus, so it only blanks the text
						// and reapplies visibility from tcTab. This needs statusLabel and tcTab to
						// exist already.
						setStatus("", 3);
					}
				}
				break;
			case 1:
				mbButton.setSelected(true);
				pvtButton.setSelected(false);
				vnButton.setSelected(false);
				if (!hasCategoryB) {
					selectedIndex += 1;
					pendingIndex = -1;
					buildChips();
					return;
				} else {
					if (mode == 1) {
						setStatus("", 3);
					}
				}
				break;
			case 2:
				vnButton.setSelected(true);
				mbButton.setSelected(false);
				pvtButton.setSelected(false);
				if (!hasCategoryC) {
					selectedIndex = -1;
					pendingIndex = -1;
					buildChips();
					return;
				} else {
					if (mode == 1) {
						setStatus("", 3);
					}
				}
				break;
		}

		pvtButton.setOrigin(Align.center);
		mbButton.setOrigin(Align.center);
		vnButton.setOrigin(Align.center);
		// Both tables are emptied before refilling, so chips from a previous call do not pile up.
		chipBar.clear();
		chipContent.clear();

		// Only categories that are present get a chip, always in the order A, B, C. Each chip is
		// 355x85 with 9 units of left padding.
		if (hasCategoryA) {
			chipContent.add(pvtButton).width(355).height(85).padLeft(9);
		}
		if (hasCategoryB) {
			chipContent.add(mbButton).width(355).height(85).padLeft(9);
		}
		if (hasCategoryC) {
			chipContent.add(vnButton).width(355).height(85).padLeft(9);

		}

		// A new scroll pane wraps chipContent on each call, and chipBar is positioned and added to
		// the window again.
		chipPane = new ScrollPane(chipContent, SkinHolder.skin);
		chipPane.setZIndex(1);
		chipBar.setPosition(464, 637);
		chipBar.setWidth(1234);
		chipBar.setHeight(85);
		chipBar.add(chipPane).expand().align(Align.top);
		chipBar.setZIndex(5);
		window.addActor(chipBar);
	}

	/**
	 * clearContent resets pendingIndex to -1 before buildChips runs, so a refresh keeps the
	 * current selectedIndex and ignores any pending one. The removals it queues happen on the next
	 * act, after the new actors are already in place.
	 */
	public void refresh() {
		clearContent();
		buildChips();
		buildListView();
	}

	/**
	 * Builds the mode 1 form: a header, a status line, two text fields and the action button.
	 * statusLabel, codeField, nameField and actionButton are created here, and setStatus, setNames
	 * and resetStartButton depend on them.
	 */
	final void buildStartPanel() {
		// The chip fields are null until buildChips has run. Only selectedIndex values 0 to 2
		// touch them.
		if (selectedIndex == 0) {
			pvtButton.setSelected(true);
		}
		if (selectedIndex == 2) {
			vnButton.setSelected(true);
		}
		if (selectedIndex == 1) {
			mbButton.setSelected(true);
		}
		headerImage = new Image(Assets.getDrawable("db-bgthe"));
		headerImage.setWidth(1468);
		headerImage.setHeight(129);
		headerImage.setPosition(240, 618);
		window.addActor(headerImage);

		titleLabel = new Label(Assets.getString("wdlc-nm"), SkinHolder.skin,
				"roboto-font", new Color(0xB8A5D6BF));
		titleLabel.setPosition(280, 650);
		titleLabel.setAlignment(Align.center);
		titleLabel.setFontScale(1.3f);
		titleLabel.setWidth(179);
		titleLabel.setHeight(59);
		window.addActor(titleLabel);
		// The header image and title are added after chipBar, so chipBar is moved back in front of
		// them.
		if (chipBar != null) {
			chipBar.toFront();
		}

		statusLabel = new Label(Assets.getString("wdlc-cnm"), SkinHolder.skin,
				"roboto-font", new Color(0xECEBFFFF));
		statusLabel.setPosition(686, 510);
		statusLabel.setAlignment(Align.center);
		statusLabel.setWrap(true);
		statusLabel.setWidth(529);
		statusLabel.setHeight(59);

		// The background is added before the label at the end of this method. Scene2d draws
		// children in order, so the text lands on top.
		Image statusBg = new Image(Assets.getDrawable("db-nc-tb"));
		statusBg.setWidth(578);
		statusBg.setHeight(108);
		statusBg.setPosition(665, 480);
		window.addActor(statusBg);

		actionButton = new SelectableItem(
				new LabeledButton(Assets.getString("game-str"), "db-btn-2", 233,
						"helvet-font", 1.2f, 0x8C80A4FF, 0), new LabeledButton(
						Assets.getString("game-str"), "db-btn-1", 233, "helvet-font", 1.2f,
						0xFFFFFFFF, 0), true);

		// The button starts selected. resetStartButton restores this state and makes it touchable
		// again.
		actionButton.addListener(new SubmitRegistrationListener(this));
		actionButton.setSelected(true);

		Image inputIcon1 = new Image(Assets.getDrawable("db-form-input"));
		inputIcon1.setWidth(656);
		inputIcon1.setHeight(85);
		inputIcon1.setPosition(299, 295);
		window.addActor(inputIcon1);

		Image inputIcon2 = new Image(Assets.getDrawable("db-form-input"));
		inputIcon2.setWidth(656);
		inputIcon2.setHeight(85);
		inputIcon2.setPosition(995, 295);
		window.addActor(inputIcon2);

		Image userIcon = new Image(SkinHolder.skin.getDrawable("db-nc-cd"));
		Image lockIcon = new Image(SkinHolder.skin.getDrawable("db-nc-sl"));
		userIcon.setPosition(320, 322);
		lockIcon.setPosition(1016, 320);

		window.addActor(userIcon);
		window.addActor(lockIcon);

		TextField.TextFieldStyle textStyle = new TextField.TextFieldStyle();
		textStyle.font = SkinHolder.getFont("roboto-font");
		textStyle.fontColor = new Color(0xFFFFFFFF);
		// The skin's cursor drawable is tinted green and given a minimum width of 2, so the caret
		// stays visible.
		textStyle.cursor = SkinHolder.skin.newDrawable("text-cusor",
				Color.GREEN);
		textStyle.cursor.setMinWidth(2);
		textStyle.messageFont = SkinHolder.getFont("roboto-font");
		textStyle.messageFontColor = new Color(0x7D7787FF);

		codeField = new TextField(null, textStyle);
		codeField.setMessageText(Assets.getString("wdip-nsr"));
		codeField.setWidth(590);
		codeField.setHeight(80);
		// The two fields hook the keyboard differently. codeField gets an input listener, while
		// nameField supplies its own OnscreenKeyboard, which TextField calls in place of the
		// default keyboard.
		codeField.addListener(new ShowUsernameKeyboardListener(this));
		codeField.setPosition(370, 295);

		nameField = new TextField(null, textStyle);
		nameField.setMessageText(Assets.getString("wdip-nmt"));
		nameField.setOnscreenKeyboard(new PasswordKeyboardListener(this));
		nameField.setPosition(1066, 295);
		nameField.setWidth(579);
		nameField.setHeight(85);

		actionButton.setPosition(792, 150);

		window.addActor(statusLabel);
		window.addActor(codeField);
		window.addActor(nameField);
		window.addActor(actionButton);
	}

	Action fadeAction;
	SelectableItem actionButton;

	/**
	 * Removes fadeAction from actionButton and makes it touchable and selected again. It needs
	 * buildStartPanel to have created actionButton.
	 */
	public void resetStartButton() {
		actionButton.removeAction(fadeAction);
		actionButton.setTouchable(Touchable.enabled);
		actionButton.setSelected(true);
	}

	InputPanel panelHelper;

	/**
	 * Rebuilds the list view for the current selectedIndex. The previous header, title, list and
	 * shadow are queued for removal and new ones are created. The list stays hidden unless the ss
	 * tab is active.
	 */
	final void buildListView() {
		if (headerImage != null) {
			headerImage.addAction(Actions.removeActor());
		}
		headerImage = new Image(Assets.getDrawable("db-bgthe"));
		headerImage.setWidth(1468);
		headerImage.setHeight(129);
		headerImage.setPosition(240, 618);
		window.addActor(headerImage);

		if (titleLabel != null) {
			titleLabel.addAction(Actions.removeActor());
		}

		titleLabel = new Label(Assets.getString("wdlc-nm"), SkinHolder.skin,
				"roboto-font", new Color(0xB8A5D6BF));
		titleLabel.setPosition(280, 650);
		titleLabel.setAlignment(Align.center);
		titleLabel.setFontScale(1.3f);
		titleLabel.setWidth(179);
		titleLabel.setHeight(59);
		window.addActor(titleLabel);
		if (chipBar != null) {
			chipBar.toFront();
		}
		if (listPane != null) {
			listPane.addAction(Actions.removeActor(listPane));
		}

		listContainer.clear();
		listContent.clear();
		// The padding leaves 150 units of empty space below the last row inside the scroll area.
		listContent.padBottom(150);

		if (matchRecords != null) {
			for (MatchRecord2 rec : matchRecords) {
				// Only records whose category equals selectedIndex become rows. With selectedIndex
				// -1 the list is empty.
				if (rec.getCategory() == selectedIndex) {
					listContent
							.add(buildEntryRow(rec.getCost(), rec.getCategory(), rec.getMatchId(), rec.getChips(), rec.getZoneName())).width(1407).height(167).align(Align.top);
					listContent.row();

				}
			}
		}

		listPane = new ScrollPane(listContent, SkinHolder.skin);
		listContainer.add(listPane).expand().align(Align.top);
		listContainer.setPosition(269, 93);
		listContainer.setWidth(1407);
		listContainer.setHeight(524);
		listContainer.setZIndex(5);
		window.addActor(listContainer);

		// After 0.3 seconds the close button runs a runnable that takes this dialog.
		closeButton.addAction(Actions.sequence(Actions.delay(0.3f),
				Actions.run(new EnableMenuButtonsRunnable(this))));

		// ssTab is null after hideDialog, so the null check skips the visibility choice in that
		// state. A list built while another tab is active stays hidden.
		try {
			if (ssTab != null) {
				if (!ssTab.isActive()) {
					listContainer.setVisible(false);
				} else {
					listContainer.setVisible(true);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (shadowImage != null) {
			shadowImage.addAction(Actions.removeActor());
		}
		// The shadow sits above the list but is not touchable, so taps pass through to the rows
		// beneath it.
		shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
		shadowImage.setWidth(1462);
		shadowImage.setPosition(240, 80);
		shadowImage.setTouchable(Touchable.disabled);
		window.addActor(shadowImage);
	}

	/**
	 * Used for mode 3 from populate, right after clearContent. Unlike buildListView it does not
	 * queue removal of an earlier header or title, so it relies on that earlier clear.
	 */
	final void buildMessageView() {
		headerImage = new Image(Assets.getDrawable("db-bgthe"));
		headerImage.setWidth(1468);
		headerImage.setHeight(129);
		headerImage.setPosition(240, 618);
		window.addActor(headerImage);

		titleLabel = new Label(Assets.getString("wdlc-nm"), SkinHolder.skin,
				"roboto-font", new Color(0xB8A5D6BF));
		titleLabel.setPosition(280, 650);
		titleLabel.setAlignment(Align.center);
		titleLabel.setFontScale(1.3f);
		titleLabel.setWidth(179);
		titleLabel.setHeight(59);
		window.addActor(titleLabel);
		if (chipBar != null) {
			chipBar.toFront();
		}

		Label infoLabel = new Label(Assets.getString("wdlc-mgtcdc"), SkinHolder.skin,
				"roboto-font", new Color(0xFFB93AFF));
		infoLabel.setWidth(687);
		infoLabel.setHeight(71);
		infoLabel.setPosition(269, 540);
		window.addActor(infoLabel);

	}

	/**
	 * Lays out the records of the selected category as score rows, two per line, in mode 3 only.
	 * The old pane and table are queued for removal first. The pane shows only while the tg tab is
	 * active, which needs buildTabs to have run.
	 */
	public void buildRankView() {
		if (rankPane != null) {
			rankPane.addAction(Actions.removeActor());
		}
		if (rankTable != null) {
			rankTable.addAction(Actions.removeActor());
		}
		rankTable = new Table();
		rankTable.padBottom(150);

		int counter = 0;
		// If an exception is thrown while rows are added, it is printed, and the pane is still
		// built with the rows added so far.
		try {
			if (matchRecords != null && mode == 3) {
				Iterator<MatchRecord2> it = matchRecords.iterator();
				while (it.hasNext()) {
					MatchRecord2 rec = it.next();
					if (rec.getCategory() == selectedIndex) {
						counter++;
						// two rows per line: left cell, then right cell and a line break
						if (counter == 1) {
							rankTable.add(buildScoreRow(rec.getCost(), rec.getChips())).width(691).height(112).padRight(13);
						} else if (counter == 2) {
							rankTable.add(buildScoreRow(rec.getCost(), rec.getChips())).width(691).height(112).padLeft(13);
							rankTable.row();
							counter = 0;
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		rankPane = new ScrollPane(rankTable, SkinHolder.skin);
		rankPane.setZIndex(1);
		rankPane.setPosition(269, 93);
		rankPane.setWidth(1408);
		rankPane.setHeight(450);

		window.addActor(rankPane);

		closeButton.addAction(Actions.sequence(Actions.delay(0.3f),
				Actions.run(new EnableMenuButtonsRetryRunnable(this))));
		if (tgTab.isActive()) {
			rankPane.setVisible(true);
		} else {
			rankPane.setVisible(false);
		}

		if (shadowImage != null) {
			shadowImage.addAction(Actions.removeActor());
		}
		shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
		// The shadow here is drawn at 70 percent alpha.
		shadowImage.getColor().a = 0.7f;
		shadowImage.setWidth(1462);
		shadowImage.setPosition(240, 80);
		shadowImage.setTouchable(Touchable.disabled);
		window.addActor(shadowImage);

	}

	/**
	 * The parts are placed with addActor at fixed offsets, not in table cells. The cell size the
	 * caller gives the row (691x112) is what reserves its space in the outer table.
	 */
	public Table buildScoreRow(int scoreA, int scoreB) {
		Table row = new Table();
		Image bg = new Image(Assets.getDrawable("db-form-input"));
		bg.setWidth(691);
		bg.setHeight(86);
		bg.setPosition(0, 15);
		row.addActor(bg);

		Label nameLabel = new Label(Formatter.format(scoreA),
				SkinHolder.skin, "roboto-font", new Color(0xB8A5D6BF));
		nameLabel.setFontScale(1.2f);
		nameLabel.setPosition(74, 32);
		nameLabel.setWidth(251);
		nameLabel.setHeight(49);
		nameLabel.setAlignment(Align.left);

		Label rankLabel = new Label(Formatter.format(scoreB),
				SkinHolder.skin, "roboto-font", new Color(0xFFB93AFF));
		rankLabel.setFontScale(1.2f);
		rankLabel.setPosition(360, 32);
		rankLabel.setWidth(255);
		rankLabel.setHeight(49);
		rankLabel.setAlignment(Align.right);

		Image chipA = new Image(SkinHolder.skin.getDrawable("db-img-cn"));
		chipA.setPosition(25, 40);

		Image chipB = new Image(SkinHolder.skin.getDrawable("db-iap-chip"));
		chipB.setPosition(633, 40);

		Image arrowIcon = new Image(SkinHolder.skin.getDrawable("img-muiten"));
		arrowIcon.setPosition(324, 42);

		row.addActor(nameLabel);
		row.addActor(rankLabel);
		row.addActor(chipA);
		row.addActor(chipB);
		row.addActor(arrowIcon);
		return row;
	}

	/**
	 * Stores the list in Menu.GameState.iapEntries and builds one IapItemRow per entry, each
	 * 1407x167 with 10 units of top padding. entries must not be null; an empty vector gives an
	 * empty pane. The pane shows only while the ia tab is active.
	 */
	public void showEntries(Vector<EntryData> entries) {
		if (entryPane != null) {
			entryPane.addAction(Actions.removeActor(entryPane));
		}

		Menu.GameState.iapEntries = entries;

		Table table = new Table();

		table.padBottom(150);

		for (EntryData entry : entries) {
			entryRow = new IapItemRow(
					entry.getId(), entry.getName(),
					entry.getPrice(), entry.getValue(),
					entry.getCode()
			);

			table.add(entryRow).width(1407).height(167).padTop(10);
			table.row();
		}

		entryPane = new ScrollPane(table, SkinHolder.skin);
		entryPane.setZIndex(1);
		entryPane.setHeight(650);
		entryPane.setWidth(1407);
		entryPane.setPosition(269, 93);

		window.addActor(entryPane);

		closeButton.addAction(Actions.sequence(Actions.delay(0.3f),
				Actions.run(new EnableMenuButtonsAltRunnable(this))));
		if (iaTab.isActive()) {
			entryPane.setVisible(true);

		} else {
			entryPane.setVisible(false);
		}

		// Each call with showWarning set adds a new label at (570, 770), and no shown code removes
		// an earlier one.
		if (showWarning) {
			Label infoLabel = new Label(Assets.getString("wdlc-vlcgbmm"), SkinHolder.skin,
					"roboto-font", new Color(0xF9DF04FF));
			infoLabel.setWidth(787);
			infoLabel.setHeight(82);
			infoLabel.setAlignment(Align.center);
			infoLabel.setFontScale(1.7f);
			infoLabel.setPosition(570, 770);
			window.addActor(infoLabel);
		}

		if (shadowImage != null) {
			shadowImage.addAction(Actions.removeActor());
		}

		shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
		shadowImage.setWidth(1462);
		shadowImage.setPosition(240, 80);
		shadowImage.setTouchable(Touchable.disabled);
		window.addActor(shadowImage);

	}

	SelectableItem tcButton, ssButton, iaButton;

	/**
	 * Builds the three-chip view. A chip shows only when its flag is exactly "1", and the first
	 * visible chip in tc, ss, ia order is selected and picks the matching ranking header. For tc
	 * "0", ss "1", ia "1", the ss chip is selected with header 2 and ia is added unselected. The
	 * method ends by sending a request and showing the loading panel.
	 */
	final void buildTabView() {
		headerImage = new Image(Assets.getDrawable("db-bgthe"));
		headerImage.setWidth(1468);
		headerImage.setHeight(129);
		headerImage.setPosition(240, 618);
		window.addActor(headerImage);

		Label tabTitle = new Label(Assets.getString("wdlc-cls"), SkinHolder.skin,
				"roboto-font", new Color(0xB8A5D6BF));
		tabTitle.setPosition(300, 650);
		tabTitle.setAlignment(Align.center);
		tabTitle.setFontScale(1.3f);
		tabTitle.setWidth(179);
		tabTitle.setHeight(59);
		window.addActor(tabTitle);

		tcButton = new SelectableItem(new LabeledButton(Assets.getString("lc-tab-tc"),
				"db-nc-unactive", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				new LabeledButton(Assets.getString("lc-tab-tc"), "db-nc-active", 233,
						"roboto-font", 1.2f, 0xECEBFFFF, 0), true);
		ssButton = new SelectableItem(new LabeledButton(Assets.getString("lc-tab-ss"),
				"db-nc-unactive", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				new LabeledButton(Assets.getString("lc-tab-ss"), "db-nc-active", 233,
						"roboto-font", 1.2f, 0xECEBFFFF, 0), true);
		iaButton = new SelectableItem(new LabeledButton(Assets.getString("lc-tab-ia"),
				"db-nc-unactive", 233, "roboto-font", 1.2f, 0xECEBFFFF, 0),
				new LabeledButton(Assets.getString("lc-tab-ia"), "db-nc-active", 233,
						"roboto-font", 1.2f, 0xECEBFFFF, 0), true);

		tcButton.addListener(new SelectSlotOneListener(this));
		ssButton.addListener(new SelectSlotTwoListener(this));
		iaButton.addListener(new SelectSlotThreeListener(this));

		window.addActor(tcButton);
		window.addActor(ssButton);
		window.addActor(iaButton);

		if (!Menu.GameState.tcTabState.equals("1")) {
			tcButton.setVisible(false);
		}
		if (!Menu.GameState.ssTabState.equals("1")) {
			ssButton.setVisible(false);
		}
		if (!Menu.GameState.iaTabState.equals("1")) {
			iaButton.setVisible(false);
		}

		Table fieldBar = new Table();

		if (tcButton.isVisible()) {
			fieldBar.add(tcButton).width(355).height(85).padLeft(9);
			tcButton.setSelected(true);
			showRankingHeader(1);
		}

		if (ssButton.isVisible()) {
			fieldBar.add(ssButton).width(355).height(85).padLeft(9);
			if (!tcButton.isVisible()) {
				ssButton.setSelected(true);
				showRankingHeader(2);
			}
		}

		if (iaButton.isVisible()) {
			fieldBar.add(iaButton).width(355).height(85).padLeft(9);
			if (!tcButton.isVisible() && !ssButton.isVisible()) {
				iaButton.setSelected(true);
				showRankingHeader(3);
			}
		}

		ScrollPane fieldScroll = new ScrollPane(fieldBar, SkinHolder.skin);
		fieldScroll.setZIndex(1);

		Table fieldContainer = new Table();
		fieldContainer.setPosition(464, 637);
		fieldContainer.setWidth(1234);
		fieldContainer.setHeight(85);

		fieldContainer.add(fieldScroll).expand().align(Align.top);
		fieldContainer.setZIndex(5);
		window.addActor(fieldContainer);

		// With all three flags "0" no chip shows, and the title switches to another string and
		// moves right to x = 850.
		if (Menu.GameState.tcTabState.equals("0")
				&& Menu.GameState.ssTabState.equals("0")
				&& Menu.GameState.iaTabState.equals("0")) {
			tabTitle.setText(Assets.getString("wdtb-dldcn"));
			tabTitle.setPosition(850, 650);
		}

		NetworkClient.send(RequestFactory.buildRequest2011(1));

		showSidePanel(true);
	}

	/**
	 * Draws the five-column header of the ranking table into rankingPanel. Each column label
	 * starts on its separator and its width reaches the next one: 267+261 = 528, 528+341 = 869,
	 * 869+289 = 1158, 1158+320 = 1478, and 1478+197 = 1675, which is the right edge of the
	 * 1408-wide background at x = 267.
	 */
	public void showRankingHeader(int type) {

		if (rankingPanel != null) {
			rankingPanel.clear();
		}

		Image headerBg = new Image(Assets.getDrawable("db-tx-background-bxh"));
		headerBg.setWidth(1408);
		headerBg.setHeight(500);
		headerBg.setPosition(267, 91);

		Image titleBg = new Image(SkinHolder.skin.getDrawable("db-tx-bar"));
		titleBg.setHeight(75);
		// A scale of 1.155 stretches the bar drawable to cover the header width. Scaling does not
		// change its reported size.
		titleBg.setScale(1.155f);
		titleBg.setPosition(267, 520);

		Image sep1 = new Image(SkinHolder.skin.getDrawable("db-tx-line-bar"));
		Image sep2 = new Image(SkinHolder.skin.getDrawable("db-tx-line-bar"));
		Image sep3 = new Image(SkinHolder.skin.getDrawable("db-tx-line-bar"));
		Image sep4 = new Image(SkinHolder.skin.getDrawable("db-tx-line-bar"));

		sep1.setPosition(528, 523);
		sep2.setPosition(869, 523);
		sep3.setPosition(1158, 523);
		sep4.setPosition(1478, 523);

		Label gameNameCol = new Label(Assets.getString("wdlc-ls-tt"),
				SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
		Label matchIdCol = new Label(Assets.getString("wdlc-ls-mg"),
				SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
		Label scoreTitleCol = new Label(Assets.getString("str-scn"),
				SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
		rangeLabel = new Label(Assets.getString("wdlc-ls-ssr"), SkinHolder.skin,
				"roboto-font", new Color(0xD5C8E9FF));
		Label timeTitleCol = new Label(Assets.getString("str-tg"), SkinHolder.skin,
				"roboto-font", new Color(0xD5C8E9FF));

		gameNameCol.setAlignment(Align.center);
		matchIdCol.setAlignment(Align.center);
		scoreTitleCol.setAlignment(Align.center);
		rangeLabel.setAlignment(Align.center);
		timeTitleCol.setAlignment(Align.center);

		gameNameCol.setWidth(261);
		gameNameCol.setHeight(75);
		matchIdCol.setWidth(341);
		matchIdCol.setHeight(75);
		scoreTitleCol.setWidth(289);
		scoreTitleCol.setHeight(75);
		rangeLabel.setWidth(320);
		rangeLabel.setHeight(75);
		timeTitleCol.setWidth(197);
		timeTitleCol.setHeight(75);

		gameNameCol.setPosition(267, 520);
		matchIdCol.setPosition(528, 520);
		scoreTitleCol.setPosition(869, 520);
		rangeLabel.setPosition(1158, 520);
		timeTitleCol.setPosition(1478, 520);

		// type only changes the fourth column's text. Any type other than 1 to 3 keeps the text
		// rangeLabel was created with.
		if (type == 1) {
			rangeLabel.setText(Assets.getString("wdlc-ls-ssr"));
		} else if (type == 2) {
			rangeLabel.setText(Assets.getString("wdlc-tn"));
		} else if (type == 3) {
			rangeLabel.setText(Assets.getString("wdlc-tb"));
		}
		rankingPanel.addActor(headerBg);
		rankingPanel.addActor(titleBg);
		rankingPanel.addActor(sep1);
		rankingPanel.addActor(sep2);
		rankingPanel.addActor(sep3);
		rankingPanel.addActor(sep4);
		rankingPanel.addActor(gameNameCol);
		rankingPanel.addActor(matchIdCol);
		rankingPanel.addActor(scoreTitleCol);
		rankingPanel.addActor(rangeLabel);
		rankingPanel.addActor(timeTitleCol);

		window.addActor(rankingPanel);
	}

	/**
	 * Builds one list row. The action button's listener takes zoneName and matchId, and the labels
	 * show entryId, matchId and requiredChips with Menu.GameState.currencyName. Every part is
	 * placed with addActor at fixed offsets, and the caller's cell fixes the 1407x167 size.
	 */
	public Table buildEntryRow(int entryId, int entryCount, String matchId,
							   int requiredChips, String zoneName) {
		Table row = new Table();

		Image inputBg = new Image(Assets.getDrawable("db-form-input"));
		inputBg.setWidth(1044);
		inputBg.setHeight(87);

		row.addActor(inputBg);

		SelectableItem applyButton = new SelectableItem(
				new LabeledButton(Assets.getString("game-str"), "db-btn-2", 233,
						"helvet-font", 1.2f, 0x8C80A4FF, 0), new LabeledButton(
						Assets.getString("game-str"), "db-btn-1", 233, "helvet-font", 1.2f,
						0xFFFFFFFF, 0), true);
		applyButton.addListener(new SendMessageListener(this, zoneName, matchId));
		applyButton.setSelected(true);
		applyButton.setPosition(1068, 0);

		row.addActor(applyButton);
		Image chipCountIcon = new Image(SkinHolder.skin.getDrawable("nt-mg"));
		chipCountIcon.setPosition(897, 23);
		row.addActor(chipCountIcon);
		Label chipCountLabel = new Label(Formatter.formatShort(entryId, 1),
				SkinHolder.skin, "roboto-font", new Color(0x84602FFF));
		chipCountLabel.setWidth(68);
		chipCountLabel.setHeight(33);
		chipCountLabel.setAlignment(Align.center);
		chipCountLabel.setPosition(945, 28);
		row.addActor(chipCountLabel);
		Label matchIdLabel = new Label(matchId + " "
				+ Menu.GameState.currencyName, SkinHolder.skin, "roboto-font",
				new Color(0x7E7092FF));
		matchIdLabel.setWidth(675);
		matchIdLabel.setHeight(40);
		matchIdLabel.setPosition(27, 23);
		Image arrowIcon = new Image(SkinHolder.skin.getDrawable("img-muiten"));
		arrowIcon.setPosition(757, 30);
		row.addActor(arrowIcon);
		Label zoneNameLabel = new Label(zoneName, SkinHolder.skin, "roboto-font",
				new Color(0x7E7092FF));
		zoneNameLabel.setWidth(107);
		zoneNameLabel.setHeight(40);

		zoneNameLabel.setAlignment(Align.center);
		zoneNameLabel.setPosition(790, 23);

		Image chipIcon = new Image(SkinHolder.skin.getDrawable("db-img-cn"));
		chipIcon.setPosition(5, 105);
		// With the strings as A and V, the text reads as A, the formatted entryId, V, the
		// formatted requiredChips and then the currency name, separated by single spaces.
		Label rewardLabel = new Label(Assets.getString("wdlc-ls-mg") + " "
				+ Formatter.format(entryId) + " " + Assets.getString("wdlc-v")
				+ " " + Formatter.format(requiredChips) + " "
				+ Menu.GameState.currencyName, SkinHolder.skin, "roboto-font",
				new Color(0xFFB93AFF));
		rewardLabel.setWidth(640);
		rewardLabel.setHeight(43);
		rewardLabel.setPosition(63, 99);
		row.addActor(matchIdLabel);
		row.addActor(zoneNameLabel);
		row.addActor(chipIcon);
		row.addActor(rewardLabel);
		return row;
	}

	/**
	 * Type 0, 1 and 2 set orange, green and white; type 1 also empties both text fields. Any other
	 * type keeps the current colour. The label shows only while the tc tab is active. This needs
	 * statusLabel and tcTab, and for type 1 also codeField and nameField.
	 */
	public void setStatus(String text, int type) {
		if (type == 0) {
			statusLabel.setColor(Color.ORANGE);
		} else if (type == 1) {
			statusLabel.setColor(Color.GREEN);
			codeField.setText("");
			nameField.setText("");
		} else if (type == 2) {
			statusLabel.setColor(Color.WHITE);
		}

		statusLabel.setText(text);

		if (tcTab.isActive()) {
			statusLabel.setVisible(true);
		} else {
			statusLabel.setVisible(false);
		}
	}

	/**
	 * Queues removal of the pane built by the latest showHistory call. Earlier panes are no longer
	 * referenced here.
	 */
	public void clearHistory() {
		if (historyPane != null) {
			historyPane.addAction(Actions.removeActor());
		}
	}

	/**
	 * Builds one StatRow per history entry. type 1, 2 and 3 choose the fourth text: the
	 * description, the top and bottom lines joined by a newline, or a platform name. Any other
	 * type adds no rows. A null history skips straight to replacing the shadow. The pane shows
	 * only while the ls tab is active.
	 */
	public void showHistory(int type, Vector<HistoryEntry> history) {
		if (history != null) {
			try {
				historyTable = new Table();

				historyTable.padBottom(150);
				for (int i = 0; i < history.size(); i++) {
					try {

						// If the stored time fails to parse, currentTime keeps this new Date(), so
						// that row shows the current date and time instead.
						Date currentTime = new Date();
						// The pattern is read in the JVM's default time zone. A text such as
						// 2-digit hours in 24-hour form with seconds is expected.
						SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						try {
							currentTime = timeFormat.parse(history.get(i).getTime());
						} catch (ParseException ex) {
							ex.printStackTrace();
						}
						String date = Formatter.formatDate(currentTime);

						String time = Formatter.formatTime(currentTime);

						if (type == 1) {
							// i % 2 alternates 0, 1, 0, ... down the rows.
							historyTable.add(

									new StatRow(
											i % 2,
											history.get(i).getTitle(),
											history.get(i).getAmount(),
											history.get(i).getStatus(),
											history.get(i).getDescription(),
											date,
											time,
											type
									)
							).width(1408).height(60).align(Align.top);
							historyTable.row();
						} else if (type == 2) {
							historyTable
									.add(
											new StatRow(
													i % 2,
													history.get(i).getTitle(),
													history.get(i).getAmount(),
													history.get(i).getStatus(),
													history.get(i).getTopLine()
															+ "\n"
															+ history.get(i).getBottomLine(),
													date,
													time,
													type
											)
									)
									.width(1408).height(60).align(Align.top);
							historyTable.row();
						} else if (type == 3) {
							historyTable
									.add(
											new StatRow(
													i % 2,
													history.get(i).getTitle(),
													history.get(i).getAmount(),
													history.get(i).getStatus(),
													(history.get(i).getPlatform() == 0) ? "Android"
															: "IOS",
													date,
													time,
													type
											)
									)
									.width(1408).height(60).align(Align.top);

							historyTable.row();

						}
					} catch (DataException ex) {
						ex.printStackTrace();
					}
				}

				historyPane = new ScrollPane(historyTable, SkinHolder.skin);
				Table historyContainer = new Table();
				historyContainer.setPosition(267, 91);
				historyContainer.setWidth(1408);
				historyContainer.setHeight(426);
				historyContainer.add(historyPane).expand().align(Align.top);

				window.addActor(historyContainer);

				closeButton.addAction(Actions.sequence(Actions.delay(0.3f),
						Actions.run(new EnableMenuButtonsLateRunnable(this))));
				if (lsTab.isActive()) {
					historyContainer.setVisible(true);
				} else {
					historyContainer.setVisible(false);
				}
			} catch (Exception e) {
				ssTab.setTouchable(Touchable.enabled);
				tcTab.setTouchable(Touchable.enabled);
				tgTab.setTouchable(Touchable.enabled);
				iaTab.setTouchable(Touchable.enabled);
				lsTab.setTouchable(Touchable.enabled);

				e.printStackTrace();
			}
		}

		if (shadowImage != null) {
			shadowImage.addAction(Actions.removeActor());
		}
		shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
		// This shadow is 50 percent transparent and 80 units high, unlike the ones the other
		// builders use.
		shadowImage.getColor().a = 0.5f;
		shadowImage.setWidth(1462);
		shadowImage.setHeight(80);
		shadowImage.setPosition(240, 80);
		shadowImage.setTouchable(Touchable.disabled);
		window.addActor(shadowImage);
	}

	/**
	 * Clears old overlays and windows, then, when visible, shows the existing window or builds a
	 * new one, starting at 0.8 scale and growing to full size. alt reaches buildWindow only when a
	 * new window is built, so a reused window keeps its content and its dlButton state.
	 */
	public void showDialog(boolean visible, boolean animated, boolean alt) {

		for (Actor actor : mainStage.getActors()) {
			if (actor instanceof StatusIcon2) {
				// The overlay is hidden at once, while its removal waits for the stage's next act.
				actor.setVisible(false);
				actor.addAction(Actions.removeActor(actor));
			}
		}

		// The actors are copied into an array first, so removing windows does not disturb the
		// stage's own list while it is being looped over.
		for (Actor actor : dialogStage.getActors().toArray(Actor.class)) {
			if (actor instanceof Window) {
				actor.remove();
			}
		}

		if (visible) {
			if (window == null) {
				window = buildWindow(alt);
			}

			window.setVisible(true);
			dialogStage.addActor(window);

			float duration = animated ? 0.2f : 0f;
			// In this branch visible is always true, so touchState is Touchable.enabled.
			Touchable touchState = visible ? Touchable.enabled : Touchable.disabled;
			Interpolation interpolation = Interpolation.swingOut;

			// The origin is the centre of the 1920x1080 window, so the swingOut scale from 0.8 to
			// 1 grows outward from the middle. With animated false the duration is 0 and it jumps
			// straight to full size.
			window.setOrigin(960, 540);
			window.setScale(0.8f);
			ScaleToAction scaleAction = Actions.scaleTo(
					1,
					1,
					duration,
					interpolation
			);

			window.addAction(Actions.sequence(Actions.touchable(touchState), scaleAction));
		} else {
			hideDialog();
		}
	}

	/**
	 * Strips the window's children, actions and listeners and drops the references. The next
	 * showDialog then builds a new window, and populate chooses the mode again. It does not take
	 * the window off dialogStage, and window must not be null. Through showDialog(false), the
	 * window has already been removed before this runs.
	 */
	public void hideDialog() {
		window.clear();
		window.clearChildren();
		window.clearActions();
		mode = 0;
		pendingIndex = -1;
		ssTab = null;
		window = null;
		// System.gc only asks the JVM to collect garbage, and the JVM may ignore it.
		System.gc();
	}

	/**
	 * Queues removal of every window child except the overlay type, the close button, the page
	 * indicator, the five tabs and dlButton. chipBar, rankingPanel and the side panel are removed
	 * like any other content. Removal takes effect on the next act. If window is null, the error
	 * is printed and pendingIndex keeps its value.
	 */
	public void clearContent() {
		try {
			for (Actor actor : window.getChildren()) {
				if (!(actor instanceof StatusIcon2)) {
					if (actor != closeButton) {
						if (actor != pageIndicator) {
							if (actor != tcTab) {
								if (actor != ssTab) {
									if (actor != tgTab) {
										if (actor != iaTab) {
											if (actor != lsTab) {
												if (actor != dlButton) {
													actor.addAction(Actions.removeActor(actor));
												}
											}
										}

									}
								}
							}

						}
					}
				}
			}
			pendingIndex = -1;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Moves the shared status panel into this window at (850, 300), when the window exists, and
	 * sets both its loading state and its visibility to visible. toFront puts it above everything
	 * added before this call, but not above actors added later.
	 */
	public void showSidePanel(boolean visible) {
		sidePanel.statusPanel.setPosition(850, 300);
		if (window != null) {
			window.addActor(sidePanel.statusPanel);
		}
		sidePanel.statusPanel.setLoading(visible);
		sidePanel.statusPanel.setVisible(visible);
		sidePanel.statusPanel.toFront();
	}

	/**
	 * Fills both fields of the start form, so it needs buildStartPanel to have run.
	 */
	public void setNames(String text, String playerName) {
		codeField.setText(text);
		nameField.setText(playerName);
	}
}
