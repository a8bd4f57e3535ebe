/*
 * Shows server records in a popup Window on popupStage, with two screens: a scrollable list
 * (screen 1) and one record's detail (screen 2). show(true, ...) builds the window lazily through
 * buildWindow, which adds fixed chrome and then calls rebuildLayout. Each screen switch schedules
 * removal of every non-chrome child and calls rebuildLayout for the new screen. The unread tally
 * in count reaches the label, GameState.unreadMailCount and the reward badge through updateCount.
 * The listener classes in this package read and write the package-private fields, so screen,
 * deleteMode, autoSelect, items and selectedIds are shared state.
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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Assets.SkinHolder;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.model.table.ServerInfo;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.DialogPanel;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.MessageRow;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class MatchHistoryDialog {

	/**
	 * Source for rebuildList; each record's position here is the index given to its MessageRow and
	 * matched again in openRecord.
	 */
	public Vector<ServerInfo> records = new Vector<ServerInfo>();
	/**
	 * Rows currently in the list, refilled by rebuildList; listeners treat a row's expanded flag
	 * as marked for deletion.
	 */
	ArrayList<MessageRow> items;
	Image overlay, closeButton, background, titleBar;
	Label titleLabel, countLabel;
	private LabeledButton cancelButton;
	LabeledButton replayButton, copyButton;
	SelectableItem autoCheckbox, deleteButton;
	Window window;
	/**
	 * Unread tally: recounted from records in rebuildList and decremented when an unread record is
	 * opened or a deletion is confirmed; updateCount clamps it for display.
	 */
	int count;
	DialogPanel bottomBar;
	boolean deleteMode = false;
	// 1: list of records, 2: detail of the selected record
	int screen = 1;
	/**
	 * Record opened by openRecord; the screen-2 layout and goBack read it.
	 */
	private ServerInfo selected = null;
	private String countText = "";
	/**
	 * selectedIds is the comma-joined list of marked row types built by the delete listener and
	 * sent by goBack on screen 1; content holds the detail text, cut before the first '|'.
	 */
	String content, selectedIds = "";

	private Image shadow,backButton;
	private Label contentLabel;
	private Table listTable,detailTable;
	private ScrollPane listPane,detailPane;
	private Stage stage;
	BaseGameScreen game;
	public boolean autoSelect = false;
	private Stage popupStage;
	TableBackground tabBar;

	/**
	 * title and message are not stored; no actors exist until show builds the window.
	 */
	public MatchHistoryDialog(BaseGameScreen game, String title, String message, Stage stage, Stage popupStage) {
		this.stage = stage;
		this.game = game;
		this.popupStage = popupStage;
	}

	/**
	 * Creates the 1920x1080 window and the chrome that every screen switch keeps: tab bar, close
	 * button, title, background, bar, count label, overlay and bottomBar. rebuildLayout runs last
	 * because it raises overlay and bottomBar, which must already exist.
	 */
	public Window buildWindow() {
		items = new ArrayList<MessageRow>();
		window = new Window("", SkinHolder.skin);
		window.setWidth(1920f);
		window.setHeight(1080f);
		// The StatusIcon2 goes on the main stage, not the window; show removes every StatusIcon2
		// from that stage on each call.
		StatusIcon2 region = new StatusIcon2();
		region.setPosition(-300f, -100f);
		stage.addActor(region);
		window.setBackground(new TextureRegionDrawable(SkinHolder.textures.dialogBackground));
		window.pack();
		window.setTouchable(Touchable.enabled);
		
		tabBar = new TableBackground(4);
		tabBar.setPosition(199f, 38f);
		window.addActor(tabBar);

		closeButton = ButtonFactory.createButton("db-ic-close");
		closeButton.addListener(new HistoryCloseListener(this));
		closeButton.setPosition(1670f, 850f);
		window.addActor(closeButton);

		titleLabel = new Label(Assets.getString("wdim-tt"), SkinHolder.skin, "avobold-font", new Color(0xf5dc52ff));
		titleLabel.setFontScale(1.7f);
		titleLabel.setWidth(570f);
		titleLabel.setHeight(70f);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(680f, 785f);
		window.addActor(titleLabel);

		background = new Image(Assets.getDrawable("db-tx-background-bxh"));
		background.setWidth(1379f);
		background.setHeight(660f);
		background.setPosition(282f, 85f);
		window.addActor(background);

		titleBar = new Image(SkinHolder.skin.getDrawable("db-tx-bar"));
		titleBar.setWidth(1379f);
		titleBar.setPosition(282f, 645f);
		window.addActor(titleBar);

		countLabel = new Label(countText, SkinHolder.skin, "roboto-font", new Color(0xd5c8e9ff));
		countLabel.setWidth(473f);
		countLabel.setHeight(54f);
		countLabel.setPosition(320f, 670f);
		window.addActor(countLabel);

		overlay = new Image(Assets.getDrawable("blackbg"));
		overlay.setWidth(Screen2.width);
		overlay.setHeight(Screen2.height);
		overlay.setVisible(false);
		overlay.setPosition(0f, 0f);

		// bottomBar starts at y Screen2.height, above the view, and is hidden; the confirmation
		// listeners slide it to y 0.
		bottomBar = new DialogPanel(this);
		bottomBar.setPosition(0f, Screen2.height);
		bottomBar.setVisible(false);
		// overlay is added before bottomBar so the bar draws above the dimming layer.
		window.addActor(overlay);
		window.addActor(bottomBar);
		rebuildLayout();
		return window;
	}

	private Label emptyLabel;

	/**
	 * Replaces the list with one MessageRow per record and recounts unread records. The old pane
	 * leaves by a deferred action. deleteButton and shadow must already exist, so a screen-1
	 * rebuildLayout has to run first.
	 */
	private void rebuildList() {
		items.clear();
		if (listPane != null) {
			listPane.addAction(Actions.removeActor(listPane));
		}
		Table table = new Table();
		table.padBottom(150f);
		if (records != null) {
			// count is reset only when records is non-empty; an empty vector leaves the previous
			// tally in place.
			if (records.size() != 0)
				count = 0;
			for (ServerInfo record : records) {
				if (!record.read)
					count++;
				// The index comes from the same indexOf lookup that openRecord uses to find the
				// record again.
				MessageRow row = new MessageRow(this, record, records.indexOf(record));
				table.add(row).width(1379f).height(145f).align(Align.top);
				items.add(row);
				table.row();
			}
		}
		// On the list screen, an empty result adds a placeholder label; otherwise the delete
		// button is made visible.
		if (screen == 1 && items.isEmpty()) {
			emptyLabel = new Label(Assets.getString("wdim-htt"), SkinHolder.skin, "roboto-font",
					new Color(0xd5c8e9ff));
			emptyLabel.setPosition(340f, 550f);
			emptyLabel.setFontScale(1.3f);
			window.addActor(emptyLabel);
		} else if (screen == 1 && !items.isEmpty()) {
			deleteButton.setVisible(true);
		}
		listPane = new ScrollPane(table, SkinHolder.skin);
		listTable = new Table();
		listTable.setPosition(282f, 80f);
		listTable.setWidth(1379f);
		listTable.setHeight(564f);
		listTable.add(listPane).expand().align(Align.top);
		window.addActor(listTable);
		// The new listTable is added last, so shadow, overlay and bottomBar are raised to stay
		// above it.
		shadow.toFront();
		overlay.toFront();
		bottomBar.toFront();
	}

	/**
	 * Picks the record at index, sends buildRequest2002 with its id and shows the loading panel.
	 * It then switches to screen 2: non-chrome children are scheduled for removal and
	 * rebuildLayout builds the detail view. If no record has that index, selected keeps its
	 * earlier value, but screen still becomes 2.
	 */
	public void openRecord(int index) {
		for (ServerInfo record : records) {
			if (records.indexOf(record) == index) {
				selected = record;
				NetworkClient.send(RequestFactory.buildRequest2002(selected.id));
				showBottomBar(true);
			}
		}
		screen = 2;
		// Only buildWindow's chrome and StatusIcon2 actors stay; the list, shadow, placeholder and
		// screen-specific buttons are dropped.
		for (Actor actor : window.getChildren()) {
			if (!(actor instanceof StatusIcon2) && actor != tabBar && actor != closeButton && actor != background && actor != titleBar && actor != titleLabel
					&& actor != countLabel && actor != overlay && actor != bottomBar) {
				actor.addAction(Actions.removeActor(actor));
			}
		}
		rebuildLayout();
	}

	/**
	 * Entering delete mode unmarks and compacts every row and shows its checkbox. Leaving it
	 * restores full rows and hides the checkboxes without touching expanded.
	 */
	final void refreshItemStates() {
		if (deleteMode) {
			for (MessageRow row : items) {
				row.expanded = false;
				row.checkbox.setImagesState(false);
				row.setCompact(true);
				row.checkbox.setVisible(true);
			}
		} else {
			for (MessageRow row : items) {
				row.setCompact(false);
				row.checkbox.setVisible(false);
			}
		}
	}

	/**
	 * Adds the current screen's controls on top of the chrome. Each call creates new actors, so
	 * callers remove the previous screen's actors first. Screen 1 adds the shadow, autoCheckbox
	 * and deleteButton; screen 2 builds the detail view of selected and lowers count if it was
	 * unread.
	 */
	final void rebuildLayout() {
		if (screen == 1) {
			
			titleLabel.setPosition(140f, 785f);
			background.setHeight(660f);
			background.setPosition(282f, 85f);
			countLabel.setPosition(320f, 670f);

			shadow = new Image(Assets.getDrawable("db-tx-shadow"));
			shadow.setWidth(1462f);
			shadow.setPosition(240f, 80f);
			shadow.setTouchable(Touchable.disabled);
			window.addActor(shadow);

			Image deleteTitle = Assets.loadImage("db-text-autoxoathu");
			deleteTitle.setPosition(950f, 800f);
			window.addActor(deleteTitle);

			// autoCheckbox and deleteButton are replaced on every screen-1 build, so listeners and
			// exitDeleteMode act on the latest instances.
			autoCheckbox = new SelectableItem("homthu-checkbox-false", "homthu-checkbox-true", true);
			autoCheckbox.addListener(new HistoryAutoSelectListener(this));
			autoCheckbox.setVisible(false);
			autoCheckbox.setPosition(1550f, 665f);
			window.addActor(autoCheckbox);

			deleteButton = new SelectableItem(new LabeledButton(Assets.getString("wdim-x"), "db-btn-7", 1f, -1),
					new LabeledButton(Assets.getString("wdim-xh"), "db-btn-7", 1f, -1), true);
			deleteButton.addListener(new HistoryDeleteModeListener(this));
			// x 1450 is the idle position; delete mode slides the button to x 1360, left of the
			// checkbox at x 1550.
			deleteButton.setPosition(1450f, 665f);
			deleteButton.setVisible(false);
			window.addActor(deleteButton);

			overlay.toFront();
			bottomBar.toFront();
		} else if (screen == 2) {
			titleLabel.setPosition(680f, 785f);
			countLabel.setPosition(1200f, 670f);
			background.setHeight(500f);
			background.setPosition(282f, 170f);
			// Added hidden, with a listener that changes nothing.
			LabeledButton unreadCount = new LabeledButton(Assets.getString("wdim-tl"), "db-btn-7", 1f, -1);

			unreadCount.addListener(new HistoryNoopListener(this));
			unreadCount.setPosition(1180f, 665f);
			unreadCount.setVisible(false);
			window.addActor(unreadCount);

			backButton = ButtonFactory.createButton("quaylai-btn");
			backButton.addListener(new HistoryBackListener(this));
			backButton.setPosition(275f, 781f);
			window.addActor(backButton);

			cancelButton = new LabeledButton(Assets.getString("wdim-x"), "db-btn-7", 1f, -1);
			cancelButton.addListener(new HistoryOverlayListener(this));
			cancelButton.setPosition(1480f, 100f);
			window.addActor(cancelButton);

			Image ticketIcon = new Image(SkinHolder.skin.getDrawable("db-ib-icthu"));
			ticketIcon.setPosition(298f, 652f);
			window.addActor(ticketIcon);

			Label ticketLabel = new Label(Assets.getString("wdim-tnt") + " ", SkinHolder.skin, "avobold-font",
					new Color(0xd5c8e9ff));
			ticketLabel.setWidth(170f);
			ticketLabel.setHeight(36f);
			ticketLabel.setFontScale(0.7f);
			ticketLabel.setAlignment(Align.left);
			ticketLabel.setPosition(415f, 695f);
			window.addActor(ticketLabel);

			// Falls back to a localized string when the record has no sender.
			String messageText = "";
			if (selected.sender != null) {
				messageText = selected.sender;
			} else {
				messageText = Assets.getString("wdim-ht");
			}
			Label messageLabel = new Label(messageText, SkinHolder.skin, "roboto-font", new Color(0x9c8abfff));
			messageLabel.setWrap(true);
			messageLabel.setWidth(580f);
			messageLabel.setHeight(35f);
			messageLabel.setAlignment(Align.left);
			messageLabel.setPosition(415f, 660f);
			window.addActor(messageLabel);

			String datePart;
			String timePart;
			// createdAt must match yyyy-MM-dd HH:mm:ss; if parsing fails, the trace is printed and
			// the current time is shown instead.
			SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date parsedDate = new Date();
			try {
				parsedDate = inputFormat.parse(selected.createdAt);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			datePart = Formatter.formatDate(parsedDate);
			timePart = Formatter.formatTime(parsedDate);

			Label dateLabel = new Label(Assets.getString("wdim-dn") + " " + datePart + "   " + timePart, SkinHolder.skin,
					"roboto-font", new Color(0x67587fff));
			dateLabel.setFontScale(0.8f);

			Label titleLabel = new Label(selected.heading, SkinHolder.skin, "roboto-font", new Color(0xffdf45ff));
			titleLabel.setFontScale(0.9f);

						Table contentTable = new Table();
						contentTable.padBottom(150f);
						if (selected.content != null) {
							content = selected.content;
							// Content with '|' is split: only the text before the first bar is
							// shown, and the whole array goes to the replay listener, which reads
							// elements 1 to 3. For example, "text|A|B|5" shows "text" and replays
							// with names A and B and index 5.
							String[] parts = content.split("\\|");
							if (parts.length > 1) {
								content = parts[0];
								replayButton = new LabeledButton(Assets.getString("wdim-nvg"), "db-btn-9", 1f, -1);
								replayButton.addListener(new HistoryReplayListener(this, parts));
								replayButton.setPosition(486f, 100f);
								window.addActor(replayButton);
							}
							copyButton = new LabeledButton(Assets.getString("wdim-cpt"), "db-btn-8", 1f, -1);
							copyButton.addListener(new ScaleClickListener(this));
							copyButton.setPosition(284f, 100f);
							window.addActor(copyButton);
						}
						contentLabel = new Label(content, SkinHolder.skin, "roboto-font", new Color(0xb1a5c4ff));
						contentLabel.setWidth(1379f);
						contentLabel.setWrap(true);
						contentLabel.setAlignment(Align.topLeft);
						contentTable.add(titleLabel).width(1349f).height(45f).padTop(12f).padLeft(12f).padRight(12f)
						.align(Align.top);
						contentTable.row();
						contentTable.add(dateLabel).width(1349f).height(45f).padLeft(12f).padRight(12f).align(Align.top);
						contentTable.row();
						// The row takes the label's preferred height at its set width, so long
						// wrapped text scrolls inside detailPane instead of being clipped.
						contentTable.add(contentLabel).width(1349f).height(contentLabel.getPrefHeight()).padTop(20f)
						.padLeft(12f).padRight(12f).align(Align.top);
						detailPane = new ScrollPane(contentTable, SkinHolder.skin);
			detailTable = new Table();
			detailTable.setPosition(283f, 170f);
			detailTable.setWidth(1379f);
			detailTable.setHeight(475f);
			detailTable.add(detailPane).expand().align(Align.top);
			window.addActor(detailTable);

			// Opening an unread record lowers count by one; updateCount then refreshes the label,
			// the global unread count and the badge.
			if (selected != null) {
				if (!selected.read) {
					count--;
				}
			}

			updateCount(count);
			overlay.toFront();
			bottomBar.toFront();
		}
	}

	/**
	 * Rebuilds rows from records and refreshes the count. It then returns the delete controls to
	 * idle: delete mode off, checkbox unchecked and hidden, button back at x 1450 and unselected.
	 */
	public void exitDeleteMode() {
		rebuildList();
		updateCount(count);
		deleteMode = false;
		refreshItemStates();
		autoCheckbox.setImagesState(false);
		autoCheckbox.setVisible(false);
		deleteButton.addAction(Actions.moveTo(1450f, 665f, 0.3f));
		deleteButton.setSelected(false);
	}

	/**
	 * Negative values show as 0; for example, -2 displays "0", and that clamped value also goes to
	 * GameState.unreadMailCount and the reward badge.
	 */
	public void updateCount(int c) {
		if (c < 0) {
			c = 0;
		}
		countText = Assets.getString("wdim-str1") + " " + c + " " + Assets.getString("wdim-str2");
		countLabel.setText(countText);
		GameState.unreadMailCount = c;
		game.rewardBadge.getBadge().setCount(GameState.unreadMailCount);
	}

	/**
	 * Fades the overlay to 0 over 0.1s, then runs HideOverlayTask with this dialog.
	 */
	public void fadeOverlay() {
		overlay.addAction(Actions.sequence(Actions.alpha(0f, 0.1f), Actions.run(new HideOverlayTask(this))));
	}

	/**
	 * Confirms the pending deletion and shows the loading panel. On the detail screen it returns
	 * to the list layout and sends buildRequest2001 with the opened record's id. On the list
	 * screen it sends buildRequest2001 with selectedIds.
	 */
	public void goBack() {
		if (screen == 2) {
			fadeOverlay();
			screen = 1;
			for (Actor actor : window.getChildren()) {
				if (!(actor instanceof StatusIcon2) && actor != tabBar && actor != closeButton && actor != background && actor != titleBar && actor != titleLabel
						&& actor != countLabel && actor != overlay && actor != bottomBar) {
					actor.addAction(Actions.removeActor(actor));
				}
			}
			rebuildLayout();

			// id + "" turns the id into text, the same form as the comma list sent from the list
			// screen.
			NetworkClient.send(RequestFactory.buildRequest2001(selected.id + ""));
			showBottomBar(true);
		} else if (screen == 1) {
			fadeOverlay();
			NetworkClient.send(RequestFactory.buildRequest2001(selectedIds));
			showBottomBar(true);
		}
	}

	/**
	 * flag true opens the window, building it on first use; false closes it through closeWindow.
	 * flag2 picks a 0.2s scale-in over an instant one. Each call first clears StatusIcon2 actors
	 * from the main stage and every Window from popupStage.
	 */
	public void show(boolean flag, boolean flag2) {
		for (Actor actor : stage.getActors()) {
			if (actor instanceof StatusIcon2) {
				actor.setVisible(false);
				actor.addAction(Actions.removeActor(actor));
			}
		}
		// toArray copies the actors, so remove() inside the loop does not disturb the iteration.
		for (Actor actor : popupStage.getActors().toArray(Actor.class)) {
			if (actor instanceof Window) {
				actor.remove();
			}
		}

		if (flag) {
			float duration = 0.0f;
			Touchable touchable;
			if (window == null) {
				window = buildWindow();
				showBottomBar(true);
			}
			window.setVisible(true);
			popupStage.addActor(window);
			if (flag2)
				duration = 0.2f;
			// flag is true throughout this branch, so touchable is always enabled here.
			if (flag)
				touchable = Touchable.enabled;
			else
				touchable = Touchable.disabled;
			Interpolation interp = Interpolation.swingOut;
			Action seq = null;
			// Scaling from 0.8 to 1 about the centre (960, 540) makes the window grow from the
			// middle.
			window.setOrigin(960f, 540f);
			window.setScale(0.8f);
			ScaleToAction scaleTo = Actions.scaleTo(1f, 1f, duration, interp);
			seq = Actions.sequence(Actions.touchable(touchable), scaleTo);
			window.addAction(seq);

		} else {
			closeWindow();
		}
	}

	/**
	 * Drops the window so the next show(true, ...) rebuilds it from scratch. deleteMode is reset,
	 * while screen, autoSelect, count and records are kept.
	 */
	public void closeWindow() {
		deleteMode = false;
		window.clear();
		window.clearChildren();
		window.clearActions();
		window = null;
		System.gc();
	}

	/**
	 * Moves the game's shared status panel into this window when one exists, then shows or hides
	 * it with its loading state; toFront keeps it above the dialog's other children.
	 */
	public void showBottomBar(boolean flag) {
		game.statusPanel.setPosition(850f, 400f);
		if (window != null) {
			window.addActor(game.statusPanel);
		}
		game.statusPanel.setLoading(flag);
		game.statusPanel.setVisible(flag);
		game.statusPanel.toFront();
	}

}
