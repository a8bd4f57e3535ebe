package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.TextFilter;
import dalrivio.coup.gamebaichamnet.core.Clock;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.protocol.Command;
import dalrivio.coup.gamebaichamnet.message.EventMessage;
import dalrivio.coup.gamebaichamnet.protocol.PlayerInfo;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CountdownWidget;
import dalrivio.coup.gamebaichamnet.ui.DealerAnimation;
import dalrivio.coup.gamebaichamnet.ui.GlowIcon;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.MenuPanel;
import dalrivio.coup.gamebaichamnet.ui.OrbitingIcon;
import dalrivio.coup.gamebaichamnet.ui.PlayingStatusBar;
import dalrivio.coup.gamebaichamnet.ui.TurnTimerPanel;
import dalrivio.coup.gamebaichamnet.dialog.ChatDialog;
import dalrivio.coup.gamebaichamnet.dialog.GameLobbyDialog;

import java.util.Vector;

/**
 * BaseGameScreen - Base class for game board screens.
 */

public abstract class BaseGameScreen<T> extends dalrivio.coup.gamebaichamnet.screens.BaseGameScreen {
    public static int instances = 0;
    /**
     * Static, so its 13 entries are shared across all screens.
     */
    public static int[] counts = new int[13];
    public static boolean initialized = false;
    protected Image backButton;
    protected Image cameraButton;
    protected LabeledButton newGameButton;
    protected PlayingStatusBar messageBar;
    public ChatDialog moveHandler;
    protected TurnTimerPanel turnTimer;
    public DealerAnimation dealerAnimation;
    public MenuPanel chatPanel;
    protected Label topLabel;
    protected Label bottomLabel;
    private OrbitingIcon sparkle;
    protected int tickCount = 0;
    protected int frame = 0;
    protected float elapsed = 0.0F;
    protected float stickyMargin = 0.0F;
    protected float dragStartY = 0.0F;
    /**
     * Value of dragStartY when the current timed wait began; subclasses compare the two.
     */
    protected float dragEndY = 0.0F;
    public boolean flipped = false;
    protected boolean pendingResult = false;
    protected int lastMoveIndex = 0;
    protected Clock moveLog = new Clock();
    /**
     * Optional widget tied to the leave registration; removed once it is confirmed or cancelled.
     */
    protected Actor countdownWidget;

