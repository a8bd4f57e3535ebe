/*
 * Shows a lobby for one game: a scrollable grid of tables, a ranking panel on the left, and an
 * optional chat or play panel on the right, with top and bottom bars built according to GameState
 * flags. show builds every actor once, and buildLayout fixes the order, because layoutScroll needs
 * the panels and top bar made before it. render sends timed requests, and processMessages passes
 * queued server packets to handlePackets, which switches on the "mid" value to update the desk
 * list, bet-level buttons, ranking, chat, notice marquee or invite dialog. Almost all
 * configuration and shared data live in static GameState fields.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.BetInfoMessage;
import dalrivio.coup.gamebaichamnet.messages.GameMessage;
import dalrivio.coup.gamebaichamnet.message.InviteMessage;
import dalrivio.coup.gamebaichamnet.message.PlayerListMessage;
import dalrivio.coup.gamebaichamnet.message.TableStateMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.ui.BetLevelPanel;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.ChatImagePanel;
import dalrivio.coup.gamebaichamnet.ui.ChatMessage;
import dalrivio.coup.gamebaichamnet.ui.ChatScroll;
import dalrivio.coup.gamebaichamnet.ui.CoinButton;
import dalrivio.coup.gamebaichamnet.ui.LeaderboardHeader;
import dalrivio.coup.gamebaichamnet.ui.LevelSelectButton;
import dalrivio.coup.gamebaichamnet.ui.LogoBanner;
import dalrivio.coup.gamebaichamnet.ui.RankListPanel;
import dalrivio.coup.gamebaichamnet.ui.ScrollingMarqueeLabel;
import dalrivio.coup.gamebaichamnet.ui.SeatView;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.SparkleBadge;
import dalrivio.coup.gamebaichamnet.ui.SparkleGroup;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.dialog.ChatDialog;
import dalrivio.coup.gamebaichamnet.dialog.InviteDialog;
import dalrivio.coup.gamebaichamnet.dialog.StakeDialog;
import dalrivio.coup.gamebaichamnet.dragon.FriendManager;
import dalrivio.coup.gamebaichamnet.minipoker.ChatManager;
import dalrivio.coup.gamebaichamnet.taixiu.TaiXiuPanel;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.util.LinkedList;
import java.util.Vector;

public abstract class TableScreen extends BaseGameScreen{
	protected Image glowMiddle;
	protected Image glowRight;
	protected LogoBanner footerPanel;
	/**
	 * Chat dialog bound to both stages; handlePackets forwards each valid 1300 chat packet to it.
	 */
	protected ChatDialog inputHandler;
	/**
	 * Pane of table tiles currently shown; buildTileList replaces it on every call and schedules
	 * the old one for removal.
	 */
	protected ScrollPane tileScroll;
	/**
	 * Created lazily by the first refreshChat and attached to rightPanel, so the side panel must
	 * exist before any chat arrives.
	 */
	protected ChatScroll chatScroll;
	protected Table chatTable;
	private Label sendLabel;
	private RankListPanel rankPanel;
	/**
	 * Notice marquee; replaced whenever a 1602 packet with code 1012 brings new notice text.
	 */
	ScrollingMarqueeLabel topBar;
	/**
	 * Pieces of betLevels split by refreshSeats, used as labels for the bet-level buttons.
	 */
	private String[] parts;
	private ChatImagePanel sideBanner;
	/**
	 * Horizontal pane that holds the left panel, tile area and right panel side by side.
	 */
	ScrollPane mainScroll;
	private Table leftPanel;
	private Table rightPanel;
	protected Label tabTs;
	LeaderboardHeader arrowButton;
	BetLevelPanel betLevelPanel;
	SparkleBadge noticeBubble;
	LevelSelectButton tabBar;
	/**
	 * Last glow state applied, so render calls setGlowAnimation only when GameState.effectsActive
	 * changes.
	 */
	private boolean glowing;
	protected Label tabCt;
	protected Label tabDg;
	protected Image playButton;
	protected Image glowLeft;
	/**
	 * Title passed to the rank panel and shown as the chat header and room label; empty unless a
	 * subclass sets it before show.
	 */
	protected String roomName = "";
	/**
	 * Stays true until render sends the first desk-list and room requests.
	 */
	protected boolean loading = true;
	/**
	 * Seconds accumulated by render; reset after the first request and after each 15 s refresh.
	 */
	protected float elapsed = 0;
	protected Table contentTable = new Table();
	/**
	 * Number of distinct minimum bets found by collectPlayerIds; sets the split limit in
	 * refreshSeats.
	 */
	private int betLevelCount = 0;
	private String betLevels = "";
	/**
	 * Chat entries for the side panel, oldest first, trimmed to about 30 entries.
	 */
	protected LinkedList<ChatMessage> chatMessages = new LinkedList<ChatMessage>();
	/**
	 * Width 2584 is the sum of the three columns added in layoutScroll: 744 + 1298 + 542.
	 */
	private Table mainContent = new Table();

	public TableScreen(MainGame app){
		super(app);
	}

	@Override
	public void show(){
		// A new chat dialog is made on each show, so a screen shown again does not reuse an old
		// dialog.
		inputHandler = new ChatDialog(mainStage, overlayStage);
		super.show();
		buildLayout();
		// These GameState flags are reset on every entry to the screen.
		GameState.inGame = false;
		GameState.hidePanels = false;
		restoreActors();
		// The loading indicator stays on until the first packet batch reaches handlePackets, which
		// switches it off.
		statusPanel.setPosition(562, 354);
		statusPanel.setLoading(true);
		mainStage.addActor(statusPanel);
	}

	@Override
	public void render(float delta){
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The first requests wait until more than 0.10 s has passed, about seven frames at 60 fps,
		// so the stage has rendered before the request goes out.
		if(loading){
			if(elapsed > 0.10f){
				// Request 1210 carries the current user id; setMode then sends the room request
				// for the stored mode.
				NetworkClient.send(RequestFactory.buildRequest1210(GameState.currentUser.userId));
				statusPanel.setLoading(true);
				loading = false;
				this.setMode(GameState.mode);
				elapsed = 0;
			}

		}else{
			// Every 15 s layout 1 asks the server for the room list again, while layout 0 only
			// rebuilds tiles from the cached desk list; other layout types just reset the timer.
			if(elapsed > 15.0f){
				if(GameState.layoutType == 1){
					this.setMode(GameState.mode);
				}else if(GameState.layoutType == 0){
					this.buildTileList(0);
				}
				elapsed = 0;
			}
		}
		// Time is added after the checks, and packets are handled before super.render, so actors
		// changed by packets are drawn in the same frame.
		elapsed += delta;
		processMessages();

		super.render(delta);

		// Edge-triggered: animations start or stop only on a change of effectsActive, because
		// restarting them every frame would reset the forever actions.
		if(GameState.effectsActive){
			if(!glowing){
				this.setGlowAnimation(true);
				glowing = true;
			}
		}else if(glowing){
			this.setGlowAnimation(false);
			glowing = false;
		}
	}

	@Override
	public void processMessages(){
		// Each batch is handled under the GameState.messages lock, first here and then by the base
		// class, and the vector is cleared afterwards so no packet is handled twice.
		if(GameState.hasNewMessages){
			GameState.hasNewMessages = false;
			synchronized (GameState.messages) {
				this.handlePackets(GameState.messages);
				super.processMessages();
				GameState.messages.clear();
			}
		}
	}

	@Override
	public InputProcessor getInputProcessor(){
		// A new HomeScreen is built on every call; the multiplexer gives events to the overlay
		// stage first, then the main stage, then this handler.
		InputHandler gd = new InputHandler(game, new HomeScreen(game));
		return new InputMultiplexer(overlayStage, mainStage, gd);
	}

	/**
	 * Order matters: the top bar creates topBar, buildRoomPanel creates arrowButton and leftPanel,
	 * and buildSidePanel creates rightPanel, and layoutScroll uses them all.
	 */
	private void buildLayout(){
		Table bg = buildBackground();
		// The stage is emptied before the stack is added, so a repeated show does not pile up
		// actors.
		mainStage.clear();
		Stack stack = new Stack();
		mainStage.addActor(stack);
		stack.setSize(Screen2.width, Screen2.height);
		stack.add(bg);

		// ===== TOP BAR =====
		buildTopBar(roomName);

		// ===== FOOTER BAR =====
		buildBottomBar();

		//Build room panel
		buildRoomPanel();

		//Build side panel
		buildSidePanel();

		// ===== CONTENT =====
		layoutScroll();

		Interpolation swing = Interpolation.swingOut;
		try{
			// tabBar exists only in layout 1. Tab 0 uses the alternate skin with the bet buttons
			// disabled, tabs 2 and 3 use the normal skin with them enabled, and any other tab
			// value leaves the bar as it is.
			if(tabBar != null){
				if (GameState.activeTab == 0) {
					tabBar.addAction(Actions.moveTo(157, 968, 0.5f, swing));
					tabBar.setLabelText(Assets.getString("b-tb-ts"));
					// enabled works as a one-shot flag: the next refreshSeats highlights the high
					// button, builds the list for the selected index 0 and clears the flag.
					betLevelPanel.enabled = true;
					betLevelPanel.setSelectedIndex(0);
					noticeBubble.setBadgeText("ALL", 0.6f, 0f, 0xb81329ff);
					betLevelPanel.setUseAltSkin(true);
					betLevelPanel.setAllEnabled(false);
					noticeBubble.setBadgeScale(0.85f);
					noticeBubble.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f), Actions.moveTo(1652, 947), Actions.alpha(1.0f, 0.2f)));
					statusPanel.setLoading(true);
				} else if (GameState.activeTab == 2) {
					tabBar.addAction(Actions.moveTo(403, 968, 0.5f, swing));
					tabBar.setLabelText(Assets.getString("b-tb-ct"));
					betLevelPanel.enabled = true;
					betLevelPanel.setSelectedIndex(0);
					noticeBubble.setBadgeText("ALL", 0.8f, 0f, 0xffda44ff);
					betLevelPanel.setUseAltSkin(false);
					betLevelPanel.setAllEnabled(true);
					noticeBubble.setBadgeScale(1f);
					noticeBubble.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f), Actions.moveTo(1657, 955), Actions.alpha(1.0f, 0.2f)));
					statusPanel.setLoading(true);
				} else if (GameState.activeTab == 3) {
					tabBar.addAction(Actions.moveTo(653, 968, 0.5f, swing));
					tabBar.setLabelText(Assets.getString("b-tb-dg"));
					betLevelPanel.enabled = true;
					betLevelPanel.setSelectedIndex(0);
					noticeBubble.setBadgeText("ALL", 0.8f, 0f, 0xffda44ff);
					betLevelPanel.setUseAltSkin(false);
					betLevelPanel.setAllEnabled(true);
					noticeBubble.setBadgeScale(1f);
					noticeBubble.addAction(Actions.sequence(Actions.alpha(0.0f, 0.2f), Actions.moveTo(1657, 955), Actions.alpha(1.0f, 0.2f)));
					statusPanel.setLoading(true);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	public void layoutScroll(){
		// 2584 wide against a 1920 viewport leaves 664 px of horizontal scroll, just less than the
		// 744 px left panel.
		mainContent.setWidth(1920 + 664);
		mainContent.setHeight(832);
		contentTable.clear();
		contentTable.padLeft(18).padRight(18).padTop(72);
		contentTable.setWidth(1920 -36 - 586);
		contentTable.setHeight(835);
		// The current tileScroll is null on first show; buildTileList puts a real pane here later.
		contentTable.add(tileScroll).expand().align(Align.topLeft);

		mainContent.add(leftPanel).width(744).height(832);
		mainContent.add(contentTable).width(1920 - 36 - 586).height(832);
		mainContent.add(rightPanel).width(1080 - 538).height(832);

		mainScroll = new ScrollPane(mainContent, Assets.SkinHolder.skin);
		mainScroll.setWidth(1920);
		mainScroll.setHeight(832);
		mainScroll.setPosition(0, 111);

		// Layout must run before the scroll percent is set, because the pane only knows its scroll
		// range after layout. Scrolling to 1 shows x 664 to 2584, so the tiles and right panel
		// fill the screen and only the last 80 px of the left panel show.
		mainScroll.layout();
		mainScroll.setScrollPercentX(1f);

		mainStage.addActor(mainScroll);
		// The touch listener is added to the whole stage, not only to the scroll pane.
		mainStage.addListener(new ScrollTouchListener(this));
		// The top bar and arrow are raised above the scroll pane that has just been added, or it
		// would cover them.
		topBar.toFront();
		arrowButton.toFront();

		// Asks for the ranking data of this game; the 1208 reply is loaded into rankPanel in
		// handlePackets.
		NetworkClient.send(RequestFactory.buildRequest1208(GameState.gameId, 1));
		statusPanel.setLoading(true);
	}	
	
	public void buildRoomPanel() {
		leftPanel = new Table();
		leftPanel.setWidth(744);
		leftPanel.setHeight(832);
		arrowButton = new LeaderboardHeader();
		// Rotated by 90 degrees and placed at x 744, the left panel's right edge, so it stays
		// visible while the panel is scrolled off.
		arrowButton.addAction(Actions.rotateTo(90));
		arrowButton.addListener(new ScrollToggleListener(this));
		rankPanel = new RankListPanel(this, roomName, GameState.gameId);
		leftPanel.add(rankPanel).width(687).height(670).padTop(72).padBottom(91).padRight(57);
		arrowButton.setPosition(744, 91);
		leftPanel.addActor(arrowButton);
	}
	
	/**
	 * The content depends on GameState.chatEnabled: "0" gives a banner and play button, "1" gives
	 * the chat area and asks for its history, and any other value leaves the panel empty.
	 */
	public void buildSidePanel() {
		rightPanel = new Table();
		rightPanel.padRight(20);
		rightPanel.setWidth(823 - 300);
		rightPanel.setHeight(832);
		//Build chat panel
		if(GameState.chatEnabled.equals("0")) {
			sideBanner = new ChatImagePanel();
			sideBanner.setPosition(-88 - 26, 100);
			rightPanel.addActor(sideBanner);
			playButton = ButtonFactory.create("phongcho-btn-choingay");
			playButton.addListener(new BackClickListener(this));
			playButton.setPosition(0, 33);
			rightPanel.addActor(playButton);
		}else if(GameState.chatEnabled.equals("1")) {
			Label chatHeader = new Label(this.roomName, Assets.SkinHolder.skin, "basaunang-font", new Color(0xd2daffff));
			chatHeader.setFontScale(1.4f);
			chatHeader.setAlignment(Align.center);
			chatHeader.setWidth(823 - 300);
			chatHeader.setHeight(40);
			Image chatTitle = new Image(Assets.getDrawable("chat-background"));
			chatTitle.setWidth(823 - 300);
			chatTitle.setHeight(545);
			Image chatInput = new Image(Assets.getDrawable("chat-input-background"));
			chatInput.setWidth(518);
			chatInput.setHeight(80);
			// The input background and hint label are placed at fixed coordinates over the table
			// rows, at y 197 just above the play button row.
			chatInput.setPosition(2, 197);
			sendLabel = new Label(Assets.getString("str-nc"), Assets.SkinHolder.skin, "roboto-font", new Color(0x9a979eff));
			// Tapping the hint label opens the chat input through ShowClickListener.
			sendLabel.addListener(new ShowClickListener(this));
			sendLabel.setWidth(500);
			sendLabel.setHeight(80);
			sendLabel.setFontScale(0.7f);
			sendLabel.setAlignment(Align.left);
			sendLabel.setPosition(20, 197);
			playButton = ButtonFactory.create("phongcho-btn-choingay");
			playButton.addListener(new CloseClickListener(this));
			rightPanel.add(chatHeader).width(823 - 300).height(80).padTop(15);
			rightPanel.row();
			rightPanel.add(chatTitle).width(823 - 300).height(545);
			rightPanel.addActor(chatInput);
			rightPanel.addActor(sendLabel);
			rightPanel.row();
			rightPanel.add(playButton).width(823 - 300).height(130).padTop(32).padBottom(32);
			// Request 2019 loads the chat history; the reply replaces chatMessages in
			// handlePackets.
			NetworkClient.send(RequestFactory.buildRequest2019((long)GameState.gameId));
			statusPanel.setLoading(true);
		
		}
	}

	public void showInvite(final InviteMessage inviteMessage){
		System.err.println(inviteMessage.toString());
		// Any Window already on the overlay stage blocks the invite, so two dialogs are never
		// stacked there.
		for(Actor a: overlayStage.getActors()){
			if(a instanceof Window){
				return;
			}
		}
		if(inviteMessage.isActive()){
			long now = System.currentTimeMillis() / 1000;
			// The session start is set at the first active invite, and invites are only shown once
			// getDelaySeconds have passed since then. For example, with start 1000 and delay 30,
			// the dialog can appear at 1030 or later.
			if(GameState.sessionStart == 0){
				GameState.sessionStart = now;
			}
			// The invite is also held back while any of the listed dialogs or panels is open; the
			// invite is then dropped, not queued.
			if(inviteMessage.getDelaySeconds() + GameState.sessionStart <= now && !InviteDialog.isOpen && !ChatDialog.visible && !StakeDialog.dialogOpen && !TaiXiuPanel.resultShown && !FriendManager.showing && !ChatManager.showing){
				InviteDialog d = new InviteDialog(mainStage, overlayStage, inviteMessage.getInviterName(), inviteMessage.getRoomId(), inviteMessage.getTableId(), inviteMessage.getBetAmount());
				d.setDialogVisible(true, true);
			}
		}
	}

	protected void collectPlayerIds() {
		// Assumes deskList is filled; handlePackets calls this right after parseDeskList for a
		// 1201 packet.
		DeskInfo[] seats = GameState.deskList.deskInfo;
		// Both accumulators are reset so each 1201 update rebuilds the level list from scratch.
		betLevels = "";
		betLevelCount = 0;
		// Builds a "#"-terminated string of distinct minimum bets in seat order. For example, bets
		// 5, 7, 5 give "5#7#" and betLevelCount 2. The duplicate check searches the accumulated
		// string for the whole "#"-delimited value.
		for (DeskInfo seat : seats) {
			if (!("#" + betLevels).contains("#" + String.valueOf(seat.minBet) + "#")) {
				betLevels += seat.minBet + "#";
				betLevelCount++;
			}
		}
	}
	private void refreshSeats(){
		// A positive limit keeps the trailing empty piece, so "5#7#" with betLevelCount 2 splits
		// into ["5", "7", ""]. parts[0..2] feed the first three level buttons, and any exception
		// here is only printed.
		parts = betLevels.split("#", betLevelCount + 1);
		try{
			// In layout 0 there is no bet panel, so every desk-list update rebuilds the unfiltered
			// tile list.
			if(betLevelPanel != null){
				// Missing levels become empty labels and the fourth button is always "ALL". With
				// betLevels "5#" and count 1 the split gives ["5", ""], so the values are "5", "",
				// "", "ALL".
				betLevelPanel.setValues(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "", "ALL");
				if(betLevelPanel.enabled){
					betLevelPanel.highlightButton(betLevelPanel.highButton, 0.3f);
					if(betLevelPanel.isUseAltSkin()){
						noticeBubble.setBadgeText("ALL", 0.6f, 0f, 0xb81329ff);
					}
					// buildTileList treats its argument as a minimum bet, and index 0 means no
					// filter, so the list built right after a tab change shows every table.
					buildTileList(betLevelPanel.getSelectedIndex());
					betLevelPanel.enabled = false;
				}
			}else if(betLevelPanel == null && GameState.layoutType == 0 ){
				buildTileList(0);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public void updateSeatStatus(SelectableItem item) {
		// Needs betLevelPanel, which exists only in layout 1. The badge moves above the chosen
		// button and shows the selected button's text. The alternate skin uses the primary label
		// with a colour per button, and the normal skin uses the secondary label in yellow.
		if(betLevelPanel.isUseAltSkin()){
			noticeBubble.setBadgeScale(0.85f);
			if(item == betLevelPanel.lowButton){
				// In the alternate skin every target sits 10 px lower than the raw coordinate.
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1277, 947 - 10), Actions.alpha(1.0f, 0.1f)));
				noticeBubble.setBadgeText(betLevelPanel.selectedButton.getPrimaryButton().label.getText().toString(), 0.6f, 0f, 0x13b7a1ff);
			}else if(item == betLevelPanel.midLowButton){
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1406, 942 - 10), Actions.alpha(1.0f, 0.1f)));
				noticeBubble.setBadgeText(betLevelPanel.selectedButton.getPrimaryButton().label.getText().toString(), 0.6f, 0f, 0x1366b9ff);
			}else if(item == betLevelPanel.midButton){
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1527, 946 - 10), Actions.alpha(1.0f, 0.1f)));
				noticeBubble.setBadgeText(betLevelPanel.selectedButton.getPrimaryButton().label.getText().toString(), 0.6f, 0f, 0x693f8cff);
			}else if(item == betLevelPanel.highButton){
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1652, 947 - 10), Actions.alpha(1.0f, 0.1f)));
				// The high button alone uses text scale 0.64 instead of 0.6.
				noticeBubble.setBadgeText(betLevelPanel.selectedButton.getPrimaryButton().label.getText().toString(), 0.64f, 0f, 0xb81329ff);
			}
		}else{
			noticeBubble.setBadgeScale(1.0f);
			noticeBubble.setBadgeText(betLevelPanel.selectedButton.getSecondaryButton().label.getText().toString(), 0.8f, 0f, 0xffda44ff);
			if(item == betLevelPanel.lowButton){
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1281, 947), Actions.alpha(1.0f, 0.1f)));
			}else if(item == betLevelPanel.midLowButton){
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1405, 950), Actions.alpha(1.0f, 0.1f)));
			}else if(item == betLevelPanel.midButton){
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1530, 952), Actions.alpha(1.0f, 0.1f)));
			}else if(item == betLevelPanel.highButton){
				noticeBubble.addAction(Actions.sequence(Actions.alpha(0.4f, 0.1f), Actions.moveTo(1657, 955), Actions.alpha(1.0f, 0.1f)));
				// Only the high button raises the text scale to 1.0 in the normal skin, and the
				// text is set again with it.
				noticeBubble.setBadgeText(betLevelPanel.selectedButton.getSecondaryButton().label.getText().toString(), 1.0f, 0f, 0xffda44ff);
			}
		}
	}

	/**
	 * Empty here; a subclass can override it to react to a single table update.
	 */
	public void onTableUpdate(DeskInfo s){}

	protected ScrollPane buildTileList(int filterGroupId) {
		Table content = new Table();
		if(GameState.deskList != null && GameState.deskList.deskInfo != null){
			DeskInfo[] seats = GameState.deskList.deskInfo;
			int z = 1;
			for (DeskInfo seat : seats) {
				// A filter of 0 shows every desk; any other value keeps only desks whose minBet
				// equals it.
				if(seat.minBet == filterGroupId || filterGroupId == 0){
					int mode = 4;
					// seat layout depends on the current game
					switch(GameState.gameId){
					case 1:
						mode = 6;
						break;
					case 2:
						mode = 5;
						break;
					case 3:
						mode = 7;
						break;
					case 13:
						mode = 6;
						break;
					case 17:
						mode = 2;
						break;
					case 19:
						mode = 2;
						break;
					}
					SeatView chair = new SeatView(seat, mode, z);
					chair.setScale(0.90f);
					chair.addListener(new DeskJoinListener(this, chair, seat));
					content.add(chair).width(365).height(220).padLeft(25).padRight(25).padTop(14).padBottom(14);
					// z counts added tiles from 1, so a row ends after every third tile; 7
					// matching desks give rows of 3, 3 and 1.
					if (z % 3 == 0 && z > 1) {
						content.row();
					}
					z++;
				}
			}
		}
		if(tileScroll != null){
			// Removal is queued as an action, so the old pane leaves the stage on its next act.
			tileScroll.addAction(Actions.removeActor(tileScroll));
		}
		tileScroll = new ScrollPane(content, Assets.SkinHolder.skin);
		tileScroll.setWidth(1920 - 36 - 586);
		tileScroll.setHeight(645);
		tileScroll.setZIndex(1);
		contentTable.clear();
		contentTable.add(tileScroll).expand().align(Align.topLeft);
		// Needs mainScroll and arrowButton from buildLayout; the view jumps back to the tile side
		// only when it sits fully left and the arrow reports ascending.
		if(mainScroll.getScrollPercentX() == 0.0f && arrowButton.getAscending()){
			mainScroll.setScrollPercentX(1f);
		}
		// The footer, avatar and status panel are raised again because the new pane was added
		// after them.
		footerPanel.toFront();
		GameState.currentUser.avatarView.toFront();
		statusPanel.toFront();
		for(Actor actor: mainStage.getActors()){
			if(actor instanceof StatusIcon2){
				// Adding an actor to the stage it already belongs to moves it to the end of the
				// child list; the oversized z index then keeps it last. Only the first StatusIcon2
				// found is moved.
				mainStage.addActor(actor);
				actor.setZIndex(mainStage.getActors().size + 1);
				break;
			}
		}
		return tileScroll;
	}

	private Table buildBackground() {
		Table bg = new Table();
		bg.setFillParent(true);
		// setFillParent makes the background follow the stack size set in buildLayout.
		bg.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.lobbyBackground));

		// Left glow
		glowLeft = new Image(Assets.SkinHolder.skin.getDrawable("mini/login-light"));
		// All three glows use the same drawable, origin at the top, scale 2.6 and alpha 0.2, and
		// differ only in x position.
		glowLeft.setOrigin(Align.top);
		glowLeft.setScale(2.6f);
		glowLeft.getColor().a = 0.20f;
		glowLeft.setPosition(300, 600);
		bg.addActor(glowLeft);

		// Middle glow
		glowMiddle = new Image(Assets.SkinHolder.skin.getDrawable("mini/login-light"));
		glowMiddle.setOrigin(Align.top);
		glowMiddle.setScale(2.6f);
		glowMiddle.getColor().a = 0.20f;
		glowMiddle.setPosition(900, 600);
		bg.addActor(glowMiddle);

		// Right glow
		glowRight = new Image(Assets.SkinHolder.skin.getDrawable("mini/login-light"));
		glowRight.setOrigin(Align.top);
		glowRight.setScale(2.6f);
		glowRight.getColor().a = 0.20f;
		glowRight.setPosition(1500, 600);
		bg.addActor(glowRight);

		// The glows start in the stopped state; render switches them on when GameState.effectsActive
		// is set.
		this.setGlowAnimation(false);
		// Bottom bar
		Image bottomBar = new Image(Assets.getDrawable("bottom-bar-background"));
		bottomBar.setWidth(1920);
		bottomBar.setPosition(0, 0);
		bg.addActor(bottomBar);

		// Header
		if(GameState.layoutType == 1){
			Image headerBar = new Image(Assets.getDrawable("background-topheader"));
			headerBar.setWidth(1920);
			headerBar.setHeight(139);
			headerBar.setPosition(0, 942);
			bg.addActor(headerBar);
		}
		Image backgroundX = new Image(Assets.SkinHolder.skin.getDrawable("login-rem-ngang"));
		backgroundX.setPosition(0, 1035);
		bg.addActor(backgroundX);
		return bg;
	}

	public void setGlowAnimation(boolean state) {
		if(state) {
			// Stop glow elements and start looping animations
			glowLeft.clearActions();
			glowMiddle.clearActions();
			glowRight.clearActions();
			// Each glow first snaps to alpha 0.3, then rotates and pulses in parallel forever. The
			// rotations sum to zero per cycle (30 - 50 + 20 over 31 s for the left glow), so the
			// angle stays within a fixed range.
			glowLeft.addAction(Actions.sequence(Actions.alpha(0.30f),
					Actions.parallel(
							Actions.forever(Actions.sequence(Actions.rotateBy(30, 8), Actions.rotateBy(-50, 15), Actions.rotateBy(20, 8))),
							Actions.forever(Actions.sequence(Actions.alpha(0.2f, 6.0f), Actions.alpha(0.6f, 7.0f))))));
			// The middle glow rotates -30 + 60 - 30 over 39 s, and its alpha cycle ends with a
			// quick double flicker between 0 and 0.6 lasting 0.2 s.
			glowMiddle.addAction(Actions.sequence(Actions.alpha(0.3f),
					Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(-30, 13), Actions.rotateBy(60, 13), Actions.rotateBy(-30, 13))),
							Actions.forever(Actions.sequence(Actions.alpha(0.3f, 8.0f), Actions.alpha(0.6f, 5.0f), Actions.alpha(0.0f, 0.05f),
									Actions.alpha(0.6f, 0.05f), Actions.alpha(0.0f, 0.05f), Actions.alpha(0.6f, 0.05f))))));								
			glowRight.addAction(Actions.sequence(Actions.alpha(0.30f),
					Actions.parallel(
							Actions.forever(Actions.sequence(Actions.rotateBy(30, 8), Actions.rotateBy(-60, 15), Actions.rotateBy(30, 8))),
							Actions.forever(Actions.sequence(Actions.alpha(0.2f, 6.0f), Actions.alpha(0.6f, 7.0f))))));
		} else {
			// Stop glow elements
			glowLeft.clearActions();
			glowMiddle.clearActions();
			glowRight.clearActions();
			// Stopping fades each glow back to 0.2 over 0.2 s; the middle and right glows also
			// turn to fixed angles, while the left one keeps its current angle.
			glowLeft.addAction(Actions.alpha(0.2f, 0.2f));
			glowMiddle.addAction(Actions.parallel(Actions.alpha(0.2f, 0.2f), Actions.rotateTo(-20, 0.2f)));
			glowRight.addAction(Actions.parallel(Actions.alpha(0.2f, 0.2f), Actions.rotateTo(-30, 0.2f)));
		}
	}
	protected void buildTopBar(String string) {
		Image backButton = new Image(Assets.SkinHolder.skin.getDrawable("quaylai-btn"));
		backButton.addListener(new OpenPageListener(this));
		backButton.setPosition(27, 960);
		mainStage.addActor(backButton);

		Image settingButton = ButtonFactory.create("btn-setting-nomal2");
		settingButton.addListener(new OpenDialogListener(this));
		settingButton.setPosition(1813, 960);
		mainStage.addActor(settingButton);

		// betLevelPanel, noticeBubble and tabBar are created only in layout 1 and stay null in
		// layout 0.
		if(GameState.layoutType == 1){
			betLevelPanel = new BetLevelPanel();
			RefreshListener l = new RefreshListener(this);
			// One RefreshListener is shared by all bet-level buttons, which start disabled until a
			// tab enables them.
			betLevelPanel.addListenerToAll(l);
			betLevelPanel.setAllEnabled(false);
			betLevelPanel.setPosition(1295, 950);
			mainStage.addActor(betLevelPanel);

			noticeBubble = new SparkleBadge();
			noticeBubble.setPosition(1652, 947);
			noticeBubble.setBadgeScale(0.85f);
			mainStage.addActor(noticeBubble);

			Interpolation.SwingOut swing = Interpolation.swingOut;
			tabBar = new LevelSelectButton();
			tabBar.setPosition(157, 968);
			tabDg = new Label(Assets.getString("b-tb-dg"), Assets.SkinHolder.skin, "roboto-font", new Color(0x867b99ff));
			// Each tab label gets its own listener with the shared swingOut interpolation, used
			// for the same slide seen in buildLayout.
			tabDg.addListener(new DgTabClickListener(this, swing));
			tabCt = new Label(Assets.getString("b-tb-ct"), Assets.SkinHolder.skin, "roboto-font", new Color(0x867b99ff));
			tabCt.addListener(new CtTabClickListener(this, swing));
			tabTs = new Label(Assets.getString("b-tb-ts"), Assets.SkinHolder.skin, "roboto-font", new Color(0x867b99ff));
			tabTs.addListener(new TsTabClickListener(this, swing));
			tabTs.setPosition(228, 970);
			tabCt.setPosition(476, 970);
			tabDg.setPosition(722, 970);
			tabTs.setWidth(144);
			tabCt.setWidth(144);
			tabDg.setWidth(144);
			tabTs.setHeight(70);
			tabCt.setHeight(70);
			tabDg.setHeight(70);
			tabTs.setAlignment(Align.center);
			tabCt.setAlignment(Align.center);
			tabDg.setAlignment(Align.center);
			// With levelTabs "1" the tab background, labels and sliding bar are shown. With "0"
			// only the room label is shown, and the tab actors are created but never added.
			if(GameState.levelTabs.equals("1")) {
				Image tabBackground = new Image(Assets.getDrawable("tab-capdo-background"));
				tabBackground.setWidth(760);
				tabBackground.setHeight(103);
				tabBackground.setPosition(145, 954);
				mainStage.addActor(tabBackground);
				mainStage.addActor(tabTs);
				mainStage.addActor(tabCt);
				mainStage.addActor(tabDg);
				mainStage.addActor(tabBar);
			}else if(GameState.levelTabs.equals("0")) {
				// This local Label shadows the chatMessages field; the field is not touched here.
				Label chatMessages = new Label(string, Assets.SkinHolder.skin, "basaunang-font", new Color(0xd2daffff));
				chatMessages.setFontScale(1.4f);
				chatMessages.setAlignment(Align.left);
				chatMessages.setWidth(400);
				chatMessages.setHeight(60);
				chatMessages.setPosition(135, 970);
				mainStage.addActor(chatMessages);
			}

			// Layout 1 uses marquee mode 2 at (32, 870), and layout 0 uses mode 3 at (200, 980);
			// handlePackets repeats the same choice when it replaces the marquee.
			topBar = new ScrollingMarqueeLabel(GameState.noticeText, 2);
			mainStage.addActor(topBar);
			topBar.setPosition(32, 870);
		}else if(GameState.layoutType == 0){
			topBar = new ScrollingMarqueeLabel(GameState.noticeText, 3);
			mainStage.addActor(topBar);
			topBar.setPosition(200, 980);
			Label chatMessages = new Label(Assets.getString("gbsr-hcmc"), Assets.SkinHolder.skin, "avobold-font", new Color(0xffffa9ff));
			chatMessages.setWidth(558);
			chatMessages.setHeight(66);
			chatMessages.setAlignment(Align.center);
			chatMessages.setFontScale(1.2f);
			chatMessages.setPosition(450, 890);
			mainStage.addActor(chatMessages);
		}
	}

	protected void buildBottomBar() {
		// The shared avatar actor from GameState is moved onto this stage at a fixed position.
		GameState.currentUser.avatarView.setPosition(75, 65);
		mainStage.addActor(GameState.currentUser.avatarView);
		Image start = ButtonFactory.create("btn-top-mainscreen");
		start.addListener(new ImageClickListener(this, start));
		// Each optional feature follows the same pattern: when its flag is "0", a label or other
		// control is added in its place and the button is hidden, yet the button is still
		// positioned and added.
		if(GameState.helpEnabled.equals("0")) {
			Image help = ButtonFactory.create("btn-huongdan");
			help.addListener(new ModeClickListener(this));
			help.setPosition(1425, 5);
			mainStage.addActor(help);
			// The help button takes the start button's place, 5 px to its left.
			start.setVisible(false);
		}
		start.setPosition(1430, 5);
		mainStage.addActor(start);
		footerPanel = new LogoBanner(GameState.footerInfo);
		footerPanel.setPosition(753, 0);
		footerPanel.addListener(new StartClickListener(this));
		mainStage.addActor(footerPanel);
		CoinButton giftButton = new CoinButton(true);
		giftButton.setOrigin(Align.center);
		giftButton.addListener(new ButtonActionListener(this, giftButton));
		if(GameState.giftEnabled.equals("0")) {
			Label headerLabel = new Label(GameState.giftLabel, Assets.SkinHolder.skin, "avobold-font", new Color(0xffc200ff));
			headerLabel.setFontScale(1.0f);
			headerLabel.setWidth(85);
			headerLabel.setHeight(60);
			headerLabel.setAlignment(Align.center);
			headerLabel.setPosition(1690, 20);
			mainStage.addActor(headerLabel);
			giftButton.setVisible(false);
		}
		Image transfer = ButtonFactory.create("ungtienbtn");
		transfer.addListener(new PanelClickListener2(this));
		if(GameState.transferEnabled.equals("0")) {
			Label transfercion = new Label(GameState.transferLabel, Assets.SkinHolder.skin, "avobold-font", new Color(0xffc200ff));
			transfercion.setFontScale(1.0f);
			transfercion.setWidth(85);
			transfercion.setHeight(60);
			transfercion.setWrap(true);
			transfercion.setAlignment(Align.center);
			transfercion.setPosition(595, 20);
			mainStage.addActor(transfercion);
			transfer.setVisible(false);
		}
		Image balance = ButtonFactory.create("btn-chuyentien");
		balance.addListener(new SideClickListener(this));
		if(GameState.exchangeEnabled.equals("0")) {
			Label headerLabel = new Label(GameState.exchangeLabel, Assets.SkinHolder.skin, "avobold-font", new Color(0xffc200ff));
			headerLabel.setFontScale(1.0f);
			headerLabel.setWidth(85);
			headerLabel.setHeight(60);
			headerLabel.setWrap(true);
			headerLabel.setAlignment(Align.center);
			headerLabel.setPosition(1300, 20);
			mainStage.addActor(headerLabel);
			balance.setVisible(false);
		}
		balance.setPosition(1230, 5);
		giftButton.setPosition(1620, 10);
		transfer.setPosition(603, 7);
		mainStage.addActor(giftButton);
		mainStage.addActor(transfer);
		mainStage.addActor(balance);
		// Added last so the sparkle effect draws above the bottom bar controls.
		SparkleGroup sparkleGroup = new SparkleGroup();
		mainStage.addActor(sparkleGroup);
	}
	public void handlePackets(Vector<Message> packets){
		// Any incoming batch ends the loading state, whatever packets it contains.
		statusPanel.setLoading(false);
		try{
			// processMessages already holds this lock; Java monitors are reentrant, so taking it
			// again does not block.
			synchronized(packets){
				for(Message packet: packets){
					// Any exception, including a missing key or a bad payload, leaves the loop, so
					// the rest of the batch is skipped and then cleared by processMessages.
					switch(packet.getInt("mid")){
						case 1101:
							InviteMessage im = new InviteMessage(packet);
							// Invites pass two gates: GameState.canShowInvite here, then the
							// dialog and timing checks in showInvite.
							if(GameState.canShowInvite()){
								this.showInvite(im);
							}
							break;
						case 1201:
							TableStateMessage stateUpdate = new TableStateMessage(packet);
							GameState.lastResponseId = 1201;
							// Order matters: collectPlayerIds reads the freshly parsed desk list,
							// and refreshSeats reads the levels it builds.
							GameState.deskList.parseDeskList(stateUpdate);
							collectPlayerIds();
							refreshSeats();
							break;
						case 1208:
							PlayerListMessage plm = new PlayerListMessage(packet);
							rankPanel.loadEntries(plm);
							// The panel is refreshed only when loading produced entries.
							if(rankPanel.entries != null){
								rankPanel.refresh();
							}
							break;
						case 1300:// chat message
							BetInfo _bf = new BetInfo(packet);
							try{
							// Chat packets for another game, or those arriving while side chat is
							// off, are ignored.
							if(_bf.getGameId() == GameState.gameId){
								if(GameState.chatEnabled.equals("1")){
									if(_bf.isValid()) {
										inputHandler.addMessage(_bf.getType(), _bf.getSenderName(), _bf.getText(), _bf.getUserId(), _bf.getNameColor(), _bf.getTextColor());									
										ChatMessage ca = new ChatMessage(_bf.getSenderName(), _bf.getText(), _bf.getUserId() == GameState.currentUser.userId, _bf.getUserId(), _bf.getAvatar(), _bf.getVipLevel());
										chatMessages.addLast(ca);
										// The list keeps the newest 30 entries by dropping the
										// oldest after each new one.
										if (chatMessages.size() > 30){
											chatMessages.removeFirst();
										}
										this.refreshChat();
										// Windows are re-added so open dialogs stay drawn above
										// the refreshed chat.
										for (Actor a : mainStage.getActors()) {
											if (a instanceof Window) {
												mainStage.addActor(a);
											}
										}
									}
								}
							}
							}catch(Exception e){
								e.printStackTrace();
							}
							break;
						case 2019:
							BetInfoMessage binfo = new BetInfoMessage(packet);
							if(binfo.getGameId() == GameState.gameId){
								// History replaces the current list instead of extending it.
								chatMessages.clear();
								for(BetInfo val : binfo.getEntries()){
									ChatMessage ca = new ChatMessage(val.getSenderName(), val.getText(), val.getUserId() == GameState.currentUser.userId, val.getUserId(), val.getAvatar(), val.getVipLevel());
									chatMessages.addLast(ca);
								}
								// The cap check runs once after the loop, so it removes a single
								// oldest entry; 31 entries become 30.
								if (chatMessages.size() > 30){
									chatMessages.removeFirst();
								}
								this.refreshChat();
								for (Actor a : mainStage.getActors()) {
									if (a instanceof Window) {
										mainStage.addActor(a);
									}
								}
							}
							break;
						case 1602:
							GameMessage gameMsg = new GameMessage(packet);
							if(gameMsg.getCode() == 1012){
								if(topBar != null) {
									topBar.addAction(Actions.removeActor());
									// The notice text is expected as "title|text": "A|B" sets
									// title A and text B. A text without "|" throws here and ends
									// the batch.
									String[] things = gameMsg.getText().split("\\|");
									GameState.noticeTitle = things[0];
									GameState.noticeText = things[1];
									if(GameState.layoutType == 1) {
										topBar = new ScrollingMarqueeLabel(GameState.noticeText, 2);
										mainStage.addActor(topBar);
										topBar.setPosition(32, 870);
									}else if(GameState.layoutType == 0) {
										topBar = new ScrollingMarqueeLabel(GameState.noticeText, 3);
										mainStage.addActor(topBar);
										topBar.setPosition(200, 980);
									}
								}
							}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void refreshChat(){
		// The table is kept across calls and refilled each time, so chatScroll keeps wrapping the
		// same table.
		if(chatTable == null){
			chatTable = new Table();
		}
		chatTable.clear();
		chatTable.clearChildren();
		for(ChatMessage msg: chatMessages){
			// Row height is the content height plus 20, with a 60 px minimum: content 25 tall
			// gives 60, content 70 gives 90.
			chatTable.add(msg)
			.height(msg.getContent().getHeight() + 20 > 60 ? (msg.getContent().getHeight() + 20) : 60)
			.width(488).padTop(10);
			chatTable.row();
		}
		// Two empty 60 px rows at the bottom keep the last message clear of the input box drawn
		// over the panel.
		chatTable.add(new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff))).height(60).width(488);
		chatTable.row();
		chatTable.add(new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff))).height(60).width(488);
		chatTable.row();
		if(chatScroll == null){
			chatScroll = new ChatScroll(chatTable, Assets.SkinHolder.skin);
			chatScroll.setZIndex(1);
			chatScroll.setWidth(488);
			chatScroll.setHeight(450);
			chatScroll.setPosition(18, 270);
			rightPanel.addActor(chatScroll);
		}
		// Layout runs first so the new height is known, then the pane scrolls to the bottom, where
		// the newest message is.
		chatScroll.layout();
		chatScroll.setScrollPercentY(1f);
	}

	public void requestRoomAction(int targetRoomId){
		try {
			// Request 1105 carries the game id, user id and target room, plus the fixed values 0
			// and true; the loading indicator stays on until the next packet batch.
			NetworkClient.send(RequestFactory.buildRequest1105(
					GameState.gameId,
					GameState.currentUser.userId,
					targetRoomId,
					0,
					true));
			statusPanel.setLoading(true);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Stores the mode in GameState so the 15 s timer in render re-requests the same rooms, then
	 * sends the room request.
	 */
	public void setMode(int mode){
		statusPanel.setLoading(true);
		GameState.mode = mode;
		NetworkClient.send(RequestFactory.buildRoomRequest(mode));
	}

	
}
