/*
 * Builds and drives a single tai/xiu betting panel: a scene2d Group holding the table art, the two
 * bet buttons, pot and own-bet labels, three dice, a timer wheel and a strip of past results.
 * Server messages enter through applyResponse, which copies them into roundData and refreshes the
 * labels. changeState then reads roundData to reset or lock the bet buttons, show refunds,
 * winnings and dice, and set timeLimit and BaseGameScreen.gameState. Repeated calls to
 * updateCountdown turn those settings into a visible countdown and, when it runs out, step to the
 * next state, sometimes re-arming themselves. Toasts, floating amounts and the history,
 * leaderboard and session panels are added to the stage given to setStages, so that call must come
 * before any of them.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.core.Clock;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.core.RoundData;
import dalrivio.coup.gamebaichamnet.model.table.HistoryEntry;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.messages.GameResultMessage;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CoinCounter;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;
import dalrivio.coup.gamebaichamnet.toast.InviteNotice;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class TaiXiuPanel extends Group {
	/**
	 * Length in seconds of the current countdown. It is static, so it is shared with the
	 * TimerWheel built in buildUi and rewritten by changeState and by the state steps in
	 * updateCountdown.
	 */
	public static int timeLimit = 0;
	private static TaiXiuPanel instance = null;
	public static boolean resultShown = false;
	private Image closeButton;
	private Image background;
	/**
	 * The circle image is placed over the table, between the two bet sides.
	 */
	private Image  historyBackground, gameSprite, circleImage ;
	/**
	 * One shadow texture and a horizontally mirrored copy of it, placed over the left and right
	 * halves of the table; both start hidden.
	 */
	Image shadowImage, flippedShadowImage ;
	private Label taiTotalLabel, xiuTotalLabel, taiAmountLabel, xiuAmountLabel,
			taiPlayerLabel, xiuPlayerLabel;
	Label sessionLabel, resultPointsLabel;
	LabeledButton timeTab, questionTab, cupTab;
	private BetSideButton taiSideButton, xiuSideButton;
	private WaitingPanel waitingPanel;
	private StatusBanner timerStatePanel;
	private DiceImage dice1, dice2, dice3;
	BetPanel overlay;
	public CoinCounter chatTab;
	private Stage popupStage;
	float offsetX, offsetY;
	private MessagePanel messagePanel;
	public BetButton taiBetButton, xiuBetButton;
	public HistoryChip historyChip, latestChip;
	public ChatBadge chatBadge;
	public InputPanel inputHelper;
	public TimerWheel timerWheel;
	public int totalTime, roomId;
	private Image tableBackground;
	private Image starBackground;
	/**
	 * Pot totals and the player's own bets are kept both here and in their labels; the setters
	 * near the end of the class keep the two in step, so write these only through those setters.
	 */
	private long sessionId = 0, taiTotal = 0, xiuTotal = 0, taiPlayerBet = 0, xiuPlayerBet = 0;
	public int selectedIndex = 0;
	public final int taiSide = 1;
	public final int xiuSide = 0;
	public final int noSide = -1;
	/**
	 * Holds taiSide (1), xiuSide (0) or noSide (-1). handleBetAccepted sets it from the accepted
	 * side, and showServerMessage reads it to decide which button to restore.
	 */
	public  int selectedSide = noSide;
	/**
	 * Works as a "restart pending" flag rather than a "running" flag: changeState and the expiry
	 * steps set it, and the next updateCountdown call starts a fresh countdown and clears it.
	 */
	public  boolean countdownRunning = false;
	/**
	 * Last elapsed second shown on the wheel. updateCountdown resets it to -1 so that the first
	 * tick at elapsed 0 is still drawn.
	 */
	private float lastRemaining = 0f;
	private long startMillis = 0L;
	/**
	 * Set by changeState case 1 and cleared by case 3, so case 3 restarts the countdown only once
	 * after each case-1 round start.
	 */
	boolean awaitingResult = true;

	public RoundData roundData;
	  private ArrayList<HistoryChip> historyChips;
	public Vector<HistoryEntry> historyEntries;
	/**
	 * One slot for each history entry position: "1" for a tai total, "0" for xiu and "-1" for an
	 * empty slot. Only the first seven are shown, by updateHistoryChips.
	 */
	public String[] historyResults;

	private TaiXiuPanel() {
		// The root click listener is attached before any child exists, and roundData is created
		// here so that buildUi and applyResponse can use it right away.
		addListener(new RootClickListener(this));
		roundData = new RoundData();

		historyChips = new ArrayList<>();
		historyEntries = new Vector<>();
		// Fixed at 19 slots; loadHistory writes each history entry at its own index in this array.
		historyResults = new String[19];
		toFront();
	}


	/**
	 * Lazily creates the single panel. The constructor runs before buildUi, so buildUi can already
	 * use roundData and the history lists. After destroyInstance, the next call builds a
	 * completely new panel.
	 */
	public static TaiXiuPanel getInstance() {
		if (instance == null) {
			instance = new TaiXiuPanel();
			instance.buildUi();
		}
		return instance;
	}

	/**
	 * Must run before any toast, floating amount, history chip popup or side panel, because all of
	 * them are added to popupStage. inputHelper is also only created here, so openTextInput
	 * depends on this call too.
	 */
	public void setStages(Stage adapterStage, Stage screenStage) {
		popupStage = screenStage;
		// historyChip is only non-null once buildUi has created the chips, so the strip is
		// refreshed only when it exists, and this also hands each chip the new popup stage.
		if (historyChip != null)
			updateHistoryChips(historyResults);
		inputHelper = new InputPanel(adapterStage, screenStage);
	}

	/**
	 * Copies every field of a server message into roundData, then loads history and refreshes the
	 * labels. changeState and updateCountdown later read these values instead of the message.
	 */
	public void applyResponse(GameResultMessage response) {
		roundData.setPlayerId(response.getUserId());
		roundData.setSessionId(response.getSessionId());
		roundData.setMessage(response.getMessage());
		roundData.setUpdateFlag(response.getUpdateFlag());
		roundData.setPotAmount(response.getPotAmount());
		roundData.setSide(response.getSide());
		// the player's own bet is only taken over when the response is about this player
		if (response.getUserId() == GameState.currentUser.userId) {
			roundData.setBetAmount(response.getBetAmount());
		}
		roundData.setRoundState(response.getRoundState());
		roundData.setDuration(response.getDuration());
		roundData.setRefundAmount(response.getRefundAmount());
		roundData.setDiceResult(response.getDiceResult());
		roundData.setWinAmount(response.getWinAmount());
		roundData.setTaiCount(response.getTaiCount());
		roundData.setXiuCount(response.getXiuCount());
		roundData.setTaiTotal(response.getTaiTotal());
		roundData.setXiuTotal(response.getXiuTotal());
		roundData.setPhase(response.getState());
		roundData.setBalance(response.getBalance());
		roundData.setResult(response.getResult());
		TimeUnit timeUnit = TimeUnit.MILLISECONDS;
		// Arrival time is kept in whole seconds. changeState subtracts it from the current second
		// to find how much of the server's duration has already passed.
		roundData.setReceivedAt(timeUnit.toSeconds(System.currentTimeMillis()));
		// a new round brings the last results for the strip
		if (!response.getRecords().isEmpty())
			loadHistory(response.getRecords(), 1);
		// Uses the message type as the label mode: only types 1 and 3 update the pot totals (see
		// refreshLabels).
		refreshLabels(response.getType(), response.getState());
		// The notice panel is created once, with the first non-empty notice. Later notices only
		// make that existing panel visible again.
		if (response.getNotice() != null && !response.getNotice().equals("")) {
			if (messagePanel == null) {
				messagePanel = new MessagePanel(response.getNotice());
				messagePanel.setPosition(475.0F, 795.0F);
				addActor(messagePanel);
			} else {
				messagePanel.setVisible(true);
			}
		}
	}

	/**
	 * Creates, sizes, places and adds every child actor. Actors added later draw on top of earlier
	 * ones, so the dice, the result points label and the session label (added last) sit above the
	 * table, and createHistoryChips adds the chip strip at the very end.
	 */
	public void buildUi() {
		background = new Image(
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin
						.getDrawable("mini/minitaixiu-bg"));
		background.setScale(4.2F);
		background.setTouchable(Touchable.disabled);
		background.setPosition(0, -30);
		addActor(background);

		Image image = new Image(
				dalrivio.coup.gamebaichamnet.Assets.getDrawable("tranferent"));
		image.setWidth(1030.0F);
		image.setHeight(900.0F);
		image.setPosition(220.0F, 80.0F);
		addActor(image);

		// The bet overlay is first faded to alpha 0 over 0.1 s and placed 200 units up. The action
		// added further down then fades it in and slides it to the origin.
		overlay = new BetPanel();
		overlay.addAction(Actions.alpha(0.0F, 0.1F));
		addActor(overlay);
		overlay.setPosition(0.0F, 200.0F);
		this.tableBackground = new Image(
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin
						.getDrawable("mini/db-tx-background"));
		this.tableBackground.setTouchable(Touchable.disabled);
		this.tableBackground.setScale(2.0F);
		this.starBackground = new Image(
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin
						.getDrawable("db-star-background"));
		this.starBackground.setScale(1.0F);
		this.circleImage = new Image(
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin
						.getDrawable("mini/dbtx-circle"));
		this.circleImage.setScale(2.0F);
		TextureRegion region1 = dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin
				.getRegion("db-tx-shadow-chon");
		this.shadowImage = new Image(region1);
		// A copy of the region is flipped rather than the original, so shadowImage keeps the
		// unflipped texture while flippedShadowImage shows its mirror image.
		TextureRegion region2 = new TextureRegion(region1);
		region2.flip(true, false);
		this.flippedShadowImage = new Image(region2);
		shadowImage.setTouchable(Touchable.disabled);
		this.flippedShadowImage.setTouchable(Touchable.disabled);
		this.shadowImage.setScale(2.0F);
		this.flippedShadowImage.setScale(2.0F);
		this.shadowImage.setVisible(false);
		this.flippedShadowImage.setVisible(false);
		this.closeButton = ButtonFactory.createButton("db-ic-close");
		this.closeButton.addListener(new CloseListener2(this));
		this.sessionLabel = new Label(
				"PHIÊN #" + sessionId,
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-1));
		this.taiSideButton = new BetSideButton("db-tx-tai", "db-tx-tai-show");
		this.xiuSideButton = new BetSideButton("db-tx-xiu", "db-tx-xiu-show");
		this.resultPointsLabel = new Label(
				" ",
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-23297));
		this.taiTotalLabel = new Label(
				"",
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-1));
		this.xiuTotalLabel = new Label(
				"",
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-1));
		this.taiAmountLabel = new Label(
				"" + taiTotal,
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-1));
		this.xiuAmountLabel = new Label(
				"" + xiuTotal,
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-1));
		this.taiPlayerLabel = new Label(
				"" + taiPlayerBet,
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-1));
		this.xiuPlayerLabel = new Label(
				"" + xiuPlayerBet,
				dalrivio.coup.gamebaichamnet.Assets.SkinHolder.skin,
				"basaunang-font", new Color(-1));
		this.taiPlayerLabel.setAlignment(Align.center);
		this.xiuPlayerLabel.setAlignment(Align.center);
		this.historyBackground = new Image(
				dalrivio.coup.gamebaichamnet.Assets.getDrawable("db-tx-history-bg"));
		this.historyBackground.setWidth(585.0F);
		this.historyBackground.setHeight(43.0F);
		this.taiBetButton = new BetButton(this);
		this.taiBetButton.addListener(new TaiBetListener(this));
		this.xiuBetButton = new BetButton(this);
		this.xiuBetButton.addListener(new XiuBetListener(this));
		// Both buttons start unhighlighted; handleBetAccepted later highlights only the side that
		// was accepted.
		this.taiBetButton.setHighlighted(false);
		this.xiuBetButton.setHighlighted(false);
		Interpolation swing = Interpolation.swing;
		// Fade-in (0.4 s) runs in parallel with a 0.5 s swing slide to (0, 0). IntroAction runs
		// only after the slide has finished.
		this.overlay.addAction(Actions.parallel(Actions.alpha(1.0F, 0.4F),
				Actions.sequence(Actions.moveTo(0.0F, 0.0F, 0.5F, swing),
						Actions.run(new IntroAction(this)))));
		this.cupTab = new LabeledButton("db-tx-left-tab", "db-tx-cup");
		this.cupTab.addListener(new CupTabListener(this));
		this.timeTab = new LabeledButton("db-tx-left-tab", "db-tx-time");
		this.timeTab.addListener(new TimeTabListener(this));
		this.questionTab = new LabeledButton(
				"db-tx-left-tab", "db-tx-question");
		this.questionTab.addListener(new QuestionTabListener(this));
		this.chatTab = new CoinCounter("db-tx-left-tab",
				"db-tx-chat-icon", "db-tx-chat-newchat", 1);
		this.chatTab.addListener(new ChatTabListener(this));
		// Built from the static timeLimit as it stands when the UI is created, which is 0 unless
		// another code path has already set it.
		this.timerWheel = new TimerWheel(timeLimit);
		this.timerStatePanel = new StatusBanner();
		this.waitingPanel = new WaitingPanel();
		// All three dice start at value 0 with scale 0.7; changeState case 6 sets their real
		// values from the dice result.
		this.dice1 = new DiceImage(0, 0.7F);
		this.dice2 = new DiceImage(0, 0.7F);
		this.dice3 = new DiceImage(0, 0.7F);
		this.closeButton.setPosition(1102.0F, 730.0F);
		this.sessionLabel.setPosition(952.0F, 798.0F);
		this.sessionLabel.setWidth(131.0F);
		this.sessionLabel.setHeight(32.0F);
		this.sessionLabel.setAlignment(Align.center);
		this.tableBackground.setPosition(288.0F, 422.0F);
		this.shadowImage.setPosition(293.0F, 433.0F);
		this.flippedShadowImage.setPosition(783.0F, 433.0F);
		this.circleImage.setPosition(558.0F, 424.0F);
		this.starBackground.setPosition(528.0F, 797.0F);
		this.taiSideButton.setPosition(384.0F, 660.0F);
		this.xiuSideButton.setPosition(960.0F, 660.0F);
		// The timer wheel and timerStatePanel share the same position, so the wheel covers the
		// banner while it is visible.
		this.timerWheel.setPosition(625.0F, 586.0F);
		this.resultPointsLabel.setPosition(584.0F, 439.0F);
		this.taiTotalLabel.setPosition(527.0F, 650.0F);
		this.xiuTotalLabel.setPosition(908.0F, 650.0F);
		this.taiAmountLabel.setPosition(345.0F, 604.0F);
		this.xiuAmountLabel.setPosition(933.0F, 604.0F);
		this.taiPlayerLabel.setPosition(383.0F, 538.0F);
		this.xiuPlayerLabel.setPosition(923.0F, 538.0F);
		this.historyBackground.setPosition(451.0F, 368.0F);
		this.taiBetButton.setPosition(373.0F, 484.0F);
		this.xiuBetButton.setPosition(911.0F, 484.0F);
		this.cupTab.setPosition(240.0F, 653.0F);
		this.timeTab.setPosition(230.0F, 580.0F);
		this.questionTab.setPosition(240.0F, 507.0F);
		this.chatTab.setPosition(1128.0F, 577.0F);
		this.timerStatePanel.setPosition(625.0F, 586.0F);
		// Gives each die a slight tilt over 0.1 s: dice1 is turned to an absolute 20 degrees,
		// while dice2 and dice3 are turned by -10 and +10 degrees.
		this.dice1.addAction(Actions.rotateTo(20.0F, 0.1F));
		this.dice2.addAction(Actions.rotateBy(-10.0F, 0.1F));
		this.dice3.addAction(Actions.rotateBy(10.0F, 0.1F));
		this.dice1.setPosition(675.0F, 623.0F);
		this.dice2.setPosition(775.0F, 612.0F);
		this.dice3.setPosition(703.0F, 528.0F);
		this.waitingPanel.setPosition(636.0F, 500.0F);
		this.waitingPanel.setVisible(false);
		this.timerWheel.setVisible(false);
		this.taiTotalLabel.setWidth(46.0F);
		this.taiTotalLabel.setHeight(18.0F);
		this.xiuTotalLabel.setWidth(46.0F);
		this.xiuTotalLabel.setHeight(18.0F);
		this.taiAmountLabel.setWidth(208.0F);
		this.xiuAmountLabel.setWidth(208.0F);
		this.taiAmountLabel.setHeight(32.0F);
		this.xiuAmountLabel.setHeight(32.0F);
		this.taiPlayerLabel.setWidth(177.0F);
		this.xiuPlayerLabel.setWidth(177.0F);
		this.taiPlayerLabel.setHeight(33.0F);
		this.xiuPlayerLabel.setHeight(33.0F);
		this.resultPointsLabel.setWidth(307.0F);
		this.resultPointsLabel.setHeight(85.0F);
		this.timerWheel.setScale(1.1F);
		this.taiAmountLabel.setFontScale(1.0F);
		this.xiuAmountLabel.setFontScale(1.0F);
		this.taiPlayerLabel.setFontScale(0.9F);
		this.xiuPlayerLabel.setFontScale(0.9F);
		this.taiTotalLabel.setFontScale(0.7F);
		this.xiuTotalLabel.setFontScale(0.7F);
		this.sessionLabel.setFontScale(0.6F);
		this.resultPointsLabel.setFontScale(1.8F);
		this.taiAmountLabel.setAlignment(Align.center);
		this.xiuAmountLabel.setAlignment(Align.center);
		this.taiTotalLabel.setAlignment(Align.center);
		this.xiuTotalLabel.setAlignment(Align.center);
		this.resultPointsLabel.setAlignment(Align.center);
		this.taiSideButton.setOrigin(Align.center);
		this.xiuSideButton.setOrigin(Align.center);
		this.chatBadge = new ChatBadge();
		this.chatBadge.setPosition(1160.0F, 577.0F);
		// Badge and chat tab are set up either way, but they are only added to the panel when
		// GameState.chatEnabled is "1".
		if (GameState.chatEnabled.equals("1")) {
			addActor(this.chatBadge);
		}
		this.chatBadge.setHidden(true);
		this.chatTab.setActive(false);
		this.chatTab.showCount(false, 0);
		addActor(this.cupTab);
		addActor(this.timeTab);
		addActor(this.questionTab);
		if (GameState.chatEnabled.equals("1")) {
			addActor(this.chatTab);
		}
		addActor(this.tableBackground);
		addActor(this.closeButton);
		addActor(this.starBackground);
		addActor(this.taiSideButton);
		addActor(this.xiuSideButton);
		addActor(this.taiTotalLabel);
		addActor(this.xiuTotalLabel);
		addActor(this.taiAmountLabel);
		addActor(this.xiuAmountLabel);
		addActor(this.taiPlayerLabel);
		addActor(this.xiuPlayerLabel);
		addActor(this.shadowImage);
		addActor(this.flippedShadowImage);
		addActor(this.taiBetButton);
		addActor(this.xiuBetButton);
		addActor(this.circleImage);
		addActor(this.waitingPanel);
		addActor(this.historyBackground);
		addActor(this.timerStatePanel);
		addActor(this.timerWheel);
		addActor(this.dice1);
		addActor(this.dice2);
		addActor(this.dice3);
		addActor(this.resultPointsLabel);
		addActor(this.sessionLabel);
		createHistoryChips();
	}

	/**
	 * Clears the selected side and rewrites both bet buttons. A button that cannot be touched
	 * shows "- - -". A touchable one has its amount zeroed and shows the prompt string, so callers
	 * set touchability first to choose the text.
	 */
	public void resetBets() {
		selectedSide = -1;
		if (!this.taiBetButton.isTouchable()) {
			this.taiBetButton.setLabelText("- - -");
		} else {
			this.taiBetButton.setAmount(0L);
			this.taiBetButton
					.setLabelText(dalrivio.coup.gamebaichamnet.Assets
							.getString("txmini-a-dc"));
		}
		if (!this.xiuBetButton.isTouchable()) {
			this.xiuBetButton.setLabelText("- - -");
		} else {
			this.xiuBetButton.setAmount(0L);
			this.xiuBetButton
					.setLabelText(dalrivio.coup.gamebaichamnet.Assets
							.getString("txmini-a-dc"));
		}

		this.taiBetButton.setHighlighted(false);
		this.xiuBetButton.setHighlighted(false);
	}

	/**
	 * Puts the panel back to an empty round. Both bet buttons are made touchable before resetBets
	 * runs, so both get the prompt text rather than "- - -".
	 */
	public void resetRound() {
		this.timerWheel.setSeconds(0);
		this.taiTotalLabel.setText("0");
		this.xiuTotalLabel.setText("0");
		setTaiTotal(0);
		setXiuTotal(0);
		setTaiPlayerBet(0);
		setXiuPlayerBet(0);
		// The previous result points fade out over 1.5 s before ClearResultAction runs, so the old
		// total stays briefly visible while the new round starts.
		this.resultPointsLabel.addAction(Actions.sequence(
				Actions.alpha(0.0F, 1.5F), Actions.run(new ClearResultAction(this))));
		this.taiBetButton.setTouchable(Touchable.enabled);
		this.xiuBetButton.setTouchable(Touchable.enabled);
		resetBets();
		this.taiSideButton.setWinning(false);
		this.xiuSideButton.setWinning(false);
		// The latest-result chip is cleared to "-1" until case 6 of changeState writes the new
		// result into it.
		this.latestChip.reset();
		this.latestChip.setValue("-1");
		this.dice1.reset();
		this.dice2.reset();
		this.dice3.reset();
		hideTimerView();
	}

	/**
	 * Sets the banner to state 0. The wheel is left visible during STATE_DATCUA, where
	 * updateCountdown hides it itself when that countdown expires.
	 */
	public void hideTimerView() {
		this.timerStatePanel.setState(0);
		if (BaseGameScreen.gameState != dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DATCUA) {
			this.timerWheel.setVisible(false);
		}

	}

	/**
	 * Hides the timer first, because hideTimerView would otherwise overwrite the banner's state 3
	 * with state 0.
	 */
	public void finishRound() {
		hideTimerView();
		this.timerStatePanel.setState(3);
	}

	public void showWaitingPanel(int mode) {
		this.waitingPanel.setVisible(true);
		this.waitingPanel.setAnimating(true);
	}

	/**
	 * Only mode 1 does anything. The stored entries are replaced with the records in reverse
	 * order, each entry is classified as tai or xiu, and unused slots of historyResults are filled
	 * with "-1".
	 */
	public void loadHistory(Vector<MatchRecord> records, int mode) {
		int value;
		if (mode == 1) {
			this.historyEntries.removeAllElements();
			// Walks from the last record to the first, so the last record received becomes
			// historyEntries index 0 and the first chip of the strip.
			for (int index = records.size() - 1; index >= 0; --index) {
				MatchRecord record = records.get(index);
				HistoryEntry entry = new HistoryEntry();
				entry.id = record.getId();
				entry.sessionId = record.getSessionId();
				entry.taiTotal = record.getTaiTotal();
				entry.xiuTotal = record.getXiuTotal();
				entry.taiCount = record.getTaiCount();
				entry.xiuCount = record.getXiuCount();
				entry.result = record.getResult();
				entry.dice = record.getDice();
				entry.time = record.getTime();
				this.historyEntries.add(entry);
			}

			value = 0;
			// a total above 10 points counts as tai (1), otherwise xiu (0)
			for (HistoryEntry entry : this.historyEntries) {
				// The fourth "#"-separated field is the total. For example, "3#4#5#12" gives 12 >
				// 10, so the slot is "1"; "1#2#3#6" gives "0".
				String[] parts = entry.dice.split("#", 4);
				if (Integer.parseInt(parts[3]) > 10) {
					value = 1;
				} else if (Integer.parseInt(parts[3]) <= 10) {
					value = 0;
				}
				this.historyResults[this.historyEntries.indexOf(entry)] = String
						.valueOf(value);
			}
			// Any slot not written above becomes "-1". With 5 entries, slots 5 to 18 read "-1",
			// which the chips show as empty.
			for (value = 0; value < this.historyResults.length; ++value) {
				if (this.historyResults[value] == null) {
					this.historyResults[value] = String.valueOf(-1);
				}
			}
		}
	}

	/**
	 * Places seven chips right to left, at x = 895 - index * 72 (895, 823, ..., 463), with
	 * latestChip to their right at 966. The historyChip field ends up holding the last chip
	 * created, at x 463.
	 */
	public void createHistoryChips() {
		for (int index = 0; index < 7; ++index) {
			this.historyChip = new HistoryChip("-1");
			this.historyChip.setPosition(895 - index * 72, 377.0F);
			this.historyChips.add(this.historyChip);
			this.addActor(this.historyChip);
		}
		this.latestChip = new HistoryChip("-");
		this.latestChip.setPosition(966.0F, 377.0F);
		this.latestChip.setTouchable(Touchable.disabled);
		this.addActor(this.latestChip);
	}

	/**
	 * Gives chip i the value results[i] together with its index and the popup stage. With 19
	 * results and 7 chips, only results 0 to 6 are used.
	 */
	public void updateHistoryChips(String[] results) {
		int index = 0;
		for (HistoryChip chip : historyChips) {
			if (index >= results.length)
				break;
			if (results != null) {
				chip.setPopupStage(popupStage);
				chip.setResult(results[index], index);
				++index;
			}
		}
	}

	/**
	 * Writes the session number and both player counts, then the pot totals for modes 1 and 3. The
	 * player's own bet changes only in mode 3, and only for their own message, on the side in
	 * roundData. The chip strip is refreshed at the end.
	 */
	public void refreshLabels(int mode, int phase) {
		sessionLabel.setText("PHIÊN #"
				+ Formatter.format(roundData.getSessionId()));
		taiTotalLabel.setText(Formatter
				.format((long) roundData.getTaiCount()));
		xiuTotalLabel.setText(Formatter
				.format((long) roundData.getXiuCount()));
		if (mode == 1 || mode == 3) {
			setTaiTotal(roundData.getTaiTotal());
			setXiuTotal(roundData.getXiuTotal());
		}
		if (mode == 3 && roundData.getPlayerId() == GameState.currentUser.userId) {
			if (roundData.getSide() == 1) {
				setTaiPlayerBet(roundData.getBetAmount());
			} else if (roundData.getSide() == 0) {
				setXiuPlayerBet(roundData.getBetAmount());
			}
		}
		updateHistoryChips(historyResults);
	}

	/**
	 * Charges the current user's balance for a bet the server answered with code 11000. It must
	 * run before handleBetAccepted or any other code that zeroes the bet button, because the
	 * charge and the floating amount both read that button's amount.
	 */
	public void applyBalanceChange(GameResultMessage response) {
		if (response.getUserId() == GameState.currentUser.userId) {
			if (response.getCode() == 11000) {
				if (response.getSide() == 1) {
					GameState.currentUser.gold = GameState.currentUser.gold
							- taiBetButton.getAmount();
					// The amount is passed as a negative number; showFloatingAmount turns it back
					// to positive and marks it not positive. It appears 800 and 700 units from the
					// panel's origin and drifts 40 units up.
					showFloatingAmount(popupStage,
							-taiBetButton.getAmount(), (int) getX()
									+ 800, (int) getY() + 700, 0,
							40, 3, roundData.getSide());
					taiBetButton.setAmount(0L);
					// The opposite button is blanked, since a player holds only one side per
					// round.
					xiuBetButton.setLabelText("- - -");
				} else if (response.getSide() == 0) {
					GameState.currentUser.gold = GameState.currentUser.gold
							- xiuBetButton.getAmount();
					showFloatingAmount(popupStage,
							-xiuBetButton.getAmount(), (int) getX()
									+ 800, (int) getY() + 700, 0,
							40, 3, roundData.getSide());
					xiuBetButton.setAmount(0L);
					taiBetButton.setLabelText("- - -");
				}
				GameState.currentUser.avatarView
						.setBalance(GameState.currentUser.gold);
			}
		}
	}

	/**
	 * Handles every response code other than 11000. It restores the bet buttons, drops the pending
	 * amount on the selected side, then shows the toast for that code. A code not listed below
	 * restores the buttons but shows no toast.
	 */
	public void showServerMessage(GameResultMessage response) {
		if (response.getCode() != 11000) {
			if (selectedSide == 1) {
				// A stake already recorded in roundData keeps the player locked to this side; with
				// no stake, both sides become touchable again.
				if (roundData.getBetAmount() != 0L) {
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setTouchable(Touchable.disabled);
				} else {
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setTouchable(Touchable.enabled);
				}
				taiBetButton.setAmount(0L);
			} else if (selectedSide == 0) {
				if (roundData.getBetAmount() != 0L) {
					xiuBetButton.setTouchable(Touchable.enabled);
					taiBetButton.setTouchable(Touchable.disabled);
				} else {
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setTouchable(Touchable.enabled);
				}
				xiuBetButton.setAmount(0L);
			}
			switch (response.getCode()) {
			case 11001:
				this.showToast(dalrivio.coup.gamebaichamnet.Assets
						.getString("txmini-a-mes1"), 100, 770, true);
				break;
			case 11002:
				this.showToast(dalrivio.coup.gamebaichamnet.Assets
						.getString("txmini-a-mes2"), 100, 770, true);
				break;
			case 11030:
				this.showToast(dalrivio.coup.gamebaichamnet.Assets
						.getString("txmini-a-mes3"), 100, 770, true);
				break;
			case 11031:
				this.showToast(dalrivio.coup.gamebaichamnet.Assets
						.getString("txmini-a-mes4"), 100, 770, true);
				break;
			case 11032:
				this.showToast(dalrivio.coup.gamebaichamnet.Assets
						.getString("txmini-a-mes5"), 100, 770, true);
				break;
			case 11033:
				this.showToast(dalrivio.coup.gamebaichamnet.Assets
						.getString("txmini-a-mes6"), 100, 770, true);
				break;
			case 11034:
				// For code 11034 the toast shows the server's own message text instead of a local
				// string.
				this.showToast(response.getMessage(), 100, 770, true);
				break;
			case 11999:
				this.showToast(dalrivio.coup.gamebaichamnet.Assets
						.getString("txmini-a-mes7"), 100, 770, true);
			}

		}
	}

	/**
	 * On code 11000, locks the player to the side in roundData. The other button and its own-bet
	 * label show "- - -", the chosen button is highlighted with its pending actions cleared, and
	 * the own-bet label takes the accepted amount.
	 */
	public void handleBetAccepted(GameResultMessage response) {
		if (response.getCode() == 11000) {
			if (roundData.getSide() == 0) {
				selectedSide = 0;
				taiBetButton.setTouchable(Touchable.disabled);
				taiBetButton.setLabelText("- - -");
				taiPlayerLabel.setText("- - -");
				xiuBetButton.setTouchable(Touchable.enabled);
				xiuBetButton.setLabelText("0");
				setXiuPlayerBet(roundData.getBetAmount());
				xiuBetButton.clearActions();
				xiuBetButton.setHighlighted(true);
				taiBetButton.setHighlighted(false);
			} else if (roundData.getSide() == 1) {
				selectedSide = 1;
				xiuBetButton.setLabelText("- - -");
				xiuBetButton.setTouchable(Touchable.disabled);
				xiuPlayerLabel.setText("- - -");
				taiBetButton.setTouchable(Touchable.enabled);
				taiBetButton.setLabelText("0");
				setTaiPlayerBet(roundData.getBetAmount());
				taiBetButton.clearActions();
				taiBetButton.setHighlighted(true);
				xiuBetButton.setHighlighted(false);
			}
		}
	}

	/**
	 * Meant to be called repeatedly. When a restart is pending it starts a new countdown from
	 * timeLimit. Otherwise, once the elapsed seconds pass timeLimit it runs the step for the
	 * current gameState, and before that it redraws the wheel once per new elapsed second.
	 */
	public void updateCountdown() {
		if (countdownRunning) {
			startMillis = Clock.now();
			lastRemaining = -1f;
			countdownRunning = false;
			timerWheel.setVisible(true);
			timerWheel.restart();
			// The clock is still restarted in these states, so expiry still fires, but the wheel
			// stays hidden.
			if (BaseGameScreen.gameState == dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DOXUCXAC
					||  BaseGameScreen.gameState == dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_RETURNMONEY
			 || BaseGameScreen.gameState == dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_TRAKETQUA
			 || BaseGameScreen.gameState == dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_CANCUA) {
				timerWheel.setVisible(false);
			}
			if ( BaseGameScreen.gameState != dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DATCUA) {
				overlay.setQuickBetHidden(false);
			}
			timerWheel.setSeconds(timeLimit);
		} else {
			// For example, with timeLimit 30 and 12 s elapsed, the wheel shows 18. The expiry
			// branch runs once elapsed reaches 31.
			long elapsed = Clock.secondsSince(startMillis);
			if (elapsed > timeLimit) {
				timerWheel.setVisible(false);
				switch (BaseGameScreen.gameState) {
				case STATE_DATCUA:
					hideTimerView();
					taiBetButton.setTouchable(Touchable.disabled);
					xiuBetButton.setTouchable(Touchable.disabled);
					resetBets();
					timerStatePanel.setState(2);
					shadowImage.setVisible(false);
					flippedShadowImage.setVisible(false);
					// Chips and latestChip are added again, which moves them back to the top of
					// the draw order above anything added since buildUi.
					for (HistoryChip chip : historyChips) {
						addActor(chip);
					}
					addActor(latestChip);
					overlay.setQuickBetHidden(false);
					// both sides are balanced down to the smaller total
					if (getTaiTotal() < getXiuTotal()) {
						setTaiTotal(getTaiTotal());
						setXiuTotal(getTaiTotal());
					} else {
						setTaiTotal(getXiuTotal());
						setXiuTotal(getXiuTotal());
					}
			 		// Switching to STATE_DONOTHING stops any further steps until changeState sets
			 		// a new state.
			 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DONOTHING;
					break;
				case STATE_CANCUA:
			 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DONOTHING;
					break;
				case STATE_RETURNMONEY:
					// The refund wait is followed at once by a second countdown of three fifths of
					// totalTime. For example, totalTime 20 gives 10 s here (set by case 5), then
					// 12 s in STATE_DOXUCXAC.
					countdownRunning = true;
					timeLimit = totalTime * 3 / 5;
					hideTimerView();
			 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DOXUCXAC;
					break;
				case STATE_DOXUCXAC:
					hideTimerView();
			 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DONOTHING;
					break;
				case STATE_TRAKETQUA:
					hideTimerView();
					dice1.reset();
					dice2.reset();
					dice3.reset();
					// The result display is followed by a wait of half of totalTime (e.g. 15 gives
					// 7 s) in STATE_CHOVANMOI, with the banner in state 3.
					countdownRunning = true;
					timeLimit = totalTime / 2;
					finishRound();
			 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_CHOVANMOI ;
					break;
				case STATE_CHOVANMOI:
					hideTimerView();
					timerStatePanel.setState(3);
			 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DONOTHING;
					break;
				default:
					break;
				}
			} else if (elapsed > lastRemaining) {
				int remaining = (int) (timeLimit - elapsed);
				GameState.remainingSeconds = (int) (timeLimit - elapsed);
				if (timerWheel.isVisible()) {
					timerWheel.setSeconds(remaining);
					// While the wheel is visible, a non-zero update flag also refreshes the labels
					// on each new second, using the last stored round state as the label mode.
					if (roundData.getUpdateFlag() != 0)
						refreshLabels(roundData.getRoundState(), roundData.getPhase());
				}
				lastRemaining = elapsed;
			}
		}
	}

	/**
	 * Applies a round state already stored in roundData. Cases 1, 3, 4, 5 and 6 each set the
	 * buttons, banner and dice, arm the countdown and pick the next gameState; any other value
	 * does nothing.
	 */
	public void changeState(int state, int phase) {
		switch (state) {
		case 1:
			resetRound();
			// In phase 2 the buttons follow the side the player already holds: 0 locks tai, 1
			// locks xiu, and -1 leaves both open.
			if (phase == 2) {
				if (roundData.getSide() == 0) {
					taiBetButton.setTouchable(Touchable.disabled);
					taiBetButton.setLabelText("- - -");
					taiPlayerLabel.setText("- - -");
					xiuBetButton.setTouchable(Touchable.enabled);
				} else if (roundData.getSide() == 1) {
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setLabelText("- - -");
					xiuBetButton.setTouchable(Touchable.disabled);
					xiuPlayerLabel.setText("- - -");
				} else if (roundData.getSide() == -1) {
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setTouchable(Touchable.enabled);
				}
			}
			timerStatePanel.setState(1);
			waitingPanel.setVisible(false);
			waitingPanel.setAnimating(false);
			countdownRunning = true;
			// Phase 1 uses the full duration. Any other phase subtracts the seconds since the
			// message arrived; for example, duration 50 received 3 s ago gives 47.
			if (phase == 1) {
				timeLimit = roundData.getDuration();
			} else {
				timeLimit = roundData.getDuration()
						- (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - roundData
						.getReceivedAt());
			}
			// A limit of 0 skips betting and shows the finished banner instead of entering
			// STATE_DATCUA.
			if (timeLimit != 0) {
		 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DATCUA ;
			} else {
				finishRound();
			}
			awaitingResult = true;
			break;
		case 3:
			hideTimerView();
			taiSideButton.setWinning(false);
			xiuSideButton.setWinning(false);
			if (phase == 2) {
				if (roundData.getSide() == 0) {
					taiBetButton.setTouchable(Touchable.disabled);
					taiBetButton.setLabelText("- - -");
					taiPlayerLabel.setText("- - -");
					xiuBetButton.setTouchable(Touchable.enabled);
				} else if (roundData.getSide() == 1) {
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setLabelText("- - -");
					xiuBetButton.setTouchable(Touchable.disabled);
					xiuPlayerLabel.setText("- - -");
				} else if (roundData.getSide() == -1) {
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setTouchable(Touchable.enabled);
				}
			} else if (roundData.getSide() == -1) {
				if (roundData.getPlayerId() == GameState.currentUser.userId) {
					taiBetButton.setHighlighted(false);
					xiuBetButton.setHighlighted(false);
					taiBetButton.setTouchable(Touchable.enabled);
					xiuBetButton.setTouchable(Touchable.enabled);
					taiBetButton.setLabelText(dalrivio.coup.gamebaichamnet.Assets
							.getString("txmini-a-dc"));
					xiuBetButton.setLabelText(dalrivio.coup.gamebaichamnet.Assets
							.getString("txmini-a-dc"));
					setTaiPlayerBet(0L);
					setXiuPlayerBet(0L);
				}
			}
			timerStatePanel.setState(1);
			// Only the first case-3 message after case 1 restarts the countdown; later ones just
			// refresh the buttons and banner.
			if (awaitingResult) {
				awaitingResult = false;
				countdownRunning = true;
				if (phase == 1) {
					timeLimit = roundData.getDuration();
				} else {
					timeLimit = roundData.getDuration()
							- (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - roundData
							.getReceivedAt());
				}
		 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_DATCUA;
			}
			break;
		case 4:
			hideTimerView();
			taiSideButton.setWinning(false);
			xiuSideButton.setWinning(false);
			// Both buttons are disabled before resetBets, so both show "- - -".
			taiBetButton.setTouchable(Touchable.disabled);
			xiuBetButton.setTouchable(Touchable.disabled);
			resetBets();
			timerStatePanel.setState(2);
			countdownRunning = true;
			if (phase == 1) {
				timeLimit = roundData.getDuration();
			} else {
				timeLimit = roundData.getDuration()
						- (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - roundData
						.getReceivedAt());
			}
	 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_CANCUA;
			break;
		case 5:
			hideTimerView();
			taiSideButton.setWinning(false);
			xiuSideButton.setWinning(false);
			taiBetButton.setTouchable(Touchable.disabled);
			xiuBetButton.setTouchable(Touchable.disabled);
			resetBets();
			timerStatePanel.setState(2);
			if (roundData.getPlayerId() == GameState.currentUser.userId) {
				// A refund is shown only when both the stake and the refund are non-zero. The
				// own-bet label drops by the refund; for example, a 10,000 bet with a 4,000 refund
				// shows 6,000. The balance is taken from the server instead of being computed
				// here.
				if (roundData.getBetAmount() != 0L && roundData.getRefundAmount() != 0L) {
					showFloatingAmount(popupStage,
							roundData.getRefundAmount(), (int) TaiXiuPanel
									.getInstance().getX() + 800,
							(int) TaiXiuPanel.getInstance().getY() + 700,
							0, 50, 5, roundData.getSide());
					if (roundData.getSide() == 1) {
						setTaiPlayerBet(roundData.getBetAmount()
								- roundData.getRefundAmount());
					} else if (roundData.getSide() == 0) {
						setXiuPlayerBet(roundData.getBetAmount()
								- roundData.getRefundAmount());
					}
					GameState.currentUser.gold = roundData
							.getBalance();
					GameState.currentUser.avatarView
							.setBalance(GameState.currentUser.gold);
				}
			}
			countdownRunning = true;
			if (phase == 1) {
				// totalTime is kept because the follow-up dice countdown in updateCountdown is
				// three fifths of it; this first wait is half of it.
				totalTime = roundData.getDuration();
			} else {
				totalTime = roundData.getDuration()
						- (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - roundData
						.getReceivedAt());
			}
			timeLimit = totalTime / 2;
	 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_RETURNMONEY;
			break;
		case 6:
			hideTimerView();
			// The side buttons are returned to scale 1 with their actions cleared before a winner
			// is marked, so a leftover animation cannot change their size.
			taiSideButton.setScale(1.0F);
			xiuSideButton.setScale(1.0F);
			taiSideButton.clearActions();
			xiuSideButton.clearActions();
			taiBetButton.setTouchable(Touchable.disabled);
			xiuBetButton.setTouchable(Touchable.disabled);
			waitingPanel.setVisible(false);
			waitingPanel.setAnimating(false);
			resetBets();
			// Result 1 marks tai and 0 marks xiu as the winner, both on the side buttons and on
			// the latest chip, which blinks. Any other value marks neither side.
			if (roundData.getResult() == 1) {
				taiSideButton.setWinning(true);
				 BaseGameScreen.bubble.showResult(1);
				this.latestChip.setValue("1");
				this.latestChip.clearActions();
				this.latestChip.blink();
			} else if (roundData.getResult() == 0) {
				this.xiuSideButton.setWinning(true);
				BaseGameScreen.bubble.showResult(0);
				this.latestChip.setValue("0");
				this.latestChip.clearActions();
				this.latestChip.blink();
			}
			if (this.roundData.getPlayerId() == GameState.currentUser.userId) {
				// Winnings are shown only for an own message with both a stake and a win amount;
				// the balance is again taken from the server.
				if (this.roundData.getBetAmount() != 0L && this.roundData.getWinAmount() != 0L) {
					this.showFloatingAmount(this.popupStage,
							this.roundData.getWinAmount(),
							(int) getInstance().getX() + 800,
							(int) getInstance().getY() + 700, 0, 50, 6,
							this.roundData.getSide());
					GameState.currentUser.gold = this.roundData
							.getBalance();
					GameState.currentUser.avatarView
							.setBalance(GameState.currentUser.gold);
				}
			}
			// dice result: "first#second#third#total"
			String[] diceParts = this.roundData.getDiceResult().split("#", 4);
			// The result label gets the total, followed by the word the strings already use; the
			// three dice take the first three fields.
			this.resultPointsLabel.setText(diceParts[3] + " điểm");
			this.resultPointsLabel.addAction(Actions.alpha(1.0F, 0.2F));
			this.dice1.reset();
			this.dice1.setValue(Integer.parseInt(diceParts[0]));
			this.dice2.reset();
			this.dice2.setValue(Integer.parseInt(diceParts[1]));
			this.dice3.reset();
			this.dice3.setValue(Integer.parseInt(diceParts[2]));
			this.countdownRunning = true;
			if (phase == 1) {
				this.totalTime = this.roundData.getDuration();
			} else {
				this.totalTime = this.roundData.getDuration()
						- (int) (TimeUnit.MILLISECONDS
								.toSeconds(System.currentTimeMillis()) - this.roundData
								.getReceivedAt());
			}
			// Half of the remaining duration is spent showing the result; the other half comes
			// from the STATE_TRAKETQUA step in updateCountdown.
			timeLimit = this.totalTime / 2;
	 		BaseGameScreen.gameState = dalrivio.coup.gamebaichamnet.taixiu.GameState.STATE_TRAKETQUA;
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a signed amount as a ScoreDisplay on the given stage. A negative amount is drawn by
	 * its absolute value with positive false. The display is placed 50 left and 30 below (x, y),
	 * fades in over 1 s, waits 0.5 s, then fades out over 1 s while moving by (moveX, moveY) over
	 * 2 s.
	 */
	public void showFloatingAmount(Stage stage, long amount, int x,
			int y, int moveX, int moveY, int type, int side) {
		boolean positive = true;
		if (amount < 0L) {
			amount = -amount;
			positive = false;
		}
		ScoreDisplay display = new ScoreDisplay(amount, type, side, positive,
				x - 50, y - 30);
		display.addAction(Actions.sequence(Actions.alpha(1.0F, 1.0F),
				Actions.delay(0.5F), Actions.parallel(Actions.alpha(0.0F, 1.0F),
						Actions.moveBy((float) moveX, (float) moveY, 2.0F, Interpolation.swingIn))));
		stage.addActor(display);
	}

	/**
	 * Null or empty messages are skipped. The notice is centred horizontally from Screen2.width at
	 * height y, squashed at once to 75% height, bounced back over 0.2 s, and removed after 3 s.
	 */
	public void showToast(String message, int x, int y, boolean animate) {
		if (message != null && !message.equals("")) {
			InviteNotice notice = new InviteNotice(message);
			notice.setOrigin(Align.center);
			notice.setPosition(
					(float) Screen2.width / 2.0F
							- notice.getWidth() / 2.0F,
					(float) y);
			notice.addAction(Actions.sequence(
					Actions.sizeTo(notice.getWidth(),
							notice.getHeight() * 0.75F),
					Actions.sizeTo(notice.getWidth(),
							notice.getHeight(), 0.2F, Interpolation.bounceOut),
					Actions.delay(3.0F), Actions.removeActor()));
			this.popupStage.addActor(notice);
		}
	}

	public void openTextInput(TextField field) {
		this.inputHelper.showKeyboardInput(true, true, field, 1, 30);
	}

	/**
	 * Sends a request built by RequestFactory.buildRequest1801, carrying the session id found by
	 * getAmountAt for the chip index.
	 */
	public void sendHistoryRequest(int index) {
		NetworkClient.send(RequestFactory.buildRequest1801(9, 0, 0L,
				1, this.getAmountAt(index, this.historyEntries), 0));
	}

	/**
	 * Scans every entry and keeps the sessionId of the one whose indexOf equals index. An index
	 * with no matching entry gives 0.
	 */
	public long getAmountAt(int index, Vector<HistoryEntry> entries) {
		long amount = 0L;

		for (HistoryEntry entry : entries) {
			amount = entries.indexOf(entry) == index ? entry.sessionId : amount;
		}

		return amount;
	}

	/**
	 * Only acts on the panel that matches the actor. Showing slides it to the origin over 0.3 s
	 * and brings it to the front; hiding calls that panel's own close or dismiss method.
	 */
	public void toggleOverlay(boolean show, Actor actor) {
		Interpolation swingOut = Interpolation.swingOut;
		if (actor == LeaderboardDialog.getInstance()) {
			if (show) {
				LeaderboardDialog.getInstance().addAction(
						Actions.moveTo(0.0F, 0.0F, 0.3F, swingOut));
				LeaderboardDialog.getInstance().toFront();
			} else {
				LeaderboardDialog.dismiss();
			}
		}

		if (actor == HistoryPanel.getInstance()) {
			if (show) {
				HistoryPanel.getInstance().addAction(
						Actions.moveTo(0.0F, 0.0F, 0.3F, swingOut));
				HistoryPanel.getInstance().toFront();
			} else {
				HistoryPanel.close();
			}
		}

		if (actor == TaiXiuSessionPanel.getInstance()) {
			if (show) {
				TaiXiuSessionPanel.getInstance().addAction(
						Actions.moveTo(0.0F, 0.0F, 0.3F, swingOut));
				TaiXiuSessionPanel.getInstance().toFront();
			} else {
				TaiXiuSessionPanel.close();
			}
		}

	}

	/**
	 * The panel is placed 2000 units off the left edge and added to popupStage before it slides
	 * in, so it enters from the left; the data is set after the slide has started.
	 */
	public void showDetailPanel(Vector<MatchRecord> data) {
		HistoryPanel.getInstance().setPosition(-2000.0F, 0.0F);
		popupStage.addActor(HistoryPanel.getInstance());
		toggleOverlay(true, HistoryPanel.getInstance());
		HistoryPanel.getInstance().setHistory(data);
	}

	public void showRankPanel(Vector<MatchRecord> data) {
		LeaderboardDialog.getInstance().setPosition(-2000.0F, 0.0F);
		popupStage.addActor(LeaderboardDialog.getInstance());
		toggleOverlay(true, LeaderboardDialog.getInstance());
		LeaderboardDialog.getInstance().setRecords(data);
	}

	public void showStatsPanel(GameResultMessage response) {
		// The isShowing flag stops the session panel being added and slid in again while it is
		// already up, but its record and bound data are refreshed on every call.
		if (!TaiXiuSessionPanel.isShowing) {
			TaiXiuSessionPanel.getInstance().setPosition(-2000.0F, 0.0F);
			popupStage.addActor(TaiXiuSessionPanel.getInstance());
			TaiXiuSessionPanel.isShowing = true;
			toggleOverlay(true, TaiXiuSessionPanel.getInstance());
		}
		TaiXiuSessionPanel.getInstance().showRecord(roomId,
				historyEntries);
		TaiXiuSessionPanel.getInstance().bindData(response);
	}

	public Label getTaiAmountLabel() {
		return taiAmountLabel;
	}

	public Label getXiuAmountLabel() {
		return xiuAmountLabel;
	}

	public Label getTaiPlayerLabel() {
		return taiPlayerLabel;
	}

	public Label getXiuPlayerLabel() {
		return xiuPlayerLabel;
	}

	public long getTaiTotal() {
		return taiTotal;
	}

	/**
	 * Each setter stores the value and rewrites its label through Formatter, so the field and the
	 * label always change together.
	 */
	public void setTaiTotal(long taiTotal) {
		this.taiTotal = taiTotal;
		getTaiAmountLabel().setText(Formatter.format(getTaiTotal()));
	}

	public long getXiuTotal() {
		return xiuTotal;
	}

	public void setXiuTotal(long xiuTotal) {
		this.xiuTotal = xiuTotal;
		getXiuAmountLabel().setText(Formatter.format(getXiuTotal()));
	}

	public long getTaiPlayerBet() {
		return taiPlayerBet;
	}

	public void setTaiPlayerBet(long taiPlayerBet) {
		this.taiPlayerBet = taiPlayerBet;
		getTaiPlayerLabel().setText(Formatter.format(getTaiPlayerBet()));
	}

	public long getXiuPlayerBet() {
		return xiuPlayerBet;
	}

	public void setXiuPlayerBet(long xiuPlayerBet) {
		this.xiuPlayerBet = xiuPlayerBet;
		getXiuPlayerLabel().setText(Formatter.format(getXiuPlayerBet()));
	}

	/**
	 * Removal runs as an action, so the panel leaves its parent only when it next acts. The
	 * reference is cleared right away, so a later getInstance call builds a fresh panel.
	 */
	public static void destroyInstance() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}

		instance = null;
	}
}