    public BaseGameScreen(MainGame game) {
         super(game);
    }

/**
 * Gets input processor for handling input.
 *
 * @return InputProcessor instance
 */
    @Override
    public InputProcessor getInputProcessor() {
        InputHandler catcher = new InputHandler(this.game);
        // Input goes to the overlay stage first, then the board stage, then the catcher. A stage
        // that handles an event stops it there, so the overlay buttons and the chat panel take
        // taps before the board does.
        InputMultiplexer multiplexer = new InputMultiplexer(this.overlayStage, this.mainStage, catcher);
        return multiplexer;
    }

/**
 * Called when screen is shown.
 */
    @Override
    public void show() {
        super.show();
        // Reset on every show, and shared by all instances because it is static.
        BaseGameScreen.initialized = false;
        this.betPanel = new GameLobbyDialog(this.mainStage, this.overlayStage, this.game, this);
        this.moveHandler = new ChatDialog(this.mainStage, this.overlayStage);
        this.turnTimer = new TurnTimerPanel(0, this.camera);
        this.turnTimer.setPosition(693.0F, 455.0F);
        this.turnTimer.setVisible(true);
        this.turnTimer.startTurn(0);
        this.turnTimer.showStartPrompt();
        GameState.loaded = true;
        this.restoreActors();
    }

/**
 * Sets top and bottom titles.
 *
 * @param top    Top title text
 * @param bottom Bottom title text
 */
    public void setTitles(String top, String bottom) {
        // Adding the timer again moves it to the front of the main stage.
        this.mainStage.addActor(this.turnTimer);
        this.topLabel = new Label(top, Assets.SkinHolder.skin, "helvet-font", new Color(-1));
        this.bottomLabel = new Label(bottom, Assets.SkinHolder.skin, "helvet-font", new Color(-1744129));
        this.topLabel.setAlignment(Align.left);
        this.topLabel.setPosition(129.0F, 1014.0F);
        this.topLabel.setWidth(329.0F);
        this.topLabel.setFontScale(0.8F);
        this.topLabel.setHeight(42.0F);
        this.mainStage.addActor(this.topLabel);
        this.bottomLabel.setAlignment(Align.left);
        this.bottomLabel.setPosition(129.0F, 972.0F);
        this.bottomLabel.setFontScale(0.8F);
        this.bottomLabel.setWidth(329.0F);
        this.bottomLabel.setHeight(42.0F);
        this.mainStage.addActor(this.bottomLabel);
        Image settingsButton = new Image(Assets.SkinHolder.skin.getDrawable("btn-setting-nomal2"));
        settingsButton.addListener(new SettingsClickListener(this));
        settingsButton.setPosition(1818.0F, 973.0F);
        this.mainStage.addActor(settingsButton);
        this.backButton = ButtonFactory.create("quaylai-btn");
        backButton.addListener(new ChatToggleListener(this));
        this.cameraButton = ButtonFactory.create("btn-camera");
        cameraButton.addListener(new CameraClickListener(this));
        // newGameButton and sparkle exist only when ntigFlag is "1" and ntigValue is empty;
        // otherwise newGameButton stays null.
        if (GameState.ntigFlag.equals("1")) {
            if (GameState.ntigValue.equals("")) {
                this.newGameButton = new LabeledButton(Assets.getString("ntig"), "db-nc-ig", 200.0F, "helvet-font", 1.0F, -1812481, 30.0F, 0.0F);
                this.newGameButton.addScaleListener();
                newGameButton.addListener(new PanelClickListener(this));
                this.newGameButton.setPosition(1434.0F, 974.0F);
                this.mainStage.addActor(newGameButton);
                this.sparkle = new OrbitingIcon(234.0F, 80.0F, 8.0F, 1.0F, "home-sparkle", 2, 3);
                sparkle.setPosition(1545.0F, 1010.0F);
                this.mainStage.addActor(sparkle);
            }
        }
        this.cameraButton.setPosition(1702.0F, 973.0F);
        backButton.setPosition(26.0F, 973.0F);
        this.messageBar = new PlayingStatusBar();
        messageBar.setPosition(310.0F, 10.0F);
        this.messageBar.setVisible(false);
        this.mainStage.addActor(messageBar);
        // The camera and back buttons go on the overlay stage so they are drawn above the board
        // and get input first.
        this.overlayStage.addActor(cameraButton);
        overlayStage.addActor(backButton);
    }

/**
 * Shows a message overlay with filtered text.
 *
 * @param text Message text
 */
    public void showFilteredMessage(String text) {
        String filtered = TextFilter.filter(text);
        // Null or empty filtered text shows nothing.
        if (filtered != null) {
            if (!filtered.equals("")) {
                this.showMessage("" + filtered, 100, 700, true);
                return;
            }
        }
    }

/**
 * Flashes a translucent backdrop on the overlay stage.
 * Fades alpha to 0.8, then back to 0.
 */
    public void showChatBackdrop() {
        Image backdrop = new Image(Assets.getDrawable("db-chatingame-bg"));
        // 100 px larger than the screen and shifted by -50, so it overhangs every edge by 50 px.
        backdrop.setWidth(Screen2.width + 100.0F);
        backdrop.setHeight(Screen2.height + 100.0F);
        backdrop.setPosition(-50.0F, -50.0F);
        this.overlayStage.addActor(backdrop);
        // The image starts fully opaque, so it drops to 0.8 and then to 0, each over 0.05 s, and
        // is handed to HideImageRunnable about 0.1 s after it appears.
        backdrop.addAction(Actions.sequence(Actions.alpha(0.8F, 0.05F), Actions.visible(true), Actions.alpha(0.0F, 0.05F), Actions.run(new HideImageRunnable(this, backdrop))));
    }

/**
 * Adds delta to the elapsed time. Once more than a second has passed,
 * applies the queued moves whenever the pending flag is set.
 */
    public void update2(float delta) {
        // elapsed is tested before delta is added, and it is never reset, so nothing is applied
        // during the first second and after that the flag is checked on every frame.
        if (this.elapsed > 1.0F) {
            if (GameState.hasNewMessages) {
                // processMessages runs first, and incoming is merged into queuedPackets next, so
                // the moves applied below include whatever that call left in either list.
                synchronized (GameState.messages) {
                    super.processMessages();
                    GameState.pendingMessages.addAll(GameState.messages);
                    GameState.hasNewMessages = false;
                    // moves is the same Vector as GameState.pendingMessages, not a copy, and it is
                    // cleared right after applyMoves returns, so applyMoves must finish with the list
                    // before returning.
                    Vector<Message> moves = GameState.pendingMessages;
                    this.applyMoves(moves);
                    GameState.messages.clear();
                }
                GameState.pendingMessages.clear();
            }
        }
        this.elapsed += delta;
    }

/**
 * Toggles chat panel visibility with fade animation.
 */
    public void toggleChatPanel() {
        MenuPanel panel;
        // Created hidden on first use, so the first toggle always takes the show branch.
        if (chatPanel == null) {
            this.chatPanel = new MenuPanel(this);
            chatPanel.setVisible(false);
        }
        if (!chatPanel.isVisible()) {
            panel = this.chatPanel;
            if (GameState.gameType == 4) {
                panel.setPosition(26.0F, 748.0F);
            } else {
                panel.setPosition(26.0F, 648.0F);
            }
            panel = this.chatPanel;
            // Adding the panel again moves it to the front of the overlay stage.
            overlayStage.addActor(panel);
            chatPanel.setTouchable(Touchable.enabled);
            this.chatPanel.addAction(Actions.scaleTo(1.0F, 1.0F));
            // Alpha is zeroed before the panel is made visible, so the fade-in below starts from
            // transparent.
            this.chatPanel.getColor().a = 0.0F;
            this.chatPanel.setVisible(true);
            this.chatPanel.addAction(Actions.alpha(1.0F, 0.2F));
        } else {
            chatPanel.setOrigin(Align.center);
            this.chatPanel.addAction(Actions.alpha(0.0F, 0.2F));
            chatPanel.setTouchable(Touchable.disabled);
            this.chatPanel.setVisible(false);
        }
    }

/**
 * Builds the base layout: root table with background and a centered board image.
 * Table types 2, 3 and 13 also get the dealer animation and the bottom bar.
 */
    protected void buildLayout() {
        Table rootTable = this.createRootTable();
        // Clearing the stage removes every actor added before, including the turn timer and the
        // actors added by setTitles, so anything placed earlier has to be added again after this.
        this.mainStage.clear();
        Stack rootStack = new Stack();
        rootStack.setSize(Screen2.width, Screen2.height);
        rootStack.add(rootTable);
        Image boardImage;
        if (GameState.gameType != 2 && GameState.gameType != 3 && GameState.gameType != 13
                && GameState.gameType != 1) {
            boardImage = new Image(Assets.SkinHolder.textures.defaultBg);
            // Centred on screen; for example, a 1000-wide image on a 1920-wide screen lands at x =
            // 960 - 500 = 460.
            boardImage.setPosition(Screen2.width / 2.0F - boardImage.getWidth() / 2.0F, Screen2.height / 2.0F - boardImage.getHeight() / 2.0F);
            this.mainStage.addActor(rootStack);
            // The board image is added after the stack, so it is drawn on top and a click on it
            // hits the image, not the stack. That is why both of them get a listener below.
            this.mainStage.addActor(boardImage);
        } else {
            boardImage = new Image(Assets.SkinHolder.textures.altBg);
            boardImage.setPosition(Screen2.width / 2.0F - boardImage.getWidth() / 2.0F, Screen2.height / 2.0F - boardImage.getHeight() / 2.0F);
            this.mainStage.addActor(rootStack);
            this.mainStage.addActor(boardImage);
            // Table type 1 shares the alternate background but gets no dealer animation and no
            // bottom bar.
            if (GameState.gameType != 1) {
                this.dealerAnimation = new DealerAnimation();
                this.dealerAnimation.setPosition(760.0F, 673.0F);
                this.mainStage.addActor(dealerAnimation);
                Image bottomBar = new Image(Assets.getDrawable("db-xito-bg1"));
                bottomBar.setWidth(1105.0F);
                bottomBar.setHeight(110.0F);
                bottomBar.setPosition(-7.0F, -7.0F);
                this.mainStage.addActor(bottomBar);
            }
        }

        rootStack.setTouchable(Touchable.enabled);
        rootStack.addListener(new HideBubblesClick(this));
        boardImage.setTouchable(Touchable.enabled);
        boardImage.addListener(new HideBubblesClickAlt(this));
        // Called last, once the stage has been rebuilt.
        this.refresh();
    }

/**
 * Creates the full-screen root table with the table background.
 */
    private Table createRootTable() {
        Table table = new Table();
        table.setFillParent(true);
        table.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.tableBg));
        return table;
    }

