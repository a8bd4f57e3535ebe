/*
 * Runs the shared shell of every game screen: it builds the stages, forwards each frame's act and
 * draw, sends a heartbeat every 15 seconds, watches ConfigFlags.connectionLost every 3 seconds and
 * steps the TaiXiuPanel countdown according to the static gameState. Packets in the shared
 * Menu.GameState.messages vector go through two passes in a fixed order: processPackets handles
 * only mid 1602 notices, then handleMessages handles the other mids. Both passes write into
 * Menu.GameState.currentUser and drive the dialogs that show() creates. The static bubble and the
 * mini-game singletons outlive a single screen: initBubble and restoreActors attach them to the
 * current overlay stage, and releaseResources tears them down.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.messages.ActionMessage;
import dalrivio.coup.gamebaichamnet.messages.AssignMessage;
import dalrivio.coup.gamebaichamnet.messages.BalanceMessage;
import dalrivio.coup.gamebaichamnet.message.BetInfoMessage;
import dalrivio.coup.gamebaichamnet.messages.BetMessage;
import dalrivio.coup.gamebaichamnet.messages.ButtonMessage;
import dalrivio.coup.gamebaichamnet.messages.ChangeMessage;
import dalrivio.coup.gamebaichamnet.messages.ChangeSeatMessage;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.messages.ChatText;
import dalrivio.coup.gamebaichamnet.messages.ChatUpdateMessage;
import dalrivio.coup.gamebaichamnet.model.MatchMessage;
import dalrivio.coup.gamebaichamnet.messages.GameMessage;
import dalrivio.coup.gamebaichamnet.messages.GameResultMessage;
import dalrivio.coup.gamebaichamnet.messages.GameUpdateMessage;
import dalrivio.coup.gamebaichamnet.messages.ImageMessage;
import dalrivio.coup.gamebaichamnet.messages.InviteMessage;
import dalrivio.coup.gamebaichamnet.messages.JoinMessage;
import dalrivio.coup.gamebaichamnet.messages.ListMessage;
import dalrivio.coup.gamebaichamnet.messages.PanelMessage;
import dalrivio.coup.gamebaichamnet.messages.PlayerMessage;
import dalrivio.coup.gamebaichamnet.messages.PopupMessage;
import dalrivio.coup.gamebaichamnet.messages.RankEntry;
import dalrivio.coup.gamebaichamnet.messages.ResultMessage;
import dalrivio.coup.gamebaichamnet.messages.RoomInfoMessage;
import dalrivio.coup.gamebaichamnet.messages.ScoreMessage;
import dalrivio.coup.gamebaichamnet.messages.SeatMessage;
import dalrivio.coup.gamebaichamnet.messages.StateMessage;
import dalrivio.coup.gamebaichamnet.messages.StatusMessage;
import dalrivio.coup.gamebaichamnet.messages.SyncPacket;
import dalrivio.coup.gamebaichamnet.messages.TextMessage;
import dalrivio.coup.gamebaichamnet.messages.ToggleMessage;
import dalrivio.coup.gamebaichamnet.messages.ValueMessage;
import dalrivio.coup.gamebaichamnet.net.config.ConfigFlags;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.ui.BadgeActor;
import dalrivio.coup.gamebaichamnet.ui.BubbleActor;
import dalrivio.coup.gamebaichamnet.ui.ChatMessage;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;
import dalrivio.coup.gamebaichamnet.dragonball.ui.AutoRotateButton;
import dalrivio.coup.gamebaichamnet.ui.LoadingPanel;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;
import dalrivio.coup.gamebaichamnet.minipoker.ChatManager;
import dalrivio.coup.gamebaichamnet.minipoker.ChatView;
import dalrivio.coup.gamebaichamnet.dialog.ContactFormDialog;
import dalrivio.coup.gamebaichamnet.dialog.DialogController2;
import dalrivio.coup.gamebaichamnet.dialog.GameLobbyDialog;
import dalrivio.coup.gamebaichamnet.dialog.HelpDialog;
import dalrivio.coup.gamebaichamnet.dialog.NoticeDialog;
import dalrivio.coup.gamebaichamnet.dialog.ProfileDialog;
import dalrivio.coup.gamebaichamnet.dialog.RankingDialog;
import dalrivio.coup.gamebaichamnet.dialog.SettingsPanel;
import dalrivio.coup.gamebaichamnet.dialog.TabbedInfoDialog;
import dalrivio.coup.gamebaichamnet.dragon.DragonHistoryPanel;
import dalrivio.coup.gamebaichamnet.dragon.DragonTopPanel;
import dalrivio.coup.gamebaichamnet.dragon.FriendManager;
import dalrivio.coup.gamebaichamnet.dragonball.ui.GameScreen;
import dalrivio.coup.gamebaichamnet.minigame.MiniGameView;
import dalrivio.coup.gamebaichamnet.ui.notice.popup.InviteNotice;
import dalrivio.coup.gamebaichamnet.taixiu.GameState;
import dalrivio.coup.gamebaichamnet.taixiu.HistoryPanel;
import dalrivio.coup.gamebaichamnet.taixiu.LeaderboardDialog;
import dalrivio.coup.gamebaichamnet.taixiu.TaiXiuPanel;
import dalrivio.coup.gamebaichamnet.taixiu.TaiXiuSessionPanel;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.util.tracking.Tracker;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.platform.services.Hasher;

import java.util.Vector;

/**
 * Base for the game screens. It draws two stages that share one camera and one batch, and it reads
 * server packets from Menu.GameState.messages, branching on their "mid" value. Subclasses supply
 * the input processor.
 */
public abstract class BaseGameScreen implements Screen {

    /**
     * Static, so one bubble survives from screen to screen. initBubble reattaches it instead of
     * building a new one, releaseResources sets it to null so the next initBubble rebuilds it, and
     * 1801 responses write its index and spinning fields.
     */
    public static BubbleActor bubble;
    /**
     * Static state read by render to choose which TaiXiuPanel countdown steps run each frame; the
     * starting STATE_DONOTHING reaches the default branch, so nothing advances.
     */
    public static GameState gameState = GameState.STATE_DONOTHING;
    float frameTime;
    public LoadingPanel boardPanel;
    /**
     * Kept so that showPopup can change the text of a dialog that is already showing instead of
     * stacking a second one.
     */
    private HelpDialog popup;
    /**
     * Created only by showGamePanel, so it stays null until the profile dialog is first opened;
     * most handlers below test it for null before clearing its blocker.
     */
    ProfileDialog gamePanel;
    float pendingTime;
    float scale;
    public Image backgroundImage;
    /**
     * These dialogs are built in show() with both stages and this screen, and the handlers for
     * their matching mids update them.
     */
    public SettingsPanel menuPanel;
    public RankingDialog infoDialog;
    public ContactFormDialog tablePanel;
    public GameLobbyDialog betPanel;
    public TabbedInfoDialog turnPanel;
    public NoticeDialog cashPanel;
    /**
     * Replaced by each showWaitDialog call and by the first showDialog call, so it refers to the
     * most recently built controller.
     */
    public DialogController2 dialogController;
    /**
     * The badge fields are assigned outside this class; processPackets writes the counts into them
     * after testing them for null.
     */
    public BadgeActor bonusBadge;
    public BadgeActor rewardBadge;
    /**
     * Built in show(); the first 1602 packet of a pass turns its loading state off.
     */
    public LoadingSpinner statusPanel;
    float animTime;
    /**
     * Gates the heartbeat in updateMusic; while false, idleTime stops growing.
     */
    boolean timerEnabled = true;
    boolean active = true;
    /**
     * Seconds since the last heartbeat. updateMusic resets it to 0 after sending, so any time over
     * 15 seconds is dropped rather than carried over.
     */
    float idleTime = 0.0F;
    /**
     * Seconds since the last connection check in updateHint; reset to 0 every time it passes 3
     * seconds.
     */
    float hintTime = 0.0F;
    /**
     * Incremented by every showDialog call, and nothing shown here lowers it.
     */
    int pendingCount = 0;
    public MainGame game;
    public OrthographicCamera camera;
    public Stage mainStage;
    public Stage overlayStage;

