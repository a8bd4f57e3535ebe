/*
 * Runs the home lobby: a top and bottom bar of feature buttons controlled by string flags in
 * GameState, a sideways-scrolling strip holding NewsPanel, HuPanel and ItemTabPanel, and three
 * animated light images behind them. Each frame, render drains the shared GameState message queue
 * through processMessages. That method hands the batch to handlePackets here and to the base class
 * handlers. Once a 1107 reply has arrived, it opens the lobby screen for the id that enterRoom
 * recorded, while a successful 1105 reply goes straight into a game screen. Each screen change
 * made here first saves the scroll position in GameState.homeScrollPercent, which refreshLayout
 * restores the next time the list is built.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.model.table.ServerInfo;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.net.data.RoomInfo;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.AchievementResponse;
import dalrivio.coup.gamebaichamnet.response.DailyBonusResponse;
import dalrivio.coup.gamebaichamnet.response.EventInfoResponse;
import dalrivio.coup.gamebaichamnet.response.EventListResponse;
import dalrivio.coup.gamebaichamnet.response.FacebookLinkResponse;
import dalrivio.coup.gamebaichamnet.messages.ResultMessage;
import dalrivio.coup.gamebaichamnet.response.HistoryActionResponse;
import dalrivio.coup.gamebaichamnet.response.HistoryEntry;
import dalrivio.coup.gamebaichamnet.response.HistoryListResponse;
import dalrivio.coup.gamebaichamnet.model.HuSession;
import dalrivio.coup.gamebaichamnet.model.MatchMessage;
import dalrivio.coup.gamebaichamnet.messages.ChatUpdateMessage;
import dalrivio.coup.gamebaichamnet.message.MoneyRecord;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;
import dalrivio.coup.gamebaichamnet.menu.LevelTable;
import dalrivio.coup.gamebaichamnet.response.NewsResponse;
import dalrivio.coup.gamebaichamnet.response.QuestListResponse;
import dalrivio.coup.gamebaichamnet.response.QuestRewardResponse;
import dalrivio.coup.gamebaichamnet.response.RoomEntry;
import dalrivio.coup.gamebaichamnet.response.RoomListResponse;
import dalrivio.coup.gamebaichamnet.messages.GameMessage;
import dalrivio.coup.gamebaichamnet.response.SetNicknameResponse;
import dalrivio.coup.gamebaichamnet.message.TableStateMessage;
import dalrivio.coup.gamebaichamnet.bacay.card.BacayBoardScreen;
import dalrivio.coup.gamebaichamnet.bacay.card.BacayGameScreen;
import dalrivio.coup.gamebaichamnet.bacay.card.GamePhase;
import dalrivio.coup.gamebaichamnet.screens.render.ScreenTransition;
import dalrivio.coup.gamebaichamnet.lieng.card.LiengBoardScreen;
import dalrivio.coup.gamebaichamnet.lieng.card.LiengScreen;
import dalrivio.coup.gamebaichamnet.lieng.card.LiengState;
import dalrivio.coup.gamebaichamnet.screens.phom.PhomLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.phom.PhomScreen;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;
import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;
import dalrivio.coup.gamebaichamnet.game.screen.PokerCardScreen;
import dalrivio.coup.gamebaichamnet.game.screen.TablePlayScreen;
import dalrivio.coup.gamebaichamnet.screens.tienlen.TienLenLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.tienlen.TienLenScreen;
import dalrivio.coup.gamebaichamnet.screens.tienlen.TienlenSoloBoardScreen;
import dalrivio.coup.gamebaichamnet.screens.tienlen.TienlenSoloScreen;
import dalrivio.coup.gamebaichamnet.table2.XitoBoardScreen;
import dalrivio.coup.gamebaichamnet.table2.TableScreen;
import dalrivio.coup.gamebaichamnet.table2.XitoState;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;
import dalrivio.coup.gamebaichamnet.ui.BadgeActor;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.GameTile;
import dalrivio.coup.gamebaichamnet.ui.GiftCodeGroup;
import dalrivio.coup.gamebaichamnet.ui.CoinButton;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.LogoBanner;
import dalrivio.coup.gamebaichamnet.ui.NameInputDialog;
import dalrivio.coup.gamebaichamnet.ui.ScrollingMarqueeLabel;
import dalrivio.coup.gamebaichamnet.ui.SparkleGroup;
import dalrivio.coup.gamebaichamnet.dialog.EventDialog;
import dalrivio.coup.gamebaichamnet.dialog.FacebookLinkDialog;
import dalrivio.coup.gamebaichamnet.dialog.MatchHistoryDialog;
import dalrivio.coup.gamebaichamnet.dialog.QuestDialog;
import dalrivio.coup.gamebaichamnet.dragonball.ui.DragonBallScreen;
import dalrivio.coup.gamebaichamnet.minigame.MinigameScreen;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Screen state is split between these fields and the static GameState. Tab, page, scroll position,
 * flags and message queues live in GameState so that they carry over when this screen is left and
 * entered again.
 */
public class HomeScreen extends BaseGameScreen {

    private static String SCREEN_NAME = "HomeScreen";
    public QuestDialog questDialog;
    public EventDialog chatPanel;
    MatchHistoryDialog matchHistoryDialog;
    FacebookLinkDialog facebookLinkDialog;
    /**
     * True until the delayed 1210 request has been sent; once it turns false, render stops both of
     * its timed checks.
     */
    protected boolean introPending = true;
    /**
     * Seconds summed from render deltas since this instance was created. Neither this nor
     * introPending is reset in show, so showing the same instance again does not replay the timed
     * intro.
     */
    protected float elapsedTime = 0.0F;
    public BadgeActor noticeButton;
    ScrollPane gameScroll;
    private GiftCodeGroup settingsWidget;
    private ScrollingMarqueeLabel marquee;
    private GameTile bacayButton;
    private GameTile tienLenButton;
    private GameTile pokerButton;
    private GameTile tienLenSoloButton;
    private GameTile samLocButton;
    private GameTile samLocSoloButton;
    private GameTile phomButton;
    private GameTile xitoButton;
    private GameTile liengButton;
    private GameTile mauBinhButton;
    private GameTile daoHaiTacButton;
    private GameTile dragonBallButton;
    private GameTile hoaQuaButton;

    private GameTile aiCapButton;

    /**
     * Tiles whose status is non-zero, in display order; filled by buildGameButtons and handed
     * whole to ItemTabPanel.
     */
    private ArrayList<GameTile> gameButtons;
    private dalrivio.coup.gamebaichamnet.ui.NewsPanel newsPanel;
    dalrivio.coup.gamebaichamnet.ui.HuPanel huPanel;
    private dalrivio.coup.gamebaichamnet.ui.ItemTabPanel itemTabPanel;

