/*
 * Builds and drives a full-screen tabbed dialog in libGDX: show(true) removes earlier backdrops
 * and windows, then builds a new 1920x1080 Window on dialogStage and scales it in, and show(false)
 * disposes it. buildWindow adds the close button, three tab buttons, a hidden dim image and a
 * hidden MessageDialog, and setupTabs builds the first tab's panel. The panel builders lay out
 * actors at fixed window coordinates, send a RequestFactory request and show
 * gameScreen.statusPanel in loading state. Later calls to updateInfo, refreshList, updateValues
 * and refreshRewardList fill the labels and lists. Those calls need the window and the labels of
 * the matching panel to exist, and they read entries, rows and selectedTab.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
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

import java.util.ArrayList;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.ProgressModel;
import dalrivio.coup.gamebaichamnet.data.RewardItem;
import dalrivio.coup.gamebaichamnet.messages.SeatMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.HistoryTitleRow;
import dalrivio.coup.gamebaichamnet.ui.ItemCard;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.MessageDialog;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class TabbedInfoDialog {

	/**
	 * selectedTab is compared with these two values. refreshList only fills and shows its cards
	 * when it equals TAB_INFO, and refreshRewardList only shows its rows when it equals
	 * TAB_HISTORY.
	 */
	private static final int TAB_INFO = 1;
	private static final int TAB_HISTORY = 2;

	/**
	 * Active tab. buildWindow and dispose both reset it to 1, and the switch in setupTabs reads it
	 * to pick the initial selection.
	 */
	int selectedTab = 1;

	/**
	 * leftPanel is reused: each refreshList clears it and adds it back to the window.
	 * refreshRewardList replaces rightPanel with a new Table on every call.
	 */
	private Table leftPanel = new Table();
	private Table rightPanel = new Table();

	/**
	 * Text stored by updateInfo and shown as the body of buildDetailPanel. It stays empty until
	 * updateInfo runs.
	 */
	private String message = "";

	/**
	 * The info-panel labels are null until buildInfoPanel runs. updateInfo checks amountLabel,
	 * limitLabel and descriptionLabel for null and skips any that are missing.
	 */
	private Label amountLabel;

	private Label limitLabel;

	private Label descriptionLabel;

	/**
	 * entries is read by refreshList, and a null value skips building cards. rows is iterated by
	 * refreshRewardList without a null check, so it must be set before that call.
	 */
	public Vector<ProgressModel> entries;
	public Vector<RewardItem> rows;

	/**
	 * Replaced by every show(true) and set to null by dispose. Almost every method adds actors to
	 * it, so it must be non-null when they run.
	 */
	private Window window;

	/**
	 * The backdrop goes on this stage, while the window goes on dialogStage.
	 */
	private Stage stage;

	BaseGameScreen gameScreen;

	private Stage dialogStage;

	InputPanel presenter;

	/**
	 * Placed on the main stage rather than in the window. That is why show has to search the stage
	 * for StatusIcon2 actors to remove old backdrops.
	 */
	private StatusIcon2 backdropActor;

	SelectableItem tabFirst, tabSecond, tabThird;

	TextField inputField;

	private Image panelBackground;
	private Image barBackground, barLineOne, barLineTwo;

	private LabeledButton confirmButton;

	private Label scoreLabel, timeLabel, infoLabel;

	private Label topValue, middleValue, bottomValue, vipLabel;

	private SelectableItem withdrawButton;

	/**
	 * Shows the percentage of the current VIP level, or the range of all levels.
	 */
	Label valueLabel;

	private ScrollPane leftScroll;

	private ScrollPane rightScroll;

	private Table leftTable;

	/**
	 * Holds one ItemCard per entry, in the same order as entries. refreshList clears it and
	 * refills it.
	 */
	ArrayList<ItemCard> cards;

	private Image inputBackground;

	/**
	 * Both cover the screen and start hidden. refreshList brings them to the front after adding
	 * leftPanel, so the panel never draws over them.
	 */
	Image dimBackground;

	MessageDialog overlay;

	private Table rightTable;

	private Image closeButton;

	int currentLevel;

	int roomId;

	/**
	 * Built with 5. clearPopupActors keeps it.
	 */
	private TableBackground rankStars;

	/**
	 * maxValue and minValue are the highest and lowest entry percentages, computed in refreshList.
	 * They are shown as a range when the user's VIP is 0, and keep their old values if entries is
	 * empty.
	 */
	private int maxValue;

	private int minValue;

	/**
	 * @param stage
	 * @param dialogStage
	 * @param game
	 * @param gameScreen
	 */
	public TabbedInfoDialog(Stage stage, Stage dialogStage, MainGame game, BaseGameScreen gameScreen) {
		// Only stores references and creates the InputPanel. No UI exists until show(true) calls
		// buildWindow.
		this.stage = stage;
		this.gameScreen = gameScreen;
		this.dialogStage = dialogStage;
		presenter = new InputPanel(stage, dialogStage);
	}

	/**
	 * Builds the dialog window.
	 * 
	 * @return The instance of the UI being built..
	 */
	public Window buildWindow() {

		// the first tab is selected by default
		selectedTab = TAB_INFO;

		// create a array that will hold the items that are listed under the title
		cards = new ArrayList<ItemCard>();

		// Each call builds a new Window and a new backdrop. show is what removes the previous
		// ones.
		window = new Window("", Assets.SkinHolder.skin);

		// The backdrop is offset to (-300, -100). Its HideKeyboardListener5 receives this dialog.
		backdropActor = new StatusIcon2();
		backdropActor.setPosition(-300, -100);
		backdropActor.addListener(new HideKeyboardListener5(this));

		// add the backdrop
		stage.addActor(backdropActor);

		// set the width and height of the window
		window.setWidth(1920);
		// A size of 1920x1080 puts the centre at (960, 540), which is the origin show uses for its
		// scale animation.
		window.setHeight(1080);

		window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.windowBackground));

		rankStars = new TableBackground(5);

		rankStars.setPosition(338, 170);

		window.addActor(rankStars);

		// add the close button
		closeButton = ButtonFactory.createImage("db-ic-close");

		// The close button's ToggleTabListener receives this dialog.
		closeButton.addListener(new ToggleTabListener(this));

		closeButton.setPosition(1551, 812);

		// finally, add the button to the window
		window.addActor(closeButton);

		// selectedTab was set to TAB_INFO above, so setupTabs always builds the info panel here.
		// That panel sends its request and shows the loading panel.
		setupTabs();

		// Sized to the Screen2 dimensions at the origin. The overlay is placed at y =
		// Screen2.height, which puts its bottom edge at the top of that area.
		dimBackground = new Image(Assets.getDrawable("blackbg"));

		dimBackground.setWidth(Screen2.width);

		dimBackground.setHeight(Screen2.height);

		dimBackground.setVisible(false);

		dimBackground.setPosition(0, 0);

		overlay = new MessageDialog(this);

		overlay.setPosition(0, Screen2.height);

		overlay.setVisible(false);

		// These are added after the tab content and in this order, so the overlay draws above the
		// dim image and both draw above everything else.
		window.addActor(dimBackground);

		window.addActor(overlay);

		return window;
	}

	/**
	 * Builds the three tab buttons.
	 */
	private void setupTabs() {

		// Each SelectableItem pairs two LabeledButtons with the same text that differ only in
		// drawable ("btn-usl" or "btn-sl") and text colour. The tabs share y = 747 at x = 547, 853
		// and 1164.
		tabFirst = new SelectableItem(
				new LabeledButton(Assets.getString("wdut-tb-ut"), "btn-usl", 233, "roboto-font", 1f, 0x8C80A4FF, 0f),
				new LabeledButton(Assets.getString("wdut-tb-ut"), "btn-sl", 233, "roboto-font", 1f, 0xFEFFFFFF, 0f), true);

		tabFirst.setPosition(547, 747);
		window.addActor(tabFirst);
		tabFirst.addListener(new SelectTabOneListener2(this));

		tabSecond = new SelectableItem(
				new LabeledButton(Assets.getString("lc-tab-ls"), "btn-usl", 233, "roboto-font", 1f, 0x8C80A4FF, 0f),
				new LabeledButton(Assets.getString("lc-tab-ls"), "btn-sl", 233, "roboto-font", 1f, 0xFEFFFFFF, 0f), true);

		tabSecond.setPosition(853, 747);
		window.addActor(tabSecond);
		tabSecond.addListener(new SelectTabTwoListener2(this));

		tabThird = new SelectableItem(
				new LabeledButton(Assets.getString("wdut-tb-hd"), "btn-usl", 233, "roboto-font", 1f, 0x8C80A4FF, 0f),
				new LabeledButton(Assets.getString("wdut-tb-hd"), "btn-sl", 233, "roboto-font", 1f, 0xFEFFFFFF, 0f), true);

		tabThird.setPosition(1164, 747);
		window.addActor(tabThird);
		tabThird.addListener(new SelectTabThreeListener2(this));

		// Case 1 selects the first tab and builds the info panel. Case 2 only swaps the selection
		// and builds nothing. Other values leave every tab as constructed, and tabThird is never
		// set in either case.
		switch (selectedTab) {
		case 1:
			tabFirst.setSelected(true);
			tabSecond.setSelected(false);
			buildInfoPanel();
			break;
		case 2:
			tabFirst.setSelected(false);
			tabSecond.setSelected(true);
			break;

		default:
			break;
		}
	}

	/**
	 * Lays out the info tab and keeps the labels that updateInfo writes. The input row stays
	 * hidden until updateInfo gets a non-zero score, and the withdraw button stays disabled until
	 * the user's VIP reaches the given level.
	 */
	final void buildInfoPanel() {
		Image bg1 = new Image(Assets.getDrawable("db-ung-bg3"));
		bg1.setWidth(1154);
		bg1.setHeight(390);
		bg1.setPosition(414, 325);
		window.addActor(bg1);

		panelBackground = new Image(Assets.getDrawable("db-ung-bg2"));
		panelBackground.setWidth(370);
		panelBackground.setHeight(492);
		panelBackground.setPosition(414, 223);
		window.addActor(panelBackground);

		Image lst = new Image(Assets.getDrawable("db-lsung-bg"));
		lst.setWidth(337);
		lst.setHeight(55);
		lst.setPosition(430, 402);
		window.addActor(lst);

		Image line = new Image(Assets.getDrawable("db-tx-line-ngang"));
		line.setWidth(353);
		line.setPosition(434, 520);
		window.addActor(line);

		// The three ticks at y = 625, 582 and 540 line up with the row labels at 609, 566 and 524,
		// each tick sitting 16 above its row.
		Image ic1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tick"));
		Image ic2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tick"));
		Image ic3 = new Image(Assets.SkinHolder.skin.getDrawable("db-tick"));

		ic1.setPosition(434, 625);
		ic2.setPosition(434, 582);
		ic3.setPosition(434, 540);

		window.addActor(ic1);
		window.addActor(ic2);
		window.addActor(ic3);

		Label vipCaption = new Label(Assets.getString("wdut-vht"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xD3DAFFFF));
		vipCaption.setWidth(191);
		vipCaption.setHeight(54);
		vipCaption.setFontScale(0.9f);
		vipCaption.setAlignment(Align.right);
		vipCaption.setPosition(830, 236);
		window.addActor(vipCaption);

		// Reads currentUser.vip once at build time. Nothing shown here updates the label
		// afterwards.
		vipLabel = new Label("VIP " + Menu.GameState.currentUser.vip, Assets.SkinHolder.skin, "roboto-font",
				new Color(0xFFB93AFF));
		vipLabel.setWidth(105);
		vipLabel.setHeight(54);
		vipLabel.setAlignment(Align.left);
		vipLabel.setPosition(1030, 236);
		window.addActor(vipLabel);

		Label headerLabel = new Label(Assets.getString("btn-ung") + " ", Assets.SkinHolder.skin, "avobold-font",
				new Color(0xFFB93AFF));
		headerLabel.setFontScale(1);
		headerLabel.setWidth(167);
		headerLabel.setHeight(48);
		headerLabel.setAlignment(Align.left);
		headerLabel.setPosition(431, 653);
		window.addActor(headerLabel);

		Label subtitleLabel = new Label(Assets.getString("wdut-sccn") + " ", Assets.SkinHolder.skin, "avobold-font",
				new Color(0xFFB93AFF));
		subtitleLabel.setFontScale(0.85f);
		subtitleLabel.setWidth(220);
		subtitleLabel.setHeight(45);
		subtitleLabel.setAlignment(Align.left);
		subtitleLabel.setPosition(431, 458);
		window.addActor(subtitleLabel);

		// row 1

		Label rowLabel1 = new Label(Assets.getString("wdut-dku") + " ", Assets.SkinHolder.skin, "roboto-font",
				new Color(0xD3DAFFFF));
		rowLabel1.setFontScale(0.75f);
		rowLabel1.setWidth(107);
		rowLabel1.setHeight(43);
		rowLabel1.setAlignment(Align.left);
		rowLabel1.setPosition(475, 609);
		window.addActor(rowLabel1);

		// row 2

		Label rowLabel2 = new Label(Assets.getString("wdut-pu") + " ", Assets.SkinHolder.skin, "roboto-font",
				new Color(0xD3DAFFFF));
		rowLabel2.setFontScale(0.75f);
		rowLabel2.setWidth(90);
		rowLabel2.setHeight(44);
		rowLabel2.setAlignment(Align.left);
		rowLabel2.setPosition(475, 566);
		window.addActor(rowLabel2);

		// row 3

		Label rowLabel3 = new Label(Assets.getString("wdut-slucl") + " ", Assets.SkinHolder.skin, "roboto-font",
				new Color(0xD3DAFFFF));
		rowLabel3.setFontScale(0.75f);
		rowLabel3.setWidth(162);
		rowLabel3.setHeight(42);
		rowLabel3.setAlignment(Align.left);
		rowLabel3.setPosition(475, 524);
		window.addActor(rowLabel3);

		// filled in by updateInfo
		limitLabel = new Label(" ", Assets.SkinHolder.skin, "roboto-font", new Color(0xD3DAFFFF));
		limitLabel.setFontScale(0.75f);
		limitLabel.setWidth(205);
		limitLabel.setHeight(43);
		limitLabel.setAlignment(Align.left);
		limitLabel.setPosition(581, 609);
		window.addActor(limitLabel);

		// Starts at "0". refreshList later writes either one percentage or a min–max range.
		valueLabel = new Label("0", Assets.SkinHolder.skin, "roboto-font", new Color(0xD3DAFFFF));
		valueLabel.setFontScale(0.75f);
		valueLabel.setWidth(200);
		valueLabel.setHeight(44);
		valueLabel.setAlignment(Align.left);
		valueLabel.setPosition(570, 566);
		window.addActor(valueLabel);

		descriptionLabel = new Label(" ", Assets.SkinHolder.skin, "roboto-font", new Color(0xD3DAFFFF));
		descriptionLabel.setFontScale(0.75f);
		descriptionLabel.setHeight(42);
		descriptionLabel.setWidth(200);
		descriptionLabel.setAlignment(Align.left);
		descriptionLabel.setPosition(636, 524);
		window.addActor(descriptionLabel);

		// Centred across the width of the "db-lsung-bg" strip placed at (430, 402).
		amountLabel = new Label("0", Assets.SkinHolder.skin, "avobold-font", new Color(0xD3DAFFFF));
		amountLabel.setFontScale(1f);
		amountLabel.setWidth(316);
		amountLabel.setHeight(42);
		amountLabel.setAlignment(Align.center);
		amountLabel.setPosition(441, 410);
		window.addActor(amountLabel);

		inputBackground = new Image(Assets.getDrawable("db-form-input"));
		inputBackground.setWidth(335);
		inputBackground.setHeight(52);
		inputBackground.setPosition(433, 286);
		window.addActor(inputBackground);

		// Create an input field with a green cursor.
		TextField.TextFieldStyle style = new TextField.TextFieldStyle();
		style.font = Assets.SkinHolder.getFont("roboto-font");
		style.fontColor = new Color(0xFFFFFFFF);
		style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
		style.cursor.setMinWidth(2F);
		style.messageFont = Assets.SkinHolder.getFont("roboto-font");
		style.messageFontColor = new Color(0x7D7787FF);

		// Starts with null text. The on-screen keyboard is handled by a TabKeyboardShow that
		// receives this dialog.
		inputField = new TextField(null, style);
		inputField.setMessageText(Assets.getString("wdut-nsctn"));
		inputField.setWidth(330f);
		inputField.setHeight(50);
		inputField.setOnscreenKeyboard(new TabKeyboardShow(this));
		inputField.setPosition(440, 286);
		window.addActor(inputField);

		// The origin is set to the centre so that addScaleListener scales the button around its
		// middle.
		confirmButton = new LabeledButton(Assets.getString("wdut-tn"), "db-btn-unc", 90, "avobold-font", 0.5f, 0x735215FF,
				17, 0);

		confirmButton.setPosition(434, 232);
		confirmButton.setOrigin(Align.center);
		confirmButton.addScaleListener();

		confirmButton.addListener(new InputConfirmListener(this));

		window.addActor(confirmButton);

		// These three stay hidden until updateInfo receives a non-zero score.
		inputBackground.setVisible(false);
		inputField.setVisible(false);
		confirmButton.setVisible(false);

		// Starts unselected and ignores touches. Only updateInfo enables it, when the user's VIP
		// is at least the given level.
		withdrawButton = new SelectableItem(
				new LabeledButton(Assets.getString("btn-ung"), "db-btn-11", 1, 0x705A5AFF),
				new LabeledButton(Assets.getString("btn-ung"), "db-btn-10", 1, 0xFFFFFFFF), true);

		withdrawButton.setSelected(false);
		withdrawButton.setTouchable(Touchable.disabled);
		withdrawButton.setPosition(1312, 235);
		window.addActor(withdrawButton);
		withdrawButton.addListener(new ShowSelectedInfoListener(this));

		// Sent only after every label that updateInfo writes exists.
		NetworkClient.send(RequestFactory.buildRequest2020());

		updateSidePanel(true);
	}

	/**
	 * Stores message for buildDetailPanel and shows score formatted. A score of 0 hides the input
	 * row. Any other score adds a new wrapped label at (433, 349) and shows the row. limitLabel
	 * becomes "< " + Formatter.format(digit) + " " + the currency name.
	 */
	public void updateInfo(String message, int level, int score, int digit, String remark) {
		try {
			this.message = message;

			if (amountLabel != null) {
				amountLabel.setText(Formatter.format(score));

				if (score == 0) {

					inputBackground.setVisible(false);
					inputField.setVisible(false);
					confirmButton.setVisible(false);

				} else {

					Label confirmMessage = new Label(Assets.getString("wdut-tnc"), Assets.SkinHolder.skin, "avobold-font",
							new Color(0xFFB93AFF));
					confirmMessage.setFontScale(0.85f);
					confirmMessage.setWidth(335);
					confirmMessage.setHeight(37);
					confirmMessage.setWrap(true);
					confirmMessage.setAlignment(Align.left);
					confirmMessage.setPosition(433, 349);
					window.addActor(confirmMessage);

					inputBackground.setVisible(true);
					inputField.setVisible(true);
					confirmButton.setVisible(true);
				}

			}
			if (limitLabel != null) {
				limitLabel.setText("< " + Formatter.format(digit) + " " + Menu.GameState.currencyName);

			}
			if (descriptionLabel != null) {

				descriptionLabel.setText(remark);

			}

			// The button is enabled when the user's VIP is at least level. For example, VIP 3 with
			// level 2 enables it, while VIP 1 with level 2 leaves it unchanged. This method never
			// disables it again.
			if (Menu.GameState.currentUser.vip >= level) {

				withdrawButton.setSelected(true);
				withdrawButton.setTouchable(Touchable.enabled);

			}

		} catch (Exception e) {

		}

	}

	/**
	 * Copies the balance from msg into currentUser.gold and the avatar view. It then re-sends the
	 * info request and shows the loading panel.
	 */
	public void onItemSelected(SeatMessage msg) {
		Menu.GameState.currentUser.gold = msg.getBalance();

		Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);

		NetworkClient.send(RequestFactory.buildRequest2020());

		updateSidePanel(true);
	}

	/**
	 * Same as onItemSelected, except it clears inputField first. inputField only exists once
	 * buildInfoPanel has run.
	 */
	public void onItemConfirmed(SeatMessage msg) {
		inputField.setText("");
		Menu.GameState.currentUser.gold = msg.getBalance();

		Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);

		NetworkClient.send(RequestFactory.buildRequest2020());
		updateSidePanel(true);

	}

	/**
	 * removeActor runs as an action, so the old scroll pane leaves the panel when actions next
	 * run. Needs buildWindow first, because cards, dimBackground and window must exist.
	 */
	public void refreshList() {
		if (leftScroll != null)
			leftScroll.addAction(Actions.removeActor(leftScroll));
		leftPanel.clear();
		cards.clear();
		leftTable = new Table();

		int j = 0;

		try {

			if (entries != null && selectedTab == TAB_INFO) {

				float cardWidth = 192f;

				float cardHeight = 141f;

				// find the lowest and highest percentage over all entries
				for (ProgressModel entry : entries) {

					if (j == 0) {

						minValue = entries.get(j).getPercent();
						maxValue = entries.get(j).getPercent();

					}

					if (j > entries.size() - 2)
						break;

					if (minValue > entries.get(j + 1).getPercent()) {

						minValue = entries.get(j + 1).getPercent();
					}

					if (maxValue < entries.get(j + 1).getPercent()) {

						maxValue = entries.get(j + 1).getPercent();
					}

					j++;

					if (j > entries.size() - 2)

						break;

				}

				j = 0;

				// Each card starts untouchable and unlocks only when the user's VIP is at least
				// its level. The card whose level equals a non-zero VIP is checked, highlighted
				// and its percent is shown, for example "25 %". A row break follows every fourth
				// card, so 10 entries give rows of 4, 4 and 2.
				for (ProgressModel entry : entries) {

					ItemCard itemCard = new ItemCard(entry.getLevel(), entry.getValue());

					itemCard.addListener(new SelectItemListener(this, itemCard, entry));

					itemCard.setTouchable(Touchable.disabled);
					leftTable.add(itemCard).width(cardWidth).height(cardHeight);

					if (Menu.GameState.currentUser.vip >= entry.getLevel()) {

						itemCard.unlock();
						itemCard.setTouchable(Touchable.enabled);

					}

					cards.add(itemCard);

					if (Menu.GameState.currentUser.vip != 0 && Menu.GameState.currentUser.vip == entry.getLevel()) {

						itemCard.frame.setChecked(true);
						itemCard.highlight();

						valueLabel.setText(entry.getPercent() + " %");

					}

					j++;

					// four cards per row
					if (j == 4) {
						leftTable.row();
						j = 0;
					}

				}

				// With VIP 0, the range from the first loop is shown, for example "10 %   -  30
				// %".
				if (Menu.GameState.currentUser.vip == 0)
					valueLabel.setText(minValue + " %" + "   -  " + maxValue + " %");

			}
		} catch (Exception e) {
			// The exception is printed and layout continues with the cards added so far, so a
			// scroll pane is still attached.
			e.printStackTrace();
		}

		// The panel sits at fixed position (790, 327), 768 by 383, to the right of
		// panelBackground. It is added to the window again on every call.
		leftScroll = new ScrollPane(leftTable, Assets.SkinHolder.skin);
		leftPanel.setPosition(790, 327);

		leftPanel.setWidth(768);
		leftPanel.setHeight(383f);

		leftPanel.add(leftScroll).expand().align(Align.top);
		window.addActor(leftPanel);

		dimBackground.toFront();
		overlay.toFront();

		// Cards are built only for TAB_INFO, and this also hides the panel on any other tab.
		if (selectedTab == TAB_INFO)
			leftPanel.setVisible(true);

		else

			leftPanel.setVisible(false);
	}

	/**
	 * Lays out three caption/value strips on the left and a three-column header bar on the right,
	 * then sends buildRequest2022 and shows the loading panel. updateValues fills the strips, and
	 * refreshRewardList fills the rows below the header.
	 */
	final void buildWithdrawPanel() {

		Image bg = new Image(Assets.getDrawable("db-ung-bg1"));
		bg.setWidth(1156);
		bg.setHeight(492);
		bg.setPosition(414, 223);
		window.addActor(bg);

		// Add background

		Image tick = new Image(Assets.getDrawable("db-ung-bg2"));
		tick.setWidth(370);
		tick.setHeight(492);
		tick.setPosition(414, 223);
		window.addActor(tick);

		Label title = new Label(Assets.getString("lsut-lsut"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xFFB93AFF));
		title.setFontScale(1.2f);
		title.setWidth(787);
		title.setHeight(75);
		title.setAlignment(Align.center);
		title.setPosition(783, 636);
		window.addActor(title);

		Label firstCaption = new Label(Assets.getString("wdut-tsu"), Assets.SkinHolder.skin, "avobold-font",
				new Color(0xFFB93AFF));
		firstCaption.setWidth(338);
		firstCaption.setHeight(38);
		firstCaption.setAlignment(Align.left);
		firstCaption.setPosition(430, 657);
		firstCaption.setFontScale(0.7f);

		window.addActor(firstCaption);

		Label secondCaption = new Label(Assets.getString("wdut-tdt"), Assets.SkinHolder.skin, "avobold-font",
				new Color(0xFFB93AFF));
		secondCaption.setWidth(338);
		secondCaption.setHeight(38);
		secondCaption.setAlignment(Align.left);
		secondCaption.setPosition(430, 545);
		secondCaption.setFontScale(0.7f);
		window.addActor(secondCaption);

		Label thirdCaption = new Label(Assets.getString("wdut-sccn"), Assets.SkinHolder.skin, "avobold-font",
				new Color(0xFFB93AFF));
		thirdCaption.setWidth(338);
		thirdCaption.setHeight(38);
		thirdCaption.setAlignment(Align.left);
		thirdCaption.setPosition(430, 427);
		thirdCaption.setFontScale(0.7f);
		window.addActor(thirdCaption);

		// row 1
		Image row1 = new Image(Assets.getDrawable("db-lsung-bg"));
		row1.setWidth(332);
		row1.setHeight(49);
		row1.setPosition(430, 595);
		window.addActor(row1);

		// row 2
		Image row2 = new Image(Assets.getDrawable("db-lsung-bg"));
		row2.setWidth(332);
		row2.setHeight(49);
		row2.setPosition(430, 483);
		window.addActor(row2);

		// row 3
		Image row3 = new Image(Assets.getDrawable("db-lsung-bg"));
		row3.setWidth(332);
		row3.setHeight(49);
		row3.setPosition(430, 365);
		window.addActor(row3);

		// The three value labels start at "0". updateValues needs this method to have run, because
		// it calls them without null checks.
		topValue = new Label("0", Assets.SkinHolder.skin, "avobold-font", new Color(0xD3DAFFFF));
		topValue.setFontScale(1f);
		topValue.setWidth(318);
		topValue.setHeight(39);
		topValue.setAlignment(Align.center);
		topValue.setPosition(440, 602);
		window.addActor(topValue);

		middleValue = new Label("0", Assets.SkinHolder.skin, "avobold-font", new Color(0xD3DAFFFF));
		middleValue.setFontScale(1f);
		middleValue.setWidth(318);
		middleValue.setHeight(39);
		middleValue.setAlignment(Align.center);
		middleValue.setPosition(440, 490);

		window.addActor(middleValue);

		bottomValue = new Label("0", Assets.SkinHolder.skin, "avobold-font", new Color(0xD3DAFFFF));
		bottomValue.setFontScale(1f);
		bottomValue.setWidth(318);
		bottomValue.setHeight(39);
		bottomValue.setAlignment(Align.center);
		bottomValue.setPosition(440, 370);
		window.addActor(bottomValue);

		barBackground = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
		barBackground.setWidth(750);
		barBackground.setHeight(80);
		barBackground.setPosition(803, 555);

		// Column headers: time at x 803 (width 214), score at 1016 (width 273) and info at 1288
		// (width 265). The two line images at x 1019 and 1290 fall on the column boundaries.
		barLineOne = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
		barLineTwo = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

		timeLabel = new Label(Assets.getString("str-tg"), Assets.SkinHolder.skin, "roboto-font", new Color(0xBDACD6FF));
		scoreLabel = new Label(Assets.getString("wdut-scgd"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xBDACD6FF));

		infoLabel = new Label(Assets.getString("wdut-hd"), Assets.SkinHolder.skin, "roboto-font", new Color(0xBDACD6FF));
		barLineOne.setPosition(1019, 557);
		barLineTwo.setPosition(1290, 557);
		barLineOne.setHeight(80);
		barLineTwo.setHeight(80);
		timeLabel.setPosition(803, 557);
		scoreLabel.setPosition(1016, 557);
		infoLabel.setPosition(1288, 557);

		timeLabel.setAlignment(Align.center);
		scoreLabel.setAlignment(Align.center);
		infoLabel.setAlignment(Align.center);

		timeLabel.setWidth(214);
		timeLabel.setHeight(80);
		scoreLabel.setWidth(273);
		scoreLabel.setHeight(80);
		infoLabel.setWidth(265);
		infoLabel.setHeight(80);

		window.addActor(barBackground);
		window.addActor(barLineOne);
		window.addActor(barLineTwo);

		window.addActor(timeLabel);
		window.addActor(scoreLabel);
		window.addActor(infoLabel);

		NetworkClient.send(RequestFactory.buildRequest2022());

		updateSidePanel(true);

	}

	public void updateValues(int first, int second, int third) {

		topValue.setText(Formatter.format(first));
		middleValue.setText(Formatter.format(second));
		bottomValue.setText(Formatter.format(third));
	}

	/**
	 * Each row gets its number from rows.indexOf, which returns the first position equal to the
	 * entry.
	 */
	public void refreshRewardList() {
		if (rightScroll != null) {
			rightScroll.addAction(Actions.removeActor(rightScroll));
		}
		rightPanel.clear();
		rightTable = new Table();

		for (RewardItem entry : rows) {

			rightTable.add(new HistoryTitleRow(rows.indexOf(entry), entry.getTime(), entry.getScore(), entry.getInfo()))
					.width(750).height(89).align(Align.top);
			rightTable.row();
		}

		rightScroll = new ScrollPane(rightTable, Assets.SkinHolder.skin);
		// The new panel at (803, 223) with height 333 reaches y = 556. That matches the bottom of
		// the header bar at y = 555, so the rows sit directly under it.
		rightPanel = new Table();
		rightPanel.setPosition(803, 223);

		rightPanel.setWidth(750);
		rightPanel.setHeight(333);

		rightPanel.add(rightScroll).expand().align(Align.top);
		window.addActor(rightPanel);

		if (selectedTab == TAB_HISTORY)
			rightPanel.setVisible(true);

		else
			rightPanel.setVisible(false);
	}

	/**
	 * Shows the stored message in a wrapped label inside a scroll pane 1100 by 430 at (441, 223).
	 * If updateInfo has not run, the body is empty.
	 */
	public void buildDetailPanel() {

		Image bg = new Image(Assets.getDrawable("db-ung-bg1"));
		bg.setWidth(1156);
		bg.setHeight(492);
		bg.setPosition(414, 223);

		window.addActor(bg);

		Label title = new Label(Assets.getString("wdut-tt-hduc"), Assets.SkinHolder.skin, "roboto-font",
				new Color(0xFFB93AFF));

		title.setWidth(1100);
		title.setHeight(58);
		title.setAlignment(Align.center);
		title.setPosition(441, 650);
		title.setWrap(true);

		window.addActor(title);

		Label content = new Label(message, Assets.SkinHolder.skin, "roboto-font", new Color(0xCECCD2FF));
		content.setWrap(true);

		Table tabled = new Table();
		tabled.defaults().expandX();

		// Adds 100 of empty space below the text, so its last lines can scroll above the band the
		// shadow covers (y 210 to 292).
		tabled.padBottom(100);

		tabled.add(content).width(1100);

		ScrollPane scrollPane = new ScrollPane(tabled, Assets.SkinHolder.skin);
		Table parent = new Table();
		parent.setWidth(1100);
		parent.setHeight(430);
		parent.setPosition(441, 223);
		parent.add(scrollPane).expand().align(Align.top);

		window.addActor(parent);

		Image shadow = new Image(Assets.getDrawable("db-tx-shadow"));

		shadow.setWidth(1230);
		shadow.setHeight(82);
		shadow.setPosition(376, 210);
		// Touches pass through the shadow to the scroll pane beneath it.
		shadow.setTouchable(Touchable.disabled);
		window.addActor(shadow);

	}

	/**
	 * Builds and shows the dialog, or disposes it when visible is false.
	 */
	public void show(boolean visible, boolean animate) {

		// remove old backdrops from the stage
		for (Actor actor : stage.getActors()) {
			// Removal is queued as an action, so stage.getActors() is not modified while being
			// iterated. The actor is hidden at once.
			if (actor instanceof StatusIcon2) {
				actor.setVisible(false);
				actor.addAction(Actions.removeActor(actor));
			}
		}

		// clear other pop-up items
		for (Actor actor : dialogStage.getActors().toArray(Actor.class)) {

			// Iterates over an array copy, so calling remove immediately does not disturb the
			// loop.
			if (actor instanceof Window) {

				actor.remove();

			}

		}

		if (visible) {

			this.window = this.buildWindow();

			window.setVisible(true);
			dialogStage.addActor(window);

			// With animate false the duration is 0, so the scale jumps from 0.8 to 1 on the first
			// act. With animate true it grows over 0.2 s with a swingOut overshoot.
			float kf = animate ? 0.2f : 0.0F;

			// visible is always true in this branch, so the window is always made touchable before
			// the scale runs.
			Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;

			Interpolation sw = Interpolation.swingOut;

			window.setOrigin(960, 540);

			window.setScale(0.8f);
			ScaleToAction scale = Actions.scaleTo(1f, 1f, kf, sw);

			window.addAction(Actions.sequence(Actions.touchable(touchable), scale));

		} else {

			// dispose dereferences window, so show(false) requires a window built by an earlier
			// show(true).
			dispose();

		}

	}

	/**
	 * Sends the request built from roomId, then refreshes the side panel.
	 */
	public void requestReward() {

		// Uses roomId together with the constant 1, then shows the loading panel.
		NetworkClient.send(RequestFactory.buildRequest2021(roomId, 1));
		updateSidePanel(true);
	}

	/**
	 * Fades out the dim background, then runs ResetTabsRunnable.
	 */
	public void fadeOut() {
		// The dim image fades to alpha 0 over 0.1 s, and ResetTabsRunnable runs only after the
		// fade finishes.
		dimBackground.addAction(Actions.sequence(Actions.alpha(0, 0.1f), Actions.run(new ResetTabsRunnable(this))));
	}

	/**
	 * Removes every child except the backdrop, the close button, the rank stars,
	 * the tabs and the overlay.
	 */
	public void clearPopupActors() {

		// Removal is queued as an action, so the children array is not changed mid-loop.
		// dimBackground is not among the kept actors.
		for (Actor actor : window.getChildren()) {
			if (!(actor instanceof StatusIcon2) && actor != closeButton && actor != rankStars && actor != tabFirst
					&& actor != tabSecond && actor != tabThird && actor != overlay)
				actor.addAction(Actions.removeActor(actor));
		}
	}

	/**
	 * Clear the dialog child actors and reset the selected tab.
	 */
	public void dispose() {
		// Clearing removes children and pending actions. Setting window to null makes the next
		// show(true) build from scratch and makes updateSidePanel skip reparenting.
		window.clear();
		window.clearChildren();
		window.clearActions();
		window = null;
		selectedTab = 1;
		System.gc();
	}

	/**
	 * Moves gameScreen.statusPanel to (1025, 360) and, if a window exists, moves it into that
	 * window. It then sets both loading and visibility to show and raises it to the front. Every
	 * call here passes true.
	 */
	public void updateSidePanel(boolean show) {
		gameScreen.statusPanel.setPosition(1025, 360);

		if(window!=null)
			window.addActor(gameScreen.statusPanel);
		
		gameScreen.statusPanel.setLoading(show);

		gameScreen.statusPanel.setVisible(show);
		
		gameScreen.statusPanel.toFront();

	}
}
