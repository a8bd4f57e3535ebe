/*
 * Builds and drives a singleton slot-style minigame view: a board, reel grids, jackpot panel, bet
 * selector, auto-rotate panel, spin menu, and balance and win labels. Server replies enter through
 * handleResponse, which updates jackpot and bet amounts, stores this player's spin result in
 * currentResult and starts the reels, or shows banners for other players' results. act runs a
 * small state machine on state: STATE_SHOWRESULT settles the held result after a delay,
 * STATE_SHOWFREEGAME continues free spins through the controller or returns to auto-rotate, and
 * STATE_AUTOROTATE requests the next spin over NetworkClient or, when balanceFrozen is set, from a
 * locally built result. attach must supply the stage before effects or messages are shown.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.model.HuSession;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.AnimatedImage;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.JackpotBadge;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;
import dalrivio.coup.gamebaichamnet.toast.InviteNotice;
import dalrivio.coup.gamebaichamnet.core.Clock;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

import java.util.ArrayList;
import java.util.Random;

public class MiniGameView extends Group {
    private Table jackpotTable;
    private Table bigWinTable;
    private static MiniGameView instance = null;
    private Label totalLabel;
    MinigameScreen controller;
    public Image blackBackground;
    private PanelBackground slotBoard;
    /**
     * Shared layout values; GlowEffect reads marginA from it to bound its glow.
     */
    public static LayoutConfig sharedData = new LayoutConfig();
    private JackpotBadge multiplierBadge;

    ImageButton playButton;
    Image logoImage;
    Image titleImage;
    private ReelBoard gridBoard;

    public SpinWheel sideMenu;
    private Stage stage;
    JackpotPanel betPanel;
    BetSelector wallet;
    private Label balanceLabel;
    AutoRotatePanel infoPanel;
    MinigameScene reelGrid;
    /**
     * Base time for the settle delay in act; restamped by beginRound, startAutoRotate and the
     * auto-rotate steps.
     */
    private long startTime;
    /**
     * Server balance captured in handleResponse. It is written into GameState only when
     * settleResult applies a result and the balance is not frozen.
     */
    private long balance = 0;
    /**
     * The label shows gold minus minBet while a result is pending, and a payout of at least three
     * times minBet triggers the big-win effect.
     */
    long minBet = 0;
    /**
     * This player's latest spin result; settleResult reads it, reset clears it, and act checks its
     * free-game count.
     */
    private FiveReelResult currentResult;
    public RotateState state;
    /**
     * True while a result waits to be settled; this class only ever clears it, in reset, act,
     * continueSpin and startAutoRotate.
     */
    public boolean resultPending = false;
    /**
     * When true, spins are resolved locally through ResultBuilder instead of NetworkClient, and
     * handleResponse and settleResult leave the stored balance and GameState gold alone.
     */
    public boolean balanceFrozen = false;
    /**
     * Sum of payouts shown in totalLabel; addWinAmount(0) resets it with each auto-rotate spin.
     */
    private long winTotal = 0;

    private int freeSpinCount = 0;

    /**
     * Creates the child panels only; their layout and wiring happen in buildLayout, which
     * getInstance calls right after. STATE_DONOTHING keeps act idle until a response or
     * startAutoRotate sets another state.
     */
    private MiniGameView() {
        sideMenu = new SpinWheel();
        betPanel = new JackpotPanel();
        wallet = new BetSelector();
        infoPanel = new AutoRotatePanel();
        reelGrid = new MinigameScene();
        state = RotateState.STATE_DONOTHING;
    }

    public static MiniGameView getInstance() {
        // Builds and lays out the view on first call; after reset or clearInstance set instance to
        // null, the next call builds a fresh one.
        if (instance == null) {
            instance = new MiniGameView();
            instance.buildLayout();
        }
        return instance;
    }

    public void buildLayout() {
        // buildBottomControls must run first: it creates playButton and blackBackground, which
        // later lines add and raise, and addAllActors then places the panels above the balance
        // images added before it.
        slotBoard = new PanelBackground(true);
        slotBoard.setScale(2.0f);
        slotBoard.setPosition(198, 159);
        buildBottomControls();


        sideMenu.setPosition(1640, 18);
        sideMenu.addListener(new SpinClickListener(this));
        gridBoard = new ReelBoard();
        gridBoard.setPosition(310, 220);

        betPanel.setPosition(1199, 950);
        betPanel.addListener(new CloseResultClickListener(this));

        wallet.setPosition(640, 10);
        infoPanel.setPosition(1350, 48);
        Image balanceBg = Assets.loadImage("minigame/fm-balance");// balance background
        balanceBg.setPosition(235, 950);

        Image balanceCoin = Assets.loadImage("minigame/balance_coin");// balance coin icon
        balanceCoin.setPosition(175, 940);
        // Starts from GameState gold; act refreshes it from there about every 2 seconds.
        balanceLabel = new Label(Formatter.format(GameState.currentUser.gold), Assets.SkinHolder.skin, "avobold-font", new Color(0xF5C439FF));
        balanceLabel.setWidth(238);
        balanceLabel.setHeight(36);
        balanceLabel.setFontScale(1.0f);
        balanceLabel.setAlignment(Align.center);
        balanceLabel.setPosition(275, 972);

        addActor(balanceBg);
        addActor(balanceLabel);
        addAllActors();
        reelGrid.setPosition(0, 70);

        // Added after the panels so the play button draws above them.
        addActor(playButton);

        totalLabel = new Label("", Assets.SkinHolder.skin, "avobold-font", new Color(0xFFFFFFFF));
        totalLabel.setWidth(180);
        totalLabel.setHeight(30);
        totalLabel.setFontScale(1.0f);
        totalLabel.setAlignment(Align.right);
        totalLabel.setPosition(710, 180);
        addActor(totalLabel);
        Image rode = Assets.loadImage("minigame/caykiem");
        rode.setScale(2.0f);
        rode.setTouchable(Touchable.disabled);
        rode.setPosition(1510, 905);
        addActor(rode);
        Image winLabel = Assets.loadImage("minigame/thang");// win label image
        winLabel.setPosition(615, 180);
        addActor(winLabel);

        Image totalBetLabel = Assets.loadImage("minigame/tong-dat");// total bet label image
        totalBetLabel.setPosition(331, 177);
        addActor(totalBetLabel);

        logoImage = Assets.loadImage("minigame/logo");
        logoImage.setPosition(680, 884);
        addActor(logoImage);
        titleImage = Assets.loadImage("minigame/choithu_title");
        titleImage.setPosition(680, 884);

        Image currencyBird = Assets.loadImage("minigame/bird");// currency icon decoration
        currencyBird.setPosition(145, 132);
        addActor(currencyBird);
        Image lineeLeft = Assets.loadImage("minigame/line");
        lineeLeft.setPosition(316, 174);
        addActor(lineeLeft);
        Image centerLine = Assets.loadImage("minigame/line");
        centerLine.setPosition(600, 174);
        addActor(centerLine);
        Image lineRight = Assets.loadImage("minigame/line");
        lineRight.setPosition(900, 174);
        addActor(lineRight);

        Image maskOverlay = Assets.loadImage("tranferent");// mask overlay background
        maskOverlay.setWidth(1410);
        maskOverlay.setHeight(703);
        maskOverlay.setPosition(255, 220);
        addActor(maskOverlay);
        logoImage.toFront();
        // blackBackground has the play button's position and is raised last so, when
        // setInputEnabled(false) shows it, it dims the button above everything else.
        blackBackground.toFront();

    }

    /**
     * method to generate the bottom controls buttons
     */
    private void buildBottomControls() {
        // playButton is only created here; buildLayout adds it later so it sits above the panels.
        playButton = ButtonFactory.create("minigame/choi-thu", "minigame/choi-thu", "minigame/real-that");
        playButton.addListener(new ToggleAutoRotateClickListener(this));
        Image closeButton = Assets.loadImage("minigame/dong");
        closeButton.addListener(new NewGameClickListener(this));
        closeButton.setPosition(404, 25);
        addActor(closeButton);
        playButton.setPosition(199, 25);
        blackBackground = Assets.loadImage("blackbg");// black background
        blackBackground.setWidth(182);
        blackBackground.setHeight(109);
        // Half-transparent and hidden until setInputEnabled(false) shows it over the play button.
        blackBackground.getColor().a = 0.5f;
        blackBackground.setPosition(199, 25);
        addActor(blackBackground);
        blackBackground.setVisible(false);
    }

    /**
     * settleResult runs before currentResult is cleared so a held result is still applied (labels,
     * effects, balance); with no result it re-enables input instead. Dropping instance makes the
     * next getInstance build a new view.
     */
    public void reset() {
        infoPanel.setVisible(false);
        wallet.resetSelection();
        int[][] res = generateGrid();
        gridBoard.applyResults(res);
        settleResult();
        resultPending = false;
        currentResult = null;
        instance = null;
        System.gc();
    }

    public void beginRound() {
        // Starts the clock that STATE_SHOWRESULT measures its settle delay from, and locks input
        // while the reels run.
        startTime = Clock.now();
        reelGrid.start();
        setInputEnabled(false);
    }

    public void attach(Stage stage, BaseGameScreen screen) {
        // Every effect, floating win and message is added to this stored stage, so attach must
        // come before any of them.
        this.stage = stage;
        try {

            setInputEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addAllActors() {
        // Add order sets draw order: slotBoard lowest, infoPanel highest.
        addActor(slotBoard);
        addActor(betPanel);
        addActor(reelGrid);
        addActor(gridBoard);
        addActor(sideMenu);
        addActor(wallet);
        addActor(infoPanel);
    }

    /**
     * Displays floating score effect animation
     */
    public void showFloatingWin(Stage stage, long score, int x, int y, int destX, int destY, int duration, int size) {
        // A negative score is shown by its magnitude with positive false; the effect starts 200 to
        // the right of x and goes on the stage from attach. Timeline: fade in over 1 s, hold 0.5
        // s, then fade out over 1 s while moving by destX, destY over 2 s, removed when the move
        // ends, 3.5 s in all.
        boolean positive = true;
        if (score < 0) {
            score = -score;
            positive = false;
        }
        ScoreDisplay effect = new ScoreDisplay(score, duration, size, positive, x + 200, y);// score effect image
        effect.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(.5f), Actions.parallel(Actions.alpha(0, 1),
                Actions.moveBy(destX, destY, 2, Interpolation.swingIn)), Actions.removeActor()));
        this.stage.addActor(effect);
    }

    /**
     * Shows mini game message notification
     */
    public void showMessage(String message, int w, int h, boolean clean) {
        // Null or empty messages show nothing. The notice is centred on Screen2.width at height h,
        // starts squashed to 75% height, bounces back to full over 0.2 s, stays 3 s and is
        // removed; e.g. a 100-high notice goes 75 then 100.
        if (message == null || message.equals("")) {
            return;
        }
        InviteNotice notice = new InviteNotice(message);// notice panel
        notice.setOrigin(Align.center);
        notice.setPosition(Screen2.width / 2.0f - notice.getWidth() / 2.0f, h);
        notice.addAction(Actions.sequence(Actions.sizeTo(notice.getWidth(), notice.getHeight() * .75f),
                Actions.sizeTo(notice.getWidth(), notice.getHeight(), .2f, Interpolation.bounceOut), Actions.delay(3),
                Actions.removeActor()));
        stage.addActor(notice);
    }

    /**
     * super.act runs first so child actions advance before the state step. STATE_SHOWRESULT keeps
     * its state until something else changes it; the other two branches switch away at once.
     */
    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);
        switch (state) {
            case STATE_SHOWFREEGAME:
                // With free games left on the held result the controller continues them; otherwise
                // the clock restarts and auto-rotate resumes, with input unlocked only if no
                // rotation is active.
                if (currentResult != null && currentResult.getNumFreeGame() > 0) {
                    continueSpin();
                    state = RotateState.STATE_DONOTHING;
                } else {
                    startTime = Clock.now();
                    if (!infoPanel.isRotateActive())
                        setInputEnabled(true);
                    state = RotateState.STATE_AUTOROTATE;
                }
                break;
            case STATE_SHOWRESULT:
                // Settles once more than 1 unit of Clock.secondsSince has passed since beginRound.
                // Clearing resultPending stops a second settle.
                if (resultPending && Clock.secondsSince(startTime) > 1) {
                    settleResult();
                    resultPending = false;
                }
                break;
            case STATE_AUTOROTATE:
                // Online path: while rotation is active, one spin request goes out with the
                // selected bet option and reel selection, the win total resets, and state drops to
                // STATE_DONOTHING until handleResponse moves it on.
                if (!balanceFrozen) {
                    if (infoPanel.isRotateActive()) {
                        NetworkClient.send(RequestFactory
                                .buildRequest2048(wallet.getSelectedOption(), 1, 0, reelGrid.getSelection()));
                        addWinAmount(0);
                        startTime = Clock.now();
                    }
                } else {

                    // Frozen path: the reels start and a locally built result is fed straight into
                    // handleResponse, as if it came from the server.
                    if (infoPanel.isRotateActive()) {
                        reelGrid.start();
                        HuSession res = new ResultBuilder().build(reelGrid.getSelection());
                        addWinAmount(0);
                        handleResponse(res);

                    }
                }
                state = RotateState.STATE_DONOTHING;
                break;

        }

        // The balance label is refreshed from GameState when Clock.secondsSince(lastUpdate) exceeds 2.
        long calc = Clock.secondsSince(lastUpdate);
        if (calc > 2) {

            balanceLabel.setText(Formatter.format(GameState.currentUser.gold));
            lastUpdate = Clock.now();
        }
    }

    public void continueSpin() {
        // Without braces the else belongs to the inner if: resultPending is cleared only for a
        // result with no free games, and a null result does nothing.
        if (currentResult != null)
            if (currentResult.getNumFreeGame() > 0)
                controller.addEffectLayer();
            else
                resultPending = false;

    }

    public void startAutoRotate() {
        // Restarts the clock, drops any pending settle, unlocks input and lets the next act send a
        // spin.
        startTime = Clock.now();
        resultPending = false;
        setInputEnabled(true);
        state = RotateState.STATE_AUTOROTATE;
    }

    /**
     * Initialised at construction, so the first balance refresh in act comes about 2 seconds
     * later.
     */
    private long lastUpdate = Clock.now();

    public void settleResult() {
        if (currentResult != null) {
            // Each parsed win-line index is drawn on reelGrid against the result's view; a null
            // parse draws none.
            int[] lines = Formatter.parseCards(currentResult.getWinLineString());
            if (lines != null)
                for (int i = 0; i < lines.length; i++) {
                    int line = lines[i];
                    reelGrid.applyLine(line, currentResult.getView());
                }
            // A jackpot (win value -1) plays the jackpot effect and stops auto-rotate; otherwise a
            // payout of at least 3 × minBet plays the big-win effect, e.g. minBet 100 needs 300 or
            // more.
            if (currentResult.getWinJackpot() == -1) {
                showJackpotEffect();

                getInstance().getInfoPanel().setAutoRotateOn(false);
                getInstance().getInfoPanel().setRotateActive(false);
            } else {
                if (currentResult.getMoney() >= minBet * 3) {
                    showBigWinEffect();
                }
            }

            // A zero payout moves on here; a win moves on once it is credited below.
            if (currentResult.getMoney() == 0) {
                getInstance().state = RotateState.STATE_SHOWFREEGAME;
            }
            if (currentResult.getMessage() != null && currentResult.getMessage().length() > 0)
                showMessage(currentResult.getMessage(), 500, 500, true);
            // The balance received in handleResponse is committed only now, when the result is
            // settled. Until then the label keeps showing the bet-deducted amount.
            if (!balanceFrozen) {
                GameState.currentUser.gold = balance;
                balanceLabel.setText(Formatter.format(GameState.currentUser.gold));
                GameState.currentUser.avatarView.setBalance(GameState.currentUser.gold);
            }
            // A payout is added to the running total, floats up from (540, 300) and moves the
            // state to STATE_SHOWFREEGAME, so act next checks for free games.
            if (currentResult.getMoney() > 0) {
                addWinAmount(currentResult.getMoney());
                showFloatingWin(stage, currentResult.getMoney(), 540, 300, 0, 50, 1, 1);
                getInstance().state = RotateState.STATE_SHOWFREEGAME;
            }
        } else {
            // No result to settle: unlock input and let act return to auto-rotate.
            setInputEnabled(true);
            getInstance().state = RotateState.STATE_SHOWFREEGAME;
        }

    }

    public void setInputEnabled(boolean enable) {
        // One flag drives all controls: false makes the play button and spin menu untouchable,
        // shows the dimming overlay, and passes the flag to the spin button, spin label and
        // wallet.
        Touchable touchable = Touchable.enabled;
        if (!enable)
            touchable = Touchable.disabled;
        playButton.setTouchable(touchable);

        blackBackground.setVisible(!enable);
        sideMenu.getSpinButton().setImagesState(enable);
        sideMenu.getSpinLabel().setImagesState(enable);
        sideMenu.setTouchable(touchable);
        wallet.setEnabledState(enable);
    }

    /**
     * Code 0 is a status update (jackpot, bet amounts, badge). Any other code is a spin result:
     * either this player's (resultCode equals GameState resultCode) or another player's broadcast.
     * Exceptions are printed and swallowed, leaving the view in whatever state it reached.
     */
    public void handleResponse(HuSession res) {
        try {
            if (res.getCode() == 0) {
                // Status update: the jackpot target and shown value both jump to the new amount,
                // and the three bet amounts refresh.
                betPanel.setTarget(res.getJackpot());
                betPanel.setDisplayed(res.getJackpot());
                wallet.setAmountOne(res.getAmountOne());
                wallet.setAmountTwo(res.getAmountTwo());
                wallet.setAmountThree(res.getAmountThree());
                wallet.refreshAmountTexts();
                // A status for another table than the selected option redraws a random grid,
                // unless the reels are spinning.
                if (res.getTableId() != wallet.getSelectedOption()) {
                    if (!gridBoard.isSpinning()) {
                        int[][] res2 = generateGrid();
                        gridBoard.applyResults(res2);
                    }
                }
                // Any old badge is queued for removal, and with more than one seat a new one
                // replaces it; with one seat or fewer the field keeps the removed badge, so a
                // later refresh takes the replace branch.
                if (multiplierBadge != null) multiplierBadge.addAction(Actions.removeActor());
                if (res.getSeatCount() > 1) {
                    if (multiplierBadge == null) {
                        if (res.getSeatCount() > 1) {
                            multiplierBadge = new JackpotBadge(res.getSeatCount(), res.getMaxSeats());
                            multiplierBadge.setTouchable(Touchable.disabled);
                            multiplierBadge.setPosition(1235, 940);
                            addActor(multiplierBadge);
                        }
                    } else {
                        multiplierBadge.addAction(Actions.removeActor());
                        multiplierBadge = null;
                        if (res.getSeatCount() > 1) {
                            multiplierBadge = new JackpotBadge(res.getSeatCount(), res.getMaxSeats());
                            multiplierBadge.setPosition(1235, 940);
                            addActor(multiplierBadge);
                        }
                    }
                }
                reelGrid.stop();
            } else {
                // This player's own result, matched by resultCode. A positive win amount sets the
                // free-game flag, the side menu spins and state becomes STATE_ROTATE.
                if (res.getResultCode() == GameState.currentUser.resultCode) {
                    if (res.getWinAmount() > 0) {
                        setFreeGame(true);
                    } else setFreeGame(false);
                    sideMenu.spin();
                    state = RotateState.STATE_ROTATE;
                    if (!balanceFrozen) {
                        // The new balance is held back; the label shows gold minus minBet until
                        // settleResult commits it, e.g. gold 10,000 and minBet 100 show 9,900.
                        balance = res.getBalance();
                        balanceLabel.setText(Formatter.format(GameState.currentUser.gold - minBet));
                        GameState.currentUser.avatarView.setBalance(GameState.currentUser.gold - minBet);
                    }
                    // Opcode 1 animates: the grid spins to the result view and beginRound locks
                    // input, after which the server's input flag sets the final touchable state.
                    // Any other opcode settles at once and shows the server message at height 0.
                    if (res.getOpcode() == 1) {
                        SoundManager.play(141);
                        currentResult = res.getResult();
                        setFreeSpinCount(currentResult.getNumFreeGame());
                        gridBoard.startSpin(currentResult.getView());
                        // set lui lai thoi gian bat dau
                        beginRound();
                        setInputEnabled(res.getInputEnabled());
                    } else {
                        currentResult = res.getResult();
                        settleResult();
                        showMessage(res.getMessage(), 500, 0, true);
                    }
                    betPanel.setTarget(res.getJackpot());
                } else {
                    // Another player's result: a jackpot shows a banner at (500, 500), a type
                    // above 1 a banner at (1300, 1020), each for 3 s; the plate count shows only
                    // when the controller's scroll pane is past halfway.
                    if (res.getResult().getWinJackpot() == -1) {
                        WinBanner banner = new WinBanner(res.getBannerText(), -1);
                        banner.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                        banner.setPosition(500, 500);
                        addActor(banner);
                        if (controller.scrollPane.getScrollPercentX() > .5f)
                            betPanel.getPlate().showCount(true, 1);
                    } else if (res.getResult().getType() > 1) {
                        WinBanner banner = new WinBanner(res.getBannerText(), 1);// current win banner
                        banner.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                        banner.setPosition(1300, 1020);
                        addActor(banner);
                        if (controller.scrollPane.getScrollPercentX() > .5f)
                            betPanel.getPlate().showCount(true, 1);
                    }
                    // Same table as the selected option: the jackpot target follows, and a badge
                    // is created when none exists and more than one seat is reported; an existing
                    // badge is queued for removal without a replacement.
                    if (res.getTableId() == wallet.getSelectedOption()) {
                        betPanel.setTarget(res.getJackpot());
                        if (multiplierBadge != null) multiplierBadge.addAction(Actions.removeActor());
                        if (res.getSeatCount() > 1) {
                            if (multiplierBadge == null) {
                                if (res.getSeatCount() > 1) {
                                    multiplierBadge = new JackpotBadge(res.getSeatCount(), res.getMaxSeats()); // update jackpot badge
                                    multiplierBadge.setTouchable(Touchable.disabled);
                                    multiplierBadge.setPosition(1235, 940);
                                    addActor(multiplierBadge);
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AutoRotatePanel getInfoPanel() {
        return infoPanel;
    }

    public BetSelector getWallet() {
        return wallet;
    }

    public int[][] generateGrid() {

        // Fills a 5 × 3 grid, first index 0–4 and second 0–2, from random draws, skipping zeros so
        // only values 1–5 land. E.g. draws 3, 0, 5 put 3 at [0][0] and 5 at [1][0]; after every 5
        // placed values the second index moves up.
        int[][] randBoardStatus = new int[5][3];
        ArrayList<Integer> r = randomSymbols();
        int ii = 0;
        int jj = 0;
        for (int i = 0; i < r.size(); i++) {

            if (r.get(i) != 0) {
                randBoardStatus[ii][jj] = r.get(i);
                ii++;
                if (ii == 5) {
                    jj++;
                    ii = 0;
                }

                // Stops once 15 cells are filled; if fewer than 15 of the 21 draws are non-zero,
                // the rest stay 0.
                if (jj > 2)
                    break;
            }
        }
        return randBoardStatus;
    }

    public ArrayList<Integer> randomSymbols() {
        ArrayList<Integer> ranPools = new ArrayList<Integer>();
        Random r = new Random();
        for (int i = 0; i < 21; i++) {
            // 21 draws, each uniform over 0–5 from a fresh Random.
            int index = r.nextInt(6);
            ranPools.add(index);
        }
        return ranPools;
    }

    public MinigameScene getReelGrid() {
        return reelGrid;
    }

    public void settleWin() {
        controller.addOverlay();
    }

    public void addWinAmount(long amount) {
        // Zero resets the total; anything else accumulates, e.g. 0, 500, 200 shows 700 formatted.
        if (amount == 0) {
            winTotal = 0;
            totalLabel.setText("0");
        } else {
            winTotal += amount;
            totalLabel.setText(Formatter.format(winTotal));
        }
    }

    public void showBigWinEffect() {
        // Two glow rings turn in opposite directions (to ±10000 degrees over 150 s) and pulse
        // between 0.7 and full alpha each second; each fades out from 3 s, and the animation and
        // table go at 3.2 s. Positions use this view's coordinates but the table is added to the
        // stored stage.
        bigWinTable = new Table();
        Image circle = new Image(Assets.SkinHolder.skin, "mini/light_circle");// circle glow effect
        circle.setOrigin(Align.center);
        circle.setScale(3.f);
        circle.setPosition((getX() - 450), (getY() + 360));
        circle.addAction(Actions.rotateTo(10000, 150));
        circle.addAction(Actions.forever(Actions.sequence(Actions.alpha(.7f, .5f), Actions.alpha(1, .5f))));

        circle.addAction(Actions.sequence(Actions.delay(3),
                Actions.alpha(0, .5f), Actions.removeActor()));
        bigWinTable.addActor(circle);

        Image circle2 = new Image(Assets.SkinHolder.skin, "mini/light_circle");// secondary circle glow effect
        circle2.setOrigin(Align.center);
        circle2.setScale(3.f);
        circle2.setPosition((getX() - 450), (getY() + 360));
        circle2.addAction(Actions.rotateTo(-10000, 150));
        circle2.addAction(Actions.forever(Actions.sequence(Actions.alpha(.7f, .5f), Actions.alpha(1, .5f))));

        circle2.addAction(Actions.sequence(Actions.delay(3),
                Actions.alpha(0, .5f), Actions.removeActor()));
        bigWinTable.addActor(circle2);
        AnimatedImage bigWinEffect = new AnimatedImage("minigame/big-win", 2, 2.6f, .03f);
        bigWinEffect.setLooping(true);
        bigWinEffect.setPosition(getX() - 450, getY() + 420);
        bigWinEffect.setOrigin(Align.center);
        bigWinEffect.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
        bigWinTable.addActor(bigWinEffect);

        stage.addActor(bigWinTable);
        bigWinTable.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
        SoundManager.play(142);
    }

    public void showJackpotEffect() {
        SoundManager.play(143);
        // Same timing as the big-win effect, with two background images under the rings; all parts
        // fade from 3 s and the table is removed at 3.2 s.
        jackpotTable = new Table();// container for jackpot effects
        Image effectBg = new Image(Assets.SkinHolder.skin.getDrawable("db-win-bg-effect"));// jackpot background glow
        effectBg.setScale(6.f);
        effectBg.setPosition((getX() - 750), (getY() + 40));
        effectBg.addAction(Actions.sequence(Actions.delay(3),
                Actions.alpha(0, .5f), Actions.removeActor()));
        effectBg.setTouchable(Touchable.disabled);

        jackpotTable.addActor(effectBg);

        Image phomBg = new Image(Assets.SkinHolder.skin.getDrawable("db-phom-thang-bg1"));// phom win background
        phomBg.setScale(2.5f);
        phomBg.setPosition((getX() - 590), (getY() + 185));
        phomBg.addAction(Actions.sequence(Actions.delay(3),
                Actions.alpha(0, .5f), Actions.removeActor()));
        phomBg.setTouchable(Touchable.disabled);
        jackpotTable.addActor(phomBg);

        Image circle = new Image(Assets.SkinHolder.skin, "mini/db-phom-thang-bg");// jackpot circle glow effect
        circle.setOrigin(Align.center);
        circle.setScale(2.5f);
        circle.setPosition((getX() - 430), (getY() + 360));
        circle.addAction(Actions.rotateTo(10000, 150));
        circle.addAction(Actions.forever(Actions.sequence(Actions.alpha(.7f, .5f), Actions.alpha(1, .5f))));

        circle.addAction(Actions.sequence(Actions.delay(3),
                Actions.alpha(0, .5f), Actions.removeActor()));
        jackpotTable.addActor(circle);

        Image circle2 = new Image(Assets.SkinHolder.skin, "mini/db-phom-thang-bg");// secondary jackpot circle glow
        circle2.setOrigin(Align.center);
        circle2.setScale(2.5f);
        circle2.setPosition((getX() - 430), (getY() + 360));
        circle2.addAction(Actions.rotateTo(-10000, 150));
        circle2.addAction(Actions.forever(Actions.sequence(Actions.alpha(.7f, .5f), Actions.alpha(1, .5f))));

        circle2.addAction(Actions.sequence(Actions.delay(3),
                Actions.alpha(0, .5f), Actions.removeActor()));
        jackpotTable.addActor(circle2);

        AnimatedImage jackpotEffect = new AnimatedImage("minigame/no-hu", 1.9f, 2.5f, .03f);
        jackpotEffect.setLooping(true);
        jackpotEffect.setPosition(getX() - 380, getY() + 430);
        jackpotEffect.setOrigin(Align.center);
        jackpotEffect.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
        jackpotTable.addActor(jackpotEffect);

        stage.addActor(jackpotTable);
        jackpotTable.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
    }

    public ReelBoard getGridBoard() {
        return gridBoard;
    }

    public void setController(MinigameScreen controller) {
        this.controller = controller;
    }

    public boolean getFreeGame() {
        return freeGame;
    }

    public void setFreeGame(boolean freeGame) {
        this.freeGame = freeGame;
    }

    private boolean freeGame;

    public int getFreeSpinCount() {
        return freeSpinCount;
    }

    public void setFreeSpinCount(int freeSpinCount) {
        this.freeSpinCount = freeSpinCount;
    }

    public Label getBalanceLabel() {
        return balanceLabel;
    }

    public static void clearInstance() {
        // Removal is queued as an action, so it takes effect when the old view next acts; the
        // field is cleared at once so getInstance builds a new view.
        if (instance != null)
            instance.addAction(Actions.removeActor());
        instance = null;
    }


}