    /**
     * Both viewports wrap the same camera and use the same Screen2 world size, so a point in one
     * stage maps to the same screen place in the other.
     */
    public BaseGameScreen(MainGame game) {
        this.game = game;
        this.camera = new OrthographicCamera();
        // y points up, and the visible area is Screen2.width by Screen2.height world units,
        // centred on that area.
        camera.setToOrtho(false, Screen2.width, Screen2.height);
        // Below a scale factor of 1.4 a FitViewport keeps the aspect ratio and letterboxes. At 1.4
        // or above a StretchViewport fills the whole window and may distort the image.
        if (Menu.GameState.scaleFactor < 1.4f) {
            FitViewport viewport1 = new FitViewport(Screen2.width, Screen2.height, camera);
            this.mainStage = new Stage(viewport1);
            FitViewport viewport2 = new FitViewport(Screen2.width, Screen2.height, camera);
            // The overlay stage takes the main stage's batch, so both stages draw through one
            // batch. A libGDX Stage disposes only a batch it built itself, so only mainStage owns
            // and frees it.
            this.overlayStage = new Stage(viewport2, this.mainStage.getBatch());
        } else {
            StretchViewport viewport1 = new StretchViewport(Screen2.width, Screen2.height, camera);
            this.mainStage = new Stage(viewport1);
            StretchViewport viewport2 = new StretchViewport(Screen2.width, Screen2.height, camera);
            this.overlayStage = new Stage(viewport2, this.mainStage.getBatch());
        }
    }

    /**
     * Order matters: the dialogs must exist before any packet handler touches them, and
     * refreshGameView at the end hands these stages to the TaiXiuPanel instance.
     */
    @Override
    public void show() {
        this.infoDialog = new RankingDialog(this.mainStage, this.overlayStage, this.game, this);
        this.menuPanel = new SettingsPanel(this.mainStage, this.overlayStage, this.game, this);
        this.betPanel = new GameLobbyDialog(this.mainStage, this.overlayStage, this.game, this);
        this.turnPanel = new TabbedInfoDialog(this.mainStage, this.overlayStage, this.game, this);
        this.cashPanel = new NoticeDialog(this.mainStage, this.overlayStage, this.game, this);
        this.tablePanel = new ContactFormDialog(this.mainStage, this.overlayStage, this);
        // The avatar view is kept in Menu.GameState across screens, so its old actions and
        // listeners, which may point at an earlier screen, are dropped before a listener bound to
        // this screen is added.
        if (Menu.GameState.currentUser != null && Menu.GameState.currentUser.avatarView != null) {
            Menu.GameState.currentUser.avatarView.clearActions();
            Menu.GameState.currentUser.avatarView.clearListeners();
            Menu.GameState.currentUser.avatarView.addListener(new StageClickListener(this));
        }
        this.statusPanel = new LoadingSpinner();
        // The spinner is positioned at (811, 411) in world units of the shared camera.
        this.statusPanel.setPosition(811, 411);
        // The bubble is reattached or built before the first render, which may set its spinning
        // state.
        this.initBubble();
        this.refreshGameView();

    }