/**
 * Adds a countdown widget to the main stage and starts it.
 */
    public void showCountdown() {
        CountdownWidget countdown = new CountdownWidget();
        countdown.setup(7, 540.0F, 30.0F, 1000, 230, 10, 1, false);
        this.mainStage.addActor(countdown);
        countdown.setRunning(true);
    }

/**
 * Marks the player named in the event as ready.
 *
 * @param e Event message
 */
    public void markPlayerLeft(EventMessage e) {
        // A player id that is not on the table is ignored.
        long time = e.getPlayerId();
        Player player = GameState.currentTable.findPlayer(time);
        if (player != null) {
            player.isReady = true;
        }
    }

/**
 * Shows a received message in the sender's chat bubble and in the chat dialog.
 *
 * @param m Received message
 */
    public void onMoveReceived(BetInfo m) {
        try {
            // The seat is looked up by m.getUserId(). When no seat matches, no bubble is shown, but
            // the message is still added to the dialog.
            PlayerSeat seat = this.findPieceActor(m.getUserId());
            if (seat != null) {
                seat.showChatBubble(m.getSenderName(), m.getNameColor(), m.getText());
                // Brings the seat forward so its bubble is drawn over the neighbouring seats.
                seat.toFront();
            }
            this.moveHandler.addMessage(m.getType(), m.getSenderName(), m.getText(), m.getUserId(), m.getNameColor(), m.getTextColor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

/**
 * Resets turn state for a new turn.
 */
    public void resetTurn() {
        this.stickyMargin = 0.0F;
        this.dragStartY = this.stickyMargin;
        this.pendingResult = false;
        this.turnTimer.setVisible(true);
        this.mainStage.addActor(turnTimer);
        // A pending count takes priority and is used only once, since it is reset to 0 here.
        // Otherwise flipped chooses between turnTime and remainTime.
        if (GameState.pendingCount > 0) {
            turnTimer.showPendingPrompt();
            turnTimer.startTurn(GameState.pendingCount);
            // moveLog is set to the same value as the timer so the two stay in step.
            this.moveLog.start(GameState.pendingCount);
            GameState.pendingCount = 0;
        } else {
            if (this.flipped) {
                turnTimer.showTimerPrompt();
                turnTimer.startTurn(GameState.turnTime);
                this.moveLog.start(GameState.turnTime);
            } else {
                turnTimer.showPendingPrompt();
                turnTimer.startTurn(GameState.remainTime);
                this.moveLog.start(GameState.remainTime);
            }
        }
        this.mainStage.addActor(turnTimer);
    }

/**
 * Updates player scores from player info list.
 *
 * @param players Vector of player info
 */
    public void updatePlayers(Vector<PlayerInfo> players) {
        Player player;

        for (PlayerInfo info : players) {
            long time = info.getId();
            player = GameState.currentTable.findPlayer(time);
            player.money = info.getMoney();
            // The local player's money is kept in step with its entry in the player list.
            if (GameState.currentUser.userId == time) {
                GameState.currentUser.gold = info.getMoney();
            }

            player.remainCard = info.getRemainCard();
            player.point = info.getPoint();
            if (info.isLeaving()) {
                player.isOut = true;
            }

            player.matchMoney = info.getMatchMoney();
            player.cardType = info.getCardType();
            player.preMoney = info.getPreMoney();
            player.isOut = info.isOut();
            player.order = info.getOrder();
            player.focusCards = info.getFocusCards();
        }

    }

/**
 * Redraw after each table message: the status bar and a running turn timer go back above the
 * cards and effects the message may have added.
 */
    public void updateViews() {
        if (this.messageBar != null) {
            this.messageBar.toFront();
        }
        if (this.turnTimer != null && this.turnTimer.isVisible()) {
            this.turnTimer.toFront();
        }
    }

/**
 * Shows a GlowIcon when the dialog step is 1.
 */
    public void showTurnBanner() {
        // Only when dialogStep is 1; each call adds another icon.
        if (GameState.dialogStep == 1) {
            GlowIcon icon = new GlowIcon();
            icon.setPosition(1250.0F, 940.0F);
            this.mainStage.addActor(icon);
        }
    }

/**
 * Applies received moves to the game.
 *
 * @param moves Vector of messages containing move data
 */
    public abstract int applyMoves(Vector<Message> moves);

/**
 * Handles a received command.
 *
 * @param command Command to handle
 */
    protected abstract void handleCommand(Command command);

/**
 * Finds the seat actor for the given player id.
 */
    protected abstract PlayerSeat findPieceActor(long id);

/**
 * Called at the end of buildLayout().
 */
    public abstract void refresh();

    protected abstract void startGame();
}