    private Table gameTable;
    private Image homeIcon;
    private Image loginLightLeft;
    private Image loginLightMiddle;
    private Image loginLightRight;
    /**
     * Records whether the intense light animation is running. render then calls setLightAnimation
     * only when GameState.effectsActive changes; calling it every frame would clear and restart
     * the forever actions each frame.
     */
    private boolean lightAnimating = false;
    /**
     * Created by show only when the user has an empty nickname; the 2004 reply reads its text and
     * removes it.
     */
    private NameInputDialog nicknameInput;
    private Image settingsButton;

    public HomeScreen(MainGame mainGame) {
        super(mainGame);

    }

    @Override
    public InputProcessor getInputProcessor() {
        // InputMultiplexer offers each event to its processors in order and stops at the first
        // that handles it. Popups on overlayStage therefore take touches before the buttons on
        // mainStage, and InputHandler only gets events neither stage used. A new router is made on
        // each call.
        InputHandler router = new InputHandler(game, this);
        return new InputMultiplexer(overlayStage, mainStage, router);
    }

    @Override
    public void show() {
        super.show();

        // homeMode picks the lobby tab: 1 selects tab 4 and 0 selects tab 1, both from page 0. Any
        // other value keeps the tab and page left by the previous screen.
        if (GameState.homeMode == 1) {
            GameState.lobbyTab = 4;

            GameState.lobbyPage = 0;
        } else if (GameState.homeMode == 0) {
            GameState.lobbyTab = 1;

            GameState.lobbyPage = 0;
        }

        // The dialogs are rebuilt on every show, before buildUi. The packet handlers below reach
        // them through these fields, so they must exist before the first batch is processed.
        matchHistoryDialog = new MatchHistoryDialog(this, "", "", mainStage, overlayStage);
        questDialog = new QuestDialog(mainStage, overlayStage, game, this);
        chatPanel = new EventDialog(mainStage, overlayStage, game, this);
        facebookLinkDialog = new FacebookLinkDialog(mainStage, overlayStage);
        buildUi();
        // Run again once buildUi has finished, so the saved scroll percent is applied to the
        // complete stage after buildGameList's own attempt.
        refreshLayout();
        // an open Tài Xỉu or Mini Poker panel comes along from the last screen
        restoreActors();

        // With an empty nickname, the name dialog goes on mainStage and the bubble stops taking
        // touches until a successful 2004 reply turns it back on.
        if (GameState.currentUser.nickname.equals("")) {
            nicknameInput = new NameInputDialog(mainStage, overlayStage);
            mainStage.addActor(nicknameInput);
            bubble.setTouchable(Touchable.disabled);
        }
    }

    @Override
    public void render(float delta) {

        // Clears to opaque black before anything is drawn.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Handling the batch ahead of super.render lets the handlers change the stages before that
        // call acts on and draws them.
        processMessages();

        super.render(delta);
        if (this.introPending) {
            // elapsedTime is added only after these checks, so each test sees the total up to the
            // previous frame. The 1210 request is sent once, on the first frame whose total passes
            // 5 s. Clearing introPending also ends the 0.5 s check below, which therefore only
            // runs between 0.5 and 5 s.
            if (this.elapsedTime > 5.0F) {
                NetworkClient.send(RequestFactory.buildRequest1210(GameState.currentUser.userId));
                this.introPending = false;
            }
            // Raising hasNewMessages makes the next processMessages drain whatever already sits in
            // GameState.messages, even if nothing raised the flag when those messages arrived.
            if ((this.elapsedTime > 0.5F) && (GameState.messages != null) && (GameState.messages.size() > 0)) {
                GameState.hasNewMessages = true;
            }
        }
        this.elapsedTime += delta;

        // Only changes of effectsActive reach the lights. For example, the values false, true,
        // true, false over four frames call setLightAnimation(true) once on the second frame and
        // setLightAnimation(false) once on the fourth.
        if (GameState.effectsActive) {
            if (!this.lightAnimating) {
                setLightAnimation(true);
                this.lightAnimating = true;
            }

        } else if (this.lightAnimating) {
            setLightAnimation(false);
            this.lightAnimating = false;
        }
    }