    @Override
    public void resize(int width, int height) {
        // centerCamera is true for both updates. Because the viewports share one camera, the
        // second update re-centres the same camera to the same place.
        this.mainStage.getViewport().update(width, height, true);
        this.overlayStage.getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {
        // The main stage acts and draws first and the overlay stage second, so overlay actors such
        // as toasts, the bubble and notices always appear on top. Calling apply before each draw
        // sets the GL viewport for that stage.
        this.mainStage.act(delta);
        this.mainStage.getViewport().apply();
        this.mainStage.draw();

        this.overlayStage.act(delta);
        this.overlayStage.getViewport().apply();
        this.overlayStage.draw();

        // updateMusic handles the 15-second heartbeat, and updateHint handles the 3-second
        // disconnect check.
        this.updateMusic(delta);
        this.updateHint(delta);
        // This runs only while the TaiXiuPanel singleton exists. Every listed state advances the
        // countdown, STATE_DATCUA also advances the timer wheel, and STATE_DOXUCXAC also refreshes
        // the waiting panel on every frame.
        if (TaiXiuPanel.getInstance() != null) {
            switch (gameState) {
                case STATE_DATCUA:
                    TaiXiuPanel.getInstance().updateCountdown();
                    TaiXiuPanel.getInstance().timerWheel.advance();
                    break;
                case STATE_CANCUA:
                    TaiXiuPanel.getInstance().updateCountdown();
                    break;
                case STATE_RETURNMONEY:
                    TaiXiuPanel.getInstance().updateCountdown();
                    break;
                case STATE_DOXUCXAC:
                    TaiXiuPanel.getInstance().showWaitingPanel(TaiXiuPanel.getInstance().totalTime * 5 / 5);
                    TaiXiuPanel.getInstance().updateCountdown();
                    break;
                case STATE_TRAKETQUA:
                    TaiXiuPanel.getInstance().updateCountdown();
                    break;
                case STATE_CHOVANMOI:
                    TaiXiuPanel.getInstance().updateCountdown();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void pause() {
        // Menu.GameState.pauseState is 2 while the application is paused, and resume puts it back
        // to 0.
        Menu.GameState.pauseState = 2;
    }

    @Override
    public void resume() {
        Menu.GameState.pauseState = 0;
    }

    @Override
    public void hide() {
        // Actors are removed before the stages are disposed. mainStage frees the shared batch
        // because it created it, while overlayStage only releases its own input and listener
        // state, so neither stage can draw after this.
        this.mainStage.clear();
        this.mainStage.dispose();

        this.overlayStage.clear();
        this.overlayStage.dispose();

        // System.gc only asks the VM to collect; it does not guarantee a collection.
        System.gc();
    }

    @Override
    public void dispose() {
        // Does the same as hide, so the stages end up disposed whichever of the two the game
        // calls.
        this.mainStage.clear();
        this.mainStage.dispose();

        this.overlayStage.clear();
        this.overlayStage.dispose();

        System.gc();
    }

    /**
     * Tears down the process-wide singletons of the mini-game panels and drops the static bubble,
     * so that the next screen starts from fresh instances. exitGame calls it just before the
     * application exits.
     */
    public void releaseResources() {
        bubble = null;
        TaiXiuPanel.destroyInstance();
        LeaderboardDialog.dismiss();
        HistoryPanel.close();
        TaiXiuSessionPanel.close();
        ChatManager.release();
        ChatView.close();
        dalrivio.coup.gamebaichamnet.minipoker.HistoryPanel.clearInstance();
        FriendManager.release();
        DragonTopPanel.close();
        DragonHistoryPanel.close();
        InviteNotice.close();
        GameScreen.destroyInstance();
        MiniGameView.clearInstance();
    }

    /**
     * processPackets must run first: both passes walk the same vector, and neither removes packets
     * from it, so each packet is seen once by each pass.
     */
    public void processMessages() {
        this.processPackets(Menu.GameState.messages);
        this.handleMessages(Menu.GameState.messages);
    }

    /**
     * Handles only mid 1602 notices. Codes 1003 and 1004 lead to the disconnect dialog, and every
     * other code is sorted by the inner switch.
     */
    public void processPackets(Vector<Message> packets) {
        try {
            // Vector methods lock on the vector itself, so holding its monitor keeps other threads
            // from adding or removing packets during the whole loop and avoids
            // ConcurrentModificationException.
            synchronized (packets) {
                for (Message packet : packets) {
                    if (packet.getInt("mid") == 1602) {
                        if (this.statusPanel != null) {
                            this.statusPanel.setLoading(false);
                        }
                        GameMessage message = new GameMessage(packet);
                        // All codes other than 1003 and 1004 are handled in the switch and then
                        // skip the dialog path below through continue.
                        if (message.getCode() != 1003 && message.getCode() != 1004) {
                            switch (message.getCode()) {
                                case 1006:
                                    // Shown only when bonusFlagA is "1". The notice raises
                                    // unreadMailCount by one, copies it to the reward badge if one
                                    // exists, and shows the text as a toast at y 770.
                                    if (Menu.GameState.bonusFlagA.equals("1")) {
                                        Menu.GameState.unreadMailCount++;
                                        if (this.rewardBadge != null) {
                                            this.rewardBadge.getBadge().setCount(Menu.GameState.unreadMailCount);
                                        }
                                        this.showMessage(message.getText(), 0, 770, true);
                                    }
                                    break;
                                case 1007:
                                    // Works like 1006 but with bonusFlagB and bonusCountB on the
                                    // bonus badge.
                                    if (Menu.GameState.bonusFlagB.equals("1")) {
                                        Menu.GameState.bonusCountB++;
                                        if (this.bonusBadge != null) {
                                            this.bonusBadge.getBadge().setCount(Menu.GameState.bonusCountB);
                                            if (!Menu.GameState.bonusFlagB.equals("1")) {
                                                this.bonusBadge.getBadge().setVisible(false);
                                            }
                                        }
                                        this.showMessage(message.getText(), 0, 770, true);
                                    }
                                    break;
                                case 1008:
                                    // Here the value is added to gold rather than replacing it:
                                    // gold 5000 with a value of 200 becomes 5200. The same packet
                                    // can also raise bonusCountB when bonusFlagB is "1".
                                    if (Menu.GameState.bonusFlagC.equals("1")) {
                                        Menu.GameState.currentUser.gold = Menu.GameState.currentUser.gold + message.getValue();
                                        Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
                                        if (this.gamePanel != null) {
                                            this.gamePanel.refreshCoins();
                                        }
                                        this.showMessage(message.getText(), 0, 770, true);
                                    }
                                    if (Menu.GameState.bonusFlagB.equals("1")) {
                                        Menu.GameState.bonusCountB++;
                                        if (this.bonusBadge != null) {
                                            this.bonusBadge.getBadge().setCount(Menu.GameState.bonusCountB);
                                            if (!Menu.GameState.bonusFlagB.equals("1")) {
                                                this.bonusBadge.getBadge().setVisible(false);
                                            }
                                        }
                                    }
                                    break;
                                case 1009:
                                    // The profile dialog's region is cleared only while that
                                    // dialog reports itself dirty, and the toast is shown either
                                    // way.
                                    if (this.gamePanel != null && this.gamePanel.isDirty()) {
                                        this.gamePanel.clearRegion();
                                    }
                                    this.showMessage(message.getText(), 0, 770, true);
                                    break;
                                case 1010:
                                    // pendingFlag acts as a one-shot switch. The first 1010 packet
                                    // with the flag set to "1" sets it to "0", shows the toast,
                                    // closes the cash panel and asks for a fresh 1210 profile. The
                                    // blocker set here is cleared when the 1210 reply arrives.
                                    if (Menu.GameState.pendingFlag.equals("1")) {
                                        Menu.GameState.pendingFlag = "0";
                                        this.showMessage(message.getText(), 0, 770, true);
                                        if (this.cashPanel != null && this.cashPanel.getShowing()) {
                                            this.cashPanel.show(false, true, false);
                                        }
                                        if (this.gamePanel != null && this.gamePanel.isDirty()) {
                                            this.gamePanel.showDialog(false, true);
                                            // Requests the current user's profile; handleMessages
                                            // applies the reply under mid 1210.
                                            NetworkClient.send(RequestFactory.buildRequest1210(Menu.GameState.currentUser.userId));
                                            this.gamePanel.setBlocker(true);
                                            this.showGamePanel(true, true);
                                        }
                                    }
                                    // A value of -1 means the balance is left alone; any other
                                    // value replaces gold outright, unlike 1008, which adds to it.
                                    if (message.getValue() != -1L) {
                                        Menu.GameState.currentUser.gold = message.getValue();
                                        Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
                                    }
                                    break;
                                case 1012: {
                                    // split takes a regex, so the pipe is escaped to match it
                                    // literally: "a|b" gives firstField "a" and secondField "b".
                                    // Text without a pipe gives a one-element array, so tmp[1]
                                    // throws, and the outer catch ends the pass for the remaining
                                    // packets.
                                    String[] tmp = message.getText().split("\\|");
                                    Menu.GameState.firstField = tmp[0];
                                    Menu.GameState.secondField = tmp[1];
                                    break;
                                }
                                default:
                                    try {
                                        // Any other code treats the value as the new absolute
                                        // balance. A failure here is caught locally, so the toast
                                        // is still shown.
                                        Menu.GameState.currentUser.gold = message.getValue();
                                        Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    this.showMessage(message.getText(), 0, 770, true);
                                    break;
                            }
                            continue;
                        }
                        // For 1003 and 1004 the TaiXiu result panel is removed first, then the
                        // two-line dialog opens with title ps-bdmkn and message ps-str1 for 1004
                        // or ps-str2 for 1003.
                        try {
                            this.removeBubble();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (message.getCode() == 1004) {
                            this.showDialog(Assets.getString("ps-bdmkn"), Assets.getString("ps-str1"), true, true);
                            continue;
                        }
                        if (message.getCode() == 1003) {
                            this.showDialog(Assets.getString("ps-bdmkn"), Assets.getString("ps-str2"), true, true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeBubble() {
        // Acts on the TaiXiu result panel, not on the bubble. Removal goes through an action, so
        // the panel leaves the stage on its next act call rather than in the middle of the packet
        // loop. Clearing resultShown keeps restoreActors from adding it back.
        if (TaiXiuPanel.resultShown) {
            TaiXiuPanel.getInstance().addAction(Actions.removeActor(TaiXiuPanel.getInstance()));
            TaiXiuPanel.resultShown = false;
        }
    }

    /**
     * The second pass sorts each packet by mid, and unknown mids, 1602 among them, fall through to
     * default. An exception in a case that has no catch of its own reaches the outer catch and
     * ends the pass for the remaining packets.
     */
    public void handleMessages(Vector<Message> packets) {
        try {
            synchronized (packets) {
                for (Message packet : packets) {
                    switch (packet.getInt("mid")) {
                        // The blocker is cleared and the server text is shown before the result is
                        // checked. On success with mainState 4, a confirmation toast is shown, a
                        // fresh 1210 profile is requested and the panel is blocked again. With
                        // mainState 5 and subState 1, the panel moves on to sub-tab 2.
                        case 1123: {
                            BalanceMessage message = new BalanceMessage(packet);
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            this.showMessage(message.getText(), 100, 770, true);
                            if (message.isSuccess()) {
                                if (this.gamePanel != null) {
                                    switch (this.gamePanel.mainState) {
                                        case 4:
                                            this.showMessage(Assets.getString("str-cntttc"), 100, 770, true);
                                            NetworkClient.send(RequestFactory.buildRequest1210(Menu.GameState.currentUser.userId));
                                            this.gamePanel.setBlocker(true);
                                            break;
                                        case 5:
                                            if (this.gamePanel.subState == 1) {
                                                this.gamePanel.showSubTab(2);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else if (this.gamePanel != null) {
                                if (this.gamePanel.mainState == 5 && this.gamePanel.subState == 1) {
                                    // On failure in state 5 / subState 1 the stored phone is
                                    // blanked.
                                    Menu.GameState.currentUser.phone = "";
                                }
                            }
                            break;
                        }
                        // Entries that belong to another user are skipped with continue, so only
                        // the current user's profile is applied.
                        case 1210: {
                            RoomInfoMessage message = new RoomInfoMessage(packet);
                            RankEntry info = message.getEntry();
                            try {
                                if (info.getUserId() != Menu.GameState.currentUser.userId) {
                                    continue;
                                }
                                // Levels above 14 are capped at 14 here, and applyPlayerData
                                // applies the same cap when it copies the entry.
                                if (info.getLevel() > 14) {
                                    Menu.GameState.currentUser.level = 14;
                                }
                            } catch (Exception e) {
                                // a missing entry is left to applyPlayerData
                            }
                            // applyPlayerData copies every profile field into currentUser. The
                            // panel then refreshes its level view, clears its blocker and resets
                            // its dialog.
                            this.applyPlayerData(message);
                            if (this.gamePanel != null) {
                                this.gamePanel.refreshLevel();
                                this.gamePanel.setBlocker(false);
                            }
                            if (this.gamePanel != null) {
                                this.gamePanel.resetDialog();
                                this.gamePanel.setBlocker(false);
                            }
                            break;
                        }
                        // Chat for game id 30 is added only while chatEnabled is "1" and the
                        // message is valid. Each packet appends one line and then drops the oldest
                        // line once there are more than 30, so the list holds at most 30. A closed
                        // chat box gets an unread mark of 1 on its tab.
                        case 1300: {
                            BetInfo message = new BetInfo(packet);
                            try {
                                if (message.getGameId() == 30 && Menu.GameState.chatEnabled.equals("1") && message.isValid()) {
                                    ChatMessage chat = new ChatMessage(message.getSenderName(), message.getText(),
                                            message.getUserId() == Menu.GameState.currentUser.userId, message.getUserId(),
                                            TaiXiuPanel.getInstance().chatBadge.emoNames, message.getNameColor(), message.getTextColor());
                                    TaiXiuPanel.getInstance().chatBadge.messages.addLast(chat);
                                    if (TaiXiuPanel.getInstance().chatBadge.messages.size() > 30) {
                                        TaiXiuPanel.getInstance().chatBadge.messages.removeFirst();
                                    }
                                    TaiXiuPanel.getInstance().chatBadge.refreshMessages();
                                    if (!TaiXiuPanel.getInstance().chatBadge.isOpen()) {
                                        TaiXiuPanel.getInstance().chatTab.showCount(true, 1);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        // On success the tableId becomes the avatar index and a new 104 by 104
                        // avatar panel is built at (75, 65), carrying the current vip level and a
                        // listener bound to this screen. The old view leaves the stage on its next
                        // act call.
                        case 1400: {
                            JoinMessage message = new JoinMessage(packet);
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            if (message.isSuccess()) {
                                Menu.GameState.currentUser.avatarView.addAction(Actions.removeActor(Menu.GameState.currentUser.avatarView));
                                Menu.GameState.currentUser.avatar = message.getTableId();
                                Menu.GameState.currentUser.avatarView = new PlayerInfoPanel2(Menu.GameState.currentUser.avatar, 104, 104, 0, Menu.GameState.currentUser.vip, 1.0f, true, 0, 0, false);
                                Menu.GameState.currentUser.avatarView.addListener(new StageClickListener(this));
                                Menu.GameState.currentUser.avatarView.setPosition(75, 65);
                                this.mainStage.addActor(Menu.GameState.currentUser.avatarView);
                                // keep the free spin panels above the new avatar
                                for (Actor actor : this.mainStage.getActors()) {
                                    if (actor instanceof AutoRotateButton) {
                                        // addActor on an actor already in the stage moves it to
                                        // the end of the child list. setZIndex with an index past
                                        // the end places it last, so AutoRotateButtons draw above
                                        // the new avatar.
                                        this.mainStage.addActor(actor);
                                        actor.setZIndex(this.mainStage.getActors().size + 1);
                                    }
                                }
                                for (Actor actor : this.overlayStage.getActors()) {
                                    if (actor instanceof AutoRotateButton) {
                                        // Overlay AutoRotateButtons are only moved to the top of
                                        // their own stage, since the avatar lives on the main
                                        // stage.
                                        actor.setZIndex(this.overlayStage.getActors().size + 1);
                                    }
                                }
                                this.gamePanel.refreshAvatar();
                                this.showMessage(Assets.getString("ps-bddatc"), 0, 770, true);
                            }
                            break;
                        }
                        // Status 1 applies the result, which shows the new balance and a floating
                        // change figure, and clears the contact form's fields. The server text is
                        // shown whatever the status.
                        case 1507: {
                            ResultMessage message = new ResultMessage(packet);
                            if (message.getStatus() == 1) {
                                this.applyGameResult(message);
                                if (this.tablePanel != null) {
                                    this.tablePanel.clearFields();
                                }
                            }
                            this.showMessage(message.getMessage(), 0, 770, true);
                            break;
                        }
                        case 1801: {
                            GameResultMessage message = new GameResultMessage(packet);
                            if (message.getState() == 1) {
                            }
                            // Types 7 and 8 set the totals of the two bet sides, and type 9 opens
                            // the statistics panel. These three then skip the general path through
                            // the type check further down.
                            switch (message.getType()) {
                                case 7:
                                    TaiXiuPanel.getInstance().setTaiTotal(message.getValue());
                                    break;
                                case 8:
                                    TaiXiuPanel.getInstance().setXiuTotal(message.getValue());
                                    break;
                                case 9:
                                    TaiXiuPanel.getInstance().showStatsPanel(message);
                                    break;
                                // The own bet history and the leaderboard (requests a0 10 and 11)
                                // skip the general path too.
                                case 10:
                                    TaiXiuPanel.getInstance().showDetailPanel(message.getRecords());
                                    continue;
                                case 11:
                                    TaiXiuPanel.getInstance().showRankPanel(message.getRecords());
                                    continue;
                                default:
                                    break;
                            }
                            // Every type other than 7 to 11 reaches applyResponse. Type 1 or 3
                            // with state 1 sets the bubble to the given seat and starts it
                            // spinning.
                            if (TaiXiuPanel.getInstance() != null && message.getType() != 7 && message.getType() != 8
                                    && message.getType() != 9) {
                                try {
                                    TaiXiuPanel.getInstance().applyResponse(message);
                                    this.showMessage(message.getMessage(), 100, 770, true);
                                    if ((message.getType() == 1 || message.getType() == 3) && message.getState() == 1) {
                                        bubble.index = message.getSeat();
                                        bubble.spinning = true;
                                    }
                                    // Mode 1 with type 3 applies the balance change, and refreshes
                                    // the labels only for the current user's own bet. Mode 1 with
                                    // type 5 always refreshes them. Every mode 1 response then
                                    // moves the panel to changeState(type, 1).
                                    if (message.getMode() == 1) {
                                        if (message.getType() == 3) {
                                            TaiXiuPanel.getInstance().applyBalanceChange(message);
                                            if (message.getUserId() == Menu.GameState.currentUser.userId) {
                                                TaiXiuPanel.getInstance().refreshLabels(message.getType(), message.getState());
                                            }
                                        } else if (message.getType() == 5) {
                                            TaiXiuPanel.getInstance().refreshLabels(message.getType(), message.getState());
                                        }
                                        TaiXiuPanel.getInstance().changeState(message.getType(), 1);
                                    } else if (message.getMode() == 0 && message.getType() == 3) {
                                        TaiXiuPanel.getInstance().showServerMessage(message);
                                    } else if (message.getMode() == 2 && message.getType() == 3) {
                                        TaiXiuPanel.getInstance().handleBetAccepted(message);
                                        TaiXiuPanel.getInstance().refreshLabels(message.getType(), message.getState());
                                        TaiXiuPanel.getInstance().changeState(message.getType(), 1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        }
                        case 1995: {
                            ScoreMessage message = new ScoreMessage(packet);
                            this.showMessage(message.getMessage(), 100, 770, true);
                            if (message.isOk()) {
                                // On success the score is shown as the balance, but
                                // Menu.GameState.currentUser.gold is not changed.
                                Menu.GameState.currentUser.avatarView.setBalance(message.getScore());
                                if (this.gamePanel != null) {
                                    // The profile dialog also receives the score, so its coin
                                    // figure matches the avatar.
                                    this.gamePanel.updateGold(message.getScore());
                                }
                            }
                            break;
                        }
                        case 1996: {
                            ChangeMessage message = new ChangeMessage(packet);
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            this.showMessage(message.getMessage(), 100, 770, true);
                            if (message.getStatus() == 1) {
                                // The security panel reloads with the x and y values from the
                                // message.
                                this.gamePanel.reloadSecurityPanel(message.getX(), message.getY());
                                // Shows Menu.GameState.currentUser.gold as it stands after
                                // reloadSecurityPanel.
                                Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
                            }
                            break;
                        }
                        case 1997: {
                            ToggleMessage message = new ToggleMessage(packet);
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            if (message.isOn()) {
                                // On success otpEnabled flips between 0 and 1. Any other value is
                                // left alone.
                                if (Menu.GameState.currentUser.otpEnabled == 1) {
                                    Menu.GameState.currentUser.otpEnabled = 0;
                                } else if (Menu.GameState.currentUser.otpEnabled == 0) {
                                    Menu.GameState.currentUser.otpEnabled = 1;
                                }
                                this.gamePanel.updateOtpState();
                            }
                            this.showMessage(message.getMessage(), 100, 770, true);
                            // The switch is made touchable again whatever the result, so the user
                            // can try again after a failure.
                            this.gamePanel.toggleSwitch.setTouchable(Touchable.enabled);
                            break;
                        }
                        case 1998: {
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            StateMessage message = new StateMessage(packet);
                            // State 1 marks the phone as verified, turns OTP on and opens sub-tab
                            // 3. State 0 turns both off, and any other state leaves both
                            // unchanged.
                            if (message.getState() == 1) {
                                Menu.GameState.currentUser.phoneVerified = 1;
                                Menu.GameState.currentUser.otpEnabled = 1;
                                this.gamePanel.showSubTab(3);
                            } else if (message.getState() == 0) {
                                Menu.GameState.currentUser.phoneVerified = 0;
                                Menu.GameState.currentUser.otpEnabled = 0;
                            }
                            this.showMessage(message.getMessage(), 100, 770, true);
                            break;
                        }
                        case 1999: {
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            ButtonMessage message = new ButtonMessage(packet);
                            // Only status 1 opens the security tab; the server text is shown in
                            // every case.
                            if (message.getStatus() == 1) {
                                this.gamePanel.showSecurityTab();
                            }
                            this.showMessage(message.getMessage(), 100, 770, true);
                            break;
                        }
                        case 2000: {
                            TextMessage message = new TextMessage(packet);
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            String value = message.getText();
                            // The raw text is parsed into a MessageArray, which the profile dialog
                            // turns into its history list.
                            MessageArray messages = new MessageArray(value);
                            this.gamePanel.buildHistoryList(messages);
                            break;
                        }
                        case 2003: {
                            PanelMessage message = new PanelMessage(packet);
                            if (this.infoDialog != null) {
                                this.infoDialog.setPanelVisible(false);
                            }
                            // The ranking list is filled only when the status is 1 and the ranking
                            // window has been built.
                            if (message.getStatus() == 1 && this.infoDialog.window != null) {
                                this.infoDialog.setRankingList(message.getData());
                            }
                            break;
                        }
                        case 2006: {
                            BetMessage message = new BetMessage(packet);
                            if (this.betPanel != null) {
                                this.betPanel.showSidePanel(false);
                            }
                            // On success the bet id is marked 1, the returned balance and vip
                            // level are shown, and the jackpot is updated. A jackpot of 0 or less
                            // is replaced by the fixed value 1000 with the label "1.000". On
                            // failure the bet id is marked 0. Both paths reset the start button.
                            if (message.getStatus() == 1) {
                                this.betPanel.setStatus(message.getBetId(), 1);
                                this.betPanel.resetStartButton();
                                Menu.GameState.currentUser.avatarView.setBalance(message.getBalance());
                                Menu.GameState.currentUser.vip = message.getAvatarIndex();
                                Menu.GameState.currentUser.avatarView.replaceVipBadge(Menu.GameState.currentUser.vip, 1.0F);
                                if (message.getJackpot() > 0L) {
                                    this.game.setJackpot(message.getJackpot(), Formatter.format(message.getJackpot()));
                                } else {
                                    this.game.setJackpot(1000L, "1.000");
                                }
                            } else {
                                this.betPanel.setStatus(message.getBetId(), 0);
                                this.betPanel.resetStartButton();
                            }
                            break;
                        }
                        case 2010:
                            this.showPopup(new PopupMessage(packet));
                            break;
                        case 2011: {
                            ActionMessage message = new ActionMessage(packet);
                            if (this.betPanel != null) {
                                this.betPanel.showSidePanel(false);
                            }
                            // The old history is always cleared, so a failed request leaves an
                            // empty list.
                            this.betPanel.clearHistory();
                            if (message.getStatus() == 1) {
                                this.betPanel.showHistory(message.getMode(), message.getAmount());
                            }
                            this.showMessage(message.getMessage(), 0, 770, true);
                            break;
                        }
                        case 2015: {
                            ListMessage message = new ListMessage(packet);
                            if (this.betPanel != null) {
                                this.betPanel.showSidePanel(false);
                            }
                            if (message.getStatus() == 1) {
                                this.betPanel.showEntries(message.getList());
                            }
                            Tracker.getInstance();
                            break;
                        }
                        case 2016: {
                            SyncPacket message = new SyncPacket(packet);
                            // Status 1 stores the server key and passes the token to the tracker.
                            // The register call and the toast happen whatever the status, and this
                            // toast sits at y 670 instead of the usual 770.
                            if (message.getStatus() == 1) {
                                Menu.GameState.serverKey = message.getKey();
                                Tracker.getInstance().setToken(message.getToken());
                            }
                            Tracker.getInstance().register("net.example.game.block1");
                            this.showMessage(message.getMessage(), 0, 670, true);
                            break;
                        }
                        case 2017: {
                            ValueMessage message = new ValueMessage(packet);
                            // Only status 1 replaces gold with the value and shows the toast.
                            if (message.getStatus() == 1) {
                                this.showMessage(message.getMessage(), 0, 770, true);
                                Menu.GameState.currentUser.gold = message.getValue();
                                Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
                            }
                            break;
                        }
                        case 2018: {
                            StatusMessage message = new StatusMessage(packet);
                            if (this.betPanel != null) {
                                this.betPanel.showSidePanel(false);
                            }
                            // The records are stored and scanned whatever the status. Status 1
                            // refreshes the panel only in mode 2, and status 0 builds the rank
                            // view only in mode 3.
                            this.betPanel.matchRecords = message.getValue();
                            this.betPanel.scanRecords();
                            if (message.getStatus() == 1 && this.betPanel.mode == 2) {
                                this.betPanel.refresh();
                            } else if (message.getStatus() == 0 && this.betPanel.mode == 3) {
                                this.betPanel.buildRankView();
                            }
                            break;
                        }
                        case 2019: {
                            BetInfoMessage message = new BetInfoMessage(packet);
                            // For game id 30 the whole chat history is replaced by the entries in
                            // the message, in the order given, and the chat box is redrawn.
                            if (message.getGameId() == 30) {
                                TaiXiuPanel.getInstance().chatBadge.messages.clear();
                                for (BetInfo entry : message.getEntries()) {
                                    ChatMessage chat = new ChatMessage(entry.getSenderName(), entry.getText(),
                                            entry.getUserId() == Menu.GameState.currentUser.userId, entry.getUserId(),
                                            TaiXiuPanel.getInstance().chatBadge.emoNames, entry.getNameColor(), entry.getTextColor());
                                    TaiXiuPanel.getInstance().chatBadge.messages.addLast(chat);
                                }
                                if (TaiXiuPanel.getInstance().chatBadge.messages.size() > 30) {
                                    TaiXiuPanel.getInstance().chatBadge.messages.removeFirst();
                                }
                                TaiXiuPanel.getInstance().chatBadge.refreshMessages();
                            }
                            break;
                        }
                        case 2020: {
                            AssignMessage message = new AssignMessage(packet);
                            if (this.turnPanel != null) {
                                this.turnPanel.updateSidePanel(false);
                            }
                            // On success the panel receives the entry list and the room's name,
                            // min and max values, current level and time text, then rebuilds its
                            // list.
                            if (message.getStatus() == 1) {
                                this.turnPanel.entries = message.getEntries();
                                this.turnPanel.updateInfo(message.getRoomName(), message.getMinValue(), message.getMaxValue(), message.getCurrentLevel(), message.getTimeText());
                                this.turnPanel.refreshList();
                            }
                            break;
                        }
                        case 2021: {
                            SeatMessage message = new SeatMessage(packet);
                            if (this.turnPanel != null) {
                                this.turnPanel.updateSidePanel(false);
                            }
                            this.showMessage(message.getMessage(), 0, 770, true);
                            if (message.getStatus() == 1) {
                                // Seat type 1 selects the item and fades the panel out, and seat
                                // type 2 confirms the item. Any other type only shows the message.
                                if (message.getSeatType() == 1) {
                                    this.turnPanel.onItemSelected(message);
                                    this.turnPanel.fadeOut();
                                } else if (message.getSeatType() == 2) {
                                    this.turnPanel.onItemConfirmed(message);
                                }
                            }
                            break;
                        }
                        case 2022: {
                            if (this.turnPanel != null) {
                                this.turnPanel.updateSidePanel(false);
                            }
                            ChangeSeatMessage message = new ChangeSeatMessage(packet);
                            // On success the seat list becomes the panel's rows, and the three
                            // values and the reward list are refreshed.
                            if (message.getStatus() == 1) {
                                this.turnPanel.rows = message.getSeatList();
                                this.turnPanel.updateValues(message.getX(), message.getY(), message.getZ());
                                this.turnPanel.refreshRewardList();
                            }
                            break;
                        }
                        case 2029: {
                            ImageMessage message = new ImageMessage(packet);
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            // Status 1 hands the level list to the profile dialog to build its vip
                            // badges.
                            if (message.getStatus() == 1) {
                                this.gamePanel.buildVipBadgeList(message.getLevels());
                            }
                            break;
                        }
                        case 2046: {
                            ChatUpdateMessage message = new ChatUpdateMessage(packet);
                            // Chat and match updates are passed whole to their singleton managers,
                            // which do their own handling.
                            ChatManager.getInstance().handle(message);
                            break;
                        }
                        case 2049: {
                            MatchMessage message = new MatchMessage(packet);
                            FriendManager.getInstance().handle(message);
                            break;
                        }
                        case 2051: {
                            GameUpdateMessage message = new GameUpdateMessage(packet);
                            // One message fills three pages of the profile dialog: the result tab,
                            // the history page and the ranking page.
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                                this.gamePanel.getTabPage().showResult(message);
                                this.gamePanel.getHistoryPage().setContent(message);
                                this.gamePanel.getRankingPage().loadRecords(message);
                            }
                            break;
                        }
                        case 2052: {
                            ChatText message = new ChatText(packet);
                            this.showMessage(message.getMessage(), 100, 770, true);
                            if (this.gamePanel != null) {
                                this.gamePanel.getTabPage().handleEvent(message);
                            }
                            break;
                        }
                        case 2053: {
                            PlayerMessage message = new PlayerMessage(packet);
                            this.showMessage(message.getMessage(), 100, 770, true);
                            // Status 1 shows the returned balance. Mode 0 requests page 0 of the
                            // 2051 data and blocks the panel, and any other mode reopens the
                            // ranking page that is currently showing.
                            if (message.getStatus() == 1) {
                                Menu.GameState.currentUser.avatarView.setBalance(message.getBalance());
                                if (message.getMode() == 0) {
                                    NetworkClient.send(RequestFactory.buildRequest2051(0));
                                    if (this.gamePanel != null) {
                                        this.gamePanel.setBlocker(true);
                                    }
                                } else {
                                    this.gamePanel.getRankingPage().openCurrentPage();
                                }
                            }
                            if (this.gamePanel != null) {
                                this.gamePanel.setBlocker(false);
                            }
                            break;
                        }
                        case 2054:
                            try {
                                InviteMessage message = new InviteMessage(packet);
                                // Status 1 adds an invite notice at (0, 0) on the overlay stage.
                                // This case has its own catch, so a bad packet does not stop the
                                // pass.
                                if (message.getStatus() == 1) {
                                    InviteNotice notice = InviteNotice.create(true, message);
                                    notice.setPosition(0, 0);
                                    this.overlayStage.addActor(notice);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A HelpDialog is built with the data when none is showing. While one is showing, later
     * popups only replace its text. Messages with isShow false are ignored.
     */
    public void showPopup(PopupMessage message) {
        try {
            if (message.isShow()) {
                // A new dialog is built only when none exists or the last one is hidden. A fresh
                // dialog is not yet showing, so the next check opens it.
                if (this.popup == null || !this.popup.isShowing()) {
                    this.popup = new HelpDialog(this.mainStage, this.overlayStage, message.getData());
                }
                if (!this.popup.isShowing()) {
                    this.popup.setShown(true, true);
                    this.popup.setShowing(true);
                } else {
                    // While a popup is showing, a later message only replaces its description, so
                    // popups never stack.
                    this.popup.setDescription(message.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built only when animate is true, and the method returns animate unchanged, so
     * it reports whether a dialog was requested. The ConfirmListener is bound to this screen.
     */
    public boolean showConfirm(String message, boolean animate, boolean isSound) {
        ConfirmListener listener = new ConfirmListener(this);
        if (animate) {
            new DialogController2(this.mainStage, this.overlayStage).showConfirm(message, listener, animate, isSound);
        }
        return animate;
    }

    /**
     * The message and flags are not used. Singletons are released before Gdx.app.exit asks the
     * application to shut down.
     */
    public void exitGame(String message, boolean animate, boolean isSound) {
        releaseResources();
        Gdx.app.exit();
    }

    /**
     * Each call builds a new controller and shows the message through toggleMessage; the return
     * value is just the animate argument.
     */
    public boolean showWaitDialog(String message, boolean animate, boolean isSound) {
        this.dialogController = new DialogController2(this.mainStage, this.overlayStage);
        this.dialogController.toggleMessage(message, animate, isSound);
        return animate;
    }

    /**
     * Because pendingCount grows on every call, repeated disconnect reports from processPackets
     * and updateHint cannot open a second two-line dialog over the first.
     */
    public boolean showDialog(String message, String label, boolean animate, boolean isSound) {
        this.pendingCount++;
        // only the first request ever opens the dialog
        if (this.pendingCount == 1) {
            this.dialogController = new DialogController2(this.mainStage, this.overlayStage);
            TwoLineListener listener = new TwoLineListener(this);
            this.dialogController = new DialogController2(this.mainStage, this.overlayStage);
            this.dialogController.showTwoLine(message, label, listener, animate, isSound, true);
        }
        return animate;
    }

    /**
     * Null or empty text shows nothing. The toast is centred across Screen2.width at height pos:
     * if the world were 1920 wide and the toast 600 wide, it would sit at x 660.
     */
    public void showMessage(String message, int size, int pos, boolean animate) {
        if (message != null && !message.equals("")) {
            dalrivio.coup.gamebaichamnet.toast.InviteNotice msg = new dalrivio.coup.gamebaichamnet.toast.InviteNotice(message);
            msg.setOrigin(Align.center);
            msg.setPosition(Screen2.width / 2.0f - msg.getWidth() / 2.0f, pos);
            // The first sizeTo has no duration, so the toast starts at three quarters of its
            // height. It then bounces back to full height in 0.2 seconds, stays 3 seconds and
            // removes itself from the stage.
            msg.addAction(
                    Actions.sequence(Actions.sizeTo(msg.getWidth(), msg.getHeight() * 0.75f),
                            Actions.sizeTo(msg.getWidth(), msg.getHeight(), 0.2f, Interpolation.bounceOut),
                            Actions.delay(3f),
                            Actions.removeActor(msg)));
            this.overlayStage.addActor(msg);
        }
    }

    /**
     * Counts frame time and sends a heartbeat once more than 15 seconds have built up: at 60
     * frames a second that is roughly every 900 frames.
     */
    public void updateMusic(float delta) {
        if (this.timerEnabled) {
            this.idleTime += delta;
            if (this.idleTime > 15.0f) {
                NetworkClient.send(RequestFactory.buildHeartbeat());
                this.idleTime = 0;
            }
        }
    }

    /** Called by the reconnect countdown of the loading panel each time it runs out. */
    public void onTimerExpired() {
        // A new Hasher is started only while NetworkClient reports no connection, so expiries that
        // come while connected do nothing.
        if (!NetworkClient.isConnected()) {
            new Hasher().start();
        }
    }

    /**
     * Checks ConfigFlags.connectionLost once more than 3 seconds have passed. While the flag is
     * set, each check calls showDialog, which opens the disconnect dialog only on its first call,
     * and removes the TaiXiu result panel.
     */
    public void updateHint(float delta) {
        this.hintTime += delta;
        if (this.hintTime > 3.0f) {
            if (ConfigFlags.connectionLost) {
                this.showDialog(Assets.getString("ps-bdmkn"), Assets.getString("ps-str3"), true, true);
                try {
                    this.removeBubble();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.hintTime = 0;
        }
    }

    /**
     * Each call builds a new Timer and schedules the task with zero delay, so it runs on the
     * Timer's next tick rather than inside this call.
     */
    public void scheduleDelayedUpdate() {
        DelayedUpdateTask task = new DelayedUpdateTask(this);
        new Timer().scheduleTask(task, 0.0f);
    }

    /**
     * The profile dialog is built once and reused, so its state, such as mainState and the
     * blocker, persists between openings.
     */
    public void showGamePanel(boolean animate, boolean isSound) {
        if (this.gamePanel == null) {
            this.gamePanel = new ProfileDialog(this.mainStage, this.overlayStage, game, this);
        }
        this.gamePanel.showDialog(animate, isSound);
    }

    /**
     * Copies every profile field from the entry into currentUser and shows the new gold on the
     * avatar. The vip field is written twice, and the value from getAvatarIndex is the one that
     * stays.
     */
    public RankEntry applyPlayerData(RoomInfoMessage message) {
        RankEntry info;
        try {
            info = message.getEntry();
            Menu.GameState.currentUser.avatar = info.getTableId();
            Menu.GameState.currentUser.nickname = info.getNickname();
            // Levels above 14 are stored as 14, so a level of 20 becomes 14.
            if (info.getLevel() > 14) {
                Menu.GameState.currentUser.level = 14;
            } else {
                Menu.GameState.currentUser.level = info.getLevel();
            }
            Menu.GameState.currentUser.phone = info.getSignature();
            Menu.GameState.currentUser.email = info.getCountry();
            Menu.GameState.currentUser.phoneVerified = info.getRankType();
            Menu.GameState.currentUser.gold = info.getBalance();
            Menu.GameState.currentUser.vip = info.getVipLevel();
            Menu.GameState.currentUser.silver = info.getCoinA();
            // coinB and coinC are narrowed to int by the casts.
            Menu.GameState.currentUser.wins = (int) info.getCoinB();
            Menu.GameState.currentUser.levelProgress = (int) info.getCoinC();
            Menu.GameState.currentUser.vip = info.getAvatarIndex();
            Menu.GameState.currentUser.otpEnabled = info.getFlags();
            Menu.GameState.rankSeason = info.getSeason();
            if (Menu.GameState.currentUser.avatarView != null) {
                Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
            }
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * Returns the text before the first pipe: "a|b|c" gives "a". Text without a pipe comes back
     * whole, and null gives "".
     */
    public String getFirstPart(String text) {
        String result;
        if (text != null) {
            if (text.contains("|")) {
                result = text.substring(0, text.indexOf("|")).toString();
            } else {
                result = text;
            }
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Returns everything after the first pipe: "a|b|c" gives "b|c". Text of length 2 or less gives
     * "" even with a pipe, so "|b" gives "", and null or pipe-free text also gives "".
     */
    public String getSecondPart(String text) {
        String result;
        if (text != null) {
            if (text.contains("|")) {
                if (text.length() > 2) {
                    result = text.substring(text.indexOf("|") + 1).toString();
                } else {
                    result = "";
                }
            } else {
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }

    public void initBubble() {
        // An existing bubble keeps its actions and state and is only moved onto this screen's
        // overlay stage.
        if (bubble != null) {
            bubble.attachTo(this.overlayStage);
        } else {
            bubble = new BubbleActor(this.overlayStage, this);
            // A new bubble starts at x 1780 and at the stored bubbleY height. One listener reacts
            // to clicks and the other to its timer.
            bubble.setPosition(1780, Menu.GameState.bubbleY);
            bubble.addListener(new BubbleListener(this));
            try {
                bubble.addListener(new BubbleTimerListener(this));
                // slide in, shake, then slide back out
                RepeatAction repeat = Actions.forever(
                        Actions.sequence(
                                Actions.moveTo(1700, Menu.GameState.bubbleY, 1f),
                                Actions.delay(1f),
                                Actions.sequence(
                                        Actions.moveTo(1700, Menu.GameState.bubbleY + 3, 0.1f),
                                        Actions.moveTo(1700, Menu.GameState.bubbleY - 3, 0.2f),
                                        Actions.moveTo(1700, Menu.GameState.bubbleY + 3, 0.2f),
                                        Actions.moveTo(1700, Menu.GameState.bubbleY - 3, 0.2f)),
                                Actions.delay(3f),
                                Actions.moveTo(1780, Menu.GameState.bubbleY, 1f),
                                Actions.delay(10f)));
                // One cycle takes 16.7 seconds: 1 second to slide in, 1 second of pause, 0.7
                // seconds of shaking by 3 units up and down, 3 seconds of pause, 1 second to slide
                // back, and 10 seconds before the next cycle.
                bubble.addAction(repeat);
                // A non-zero bubbleState restores the spinning index from before the bubble was
                // rebuilt.
                if (Menu.GameState.bubbleState != 0) {
                    bubble.index = Menu.GameState.bubbleState;
                    bubble.spinning = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the static bubble back on the overlay stage and closes the panels that are not meant to
     * carry over. It then re-adds the result panel and the chat and friend managers only if each
     * one was still showing, and rebinds them to these stages.
     */
    public void restoreActors() {
        this.overlayStage.addActor(bubble);
        LeaderboardDialog.dismiss();
        HistoryPanel.close();
        TaiXiuSessionPanel.close();
        ChatView.close();
        dalrivio.coup.gamebaichamnet.minipoker.HistoryPanel.clearInstance();
        DragonTopPanel.close();
        DragonHistoryPanel.close();
        InviteNotice.close();
        if (TaiXiuPanel.resultShown) {
            this.overlayStage.addActor(TaiXiuPanel.getInstance());
            TaiXiuPanel.getInstance().setStages(this.mainStage, this.overlayStage);
        }
        if (ChatManager.showing) {
            this.overlayStage.addActor(ChatManager.getInstance());
            ChatManager.getInstance().attachTo(this.overlayStage);
        }
        if (FriendManager.showing) {
            this.overlayStage.addActor(FriendManager.getInstance());
            FriendManager.getInstance().attachTo(this.overlayStage);
        }
        System.gc();
    }

    public void refreshGameView() {
        // Hands the current stages to the TaiXiuPanel instance so that it adds its actors to this
        // screen.
        TaiXiuPanel.getInstance().setStages(this.mainStage, this.overlayStage);
    }

    public void applyGameResult(ResultMessage message) {
        // Only a success of 1 shows the returned amount as the balance and floats the change at
        // (370, 870), moving up 50. currentUser.gold is left unchanged.
        if (message.getSuccess() == 1) {
            Menu.GameState.currentUser.avatarView.setBalance(message.getAmount());
            showFloatingText(this.overlayStage, message.getChange(), 370, 870, 0, 50);
        }
    }

    public static void showFloatingText(Stage stage, long value, int x, int y, int moveX, int moveY) {
        boolean numA = true;
        // The sign becomes the numA flag and only the absolute value is shown: -250 is displayed
        // as 250 with numA false.
        if (value < 0) {
            value = -value;
            numA = false;
        }
        ScoreDisplay text = new ScoreDisplay(value, numA, x, y);
        ParallelAction action = Actions.parallel(Actions.alpha(0, 1), Actions.moveBy(moveX, moveY, 2f, Interpolation.swingIn));
        // The text fades fully in over 1 second and holds for 0.5 seconds. It then fades out over
        // 1 second while moving by (moveX, moveY) over 2 seconds, 3.5 seconds in all.
        text.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(0.5f), action));
        stage.addActor(text);
    }

    /**
     * Each subclass returns the processor that the game installs for input on this screen.
     */
    public abstract InputProcessor getInputProcessor();
}