    private void buildUi() {
        // A fresh tile list and a cleared mainStage let each show rebuild the whole screen without
        // keeping actors from an earlier build.
        gameButtons = new ArrayList<>();
        mainStage.clear();

        Stack root = new Stack();
        mainStage.addActor(root);
        root.setSize(Screen2.width, Screen2.height);
        // buildBackground also adds a SparkleGroup directly to mainStage. Because root was added
        // first, the sparkles draw above the background.
        Actor background = buildBackground();
        root.add(background);

        settingsWidget = new GiftCodeGroup();
        settingsWidget.addListener(new SettingsClickListener(this));
        // Feature flags are strings. Here only "0" hides the widget; any other value shows it.
        if (GameState.giftCodeEnabled.equals("0")) {
            settingsWidget.setVisible(false);
        } else {
            settingsWidget.setVisible(true);
        }
        settingsWidget.setPosition(900, 969);

        settingsButton = ButtonFactory.create("btn-setting-nomal2");
        settingsButton.addListener(new HomeClickListener(this));

        homeIcon = ButtonFactory.create("db-home-icon");
        homeIcon.addListener(new ScrollRightListener(this));

        rewardBadge = new BadgeActor("offline-message");
        rewardBadge.addListener(new ResumeGameListener(this));
        // The count is set even while the badge is hidden. The badge shows only when the flag is
        // "1" and there is no disabled text. With "0", the whole button hides and a wrapped label
        // with the disabled text takes its place at 1584, 969.
        rewardBadge.getBadge().setCount(GameState.unreadMailCount);
        rewardBadge.getBadge().setVisible(false);
        if ((GameState.messageEnabled.equals("1")) && (GameState.messageDisabledText.equals("")))
            rewardBadge.getBadge().setVisible(true);
        if (GameState.messageEnabled.equals("0")) {
            rewardBadge.setVisible(false);
            Label timetxt = new Label(GameState.messageDisabledText, Assets.SkinHolder.skin, "avobold-font", new Color(-4062977));
            timetxt.setFontScale(1.0F);
            timetxt.setWidth(85.0F);
            timetxt.setWrap(true);
            timetxt.setHeight(60.0F);
            // Align.center. The same label setup repeats for each disabled feature
            // below.
            timetxt.setAlignment(Align.center);
            timetxt.setPosition(1584, 969);
            mainStage.addActor(timetxt);
        }
        Image eventBtn = ButtonFactory.create("btn-sukien");
        eventBtn.addListener(new NewGameListener(this));

        this.noticeButton = new BadgeActor("home-btn-notice");
        this.noticeButton.setPosition(1700, 969);
        this.noticeButton.addListener(new HideHelpListener(this));
        this.noticeButton.getBadge().setCount(GameState.unreadNoticeCount);
        this.noticeButton.getBadge().setVisible(false);
        if ((GameState.noticeEnabled.equals("1")) && (GameState.noticeDisabledText.equals("")))
            this.noticeButton.getBadge().setVisible(true);
        // Turning notices off also hides homeIcon. The replacement label is added only when there
        // is disabled text. The mail, task, advance and transfer labels are added even when their
        // text is empty.
        if (GameState.noticeEnabled.equals("0")) {
            noticeButton.setVisible(false);

            homeIcon.setVisible(false);

            if (!GameState.noticeDisabledText.equals("")) {
                Label timetxt = new Label(GameState.noticeDisabledText, Assets.SkinHolder.skin, "avobold-font", new Color(-4062977));
                timetxt.setFontScale(1.0F);
                timetxt.setWidth(85.0F);
                timetxt.setHeight(60.0F);
                timetxt.setWrap(true);
                timetxt.setAlignment(Align.center);
                timetxt.setPosition(1700, 969);
                mainStage.addActor(timetxt);
            }

        }

        // Same pattern as the mail badge, but the count comes from bonusCountB and is set after
        // the checks. The fallback label sits at 1473, 969, which is where homeIcon is placed.
        bonusBadge = new BadgeActor("db-icon-nhiemvu");
        bonusBadge.addListener(new ResetModeListener(this));
        bonusBadge.getBadge().setVisible(false);
        if ((GameState.taskEnabled.equals("1")) && (GameState.taskDisabledText.equals("")))
            bonusBadge.getBadge().setVisible(true);
        if (GameState.taskEnabled.equals("0")) {
            bonusBadge.setVisible(false);
            Label timetxt = new Label(GameState.taskDisabledText, Assets.SkinHolder.skin, "avobold-font", new Color(-4062977));
            timetxt.setFontScale(1.0F);
            timetxt.setWidth(85.0F);
            timetxt.setHeight(60.0F);
            timetxt.setWrap(true);
            timetxt.setAlignment(Align.center);
            timetxt.setPosition(1473, 969);
            mainStage.addActor(timetxt);
        }
        bonusBadge.getBadge().setCount(GameState.bonusCountB);

        Image agencyBtn = ButtonFactory.create("ungtienbtn");
        agencyBtn.addListener(new OpenLoadListener(this));
        // Advance and transfer have no badge: with "0" the button just gives way to its label, at
        // 595, 20 for advance and 1300, 20 for transfer.
        if (GameState.advanceEnabled.equals("0")) {
            agencyBtn.setVisible(false);
            Label timetxt = new Label(GameState.advanceDisabledText, Assets.SkinHolder.skin, "avobold-font", new Color(-4062977));
            timetxt.setFontScale(1.0F);
            timetxt.setWidth(85.0F);
            timetxt.setHeight(60.0F);
            timetxt.setWrap(true);
            timetxt.setAlignment(Align.center);
            timetxt.setPosition(595, 20);
            mainStage.addActor(timetxt);
        }

        Image transferBtn = ButtonFactory.create("btn-chuyentien");
        transferBtn.addListener(new SaveGameListener(this));

        if (GameState.transferEnabled.equals("0")) {
            transferBtn.setVisible(false);
            Label timetxt = new Label(GameState.transferDisabledText, Assets.SkinHolder.skin, "avobold-font", new Color(-4062977));
            timetxt.setFontScale(1.0F);
            timetxt.setWidth(85.0F);
            timetxt.setHeight(60.0F);
            timetxt.setWrap(true);
            timetxt.setAlignment(Align.center);
            timetxt.setPosition(1300, 20);
            mainStage.addActor(timetxt);
        }
        transferBtn.setPosition(1230, 5);

        Image topBtn = ButtonFactory.create("btn-top-mainscreen");
        topBtn.addListener(new TopClickListener(this, topBtn));

        // When the top list is off, a guide button is added at 1425, 5, next to the hidden top
        // button at 1430, 5, so that slot in the bar is still filled.
        if (GameState.topEnabled.equals("0")) {
            topBtn.setVisible(false);
            Image guideBtn = ButtonFactory.create("btn-huongdan");
            guideBtn.addListener(new GuideClickListener(this));
            guideBtn.setPosition(1425, 5);
            mainStage.addActor(guideBtn);
        }

        // The banner uses GameState.bannerName and is placed at y -300, below the screen, for the
        // slide-in at the end of this method.
        LogoBanner avatarButton = new LogoBanner(GameState.bannerName);
        avatarButton.addListener(new AvatarClickListener(this, avatarButton));
        CoinButton cashButton = new CoinButton(true);
        // Align.center, so scale or rotate actions pivot on the middle.
        cashButton.setOrigin(Align.center);

        cashButton.addListener(new LabeledClickListener(this, cashButton));
        // Cash uses the same swap, with its label at 1690, 20.
        if (GameState.cashEnabled.equals("0")) {
            cashButton.setVisible(false);
            Label timetxt = new Label(GameState.cashDisabledText, Assets.SkinHolder.skin, "avobold-font", new Color(-4062977));
            timetxt.setFontScale(1.0F);
            timetxt.setWidth(85.0F);

            timetxt.setHeight(60.0F);
            timetxt.setAlignment(Align.center);
            timetxt.setPosition(1690, 20);
            mainStage.addActor(timetxt);
        }

        cashButton.setPosition(1620, 10);

        // Top row, right to left at y 969: settings 1813, notice 1700, mail 1584, home icon 1473,
        // task 1363. Bottom row: advance at 603, transfer at 1230, top at 1430, cash at 1620.
        agencyBtn.setPosition(603, 7);
        avatarButton.setPosition(753, -300);
        eventBtn.setPosition(380, 940);
        rewardBadge.setPosition(1584, 969);
        homeIcon.setPosition(1473, 969);
        bonusBadge.setPosition(1363, 969);
        settingsButton.setPosition(1813, 969);

        topBtn.setPosition(1430, 5);
        // If a config lookup or tile build throws, the catch lets the rest of the bars still be
        // built; the tiles, listeners and list from the failing step onward are lost.
        try {
            buildGameButtons();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Actors are drawn in the order they are added, so later buttons draw over earlier ones
        // where they overlap.
        mainStage.addActor(bonusBadge);
        mainStage.addActor(this.noticeButton);
        mainStage.addActor(rewardBadge);

        mainStage.addActor(homeIcon);
        mainStage.addActor(settingsButton);
        mainStage.addActor(topBtn);
        mainStage.addActor(cashButton);
        mainStage.addActor(agencyBtn);
        mainStage.addActor(transferBtn);
        mainStage.addActor(avatarButton);
        mainStage.addActor(eventBtn);
        // A positive facebookBonus adds a labelled button showing a plus sign and the amount
        // formatted by Formatter; zero or less adds nothing.
        if (GameState.facebookBonus > 0L) {
            LabeledButton bonusButton = new LabeledButton("+"
                    + Formatter.format(GameState.facebookBonus), "home-facebook", 135.0F, "helvet-font", 1.2F, -668161, 7.0F, 0.0F);
            bonusButton.setPosition(1049, 969);
            bonusButton.addListener(new BonusClickListener(this));

            mainStage.addActor(bonusButton);
        }
        // avatarView is held by GameState, not by this screen. Adding it to mainStage moves it
        // here, because a libGDX actor has one parent and addActor detaches it from any previous
        // parent.
        GameState.currentUser.avatarView.setPosition(75, 65);
        mainStage.addActor(GameState.currentUser.avatarView);

        // Kept in a field because a 1602 notice replaces it at this same position.
        this.marquee = new ScrollingMarqueeLabel(GameState.marqueeText, 1);
        this.marquee.setPosition(20, 980);
        mainStage.addActor(this.marquee);

        // Added after the other bar widgets, so the gift code group draws over them.
        mainStage.addActor(settingsWidget);
        // Slides the banner from y -300 to 0 over 1.2 s with a swing overshoot.
        // DelayedPopupRunnable opens the pending popups once it lands.
        avatarButton.addAction(Actions.sequence(Actions.moveTo(753, 0, 1.2F, Interpolation.swing), Actions.run(new DelayedPopupRunnable(this))));

    }

    /**
     * Opens popups that are due. The cash panel is checked on its own: it opens if it has not been
     * shown and its flag is "1". A quest popup (questPopup 1) opens the quest dialog on tab 3 and
     * wins over the bubble. Only without it is a pending bubble attached to overlayStage and
     * showBubble cleared. A bubble passed over this way stays pending for a later call. The 2004
     * handler below calls this.
     */
    public void checkPendingState() {
        if (!GameState.cashPanelShown && GameState.cashPanelEnabled.equals("1")) {
            cashPanel.show(true, true, false);
        }

        if (GameState.questPopup == 1) {
            this.questDialog.currentTab = 3;
            this.questDialog.toggleWindow(true, true);
        } else if (GameState.showBubble) {
            GameState.showBubble = false;
            this.bubble.attachTo(overlayStage);

        }
    }

    private Table buildBackground() {
        // Fills the root Stack with the lobby texture, then layers the light images, bottom bar
        // and top strip on it as free actors.
        Table bg = new Table();
        bg.setFillParent(true);
        TextureRegionDrawable bgRegion = new TextureRegionDrawable(Assets.SkinHolder.textures.lobbyBackground);
        bg.setBackground(bgRegion);

        loginLightLeft = new Image(Assets.SkinHolder.skin.getDrawable("mini/login-light"));
        // Align.top, so rotation swings each beam around its top middle.
        loginLightLeft.setOrigin(Align.top);
        // Each light image is the same drawable scaled 2.6 times at 0.2 alpha. They sit at x 500,
        // 1000 and 1500 on y 600.
        loginLightLeft.setScale(2.6F);
        loginLightLeft.getColor().a = 0.2F;
        loginLightLeft.setPosition(500.0F, 600.0F);
        bg.addActor(loginLightLeft);

        loginLightMiddle = new Image(Assets.SkinHolder.skin.getDrawable("mini/login-light"));
        loginLightMiddle.setOrigin(Align.top);
        loginLightMiddle.setScale(2.6F);
        loginLightMiddle.setPosition(1000.0F, 600.0F);
        this.loginLightMiddle.getColor().a = 0.2F;
        bg.addActor(loginLightMiddle);


        loginLightRight = new Image(Assets.SkinHolder.skin.getDrawable("mini/login-light"));
        loginLightRight.setOrigin(Align.top);
        loginLightRight.setScale(2.6F);
        loginLightRight.getColor().a = 0.2F;
        loginLightRight.setPosition(1500.0F, 600.0F);
        bg.addActor(loginLightRight);
        // Sets the resting pose at once, so the lights are already angled before render first
        // reads effectsActive.
        setLightAnimation(false);

        // The bottom bar is stretched to 1920 wide and the top strip sits at y 1035. Both are
        // added after the lights and so draw above them.
        Image grass = new Image(Assets.getDrawable("bottom-bar-background"));
        grass.setWidth(1920.0F);
        grass.setPosition(0, 0);
        bg.addActor(grass);

        Image rem = new Image(Assets.SkinHolder.skin.getDrawable("login-rem-ngang"));
        rem.setPosition(0, 1035);
        bg.addActor(rem);

        SparkleGroup sparkleGroup = new SparkleGroup();
        mainStage.addActor(sparkleGroup);
        return bg;
    }

    /**
     * For intense true, each light turns to 0° in 0.2 s, jumps to alpha 0.3, then sways and pulses
     * forever in parallel. Each sway cycle sums to zero, so the angle stays bounded: left 0, +30,
     * -20, 0 over 31 s; middle 0, -30, +30, 0 over 39 s; right 0, +30, -30, 0 over 31 s. For
     * false, clearActions ends the loops and each light fades to 0.2 in 0.2 s; the middle turns to
     * 45°, the right to -30°, and the left keeps its current angle.
     */
    public void setLightAnimation(boolean intense) {
        try {
            if (intense) {
                this.loginLightLeft.clearActions();
                this.loginLightMiddle.clearActions();
                this.loginLightRight.clearActions();
                this.loginLightLeft.addAction(Actions.sequence(Actions.rotateTo(0.0F, 0.2F), Actions.alpha(0.3F), Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(30.0F, 8.0F), Actions.rotateBy(-50.0F, 15.0F), Actions.rotateBy(20.0F, 8.0F))), Actions.forever(Actions.sequence(Actions.alpha(0.2F, 6.0F), Actions.alpha(0.6F, 7.0F))))));


                // After its 13 s fade down and back up, the middle light flickers off and on twice
                // in four 0.05 s steps.
                this.loginLightMiddle.addAction(Actions.sequence(Actions.rotateTo(0.0F, 0.2F), Actions.alpha(0.3F), Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(-30.0F, 13.0F), Actions.rotateBy(60.0F, 13.0F), Actions.rotateBy(-30.0F, 13.0F))), Actions.forever(Actions.sequence(Actions.alpha(0.3F, 8.0F), Actions.alpha(0.6F, 5.0F), Actions.alpha(0.0F, 0.05F), Actions.alpha(0.6F, 0.05F), Actions.alpha(0.0F, 0.05F), Actions.alpha(0.6F, 0.05F))))));


                this.loginLightRight.addAction(Actions.sequence(Actions.rotateTo(0.0F, 0.2F), Actions.alpha(0.3F), Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateBy(30.0F, 8.0F), Actions.rotateBy(-60.0F, 15.0F), Actions.rotateBy(30.0F, 8.0F))), Actions.forever(Actions.sequence(Actions.alpha(0.2F, 6.0F), Actions.alpha(0.6F, 7.0F))))));

            } else {
                this.loginLightLeft.clearActions();
                this.loginLightMiddle.clearActions();
                this.loginLightRight.clearActions();
                this.loginLightLeft.addAction(Actions.alpha(0.2F, 0.2F));
                this.loginLightMiddle.addAction(Actions.parallel(Actions.alpha(0.2F, 0.2F), Actions.rotateTo(45.0F, 0.2F)));

                this.loginLightRight.addAction(Actions.parallel(Actions.alpha(0.2F, 0.2F), Actions.rotateTo(-30.0F, 0.2F)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processMessages() {
        // The flag gates the whole pass, so a frame with no new messages does nothing here.
        if (GameState.hasNewMessages) {
            GameState.hasNewMessages = false;
            // Copying and clearing the queue in one block held on GameState.messages means a
            // message added under that same lock falls wholly into this batch or the next.
            synchronized (GameState.messages) {
                GameState.pendingMessages.addAll(GameState.messages);
                GameState.messages.clear();
            }
            // handlePackets stops at its first uncaught exception. The remaining messages of the
            // batch then miss this class's handlers but still reach processPackets and
            // handleMessages.
            handlePackets(GameState.pendingMessages);
            // The base handlers read the batch: the queue is already empty here.
            processPackets(GameState.pendingMessages);
            handleMessages(GameState.pendingMessages);
            // Cleared only after all three handlers have seen the batch.
            GameState.pendingMessages.clear();

            // The 1107 case in handlePackets sets this once the room list is stored. It is reset
            // before the switch so each reply opens a lobby once. currentGameId comes from
            // enterRoom: enterRoom(7) followed by a 1107 reply opens TienLenLobbyScreen. An id
            // with no case, such as 14, clears the flag and stays on this screen.
            if (GameState.lastResponseId == 1107) {
                GameState.lastResponseId = -1;
                switch (GameState.currentGameId) {
                    case 1:
                        openBacayScreen();
                        break;
                    case 3:
                        openPokerScreen();
                        break;
                    case 2:
                        openXitoScreen();
                        break;
                    case 7:
                        openTienLenScreen();
                        break;
                    case 12:
                        openSamLocScreen();
                        break;
                    case 19:
                        openTienLenSoloScreen();
                        break;
                    case 17:
                        openSamLocSoloScreen();
                        break;
                    case 13:
                        openLiengScreen();
                        break;
                    case 4:
                        openPhomScreen();
                }
            }
        }
    }

    /**
     * Builds one tile per game from its config status, plus the two slot tiles from their own
     * statuses. addGameButton then decides which tiles go into the list and in what order. The
     * twelve config tiles get listeners and are added to mainStage whatever their status.
     * hoaQuaButton and aiCapButton get neither here and are placed only in gameButtons.
     */
    private void buildGameButtons() {
        if (gameButtons != null)
            this.gameButtons.clear();
        // gameConfigs is read by game id, the same ids the switches in this class use: 1, 2, 3, 4,
        // 7, 12, 13, 14, 17, 19, 32 and 34.
        this.bacayButton = new GameTile("bacay-game", GameState.gameConfigs.get(1).getStatus());

        this.xitoButton = new GameTile("xito-game", GameState.gameConfigs.get(2).getStatus());

        this.samLocButton = new GameTile("samloc-game", GameState.gameConfigs.get(12).getStatus());

        this.samLocSoloButton = new GameTile("samlocsolo-game", GameState.gameConfigs.get(17).getStatus());

        this.tienLenButton = new GameTile("tienlen-game", GameState.gameConfigs.get(7).getStatus());

        this.pokerButton = new GameTile("poker", GameState.gameConfigs.get(3).getStatus());

        this.mauBinhButton = new GameTile("maubinh-game", GameState.gameConfigs.get(14).getStatus());

        this.phomButton = new GameTile("phom-game", GameState.gameConfigs.get(4).getStatus());

        this.liengButton = new GameTile("lieng-game", GameState.gameConfigs.get(13).getStatus());

        this.tienLenSoloButton = new GameTile("tienlensolo-game", GameState.gameConfigs.get(19).getStatus());
        this.daoHaiTacButton = new GameTile("daohaitac-game", GameState.gameConfigs.get(32).getStatus());
        this.dragonBallButton = new GameTile("dragonball-game", GameState.gameConfigs.get(34).getStatus());
        this.hoaQuaButton = new GameTile("hoaqua777", GameState.fruitSlotStatus);
        this.aiCapButton = new GameTile("aicap", GameState.egyptSlotStatus);
        // List order follows these calls, not the order the tiles were built in. With every status
        // non-zero, the list starts daoHaiTac, dragonBall, poker, tienLen and ends mauBinh.
        addGameButton(GameState.gameConfigs.get(32).getStatus(), daoHaiTacButton);
        addGameButton(GameState.gameConfigs.get(34).getStatus(), dragonBallButton);
        addGameButton(GameState.gameConfigs.get(3).getStatus(), pokerButton);
        addGameButton(GameState.gameConfigs.get(7).getStatus(), tienLenButton);
        addGameButton(GameState.gameConfigs.get(12).getStatus(), samLocButton);
        addGameButton(GameState.fruitSlotStatus, hoaQuaButton);
        addGameButton(GameState.egyptSlotStatus, aiCapButton);
        addGameButton(GameState.gameConfigs.get(4).getStatus(), phomButton);
        addGameButton(GameState.gameConfigs.get(13).getStatus(), liengButton);
        addGameButton(GameState.gameConfigs.get(2).getStatus(), xitoButton);
        addGameButton(GameState.gameConfigs.get(1).getStatus(), bacayButton);
        addGameButton(GameState.gameConfigs.get(17).getStatus(), samLocSoloButton);
        addGameButton(GameState.gameConfigs.get(19).getStatus(), tienLenSoloButton);
        addGameButton(GameState.gameConfigs.get(14).getStatus(), mauBinhButton);
        this.bacayButton.addListener(new BacayClickListener(this));
        this.xitoButton.addListener(new XitoClickListener(this));
        this.samLocButton.addListener(new SamLocClickListener(this));
        this.samLocSoloButton.addListener(new SamLocSoloClickListener(this));
        this.tienLenButton.addListener(new TienLenClickListener(this));
        this.pokerButton.addListener(new PokerClickListener(this));
        this.mauBinhButton.addListener(new Slot14ClickListener(this));
        this.phomButton.addListener(new Slot4ClickListener(this));
        this.liengButton.addListener(new Slot13ClickListener(this));
        this.tienLenSoloButton.addListener(new Slot19ClickListener(this));
        this.daoHaiTacButton.addListener(new OpenMenuListener(this));
        this.dragonBallButton.addListener(new OpenSettingsListener(this));
        mainStage.addActor(this.bacayButton);
        mainStage.addActor(this.xitoButton);
        mainStage.addActor(this.samLocButton);
        mainStage.addActor(this.samLocSoloButton);
        mainStage.addActor(this.tienLenButton);
        mainStage.addActor(this.pokerButton);
        mainStage.addActor(this.mauBinhButton);
        mainStage.addActor(this.phomButton);
        mainStage.addActor(this.liengButton);
        mainStage.addActor(this.tienLenSoloButton);
        mainStage.addActor(this.daoHaiTacButton);
        mainStage.addActor(this.dragonBallButton);

        // Built last because ItemTabPanel is given gameButtons itself and must receive it only
        // after it holds every enabled tile.
        buildGameList();
    }


    /**
     * A status of 0 leaves the tile out; any other value, negatives included, keeps it. Nothing
     * checks for duplicates, so adding a tile twice lists it twice.
     */
    public void addGameButton(int id, GameTile gameTile) {
        if (id == 0)
            return;
        this.gameButtons.add(gameTile);
    }

    /**
     * Lays the game list out and puts back the saved scroll position. A ScrollPane ignores
     * setScrollPercentX until it has been laid out, so this follows each build of the list.
     */
    public void refreshLayout() {
        if (this.gameScroll != null) {
            this.gameScroll.layout();
            this.gameScroll.setScrollPercentX(GameState.homeScrollPercent);
            this.gameScroll.updateVisualScroll();
        }
    }

    /**
     * Lays three panels side by side in one Table inside a ScrollPane. The content is 25 + 1825 +
     * 30 + 410 + 30 + 1417 = 3737 px wide, so when Screen2.width is narrower the strip scrolls
     * sideways and homeScrollPercent records how far.
     */
    private void buildGameList() {
        this.gameTable = new Table();
        this.gameTable.setHeight(750.0F);
        this.gameTable.padLeft(25.0F).padTop(40.0F);

        this.newsPanel = new dalrivio.coup.gamebaichamnet.ui.NewsPanel();
        this.gameTable.add(this.newsPanel).width(1825.0F).height(700.0F);

        this.huPanel = new dalrivio.coup.gamebaichamnet.ui.HuPanel();
        this.gameTable.add(this.huPanel).width(410.0F).height(700.0F).padLeft(30.0F);

        this.itemTabPanel = new dalrivio.coup.gamebaichamnet.ui.ItemTabPanel(this.gameButtons, true);
        this.gameTable.add(this.itemTabPanel).width(1417.0F).height(700.0F).padLeft(30.0F);

        // The table is added to mainStage first, but wrapping it in the ScrollPane moves it,
        // because the pane takes it as its own child and an actor has one parent.
        mainStage.addActor(this.gameTable);
        this.gameScroll = new ScrollPane(this.gameTable, Assets.SkinHolder.skin);

        // This early call does nothing until the pane is laid out; refreshLayout below lays it out
        // and applies the percent again.
        this.gameScroll.setScrollPercentX(GameState.homeScrollPercent);
        this.gameScroll.setWidth(Screen2.width);
        this.gameScroll.setHeight(800.0F);
        this.gameScroll.setPosition(0, 150.0F);
        // Align.center, so the zoom below scales about the middle.
        this.gameScroll.setOrigin(Align.center);
        mainStage.addActor(this.gameScroll);

        refreshLayout();
        Interpolation bounce = Interpolation.swingOut;

        // The pane starts at alpha 0.3 and scale 2. Over 0.8 s it fades to 1 and shrinks to 1 with
        // a swingOut overshoot. InitMenuRunnable runs only once the scale sequence has finished.
        this.gameScroll.addAction(Actions.parallel(Actions.sequence(Actions.alpha(0.3F), Actions.alpha(1.0F, 0.8F)), Actions.sequence(Actions.scaleTo(2.0F, 2.0F), Actions.scaleTo(1.0F, 1.0F, 0.8F, bounce), Actions.run(new InitMenuRunnable(this)))));
    }

    /**
     * Dispatches each message of the batch on its "mid" value while holding the lock on ms. Each
     * case ends in continue. Inside a switch within a for loop, continue moves on to the next
     * message; the same holds for the continue statements in the nested switches.
     */
    public void handlePackets(Vector<Message> ms) {
        try {
            synchronized (ms) {
                for (Message m : ms) {
                    switch (m.getInt("mid")) {
                        // 1105 join reply. A failure shows the server's message and goes no
                        // further. On success the game id is stored before LevelTable.applyJoinTable.
                        // The game screen opens only if that leaves a current table, and each
                        // screen starts in STATE_WAIT_END.
                        case 1105: {
                            JoinTableResponse joinResponse = new JoinTableResponse(m);
                            if (!joinResponse.isSuccess()) {
                                showMessage(joinResponse.getMessage(), 100, 500, true);
                                continue;
                            }
                            GameState.currentGameId = joinResponse.getGameId();
                            LevelTable.applyJoinTable(joinResponse);
                            if (GameState.currentTable != null) {
                                if (joinResponse.getGameId() == 1) {
                                    BacayGameScreen screen = new BacayGameScreen(this.game);
                                    BacayGameScreen.state = GamePhase.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    // Each branch saves the scroll position after switching
                                    // screen. Ids with no branch, such as 14, still set
                                    // currentGameId and apply the table but leave this screen
                                    // showing.
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 2) {
                                    TableScreen screen = new TableScreen(this.game);
                                    TableScreen.state = XitoState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 3) {
                                    PokerScreen screen = new PokerScreen(this.game);
                                    PokerScreen.state = dalrivio.coup.gamebaichamnet.table.GameState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 4) {
                                    PhomScreen screen = new PhomScreen(this.game);
                                    PhomScreen.state = dalrivio.coup.gamebaichamnet.game.state.GameState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 7) {
                                    TienLenScreen screen = new TienLenScreen(this.game);
                                    TienLenScreen.state = dalrivio.coup.gamebaichamnet.game.state.GameState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 19) {
                                    TienlenSoloScreen screen = new TienlenSoloScreen(this.game);
                                    TienlenSoloScreen.state = dalrivio.coup.gamebaichamnet.game.state.GameState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 13) {
                                    LiengScreen screen = new LiengScreen(this.game);
                                    LiengScreen.state = LiengState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 12) {
                                    SamLocScreen screen = new SamLocScreen(this.game);
                                    SamLocScreen.state = dalrivio.coup.gamebaichamnet.game.state.GameState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                                if (joinResponse.getGameId() == 17) {
                                    // Id 17 opens TablePlayScreen from a join, while its lobby
                                    // path in processMessages opens PokerCardScreen.
                                    TablePlayScreen screen = new TablePlayScreen(this.game);
                                    TablePlayScreen.state = dalrivio.coup.gamebaichamnet.game.state.GameState.STATE_WAIT_END;
                                    this.game.changeScreen(screen);
                                    GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
                                }
                            }
                            continue;
                        }
                        case 1107: {
                            RoomListResponse roomResponse = new RoomListResponse(m);

                            // This case only stores the room list and raises the flag.
                            // processMessages opens the lobby after the whole batch, so later
                            // messages of the batch are still handled on this screen.
                            GameState.lastResponseId = 1107;
                            GameState.roomList = parseRoomList(roomResponse);
                            continue;
                        }
                        case 1201: {
                            TableStateMessage tableResponse = new TableStateMessage(m);
                            // A failed desk list is ignored and leaves lastResponseId unchanged;
                            // nothing in this class acts on the value 1201.
                            if (tableResponse.isSuccess()) {
                                GameState.lastResponseId = 1201;
                                GameState.deskList.parseDeskList(tableResponse);

                            }
                            continue;
                        }
                        case 1602: {
                            GameMessage notice = new GameMessage(m);


                            // Only code 1012 replaces the marquee, and only after buildUi has made
                            // one. The text is split on a literal "|", escaped because split takes
                            // a regex: "A|B" gives text "A" and link "B". Text without "|" makes
                            // s[1] throw, and the outer catch then ends handling of the rest of
                            // the batch.
                            if ((notice.getCode() == 1012) && (this.marquee != null)) {
                                String[] s = notice.getText().split("\\|");
                                GameState.marqueeText = s[0];
                                GameState.marqueeLink = s[1];
                                // As an action, removeActor takes the old marquee off on its next
                                // act, by which time the new one is already in place at the same
                                // spot.
                                this.marquee.addAction(Actions.removeActor());
                                this.marquee = new ScrollingMarqueeLabel(GameState.marqueeText, 1);
                                this.marquee.setPosition(20, 980);
                                mainStage.addActor(this.marquee);
                            }
                            continue;
                        }
                        case 2001: {
                            HistoryActionResponse actionResponse = new HistoryActionResponse(m);
                            // Both history replies drop the bottom bar first, whatever their
                            // status. A status 1 reply to 2001 asks for the list again with
                            // buildRequest2002(0); that reply is handled by the 2002 case below.
                            if (matchHistoryDialog != null) matchHistoryDialog.showBottomBar(false);
                            if (actionResponse.getStatus() == 1) {
                                NetworkClient.send(RequestFactory.buildRequest2002(0));
                            }
                            continue;
                        }
                        case 2002: {
                            HistoryListResponse listResponse = new HistoryListResponse(m);
                            if (matchHistoryDialog != null) matchHistoryDialog.showBottomBar(false);
                            if (listResponse.getStatus() == 1) {
                                Vector<HistoryEntry> s = listResponse.getEntries();
                                // Records are replaced, not merged. Each entry becomes a
                                // ServerInfo that counts as read when its status is 1, and
                                // exitDeleteMode runs once the full list is in.
                                this.matchHistoryDialog.records.removeAllElements();

                                for (int i = 0; i < s.size(); i++) {
                                    HistoryEntry tem = s.get(i);
                                    ServerInfo item = new ServerInfo();
                                    item.id = tem.getId();
                                    item.heading = tem.getTitle();
                                    item.content = tem.getContent();
                                    item.createdAt = tem.getTime();
                                    item.read = tem.getStatus() == 1;
                                    item.sender = tem.getSender();

                                    matchHistoryDialog.records.add(item);

                                }

                                this.matchHistoryDialog.exitDeleteMode();
                            }
                            continue;
                        }
                        case 2004: {
                            SetNicknameResponse nicknameResponse = new SetNicknameResponse(m);
                            if (nicknameResponse.getStatus() == 1) {
                                // The stored nickname is the dialog text in lower case, for
                                // example "AbC" becomes "abc". nicknameInput exists only if show
                                // found an empty nickname.
                                GameState.currentUser.nickname = nicknameInput.getInputText().toLowerCase();
                                GameState.currentUser.avatarView.addAction(Actions.removeActor(GameState.currentUser.avatarView));
                                // The old avatar view leaves through an action, and a new 104 by
                                // 104 PlayerInfoPanel2 with a fresh listener takes its place at
                                // 75, 65. The new view is the one GameState now holds.
                                GameState.currentUser.avatarView = new PlayerInfoPanel2(GameState.currentUser.avatar,
                                        104, 104, 0, GameState.currentUser.vip, 1.0F, true, 0.0F, 0.0F, false);
                                GameState.currentUser.avatarView.addListener(new StageClickListener(this));
                                GameState.currentUser.avatarView.setPosition(75, 65);
                                mainStage.addActor(GameState.currentUser.avatarView);
                                nicknameInput.addAction(Actions.removeActor());
                                // Re-enables the bubble that show disabled, then runs
                                // checkPendingState for any popups that are due.
                                bubble.setTouchable(Touchable.enabled);
                                checkPendingState();
                            }
                            // The server message is shown on failure as well; the dialog is left
                            // open in that case.
                            showMessage(nicknameResponse.getMessage(), 0, 770, true);
                            continue;
                        }
                        case 2023: {
                            QuestListResponse quests = new QuestListResponse(m);
                            // Quest replies 2023 to 2028 call setHostVisible(false) before
                            // checking status, so it happens on failure too. On status 1, the
                            // reply's data replaces the dialog's field and the matching build
                            // method redraws the list.
                            if (questDialog != null) {
                                questDialog.setHostVisible(false);
                            }

                            if (quests.getStatus() == 1) {
                                questDialog.missions = quests.getQuests();
                                questDialog.setTotal(quests.getTotal());
                                questDialog.buildMissionList();
                            }
                            continue;
                        }
                        case 2024: {
                            QuestRewardResponse reward = new QuestRewardResponse(m);
                            if (questDialog != null) {
                                questDialog.setHostVisible(false);
                            }
                            showMessage(reward.getMessage(), 0, 770, true);
                            if (reward.getStatus() == 1) {
                                // the exchange is done: its prompt closes and the points come again
                                questDialog.fadeOutWindow();
                                questDialog.refreshRewards();
                            }

                            continue;
                        }
                        case 2025: {
                            AchievementResponse achievement = new AchievementResponse(m);
                            if (questDialog != null) {
                                questDialog.setHostVisible(false);
                            }

                            if (achievement.getStatus() == 1) {
                                questDialog.achievements = achievement.getAchievements();
                                questDialog.buildAchievementList();
                            }
                            continue;
                        }
                        case 2026: {
                            DailyBonusResponse daily = new DailyBonusResponse(m);
                            if (questDialog != null) {
                                questDialog.setHostVisible(false);
                            }

                            if (daily.getStatus() == 1) {
                                // Along with the items, the daily reply passes its info text and
                                // day number to showHeroes.
                                questDialog.heroes = daily.getItems();
                                questDialog.showHeroes(daily.getInfo(), daily.getDay());
                            }
                            continue;
                        }
                        case 2027: {
                            FacebookLinkResponse link = new FacebookLinkResponse(m);

                            // The link window is hidden and the message shown for any status; only
                            // status 1 goes on to showResult.
                            facebookLinkDialog.setWindowShown(false, true);
                            showMessage(link.getMessage(), 0, 770, true);
                            if (link.getStatus() == 1) {
                                facebookLinkDialog.showResult(link);
                            }

                            continue;
                        }
                        case 2028: {
                            EventListResponse events = new EventListResponse(m);
                            if (questDialog != null) {
                                questDialog.setHostVisible(false);
                            }

                            if (events.getStatus() == 1) {
                                questDialog.items = events.getItems();
                                questDialog.setStatus(events.getProgress(), events.getInfo());
                                questDialog.buildItemList();
                            }
                            continue;
                        }
                        case 2030: {
                            NewsResponse news = new NewsResponse(m);
                            if (news.getStatus() == 1) {
                                // News categories are replaced as a whole and the panel reloads; a
                                // failed reply keeps the current news.
                                this.newsPanel.categories = news.getNews();
                                this.newsPanel.reloadList();
                            }
                            continue;
                        }
                        case 2039: {
                            EventInfoResponse eventInfo = new EventInfoResponse(m);
                            if (eventInfo.getStatus() == 1) {
                                // Events go to chatPanel, the EventDialog that show built.
                                this.chatPanel.setEvents(eventInfo.getEvents());
                            }
                            continue;
                        }
                        // Four messages feed HuPanel. Each passes its own source index as the
                        // second showWinner argument: 2048 uses 0, 2070 uses 1, 2049 uses 2 and
                        // 2046 uses 3. Type 0 refills the slots only when its code or state is 0.
                        // Three winner types map to slots 1 to 3, here types 7, 8 and 9. Other
                        // types are skipped. Errors are caught inside each case, so the rest of
                        // the batch still runs.
                        case 2048: {
                            HuSession info = new HuSession(m);
                            try {
                                if (this.huPanel != null) {
                                    switch ((int) info.getType()) {
                                        case 0:
                                            if (info.getCode() == 0) {
                                                this.huPanel.fillSlotsFromAd(info, 0);
                                            }
                                            continue;

                                        case 7:
                                            this.huPanel.showWinner(1, 0, info.getWinner(), (int) info.getType());
                                            continue;

                                        case 8:
                                            this.huPanel.showWinner(2, 0, info.getWinner(), (int) info.getType());
                                            continue;

                                        case 9:
                                            this.huPanel.showWinner(3, 0, info.getWinner(), (int) info.getType());
                                            continue;

                                        default:
                                            continue;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            continue;
                        }
                        case 2070: {
                            MoneyRecord update = new MoneyRecord(m);
                            try {
                                if (this.huPanel != null) {
                                    // Here types 14 to 16 map to slots 1 to 3. Type 0 with status
                                    // 0 also updates the summary before filling the slots.
                                    switch ((int) update.getType()) {
                                        case 0:
                                            if (update.getStatus() == 0) {
                                                this.huPanel.updateSummary(update);
                                                this.huPanel.fillSlotsFromRecord(update, 1);
                                            }
                                            continue;
                                        case 14:
                                            this.huPanel.showWinner(1, 1, update.getWinner(), (int) update.getType());
                                            continue;
                                        case 15:
                                            this.huPanel.showWinner(2, 1, update.getWinner(), (int) update.getType());
                                            continue;
                                        case 16:
                                            this.huPanel.showWinner(3, 1, update.getWinner(), (int) update.getType());
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            continue;
                        }
                        // Types 10 to 12 map to slots 1 to 3.
                        case 2049: {
                            MatchMessage result = new MatchMessage(m);
                            try {
                                if (this.huPanel != null) {
                                    switch ((int) result.getType()) {
                                        case 0:
                                            if (result.getState() == 0 && this.huPanel != null) {
                                                this.huPanel.fillSlotsFromRound(result, 2);
                                            }
                                            continue;

                                        case 10:
                                            this.huPanel.showWinner(1, 2, result.getWinner(), (int) result.getType());
                                            continue;

                                        case 11:
                                            this.huPanel.showWinner(2, 2, result.getWinner(), (int) result.getType());
                                            continue;

                                        case 12:
                                            this.huPanel.showWinner(3, 2, result.getWinner(), (int) result.getType());
                                            continue;

                                        default:
                                            continue;
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            continue;
                        }
                        // Types 1 to 3 map to slots 1 to 3.
                        case 2046: {
                            ChatUpdateMessage status = new ChatUpdateMessage(m);
                            try {
                                if (this.huPanel != null) {
                                    switch ((int) status.getType()) {
                                        case 0:
                                            if (status.getState() == 0) {
                                                this.huPanel.fillSlotsFromResult(status, 3);
                                            }
                                            continue;

                                        case 1:
                                            this.huPanel.showWinner(1, 3, status.getWinner(), (int) status.getType());
                                            continue;

                                        case 2:
                                            this.huPanel.showWinner(2, 3, status.getWinner(), (int) status.getType());
                                            continue;
                                        case 3:
                                            this.huPanel.showWinner(3, 3, status.getWinner(), (int) status.getType());
                                            continue;
                                        default:
                                            continue;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            continue;
                        }
                        default:
                            continue;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies id, player count, bet and capacity from each entry. If reading an entry throws, the
     * rooms copied so far are returned, so the result is never null but may be short or empty.
     */
    public ArrayList<RoomInfo> parseRoomList(RoomListResponse item) {
        ArrayList<RoomInfo> gl = new ArrayList<>();
        try {
            for (RoomEntry t : item.getRooms()) {
                RoomInfo g = new RoomInfo();
                g.id = t.getId();
                g.playerCount = t.getPlayerCount();
                g.bet = t.getBet();
                g.capacity = t.getCapacity();
                gl.add(g);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gl;
    }


    /**
     * Builds the request, stores the id, then sends it, so currentGameId is in place before
     * processMessages handles the 1107 reply.
     */
    public void enterRoom(int gameId) {
        Message jt = RequestFactory.buildRequest1107(gameId);
        GameState.currentGameId = gameId;
        // the lobby's game: its tables' seats, chat room and joins (the overlays change
        // currentGameId, not these)
        GameState.gameId = gameId;
        GameState.gameType = gameId;
        NetworkClient.send(jt);
    }

    /**
     * Each open method starts the 0.35 s transition, switches screen, then saves the scroll
     * position for the next build of the list. Ids map to these methods through the switch in
     * processMessages.
     */
    private void openXitoScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new XitoBoardScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openBacayScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new BacayBoardScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openSamLocScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new SamLocLobbyScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openSamLocSoloScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new PokerCardScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openPokerScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new PokerLobbyScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openPhomScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new PhomLobbyScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openTienLenScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new TienLenLobbyScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openTienLenSoloScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new TienlenSoloBoardScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    private void openLiengScreen() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new LiengBoardScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    /**
     * openGameLobby and openGameHistory follow the same steps for MinigameScreen and
     * DragonBallScreen; no switch in this class calls them.
     */
    final void openGameLobby() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new MinigameScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    final void openGameHistory() {
        ScreenTransition.begin(0.35F);
        this.game.changeScreen(new DragonBallScreen(this.game));
        GameState.homeScrollPercent = this.gameScroll.getScrollPercentX();
    }

    @Override
    public void applyGameResult(ResultMessage obj) {
        if (obj.getSuccess() == 1) {
            GameState.currentUser.avatarView.setBalance(obj.getAmount());
            showFloatingText(this.overlayStage, obj.getChange(), 370, 870, 0, 50);
        } else if (obj.getSuccess() == 2) {
            showFloatingText(this.overlayStage, obj.getChange(), 370, 870, 0, 50);
        }
    }


}
