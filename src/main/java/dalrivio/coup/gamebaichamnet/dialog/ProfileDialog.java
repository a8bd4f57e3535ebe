/*
 * Builds a full-screen scene2d profile window on popupStage and swaps its content as the player
 * moves between tabs. A fixed header shows the avatar, display name, login name, email, phone,
 * gold, level bar and VIP badge, with one or two rows of top tabs picked by mainState. Builders
 * place each panel (avatar grid, three-field form, phone/email form, four-page security flow,
 * transfer form, history, VIP table, theme tabs) straight onto the window at absolute coordinates.
 * The clear* methods queue every child except a per-method keep list for removal, so a builder
 * normally runs right after a clear. mainState, subState and profileTab record the page on show
 * and gate the refresh methods; builders that need server data send a request and show the loading
 * panel through setBlocker, and later calls such as buildHistoryList and buildVipBadgeList place
 * the reply.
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

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.DataException;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.messages.VipLevel;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.HistoryHeaderRow;
import dalrivio.coup.gamebaichamnet.ui.HistoryPanel;
import dalrivio.coup.gamebaichamnet.ui.InputDialog;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.MessagePanel;
import dalrivio.coup.gamebaichamnet.ui.MoneyLabel;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;
import dalrivio.coup.gamebaichamnet.ui.ScoreTable;
import dalrivio.coup.gamebaichamnet.ui.SecurityInfoPanel;
import dalrivio.coup.gamebaichamnet.ui.SecurityPanel;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Holds a reference to every widget the refresh and toggle methods touch later, so those methods
 * work only after the builder that creates the widget has run.
 */
public class ProfileDialog {

    public static boolean enabled = true;
    /**
     * Entry field on page four of the security flow; updateOtpState empties it each time OTP is
     * reported on.
     */
    TextField phoneField;
    /**
     * Entry field on page two of the security flow; it is touchable only while the current user
     * has a non-empty phone on record.
     */
    TextField otpField;
    SelectableItem tabAccount;
    SelectableItem tabPhone;
    SelectableItem tabEmail;
    SelectableItem tabSecurity;
    SelectableItem tabInfo;
    SelectableItem tabHistory;
    SelectableItem tabRanking;
    SelectableItem tabPersonal;
    SelectableItem tabSettings;
    SelectableItem tabNotice;
    SelectableItem tabTheme;
    SelectableItem tabLanguage;
    SelectableItem tabLogs;
    /**
     * One request button per form: getOtpButton on security page two, getOtpButton2 on
     * change-phone page one, otpRequestButton on security page four and getOtpButton4 in the
     * transfer form.
     */
    SelectableItem getOtpButton;
    SelectableItem getOtpButton2;
    SelectableItem otpRequestButton;
    SelectableItem getOtpButton4;
    /**
     * Two-way switch of the transfer form: toggleOtpMode selects tabGold and toggleEmailMode
     * selects tabSilver, and each call sets the other tab to unselected.
     */
    SelectableItem tabGold;
    SelectableItem tabSilver;
    private LabeledButton confirmButton;
    LabeledButton sendOtpButton;
    private Image closeIcon;
    private Image shakeIcon;
    private Image avatarPlate;
    private Image tableShadow;
    private Image otpInputFrame;
    private Image levelBar;
    private Image levelBackground;
    private Image settingIcon;
    private Image bgPrimary;
    private Image bgSecondary;
    /**
     * Full-screen dim layer added last in createWindow so it draws over earlier children; every
     * clear method keeps it, and updateOtpState hides it when OTP is off.
     */
    Image blackOverlay;
    private Image vipStarImage;
    private ScrollPane itemScrollPane;
    private ScrollPane rankScrollPane;
    private SecurityPanel securityPanel;
    private MoneyLabel moneyLabel;
    private SecurityInfoPanel securityInfoPanel;
    InputDialog inputDialog;
    MessagePanel messagePanel;
    HistoryPanel historyPanel;
    /**
     * Pages of the security flow and of the change-phone flow; both builders reassign the same
     * fields, so the later build replaces the references (pageFour is built only by
     * setMainVisible).
     */
    private Table pageOne;
    private Table pageTwo;
    private Table pageThree;
    Table pageFour;
    /**
     * Switch on security page three; updateOtpState sets its image state from otpEnabled.
     */
    public SelectableItem toggleSwitch;
    /**
     * Null until createWindow runs and set back to null by disposeDialog, which is how showDialog
     * knows to build a fresh window.
     */
    private Window window;
    /**
     * Replaced by buildSecurityPanel and refreshAvatar, so it always points at the avatar that was
     * added last.
     */
    private PlayerInfoPanel2 avatarView;
    TableBackground avatarFrame;
    /**
     * Added to the main stage, not to the window; showDialog removes every StatusIcon2 from that
     * stage before it opens or closes the window.
     */
    private StatusIcon2 blocker;
    private LabeledButton vipBadge;
    private Label nameLabel;
    private Label phoneLabel;
    private Label otpLabel;
    private Label coinLabel;
    private Label idLabel;
    private Label phoneValueLabel;
    private Label securePhoneLabel;
    TextField emailField;
    /**
     * Mirrors the show argument of the most recent showDialog call.
     */
    private boolean dirty = false;
    String digitPattern = "\\w+";
    /**
     * Written into the user's phone by clearRegion.
     */
    String emptyString = "";
    /**
     * Top-level page: 1, 5 and 6 use the account tab row and 2, 3 and 4 the second row; 1 is the
     * header page that updateGold, refreshCoins and refreshLevel refresh. disposeDialog,
     * resetDialog and resetToMain set it back to 1.
     */
    public int mainState = 1;
    /**
     * Inner tab under mainState; buildPersonalTabs selects its first side tab for 1, 4 or 5, the
     * second for 2 and the third for 3.
     */
    public int subState = 1;
    /**
     * Selected side tab of the theme panel, 1 to 3; showSecondTab sets it to 2.
     */
    public int profileTab = 1;
    /**
     * Latches for the transfer form: toggleOtpMode runs only while flagA is true and
     * toggleEmailMode relayouts only while flagB is true, each clearing its own flag and setting
     * the other. reloadSecurityPanel sets both true.
     */
    boolean flagA = true;
    boolean flagB = true;
    boolean flagC = false;
    /**
     * Pixel width of the level bar, 30 at minimum and 250 at most; it survives rebuilds, so
     * buildInfoPanel reuses the width from the last refreshLevel.
     */
    private float levelBarWidth = 30f;
    /**
     * stage carries the blocker, popupStage carries the window itself.
     */
    private Stage stage;
    private Stage popupStage;
    MainGame game;
    BaseGameScreen screen;
    /**
     * Created once per dialog object and handed to every InputDialog that buildThemePanel creates.
     */
    InputPanel inputPanel;
    /** Trimmed new phone number of the change-phone page, checked by JoinRoomClick. */
    String inputName = "";

    /**
     * Only stores the collaborators; no widget exists until showDialog(true) calls createWindow.
     */
    public ProfileDialog(Stage stage, Stage popupStage, MainGame game, BaseGameScreen screen) {
        this.stage = stage;
        this.popupStage = popupStage;
        this.game = game;
        this.screen = screen;
        inputPanel = new InputPanel(stage, popupStage);
    }

    /**
     * Builds a new 1920x1080 window with the header and tab row for the current mainState and
     * returns it; showDialog adds it to popupStage. avatarFrame must exist before buildTabs
     * because buildTabs calls switchTheme on it. The header is built after the tabs, so its actors
     * draw above them, and the window is centred from its size after pack: a 1920-wide window on a
     * 1920-wide screen gets x = (1920 − 1920) / 2 = 0.
     */
    public Window createWindow() {
        window = new Window("", Assets.SkinHolder.skin);
        window.setWidth(1920);
        window.setHeight(1080);

        // Each call adds a new blocker to the main stage; showDialog's removal loop runs before it
        // calls createWindow, so the new blocker is not swept away in the same call.
        blocker = new StatusIcon2();
        blocker.addListener(new KeyboardHideClickListener2(this));
        stage.addActor(blocker);

        window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dialogBackground));

        avatarFrame = new TableBackground(1);
        avatarFrame.setPosition(338, 170);
        window.addActor(avatarFrame);

        closeIcon = ButtonFactory.createImage("db-ic-close");
        closeIcon.addListener(new ClosePanelAltListener(this));
        closeIcon.setPosition(1551, 812);
        window.addActor(closeIcon);

        window.pack();
        window.setTouchable(Touchable.enabled);
        // Centring uses the window's own width and height after pack, halved against Screen2's
        // size.
        window.setPosition((Screen2.width - window.getWidth()) / 2, (Screen2.height - window.getHeight()) / 2);

        buildTabs();
        buildInfoPanel();

        blackOverlay = new Image(Assets.getDrawable("blackbg"));
        blackOverlay.setWidth(Screen2.width);
        blackOverlay.setHeight(Screen2.height);
        blackOverlay.setVisible(false);
        blackOverlay.setPosition(0, 0);
        window.addActor(blackOverlay);

        // The profile request is sent only once the window field is assigned. setBlocker adds the
        // loading indicator to the window only when the window is not null.
        NetworkClient.send(RequestFactory.buildRequest1210(GameState.currentUser.userId));
        setBlocker(true);

        return window;
    }

    /**
     * Creates fresh tab buttons for the row that mainState selects and adds them to the window;
     * tabs from an earlier call are not removed here, callers use removeTabActors or
     * removeSubActors for that. Each SelectableItem pairs an unselected "btn-usl" button with a
     * selected "btn-sl" button, both 233 wide, sharing the same label key.
     */
    public void buildTabs() {
        if (mainState == 1 || mainState == 5 || mainState == 6) {
            tabAccount = new SelectableItem(new LabeledButton(Assets.getString("p-tb-cn"), "btn-usl", 233, "roboto-font", 1f, -1937726209, 0f),
                    new LabeledButton(Assets.getString("p-tb-cn"), "btn-sl", 233, "roboto-font", 1f, -16777217, 0f), true);
            tabAccount.addListener(new NewGameListener(this));
            tabPhone = new SelectableItem(new LabeledButton(Assets.getString("p-tb-bm"), "btn-usl", 233, "roboto-font", 1f, -1937726209, 0f),
                    new LabeledButton(Assets.getString("p-tb-bm"), "btn-sl", 233, "roboto-font", 1f, -16777217, 0f), true);
            tabPhone.addListener(new ResetModeClick(this));
            tabEmail = new SelectableItem(new LabeledButton(Assets.getString("p-tb-v"), "btn-usl", 233, "roboto-font", 1f, -1937726209, 0f),
                    new LabeledButton(Assets.getString("p-tb-v"), "btn-sl", 233, "roboto-font", 1f, -16777217, 0f), true);
            tabEmail.addListener(new SwitchModeSixClick(this));
            tabSecurity = new SelectableItem(new LabeledButton(Assets.getString("p-tb-mgt"), "btn-usl", 233, "roboto-font", 1f, -1937726209, 0f),
                    new LabeledButton(Assets.getString("p-tb-mgt"), "btn-sl", 233, "roboto-font", 1f, -16777217, 0f), true);
            tabSecurity.addListener(new SwitchModeSevenClick(this));
            // Only mainState 1 gives avatarFrame the true theme; the other account pages switch it
            // off.
            if (mainState == 1) {
                avatarFrame.switchTheme(true);
                tabAccount.setSelected(true);
                tabPhone.setSelected(false);
                tabEmail.setSelected(false);
                tabSecurity.setSelected(false);
            } else if (mainState == 5) {
                avatarFrame.switchTheme(false);
                tabAccount.setSelected(false);
                tabPhone.setSelected(true);
                tabEmail.setSelected(false);
                tabSecurity.setSelected(false);
            } else if (mainState == 6) {
                avatarFrame.switchTheme(false);
                tabAccount.setSelected(false);
                tabPhone.setSelected(false);
                tabEmail.setSelected(true);
                tabSecurity.setSelected(false);
            } else if (mainState == 7) {
                avatarFrame.switchTheme(false);
                tabAccount.setSelected(false);
                tabPhone.setSelected(false);
                tabEmail.setSelected(false);
                tabSecurity.setSelected(true);
            }

            // Layout is chosen from the two GameState flags compared against "1" and "0". The
            // four-tab layout steps 285 pixels (430, 715, 1000, 1285), and tabs that are hidden
            // are parked at (0,0). If either flag holds any other string, no branch runs and the
            // tabs keep their default visibility and position.
            if (GameState.phoneEnabled.equals("1") && GameState.extraTabsEnabled.equals("1")) { // show all tabs
                tabAccount.setVisible(true);
                tabPhone.setVisible(true);
                tabEmail.setVisible(true);
                tabSecurity.setVisible(true);
                tabAccount.setPosition(430, 747);
                tabPhone.setPosition(715, 747);
                tabEmail.setPosition(1000, 747);
                tabSecurity.setPosition(1285, 747);
            } else if (GameState.phoneEnabled.equals("1") && GameState.extraTabsEnabled.equals("0")) { // hide email and security tabs
                tabAccount.setVisible(true);
                tabPhone.setVisible(true);
                tabEmail.setVisible(false);
                tabSecurity.setVisible(false);
                tabAccount.setPosition(720, 747);
                tabPhone.setPosition(1030, 747);
                tabEmail.setPosition(0, 0);
                tabSecurity.setPosition(0, 0);
            } else if (GameState.phoneEnabled.equals("0") && GameState.extraTabsEnabled.equals("1")) { // hide phone tab
                tabAccount.setVisible(true);
                tabPhone.setVisible(false);
                tabEmail.setVisible(true);
                tabSecurity.setVisible(true);
                tabAccount.setPosition(547, 747);
                tabPhone.setPosition(0, 0);
                tabEmail.setPosition(853, 747);
                tabSecurity.setPosition(1164, 747);
            } else if (GameState.phoneEnabled.equals("0") && GameState.extraTabsEnabled.equals("0")) { // hide all tabs
                tabAccount.setVisible(false);
                tabPhone.setVisible(false);
                tabEmail.setVisible(false);
                tabAccount.setTouchable(Touchable.disabled);
                tabSecurity.setVisible(false);
                tabAccount.setPosition(820, 747);
                tabEmail.setPosition(0, 0);
                tabPhone.setPosition(0, 0);
                tabSecurity.setPosition(0, 0);
            }

            // All four tabs are added whatever their visibility, so clearStageActors and
            // removeTabActors can still find them by reference.
            window.addActor(tabAccount);
            window.addActor(tabPhone);
            window.addActor(tabEmail);
            window.addActor(tabSecurity);
        } else if (mainState == 2 || mainState == 3 || mainState == 4) {
            // Second row: three tabs at x 547, 853 and 1164, the same slots the account row uses
            // when the phone tab is hidden.
            tabInfo = new SelectableItem(new LabeledButton(Assets.getString("p-tb-a"), "btn-usl", 233, "roboto-font", 1f, -1937726209, 0f),
                    new LabeledButton(Assets.getString("p-tb-a"), "btn-sl", 233, "roboto-font", 1f, -16777217, 0f), true);
            tabInfo.addListener(new ModeTwoListener(this));
            tabHistory = new SelectableItem(new LabeledButton(Assets.getString("p-tab-tb-mk"), "btn-usl", 233, "roboto-font", 1f, -1937726209, 0f),
                    new LabeledButton(Assets.getString("p-tab-tb-mk"), "btn-sl", 233, "roboto-font", 1f, -16777217, 0f), true);
            tabHistory.addListener(new StartGameListener(this));
            tabRanking = new SelectableItem(new LabeledButton(Assets.getString("p-tab-tb-tt"), "btn-usl", 233, "roboto-font", 1f, -1937726209, 0f),
                    new LabeledButton(Assets.getString("p-tab-tb-tt"), "btn-sl", 233, "roboto-font", 1f, -16777217, 0f), true);
            tabRanking.addListener(new ModeFourListener(this));
            switch (mainState) {
                case 2:
                    avatarFrame.switchTheme(false);
                    tabInfo.setSelected(true);
                    tabHistory.setSelected(false);
                    tabRanking.setSelected(false);
                    break;
                case 3:
                    avatarFrame.switchTheme(false);
                    tabInfo.setSelected(false);
                    tabHistory.setSelected(true);
                    tabRanking.setSelected(false);
                    break;
                case 4:
                    avatarFrame.switchTheme(false);
                    tabInfo.setSelected(false);
                    tabHistory.setSelected(false);
                    tabRanking.setSelected(true);
                    break;
            }
            tabInfo.setPosition(547, 747);
            tabHistory.setPosition(853, 747);
            tabRanking.setPosition(1164, 747);

            window.addActor(tabInfo);
            window.addActor(tabHistory);
            window.addActor(tabRanking);
        }
    }

    /**
     * Builds the header page: avatar with plate, VIP badge, three buttons along y 251, name and
     * login labels, phone/email/gold readouts, win count and level bar. Every value is read from
     * GameState.currentUser at build time, so resetDialog and resetToMain call this again after
     * clearing the window to show fresh data.
     */
    public void buildInfoPanel() {
        avatarView = new PlayerInfoPanel2(GameState.currentUser.avatar, 210, 210, 1, GameState.currentUser.vip, 1f, false, 0f, 0f, false);
        avatarView.addListener(new AccountTabListener(this));
        avatarView.setPosition(800, 623);
        window.addActor(avatarView);

        // The plate is added after the avatar so it draws above it; refreshAvatar calls toFront on
        // it to keep that order after swapping the avatar.
        avatarPlate = new Image(Assets.SkinHolder.skin.getDrawable("sdb-p-ua"));
        avatarPlate.addListener(new AccountTabAltListener(this));
        avatarPlate.setPosition(710, 518);
        window.addActor(avatarPlate);

        buildVipBadge(GameState.currentUser.vip, 1.0f);

        LabeledButton button1 = new LabeledButton(Assets.getString("p-tb-mk"), "db-btn-1", 1f, -1);
        button1.addListener(new PlayModeListener(this));
        button1.setPosition(433, 251);
        window.addActor(button1);

        LabeledButton button2 = new LabeledButton(Assets.getString("p-tb-tt"), "db-btn-3", 1f, -1);
        button2.addListener(new PhoneTabListener(this));
        button2.setPosition(829, 251);
        window.addActor(button2);

        LabeledButton button3 = new LabeledButton(Assets.getString("p-tb-tc"), "db-btn-2", 1f, -1);
        button3.addListener(new DismissNoticeListener(this));
        button3.setPosition(1226, 251);
        window.addActor(button3);

        // A null or empty nickname shows as an empty label instead of failing.
        String displayName = GameState.currentUser.nickname != null && !GameState.currentUser.nickname.equals("") ? GameState.currentUser.nickname : "";
        Label displayNameLabel = new Label(displayName, Assets.SkinHolder.skin, "helvet-font", new Color(-1744129));
        displayNameLabel.setWidth(370.0F);
        displayNameLabel.setHeight(48.0F);
        displayNameLabel.setWrap(true);
        displayNameLabel.setAlignment(Align.left);
        displayNameLabel.setPosition(918, 670);
        window.addActor(displayNameLabel);

        Label loginLabel = new Label("(" + GameState.currentUser.userName + ")", Assets.SkinHolder.skin, "helvet-font", new Color(-1600534529));
        loginLabel.setFontScale(0.6F);
        loginLabel.setWidth(370.0F);
        loginLabel.setHeight(48.0F);
        loginLabel.setWrap(true);
        loginLabel.setAlignment(Align.left);
        loginLabel.setPosition(920.0F, 640.0F);
        window.addActor(loginLabel);

        Image phoneIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-sdt"));
        phoneIcon.setPosition(411.0F, 381.0F);
        window.addActor(phoneIcon);

        Image mailIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-mes"));
        mailIcon.setPosition(812.0F, 381.0F);
        window.addActor(mailIcon);

        Image moneyIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-ic-do"));
        moneyIcon.setPosition(1253.0F, 381.0F);
        window.addActor(moneyIcon);

        Image winBackground = new Image(Assets.getDrawable("db-win-background"));
        winBackground.setWidth(170.0F);
        winBackground.setHeight(42.0F);
        winBackground.setPosition(930.0F, 536.0F);
        window.addActor(winBackground);

        Image cupIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-icon-cup"));
        cupIcon.setPosition(922.0F, 540.0F);
        window.addActor(cupIcon);

        Label winLabel = new Label(GameState.currentUser.wins + " " + Assets.getString("wdp-st"), Assets.SkinHolder.skin, "helvet-font", new Color(-2077953));
        winLabel.setWidth(125.0F);
        winLabel.setHeight(24.0F);
        winLabel.setWrap(true);
        winLabel.setFontScale(0.6F);
        winLabel.setAlignment(Align.left);
        winLabel.setPosition(963.0F, 544.0F);
        window.addActor(winLabel);

        LabeledButton button4 = new LabeledButton(Assets.getString("btn-xt"), "db-btn-4", 170.0F, "helvet-font", 0.7F, -50331649, 0.0F);
        button4.addListener(new SetModeListener(this));
        button4.setPosition(1297.0F, 570.0F);
        window.addActor(button4);

        // button4 starts visible only for a user whose phoneVerified is not 1.
        if (GameState.currentUser.phoneVerified == 1) {
            button4.setVisible(false);
        } else {
            button4.setVisible(true);
        }

        // It is also hidden when a phone is recorded but the phone feature is off or the phone is
        // empty. Example: phoneVerified 0 and phone "" → shown by the first test, hidden here;
        // with phone null this test is skipped and the button stays visible.
        if (GameState.currentUser.phone != null && (GameState.phoneEnabled.equals("0") || GameState.currentUser.phone.equals(""))) {
            button4.setVisible(false);
        }

        // The activation button and its bouncing icon exist only when the activation flag is "1";
        // otherwise shakeIcon stays null, which buildPhonePanel checks before hiding it.
        if (GameState.phoneActivationEnabled.equals("1")) {
            LabeledButton activateButton = new LabeledButton(Assets.getString("btn-khsdt"), "db-btn-4", 170.0F, "helvet-font", 0.7F, -50331649, 0.0F);
            activateButton.addListener(new ClosePanelListener(this));
            activateButton.setPosition(1297.0F, 647.0F);
            window.addActor(activateButton);
            Interpolation.Swing swing = Interpolation.swing;
            shakeIcon = new Image(Assets.SkinHolder.skin.getDrawable("kichhoat-sdt"));
            shakeIcon.setPosition(1465.0F, 667.0F);
            shakeIcon.setScale(1.0F);
            // One bounce cycle: swing up from y 667 to 685 in 0.5 s, drop back in 0.3 s, pause 0.5
            // s, so 1.3 s per loop, repeated until the icon is removed.
            shakeIcon.addAction(Actions.forever(Actions.sequence(Actions.moveTo(1465.0F, 685.0F, 0.5F, swing),
                    Actions.moveTo(1465.0F, 667.0F, 0.3F), Actions.delay(0.5F))));
            window.addActor(shakeIcon);
        }

        // nameLabel carries the email, or the "wdp-ccn" text when the email is null or empty;
        // resetDialog later writes a non-empty email into it.
        String emailText = GameState.currentUser.email != null && !GameState.currentUser.email.equals("") ? GameState.currentUser.email : Assets.getString("wdp-ccn");
        nameLabel = new Label(emailText, Assets.SkinHolder.skin, "roboto-font", new Color(-16777729));
        nameLabel.setFontScale(1.0F);
        nameLabel.setAlignment(Align.left);
        nameLabel.setWrap(true);
        nameLabel.setWidth(341.0F);
        nameLabel.setHeight(78.0F);
        nameLabel.setPosition(902.0F, 381.0F);
        window.addActor(nameLabel);

        String phoneText = GameState.currentUser.phone != null && !GameState.currentUser.phone.equals("") ? GameState.currentUser.phone : Assets.getString("wdp-ccn");
        phoneLabel = new Label(phoneText, Assets.SkinHolder.skin, "roboto-font", new Color(-16777729));
        phoneLabel.setFontScale(1.0F);
        phoneLabel.setAlignment(Align.left);
        phoneLabel.setWrap(true);
        phoneLabel.setWidth(290.0F);
        phoneLabel.setHeight(78.0F);
        phoneLabel.setPosition(501.0F, 381.0F);
        window.addActor(phoneLabel);

        // Shows gold at build time; updateGold and refreshCoins rewrite it while mainState is 1.
        coinLabel = new Label(Formatter.format(GameState.currentUser.gold), Assets.SkinHolder.skin, "roboto-font", new Color(-16777729));
        coinLabel.setFontScale(1.0F);
        coinLabel.setWidth(244.0F);
        coinLabel.setHeight(78.0F);
        coinLabel.setAlignment(Align.left);
        coinLabel.setPosition(1343.0F, 381.0F);
        window.addActor(coinLabel);

        levelBackground = new Image(Assets.SkinHolder.skin.getDrawable("db-level-background"));
        levelBackground.setPosition(910.0F, 589.0F);
        window.addActor(levelBackground);

        // Width comes from levelBarWidth, so a rebuild keeps the width refreshLevel computed last
        // (30 before any refresh).
        levelBar = new Image(Assets.getDrawable("db-level-bar"));
        levelBar.setWidth(levelBarWidth);
        levelBar.setHeight(30.0F);
        levelBar.setPosition(921.0F, 600.0F);
        window.addActor(levelBar);

        Image levelUpIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-levelup"));
        levelUpIcon.setPosition(1129.0F, 589.0F);
        window.addActor(levelUpIcon);

        // The user's level is used as an index into GameState.levelNames, so it must lie inside
        // that array.
        Label levelLabel = new Label(Assets.getString("wdp-cd") + " " + GameState.levelNames[GameState.currentUser.level], Assets.SkinHolder.skin, "helvet-font", new Color(-1));
        levelLabel.setFontScale(0.8F);
        levelLabel.setWidth(75.0F);
        levelLabel.setHeight(22.0F);
        levelLabel.setAlignment(Align.left);
        levelLabel.setPosition(939.0F, 604.0F);
        window.addActor(levelLabel);
    }

    /**
     * Adds a back button in the first tab slot (420,747) and the avatar picker; the scroll pane
     * that buildAvatarGrid returns is not used here.
     */
    final void showAccountPanel() {
        Image backButton = new Image(Assets.SkinHolder.skin.getDrawable("quaylai-btn"));
        backButton.setPosition(420.0F, 747.0F);
        window.addActor(backButton);
        backButton.addListener(new ResetBoardListener(this));
        buildAvatarGrid();
    }

    /**
     * Builds a form of three text fields laid out as a 2x2 grid of 567x110 frames (top-left,
     * top-right, bottom-left), each field inset 11 px right and 14 px up from its frame. All three
     * share one style and one on-screen keyboard type and are handed together to
     * RegisterSubmitListener when OK is pressed.
     */
    public void buildNicknamePanel() {
        Image backButton = new Image(Assets.SkinHolder.skin.getDrawable("quaylai-btn"));
        backButton.setPosition(420.0F, 747.0F);
        backButton.setScale(1.2F);
        window.addActor(backButton);
        backButton.addListener(new ResetGameListener2(this));
        Label titleLabel = new Label(Assets.getString("wdp-ptext"), Assets.SkinHolder.skin, "roboto-font", new Color(-4572161));
        titleLabel.setWidth(1080.0F);
        titleLabel.setHeight(70.0F);
        titleLabel.setFontScale(1.2F);
        titleLabel.setWrap(true);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(457.0F, 640.0F);
        window.addActor(titleLabel);

        Image currentFrame = new Image(Assets.getDrawable("db-form-input"));
        currentFrame.setWidth(567.0F);
        currentFrame.setHeight(110.0F);
        currentFrame.setPosition(414.0F, 521.0F);
        window.addActor(currentFrame);

        Image newFrame = new Image(Assets.getDrawable("db-form-input"));
        newFrame.setWidth(567.0F);
        newFrame.setHeight(110.0F);
        newFrame.setPosition(998.0F, 521.0F);
        window.addActor(newFrame);

        Image repeatFrame = new Image(Assets.getDrawable("db-form-input"));
        repeatFrame.setWidth(567.0F);
        repeatFrame.setHeight(110.0F);
        repeatFrame.setPosition(414.0F, 393.0F);
        window.addActor(repeatFrame);

        // Same style recipe as the other forms: the cursor is the "text-cusor" drawable tinted
        // green with a minimum width of 2, so a thin cursor stays visible.
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(-1);
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(2104985599);

        // Created with null text, so the field starts empty and shows its message text as a hint.
        final TextField currentField = new TextField(null, style);
        currentField.setMessageText(Assets.getString("wdip-nmkc"));
        currentField.setWidth(550.0F);
        currentField.setHeight(84.0F);
        currentField.setOnscreenKeyboard(new KeyboardType10Listener(this, currentField));
        currentField.setPosition(425.0F, 535.0F);
        window.addActor(currentField);

        final TextField newField = new TextField(null, style);
        newField.setMessageText(Assets.getString("wdip-nmkm"));
        newField.setWidth(550.0F);
        newField.setHeight(84.0F);
        newField.setOnscreenKeyboard(new KeyboardType10Listener(this, newField));
        newField.setPosition(1010.0F, 535.0F);
        window.addActor(newField);

        final TextField repeatField = new TextField(null, style);
        repeatField.setMessageText(Assets.getString("wdp-nlmkm"));
        repeatField.setWidth(550.0F);
        repeatField.setHeight(84.0F);
        repeatField.setOnscreenKeyboard(new KeyboardType10Listener(this, repeatField));
        repeatField.setPosition(425.0F, 405.0F);
        window.addActor(repeatField);

        // When passwordState is 0 and loginType is 1 the first field and its frame are hidden, and
        // the other two move into one centred column at x 715 for frames and x 735 for fields.
        if (GameState.passwordState == 0 && AppState.Settings.loginType == 1) {
            currentFrame.setVisible(false);
            currentField.setVisible(false);
            newFrame.setPosition(715.0F, 521.0F);
            repeatFrame.setPosition(715.0F, 393.0F);
            newField.setPosition(735.0F, 543.0F);
            repeatField.setPosition(735.0F, 414.0F);
        }

        LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"), "db-button-ok", 1.3F, -1);
        okButton.setPosition(800.0F, 248.0F);
        window.addActor(okButton);
        okButton.addListener(new RegisterSubmitListener(this, currentField, newField, repeatField));
    }

    /**
     * Builds a phone-and-email form whose two inputs go to SubmitFormListener (email input first,
     * phone input second). Fields that are already filled for the user are shown read-only with
     * their frame hidden, and when both are filled the OK button is hidden too.
     */
    public void buildPhonePanel() {
        Image backButton = new Image(Assets.SkinHolder.skin.getDrawable("quaylai-btn"));
        backButton.setPosition(420.0F, 747.0F);
        backButton.setScale(1.2F);
        window.addActor(backButton);
        backButton.addListener(new RestartMatchListener(this));

        Label titleLabel = new Label(Assets.getString("wdp-mes4"), Assets.SkinHolder.skin, "roboto-font", new Color(-4572161));
        titleLabel.setWidth(1080.0F);
        titleLabel.setHeight(70.0F);
        titleLabel.setFontScale(1.0F);
        titleLabel.setWrap(true);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(457.0F, 640.0F);
        window.addActor(titleLabel);

        final Image phoneFrame = new Image(Assets.getDrawable("db-form-input"));
        phoneFrame.setWidth(683.0F);
        phoneFrame.setHeight(110.0F);
        phoneFrame.setPosition(651.0F, 521.0F);
        window.addActor(phoneFrame);

        final Image mailFrame = new Image(Assets.getDrawable("db-form-input"));
        mailFrame.setWidth(683.0F);
        mailFrame.setHeight(110.0F);
        mailFrame.setPosition(651.0F, 398.0F);
        window.addActor(mailFrame);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(-1);
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2.0F);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(2104985599);

        final TextField phoneInput = new TextField(null, style);
        phoneInput.setMessageText(Assets.getString("wdip-nsdt"));
        phoneInput.setWidth(653.0F);
        phoneInput.setHeight(84.0F);
        phoneInput.setOnscreenKeyboard(new KeyboardType11Listener(this, phoneInput));
        phoneInput.setPosition(666.0F, 535.0F);
        window.addActor(phoneInput);
        final TextField mailInput = new TextField(null, style);
        mailInput.setMessageText(Assets.getString("wdip-ndcem"));
        mailInput.setWidth(653.0F);
        mailInput.setHeight(84.0F);
        mailInput.setOnscreenKeyboard(new KeyboardType12Listener(this, mailInput));
        mailInput.setPosition(666.0F, 417.0F);
        window.addActor(mailInput);

        LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"), "db-button-ok", 1.3F, -1);
        okButton.addListener(new SubmitFormListener(this, mailInput, phoneInput));
        okButton.setPosition(800.0F, 248.0F);
        window.addActor(okButton);

        // A verified phone is replaced by the "wdp-sdtdkho" text and the input can no longer be
        // touched.
        if (GameState.currentUser.phoneVerified == 1) {
            try {
                phoneInput.setText(Assets.getString("wdp-sdtdkho"));
                phoneInput.setTouchable(Touchable.disabled);
                phoneFrame.setVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reads the email length directly, so this builder expects the user's email to be
        // non-null.
        if (GameState.currentUser.email.length() != 0) {
            try {
                mailInput.setText(GameState.currentUser.email);
                mailInput.setTouchable(Touchable.disabled);
                mailFrame.setVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With nothing left to submit, the OK button and, if it was built, the bouncing activation
        // icon are hidden.
        if (GameState.currentUser.phoneVerified == 1 && GameState.currentUser.email.length() != 0) {
            okButton.setVisible(false);
            if (shakeIcon != null) {
                shakeIcon.setVisible(false);
            }
        }
    }

    /**
     * Adds the personal side tabs and then the content chosen by buildNoticePanel; callers clear
     * the window first.
     */
    public void refreshPanels() {
        buildPersonalTabs();
        buildNoticePanel();
    }

    /**
     * Builds the side column: a 1156x500 panel background and a 211x500 strip, both at (414,214),
     * with three tabs stacked at y 605, 507 and 410. The selected tab follows subState; for values
     * outside 1 to 5 none of the three setSelected branches runs.
     */
    public void buildPersonalTabs() {
        bgPrimary = new Image(Assets.getDrawable("db-ung-bg1"));
        bgPrimary.setWidth(1156.0F);
        bgPrimary.setHeight(500.0F);
        bgPrimary.setPosition(414.0F, 214.0F);
        window.addActor(bgPrimary);

        bgSecondary = new Image(Assets.getDrawable("db-ung-bg2"));
        bgSecondary.setWidth(211.0F);
        bgSecondary.setHeight(500.0F);
        bgSecondary.setPosition(414.0F, 214.0F);
        window.addActor(bgSecondary);

        tabPersonal = new SelectableItem(new LabeledButton("db-p-tab-usl", 207, 107, Assets.getString("p-tb-o"), 210, "roboto-font", 1f, -1584024833, 0, 0),
                new LabeledButton("db-p-tab1-usl", 210, 107, Assets.getString("p-tb-o"), 210, "roboto-font", 1f, -172934401, 0, 0), true);
        tabPersonal.addListener(new SelectTabOneListener(this));
        tabSettings = new SelectableItem(new LabeledButton("db-p-tab-usl", 207, 99, Assets.getString("p-tb-ks"), 210, "roboto-font", 1f, -1584024833, 0, 0),
                new LabeledButton("db-p-tab2-sl", 210, 99, Assets.getString("p-tb-ks"), 210, "roboto-font", 1f, -172934401, 0, 0), true);
        tabSettings.addListener(new SelectTabTwoListener(this));
        tabNotice = new SelectableItem(new LabeledButton("db-p-tab-usl", 207, 99, Assets.getString("p-tb-hd"), 210, "roboto-font", 1f, -1584024833, 0, 0),
                new LabeledButton("db-p-tab2-sl", 210, 99, Assets.getString("p-tb-hd"), 210, "roboto-font", 1f, -172934401, 0, 0), true);
        tabNotice.addListener(new SelectTabThreeListener(this));

        // subState 1, 4 and 5 all fall into the else branch and select the first tab.
        if (subState != 1 && subState != 4 && subState != 5) {
            if (subState == 2) {
                tabPersonal.setSelected(false);
                tabSettings.setSelected(true);
                tabNotice.setSelected(false);
            } else if (subState == 3) {
                tabPersonal.setSelected(false);
                tabSettings.setSelected(false);
                tabNotice.setSelected(true);
            }
        } else {
            tabPersonal.setSelected(true);
            tabSettings.setSelected(false);
            tabNotice.setSelected(false);
        }

        tabPersonal.setPosition(416, 605);
        tabSettings.setPosition(416, 507);
        tabNotice.setPosition(416, 410);

        window.addActor(tabPersonal);
        window.addActor(tabSettings);
        window.addActor(tabNotice);
    }

    /**
     * With security enabled ("1"), a verified phone opens the security pages on page three and an
     * unverified one on page one; any other value shows only GameState's disabled message, centred
     * in a 700-wide label.
     */
    public void buildNoticePanel() {
        if (GameState.securityEnabled.equals("1")) {
            if (GameState.currentUser.phoneVerified == 1) {
                showMainPanel();
            } else {
                setMainVisible(false);
            }
        } else {
            Label noticeLabel = new Label(GameState.securityDisabledMessage, Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
            noticeLabel.setAlignment(Align.center);
            noticeLabel.setWidth(700.0F);
            noticeLabel.setHeight(50.0F);
            noticeLabel.setWrap(true);
            noticeLabel.setPosition(750.0F, 450.0F);
            noticeLabel.setFontScale(1.0F);
            window.addActor(noticeLabel);
        }
    }

    /**
     * Builds a transfer form: small avatar, name, gold in moneyLabel, silver in securityInfoPanel,
     * a two-way tab switch, an amount field and a hidden OTP row. The amount field is handed to
     * both TransferRequestListener and ConfirmTransferListener. Values shown here come from
     * GameState at build time; reloadSecurityPanel and updateGold update them later.
     */
    public void buildSecurityPanel() {
        avatarView = new PlayerInfoPanel2(GameState.currentUser.avatar, 108, 108, 1, GameState.currentUser.vip, 1.0F, false, 0.0F, 0.0F, false);
        avatarView.setPosition(711.0F, 647.0F);
        window.addActor(avatarView);

        Label displayNameLabel = new Label(GameState.currentUser.nickname, Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        displayNameLabel.setAlignment(Align.left);
        displayNameLabel.setWidth(300.0F);
        displayNameLabel.setHeight(46.0F);
        displayNameLabel.setPosition(776.0F, 645.0F);
        window.addActor(displayNameLabel);

        moneyLabel = new MoneyLabel();
        moneyLabel.setAmount(Formatter.format(GameState.currentUser.gold));
        moneyLabel.setPosition(776.0F, 595.0F);
        window.addActor(moneyLabel);

        securityInfoPanel = new SecurityInfoPanel();
        securityInfoPanel.setPosition(1227.0F, 596.0F);
        window.addActor(securityInfoPanel);

        Image changeCoinIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-change-coin"));
        changeCoinIcon.setPosition(1100.0F, 608.0F);
        window.addActor(changeCoinIcon);

        Image historyButton = ButtonFactory.createImage("db-baomat-ls");
        historyButton.addListener(new CopyCodeListener(this));
        historyButton.setPosition(1383.0F, 490.0F);
        window.addActor(historyButton);

        // The tab labels reuse the "wdp-hd-r" and "wdp-hd-g" keys that buildHistoryList shows for
        // history types 0 and 1. Both tabs are scaled to 0.72.
        tabGold = new SelectableItem(new LabeledButton(Assets.getString("wdp-hd-r"), "db-nc-unactive", 233, "roboto-font", 1.2f, -320077825, 0f),
                new LabeledButton(Assets.getString("wdp-hd-r"), "db-nc-active", 233, "roboto-font", 1.2f, -320077825, 0f), true);
        tabSilver = new SelectableItem(new LabeledButton(Assets.getString("wdp-hd-g"), "db-nc-unactive", 233, "roboto-font", 1.2f, -320077825, 0f),
                new LabeledButton(Assets.getString("wdp-hd-g"), "db-nc-active", 233, "roboto-font", 1.2f, -320077825, 0f), true);
        tabGold.addListener(new OpenFirstPanelListener(this));
        tabGold.setScale(0.72F);
        tabSilver.setScale(0.72F);
        tabGold.setPosition(940.0F, 480.0F);
        window.addActor(tabGold);
        tabSilver.addListener(new OpenSecondPanelListener(this));
        tabSilver.setPosition(650.0F, 480.0F);
        window.addActor(tabSilver);

        Image amountFrame = new Image(Assets.getDrawable("db-form-input"));
        amountFrame.setWidth(554.0F);
        amountFrame.setHeight(92.0F);
        amountFrame.setPosition(650.0F, 365.0F);
        window.addActor(amountFrame);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(-1);
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2.0F);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(2104985599);

        TextField amountField = new TextField(null, style);
        amountField.setMessageText(Assets.getString("wdp-nsc"));
        amountField.setWidth(537.0F);
        amountField.setHeight(77.0F);
        amountField.setOnscreenKeyboard(new KeyboardType7Listener(this, amountField));
        amountField.setPosition(658.0F, 373.0F);
        window.addActor(amountField);

        // OTP row: frame, emailField, getOtpButton4 and idLabel; all four start hidden and are
        // shown only by toggleOtpMode.
        otpInputFrame = new Image(Assets.getDrawable("db-form-input"));
        otpInputFrame.setWidth(321.0F);
        otpInputFrame.setHeight(92.0F);
        otpInputFrame.setPosition(650.0F, 250.0F);
        window.addActor(otpInputFrame);

        emailField = new TextField(null, style);
        emailField.setMessageText(Assets.getString("str-nmotp"));
        emailField.setWidth(300.0F);
        emailField.setHeight(44.0F);
        emailField.setOnscreenKeyboard(new KeyboardType6Listener(this));
        emailField.setPosition(660.0F, 273.0F);
        window.addActor(emailField);

        idLabel = new Label(Assets.getString("str-kndo"), Assets.SkinHolder.skin, "roboto-font", new Color(2054260479));
        idLabel.addListener(new ShowErrorIfSetListener(this));
        idLabel.setWidth(175.0F);
        idLabel.setHeight(53.0F);
        idLabel.setWrap(true);
        idLabel.setFontScale(0.8F);
        idLabel.setPosition(989.0F, 273.0F);
        window.addActor(idLabel);

        // getOtpButton4 starts unselected and untouchable, together with emailField; toggleOtpMode
        // enables both only for a verified phone.
        getOtpButton4 = new SelectableItem(new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110, "roboto-font",
                0.8F, 1480396287, 20.0F, 0.0F), new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110, "roboto-font",
                0.8F, 386926079, 20.0F, 0.0F), true);
        getOtpButton4.setSelected(false);
        getOtpButton4.setTouchable(Touchable.disabled);
        emailField.setTouchable(Touchable.disabled);
        getOtpButton4.addListener(new TransferRequestListener(this, amountField));
        getOtpButton4.setPosition(1382.0F, 396.0F);
        window.addActor(getOtpButton4);
        confirmButton = new LabeledButton(Assets.getString("wdp-dy"), "db-btn-1", 1.3F, -1);
        confirmButton.setPosition(750.0F, 250.0F);
        window.addActor(confirmButton);
        confirmButton.addListener(new ConfirmTransferListener(this, amountField));

        // Starting state matches what toggleEmailMode produces: tabSilver selected, OTP row hidden
        // and confirmButton at (750,250).
        tabSilver.setSelected(true);
        otpInputFrame.setVisible(false);
        emailField.setVisible(false);
        getOtpButton4.setVisible(false);
        idLabel.setVisible(false);
    }

    /**
     * Rebuilds the window into the transfer form after a balance change and writes the new
     * balances into GameState. The order matters: clearStageActors empties the content,
     * refreshPanels adds side tabs and notice content, the settings tab is then forced selected,
     * and clearPopupActors removes the notice content while keeping the side column. Removal is
     * queued as an action, so each clear marks only actors present at that moment and
     * buildSecurityPanel's new actors survive.
     */
    public void reloadSecurityPanel(long money, long savedMoney) {
        mainState = 5;
        subState = 1;
        clearStageActors();
        refreshPanels();
        tabPersonal.setSelected(false);
        tabSettings.setSelected(true);
        tabNotice.setSelected(false);
        // Both latches reset so the first toggleOtpMode or toggleEmailMode call on the new form
        // takes effect.
        flagB = true;
        flagA = true;
        subState = 2;
        clearPopupActors();
        buildSecurityPanel();
        // GameState is updated before the labels so later refreshes (updateGold reads silver from
        // GameState) agree with what is shown.
        GameState.currentUser.gold = money;
        GameState.currentUser.silver = savedMoney;
        securityInfoPanel.setValue(Formatter.format(savedMoney));
        moneyLabel.setAmount(Formatter.format(money));
    }

    /**
     * Shows GameState's agreement text in a label that wraps at 920 px inside a scroll pane,
     * placed in a 920x467 box at (637,225) and pinned to its top.
     */
    public void buildAgreementPanel() {
        otpLabel = new Label(GameState.agreementText, Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        otpLabel.setWrap(true);
        Table content = new Table();
        content.defaults().expandX();
        content.add(otpLabel).width(920.0F);

        ScrollPane pane = new ScrollPane(content, Assets.SkinHolder.skin);

        Table container = new Table();
        container.setWidth(920.0F);
        container.setHeight(467.0F);
        container.setPosition(637.0F, 225.0F);
        container.add(pane).expand().align(Align.top);
        window.addActor(container);
    }

    public void showMainPanel() {
        setMainVisible(true);
    }

    /**
     * Builds the four pages of the phone-security flow, all placed at (626,218) with child
     * coordinates relative to the page: page one enters or shows a phone, page two takes an OTP,
     * page three shows status with the OTP switch, page four is a confirm popup. show picks page
     * three with the progress bars and options marked, otherwise page one. updateOtpState runs
     * last because it reads widgets from pages three and four and blackOverlay.
     */
    public void setMainVisible(boolean show) {
        securityPanel = new SecurityPanel(1);
        securityPanel.setPosition(874, 622);
        window.addActor(securityPanel);

        pageOne = new Table();
        pageOne.setWidth(943);
        pageOne.setHeight(387);

        Label titleOne = new Label(Assets.getString("wdp-p-b1"), Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        titleOne.setFontScale(1.2F);
        titleOne.setAlignment(Align.center);
        titleOne.setWidth(943.0F);
        titleOne.setHeight(60.0F);
        titleOne.setPosition(0.0F, 321.0F);
        pageOne.addActor(titleOne);

        Label hintOne = new Label(Assets.getString("wdp-str1"), Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        hintOne.setAlignment(Align.center);
        hintOne.setWidth(945.0F);
        hintOne.setHeight(34.0F);
        hintOne.setPosition(0.0F, 273.0F);
        hintOne.setFontScale(0.9F);
        pageOne.addActor(hintOne);

        try {
            Image frameOne;
            // A recorded phone gets the "db-baomat-otpbg2" frame, and further down the input is
            // hidden behind a read-only label; without one the plain input frame is used.
            if (GameState.currentUser.phone != null && !GameState.currentUser.phone.equals("")) {
                frameOne = new Image(Assets.getDrawable("db-baomat-otpbg2"));
            } else {
                frameOne = new Image(Assets.getDrawable("db-form-input"));
            }

            frameOne.setWidth(554.0F);
            frameOne.setHeight(93.0F);
            frameOne.setPosition(183.0F, 151.0F);
            pageOne.addActor(frameOne);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(-1);
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2.0F);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(2104985599);

        final TextField phoneInput = new TextField(null, style);
        phoneInput.setMessageText(Assets.getString("wdip-nsdt"));
        phoneInput.setWidth(534.0F);
        phoneInput.setHeight(93.0F);
        phoneInput.setOnscreenKeyboard(new KeyboardType11Listener(this, phoneInput));
        phoneInput.setPosition(193.0F, 151.0F);
        pageOne.addActor(phoneInput);

        try {
            if (GameState.currentUser.phone != null && !GameState.currentUser.phone.equals("")) {
                phoneInput.setVisible(false);

                Label phoneText = new Label(GameState.currentUser.phone, Assets.SkinHolder.skin, "avobold-font", new Color(533164287));
                phoneText.setWidth(554.0F);
                phoneText.setHeight(93.0F);
                phoneText.setAlignment(Align.center);
                phoneText.setPosition(183.0F, 151.0F);
                phoneText.setFontScale(1.5F);
                phoneText.setTouchable(Touchable.disabled);
                pageOne.addActor(phoneText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LabeledButton nextButton = new LabeledButton(Assets.getString("wdp-t"), "db-btn-1", 1.3F, -1);
        nextButton.setPosition(296.0F, 30.0F);
        nextButton.addListener(new NameConfirmClick(this, phoneInput));
        pageOne.addActor(nextButton);

        pageTwo = new Table();
        pageTwo.setWidth(943.0F);
        pageTwo.setHeight(387.0F);

        Label titleTwo = new Label(Assets.getString("wdp-p-b2"), Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        titleTwo.setFontScale(1.2F);
        titleTwo.setAlignment(Align.center);
        titleTwo.setWidth(943.0F);
        titleTwo.setHeight(60.0F);
        titleTwo.setPosition(0.0F, 321.0F);
        pageTwo.addActor(titleTwo);

        Label hintTwo = new Label(Assets.getString("wdp-str2"), Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        hintTwo.setAlignment(Align.center);
        hintTwo.setWidth(945.0F);
        hintTwo.setHeight(34.0F);
        hintTwo.setPosition(0.0F, 273.0F);
        hintTwo.setFontScale(0.9F);
        pageTwo.addActor(hintTwo);

        Image frameTwo = new Image(Assets.getDrawable("db-form-input"));
        frameTwo.setWidth(554.0F);
        frameTwo.setHeight(93.0F);
        frameTwo.setPosition(183.0F, 151.0F);
        pageTwo.addActor(frameTwo);

        // otpField is shared through the field; its keyboard is PrimaryFieldKeyboard and its
        // request button is getOtpButton with ClearPrimaryFieldClick.
        otpField = new TextField(null, style);
        otpField.setMessageText(Assets.getString("str-nmotp"));
        otpField.setWidth(534.0F);
        otpField.setHeight(93.0F);
        otpField.setOnscreenKeyboard(new PrimaryFieldKeyboard(this));
        otpField.setPosition(193.0F, 151.0F);
        pageTwo.addActor(otpField);

        getOtpButton = new SelectableItem(new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110, "roboto-font",
                0.8F, 1480396287, 20.0F, 0.0F), new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110, "roboto-font",
                0.8F, 386926079, 20.0F, 0.0F), true);
        getOtpButton.addListener(new ClearPrimaryFieldClick(this));
        getOtpButton.setPosition(750.0F, 170.0F);
        getOtpButton.setSelected(false);
        pageTwo.addActor(getOtpButton);

        Label resendLabel = new Label(Assets.getString("str-kndo"), Assets.SkinHolder.skin, "roboto-font", new Color(2054260479));
        resendLabel.addListener(new ShowPendingNameClick(this));
        resendLabel.setWidth(175.0F);
        resendLabel.setHeight(53.0F);
        resendLabel.setFontScale(0.8F);
        resendLabel.setPosition(638.0F, 50.0F);
        resendLabel.setWrap(true);
        pageTwo.addActor(resendLabel);

        LabeledButton activateButton = new LabeledButton(Assets.getString("wdp-kh"), "db-btn-1", 1.3F, -1);
        activateButton.addListener(new SendTextMessageClick(this));
        activateButton.setPosition(296.0F, 30.0F);
        pageTwo.addActor(activateButton);

        pageThree = new Table();
        pageThree.setWidth(943.0F);
        pageThree.setHeight(387.0F);
        phoneValueLabel = new Label(Assets.getString("wdp-p-b3"), Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        phoneValueLabel.setFontScale(1.2F);
        phoneValueLabel.setAlignment(Align.center);
        phoneValueLabel.setWidth(943.0F);
        phoneValueLabel.setHeight(60.0F);
        phoneValueLabel.setPosition(0.0F, 321.0F);
        pageThree.addActor(phoneValueLabel);

        Label hintThree = new Label(Assets.getString("wdp-str3"), Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        hintThree.setAlignment(Align.center);
        hintThree.setWidth(945.0F);
        hintThree.setHeight(34.0F);
        hintThree.setPosition(0.0F, 273.0F);
        hintThree.setFontScale(0.9F);
        pageThree.addActor(hintThree);

        Image frameThree = new Image(Assets.getDrawable("db-baomat-otpbg2"));
        frameThree.setWidth(554.0F);
        frameThree.setHeight(93.0F);
        frameThree.setPosition(183.0F, 151.0F);
        pageThree.addActor(frameThree);

        // The phone label on page three is also refreshed by updateOtpState, so it follows later
        // phone changes without a rebuild.
        securePhoneLabel = new Label(GameState.currentUser.phone, Assets.SkinHolder.skin, "avobold-font", new Color(533164287));
        securePhoneLabel.setWidth(554.0F);
        securePhoneLabel.setHeight(93.0F);
        securePhoneLabel.setAlignment(Align.center);
        securePhoneLabel.setPosition(183.0F, 151.0F);
        securePhoneLabel.setFontScale(1.5F);
        pageThree.addActor(securePhoneLabel);

        Label otpSwitchLabel = new Label(Assets.getString("wdp-btotp"), Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        otpSwitchLabel.setWidth(283.0F);
        otpSwitchLabel.setHeight(55.0F);
        otpSwitchLabel.setAlignment(Align.center);
        otpSwitchLabel.setPosition(65.0F, 40.0F);
        otpSwitchLabel.setFontScale(0.8F);
        pageThree.addActor(otpSwitchLabel);

        Image changePhoneButton = new Image(Assets.SkinHolder.skin.getDrawable("db-baomat-doisdt"));
        changePhoneButton.addListener(new ModeFourClick(this));
        changePhoneButton.setPosition(662.0F, 43.0F);
        pageThree.addActor(changePhoneButton);

        pageFour = new Table();

        // Page four uses absolute window coordinates for its children (around x 689 to 1523)
        // instead of page-relative ones, because the page is positioned at (0,0) when shown.
        Image popupBackground = new Image(Assets.getDrawable("db-pp-xn1"));
        popupBackground.setWidth(834.0F);
        popupBackground.setHeight(379.0F);
        popupBackground.setPosition(689.0F, 302.0F);
        pageFour.addActor(popupBackground);

        Image glassIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        glassIcon.setScale(1.33F);
        glassIcon.setPosition(707.0F, 447.0F);
        pageFour.addActor(glassIcon);

        Label popupLabel = new Label(Assets.getString("wdp-str4"), Assets.SkinHolder.skin, "roboto-font", new Color(-1079125249));
        popupLabel.setAlignment(Align.center);
        popupLabel.setWrap(true);
        popupLabel.setWidth(724.0F);
        popupLabel.setHeight(79.0F);
        popupLabel.setPosition(738.0F, 549.0F);
        pageFour.addActor(popupLabel);

        Image popupFrame = new Image(Assets.getDrawable("db-form-input"));
        popupFrame.setWidth(587.0F);
        popupFrame.setHeight(86.0F);
        popupFrame.setPosition(813.0F, 447.0F);
        pageFour.addActor(popupFrame);

        phoneField = new TextField(null, style);
        phoneField.setMessageText(Assets.getString("str-nmotp"));
        phoneField.setWidth(388.0F);
        phoneField.setHeight(71.0F);
        phoneField.setOnscreenKeyboard(new SecondaryFieldKeyboard(this));
        phoneField.setPosition(827.0F, 458.0F);
        pageFour.addActor(phoneField);

        otpRequestButton = new SelectableItem(new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110, "roboto-font",
                0.8F, 1480396287, 20.0F, 0.0F), new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110, "roboto-font",
                0.8F, 386926079, 20.0F, 0.0F), true);
        otpRequestButton.addListener(new ClearSecondaryFieldClick(this));

        otpRequestButton.setPosition(1220.0F, 466.0F);
        otpRequestButton.setSelected(true);
        pageFour.addActor(otpRequestButton);

        sendOtpButton = new LabeledButton(Assets.getString("wdp-strtotp"), "db-btn-10", 1f, -1);
        sendOtpButton.addListener(new SendSecondaryClick(this));
        sendOtpButton.setPosition(965.0F, 365.0F);
        pageFour.addActor(sendOtpButton);

        Image popupCloseIcon = ButtonFactory.createImage("db-ic-close");
        popupCloseIcon.addListener(new HidePanelClick(this));
        popupCloseIcon.setPosition(1462.0F, 630.0F);
        pageFour.addActor(popupCloseIcon);

        // The switch and settingIcon share a spot near (343,40); updateOtpState slides the icon to
        // x 395 when OTP is on and back to x 343 when it is off, in 0.1 s.
        toggleSwitch = new SelectableItem("btn-off", "btn-on", true);
        settingIcon = new Image(Assets.SkinHolder.skin.getDrawable("setting-on"));

        toggleSwitch.addListener(new TogglePanelClick(this));
        toggleSwitch.setPosition(343.0F, 43.0F);
        pageThree.addActor(toggleSwitch);
        settingIcon.addListener(new ToggleSidePanelClick(this));
        settingIcon.setPosition(343.0F, 40.0F);
        pageThree.addActor(settingIcon);

        // GameState.currentUser.phone must be non-null here. When it is empty, the OTP request and the
        // OTP field on page two stay untouchable.
        if (GameState.currentUser.phone.equals("")) {
            getOtpButton.setSelected(false);
            getOtpButton.setTouchable(Touchable.disabled);
            otpField.setTouchable(Touchable.disabled);
        } else {
            getOtpButton.setSelected(true);
            getOtpButton.setTouchable(Touchable.enabled);
            activateButton.setTouchable(Touchable.enabled);
            otpField.setTouchable(Touchable.enabled);
        }

        // Page four is hidden and moved to y 1080, the top edge of a 1080-high window, so it
        // starts out of view.
        pageFour.setVisible(false);
        pageOne.setPosition(626.0F, 218.0F);
        pageTwo.setPosition(626.0F, 218.0F);
        pageThree.setPosition(626.0F, 218.0F);
        pageFour.setPosition(0.0F, 1080.0F);
        window.addActor(pageOne);
        window.addActor(pageTwo);
        window.addActor(pageThree);
        window.addActor(pageFour);

        if (show) {
            pageOne.setVisible(false);
            pageTwo.setVisible(false);
            pageThree.setVisible(true);
            securityPanel.getLeftBar().setSelected(true);
            securityPanel.getOption2().setImagesState(true);
            securityPanel.getRightBar().setSelected(true);
            securityPanel.getOption3().setImagesState(true);
        } else {
            pageOne.setVisible(true);
            pageTwo.setVisible(false);
            pageThree.setVisible(false);
        }

        updateOtpState();
    }

    /**
     * Moves the security flow forward: 2 swaps page one for page two, marks the left bar and
     * option two, and sets the OTP controls by whether a phone is on record; 3 swaps page two for
     * page three, marks the right bar and option three, and refreshes OTP state. Case 3 hides only
     * page two, so it expects page one to be hidden already. Any other value does nothing.
     */
    public void showSubTab(int i) {
        switch (i) {
            case 2:
                pageOne.setVisible(false);
                pageTwo.setVisible(true);
                securityPanel.getLeftBar().setSelected(true);
                securityPanel.getOption2().setImagesState(true);

                // Like setMainVisible, this reads the phone with equals and so needs it to be
                // non-null.
                if (GameState.currentUser.phone.equals("")) {
                    getOtpButton.setSelected(false);
                    getOtpButton.setTouchable(Touchable.disabled);
                    otpField.setTouchable(Touchable.disabled);
                } else {
                    getOtpButton.setSelected(true);
                    getOtpButton.setTouchable(Touchable.enabled);
                    otpField.setTouchable(Touchable.enabled);
                }
                break;
            case 3:
                pageTwo.setVisible(false);
                pageThree.setVisible(true);
                securityPanel.getRightBar().setSelected(true);
                securityPanel.getOption3().setImagesState(true);
                updateOtpState();
                break;
        }
    }

    /**
     * Syncs page three and the page-four popup with the user's OTP flag while security is enabled
     * ("1"). OTP on (1): title "wdp-p-b3", switch on, icon slides right, popup field emptied and
     * its buttons re-enabled, with any queued actions on the request button dropped. OTP off (0):
     * title "wdp-p-b4", switch off, icon slides back, popup hidden and parked at y 1080, overlay
     * hidden. Any other combination leaves every widget unchanged.
     */
    public void updateOtpState() {
        if (GameState.currentUser.otpEnabled == 1 && GameState.securityEnabled.equals("1")) {
            phoneValueLabel.setText(Assets.getString("wdp-p-b3"));
            toggleSwitch.setImagesState(true);
            settingIcon.addAction(Actions.moveTo(395.0F, 40.0F, 0.1F));
            phoneField.setText("");
            otpRequestButton.setSelected(true);
            otpRequestButton.clearActions();
            otpRequestButton.setTouchable(Touchable.enabled);
            sendOtpButton.addAction(Actions.alpha(1.0F));
            sendOtpButton.setTouchable(Touchable.enabled);
            securePhoneLabel.setText(GameState.currentUser.phone);
        } else if (GameState.currentUser.otpEnabled == 0 && GameState.securityEnabled.equals("1")) {
            phoneValueLabel.setText(Assets.getString("wdp-p-b4"));
            toggleSwitch.setImagesState(false);
            settingIcon.addAction(Actions.moveTo(343.0F, 40.0F, 0.1F));
            pageFour.setVisible(false);
            pageFour.setPosition(0.0F, 1080.0F);
            blackOverlay.setVisible(false);
            securePhoneLabel.setText(GameState.currentUser.phone);
        }
    }

    /**
     * Builds the three-page change-phone flow at (626,218): page one shows the current phone and
     * takes an OTP, page two takes the new phone, page three shows GameState's prefix with the
     * nickname and a finish button. Page one is only hidden, never removed, so JoinRoomClick on
     * page two can still read the OTP typed into otpInput together with newPhoneInput.
     */
    public void buildChangePhonePanel() {
        securityPanel = new SecurityPanel(2);
        securityPanel.setPosition(874, 622);
        window.addActor(securityPanel);

        pageOne = new Table();
        pageOne.setWidth(943);
        pageOne.setHeight(387);

        Label titleOne = new Label(Assets.getString("wdp-p-changesdt") + " " + GameState.currentUser.phone, Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        titleOne.setFontScale(1.2F);
        titleOne.setAlignment(Align.center);
        titleOne.setWidth(943.0F);
        titleOne.setHeight(60.0F);
        titleOne.setPosition(0.0F, 321.0F);
        pageOne.addActor(titleOne);

        Label hintOne = new Label(Assets.getString("wdp-strchangesdt"), Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        hintOne.setAlignment(Align.center);
        hintOne.setWidth(945.0F);
        hintOne.setHeight(34.0F);
        hintOne.setPosition(0.0F, 273.0F);
        hintOne.setFontScale(0.9F);
        pageOne.addActor(hintOne);

        Image frameOne = new Image(Assets.getDrawable("db-form-input"));
        frameOne.setWidth(554.0F);
        frameOne.setHeight(93.0F);
        frameOne.setPosition(183.0F, 151.0F);
        pageOne.addActor(frameOne);

        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.SkinHolder.getFont("roboto-font");
        style.fontColor = new Color(-1);
        style.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2.0F);
        style.messageFont = Assets.SkinHolder.getFont("roboto-font");
        style.messageFontColor = new Color(2104985599);
        TextField otpInput = new TextField(null, style);
        otpInput.setMessageText(Assets.getString("str-nmotp"));
        otpInput.setWidth(534.0F);
        otpInput.setHeight(93.0F);
        otpInput.setOnscreenKeyboard(new NameFieldKeyboard(this, otpInput));
        otpInput.setPosition(193.0F, 151.0F);
        pageOne.addActor(otpInput);

        // getOtpButton2 starts selected and receives otpInput, so its listener can reach the same
        // field the user types the OTP into.
        getOtpButton2 = new SelectableItem(new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110, "roboto-font", 0.8F, 1480396287, 20.0F, 0.0F),
                new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110, "roboto-font", 0.8F, 386926079, 20.0F, 0.0F), true);
        getOtpButton2.addListener(new ClearAndResetClick(this, otpInput));
        getOtpButton2.setPosition(750.0F, 170.0F);
        getOtpButton2.setSelected(true);
        pageOne.addActor(getOtpButton2);

        LabeledButton nextButton = new LabeledButton(Assets.getString("wdp-t"), "db-btn-1", 1.3F, -1);
        nextButton.setPosition(296.0F, 30.0F);
        nextButton.addListener(new StartModeTwoClick(this));
        pageOne.addActor(nextButton);

        pageTwo = new Table();
        pageTwo.setWidth(943);
        pageTwo.setHeight(387);

        Label titleTwo = new Label(Assets.getString("wdp-p-changesdt2"), Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        titleTwo.setFontScale(1.2F);
        titleTwo.setAlignment(Align.center);
        titleTwo.setWidth(943.0F);
        titleTwo.setHeight(60.0F);
        titleTwo.setPosition(0.0F, 321.0F);
        pageTwo.addActor(titleTwo);

        Label hintTwo = new Label(Assets.getString("wdp-strchangesdt2"), Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        hintTwo.setAlignment(Align.center);
        hintTwo.setWidth(945.0F);
        hintTwo.setHeight(34.0F);
        hintTwo.setPosition(0.0F, 273.0F);
        hintTwo.setFontScale(0.9F);
        pageTwo.addActor(hintTwo);

        Image frameTwo = new Image(Assets.getDrawable("db-form-input"));
        frameTwo.setWidth(554.0F);
        frameTwo.setHeight(93.0F);
        frameTwo.setPosition(183.0F, 151.0F);
        pageTwo.addActor(frameTwo);

        TextField newPhoneInput = new TextField(null, style);
        newPhoneInput.setMessageText(Assets.getString("wdip-nsdtm"));
        newPhoneInput.setWidth(534.0F);
        newPhoneInput.setHeight(93.0F);
        newPhoneInput.setOnscreenKeyboard(new KeyboardType11ForFieldListener(this, newPhoneInput));
        newPhoneInput.setPosition(193.0F, 151.0F);
        pageTwo.addActor(newPhoneInput);

        LabeledButton activateButton = new LabeledButton(Assets.getString("wdp-kh"), "db-btn-1", 1.3F, -1);
        activateButton.addListener(new JoinRoomClick(this, newPhoneInput, otpInput));
        activateButton.setPosition(296.0F, 30.0F);
        pageTwo.addActor(activateButton);

        pageThree = new Table();
        pageThree.setWidth(943);
        pageThree.setHeight(387);

        Label titleThree = new Label(Assets.getString("wdp-p-changesdt3"), Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        titleThree.setFontScale(1.2F);
        titleThree.setAlignment(Align.center);
        titleThree.setWidth(943.0F);
        titleThree.setHeight(60.0F);
        titleThree.setPosition(0.0F, 321.0F);
        pageThree.addActor(titleThree);

        Label hintThree = new Label(Assets.getString("wdp-strchangesdt3"), Assets.SkinHolder.skin, "roboto-font", new Color(-1584024833));
        hintThree.setAlignment(Align.center);
        hintThree.setWidth(945.0F);
        hintThree.setHeight(34.0F);
        hintThree.setPosition(0.0F, 273.0F);
        hintThree.setFontScale(0.9F);
        pageThree.addActor(hintThree);

        Image frameThree = new Image(Assets.getDrawable("db-baomat-otpbg2"));
        frameThree.setWidth(554.0F);
        frameThree.setHeight(93.0F);
        frameThree.setPosition(183.0F, 151.0F);
        pageThree.addActor(frameThree);

        Label resultLabel = new Label(GameState.phoneChangedPrefix + " " + GameState.currentUser.nickname, Assets.SkinHolder.skin, "avobold-font", new Color(533164287));
        resultLabel.setColor(new Color(533164287));
        resultLabel.setWidth(554.0F);
        resultLabel.setHeight(93.0F);
        resultLabel.setAlignment(Align.center);
        resultLabel.setPosition(183.0F, 151.0F);
        resultLabel.setFontScale(1.3F);
        pageThree.addActor(resultLabel);

        LabeledButton doneButton = new LabeledButton(Assets.getString("wdst-x"), "db-btn-1", 1.3F, -1);
        doneButton.setPosition(296.0F, 30.0F);
        doneButton.addListener(new ReturnToMenuClick(this));
        pageThree.addActor(doneButton);

        pageOne.setPosition(626.0F, 218.0F);
        pageTwo.setPosition(626.0F, 218.0F);
        pageThree.setPosition(626.0F, 218.0F);
        pageOne.setVisible(true);
        pageTwo.setVisible(false);
        pageThree.setVisible(false);
        window.addActor(pageOne);
        window.addActor(pageTwo);
        window.addActor(pageThree);
    }

    /**
     * Draws the fixed header of the history view: a title with the upper-cased currency name, a
     * 891x364 background and four column headers. Columns start at x 651, 838, 1072 and 1281 with
     * widths 187, 235, 210 and 262, so 651 + 187 = 838 marks the first separator and 1281 + 262 =
     * 1543 reaches the background's right edge at 651 + 891 = 1542.
     */
    public void buildHistoryHeader() {
        Label titleLabel = new Label(Assets.getString("wdp-lsr") + " " + GameState.currencyName.toUpperCase(), Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
        titleLabel.setAlignment(Align.center);
        titleLabel.setWidth(607.0F);
        titleLabel.setHeight(53.0F);
        titleLabel.setFontScale(1.0F);
        titleLabel.setPosition(769.0F, 640.0F);
        window.addActor(titleLabel);

        Image background = new Image(Assets.getDrawable("db-bgthe"));
        background.setWidth(891.0F);
        background.setHeight(364.0F);
        background.setPosition(651.0F, 212.0F);
        window.addActor(background);

        Image headerBar = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
        headerBar.setScale(0.73F);
        headerBar.setPosition(651.0F, 548.0F);
        window.addActor(headerBar);

        Image separator1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        Image separator2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        Image separator3 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        separator1.setPosition(838.0F, 548.0F);
        separator2.setPosition(1072.0F, 548.0F);
        separator3.setPosition(1281.0F, 548.0F);
        window.addActor(separator1);
        window.addActor(separator2);
        window.addActor(separator3);

        Label timeHeader = new Label(Assets.getString("str-tg"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
        Label amountHeader = new Label(Assets.getString("wdp-cgd"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
        Label actionHeader = new Label(Assets.getString("wdut-hd"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
        Label balanceHeader = new Label(Assets.getString("wdp-ctk"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
        timeHeader.setWidth(187.0F);
        timeHeader.setHeight(79.0F);
        amountHeader.setWidth(235.0F);
        amountHeader.setHeight(79.0F);
        actionHeader.setWidth(210.0F);
        actionHeader.setHeight(79.0F);
        balanceHeader.setWidth(262.0F);
        balanceHeader.setHeight(79.0F);
        timeHeader.setAlignment(Align.center);
        amountHeader.setAlignment(Align.center);
        actionHeader.setAlignment(Align.center);
        balanceHeader.setAlignment(Align.center);
        timeHeader.setPosition(651.0F, 548.0F);
        amountHeader.setPosition(838.0F, 548.0F);
        actionHeader.setPosition(1072.0F, 548.0F);
        balanceHeader.setPosition(1281.0F, 548.0F);
        window.addActor(timeHeader);
        window.addActor(amountHeader);
        window.addActor(actionHeader);
        window.addActor(balanceHeader);
    }

    /**
     * Fills the history list under the header, one 890x60 row per message. A message that throws
     * DataException is skipped; rows are striped by source index (i % 2), so if message 1 fails,
     * messages 0 and 2 both get stripe 0. The scroll box is 890x337 at (651,211), reaching y 548
     * where the header bar starts.
     */
    public void buildHistoryList(MessageArray history) {
        Table table = new Table();
        for (int i = 0; i < history.size(); i++) {
            try {
                Message item = history.getMessage(i);
                // The date falls back to the current time when "i4" is not in "yyyy-MM-dd
                // HH:mm:ss" form, because the ParseException is caught and date keeps its initial
                // value.
                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    date = format.parse(item.getString("i4"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String dateText = Formatter.formatDate(date);
                String timeText = Formatter.formatTime(date);
                String typeText = "";

                // Type 0 shows the "wdp-hd-r" text, type 1 shows "wdp-hd-g", and any other value
                // leaves the type column empty.
                if (item.getInt("g20") == 0) {
                    typeText = Assets.getString("wdp-hd-r");
                } else if (item.getInt("g20") == 1) {
                    typeText = Assets.getString("wdp-hd-g");
                }

                table.add(new HistoryHeaderRow(i % 2, dateText, timeText, item.getValue("b7"), typeText, item.getValue("b11"))).width(890.0F).height(60.0F).align(Align.top);
                table.row();
            } catch (DataException e) {
                e.printStackTrace();
            }
        }

        ScrollPane pane = new ScrollPane(table, Assets.SkinHolder.skin);
        Table container = new Table();
        container.setPosition(651.0F, 211.0F);
        container.setWidth(890.0F);
        container.setHeight(337.0F);
        container.add(pane).expand().align(Align.top);
        window.addActor(container);
    }

    /**
     * Swaps the header avatar for one built from the user's current avatar and VIP, at the same
     * 210x210 size and position. The old one is removed by a queued action, and the new one is
     * added at the end of the children so it would draw over the plate; toFront puts the plate
     * back on top. The new avatar gets StartGameClick, not the listener buildInfoPanel attaches.
     */
    public void refreshAvatar() {
        avatarView.addAction(Actions.removeActor(avatarView));
        avatarView = new PlayerInfoPanel2(GameState.currentUser.avatar, 210, 210, 1, GameState.currentUser.vip, 1.0F, false, 0.0F, 0.0F, false);
        avatarView.addListener(new StartGameClick(this));
        avatarView.setPosition(800.0F, 623.0F);
        window.addActor(avatarView);
        avatarPlate.toFront();
    }

    /**
     * Returns to the header page: sets mainState to 1, clears content, queues removal of the
     * second-row tabs, rebuilds the header and builds a new account tab row. The email and phone
     * labels are then overwritten when the user has non-empty values.
     */
    public void resetDialog() {
        if (window != null && mainState == 1 || mainState == 2 || mainState == 3 || mainState == 4) {
            mainState = 1;
            clearStageActors();
            removeSubActors();
            buildInfoPanel();
            buildTabs();

            if (GameState.currentUser.email != null && !GameState.currentUser.email.equals("") && nameLabel != null) {
                nameLabel.setText(GameState.currentUser.email);
            }

            if (GameState.currentUser.phone != null && !GameState.currentUser.phone.equals("") && phoneLabel != null) {
                phoneLabel.setText(GameState.currentUser.phone);
            }
        }
    }

    /**
     * Builds the avatar picker: tiles for avatar ids 1 to 17 (17 tiles), six per row, so rows of
     * 6, 6 and 5. Each tile is 135 wide with 25 px side padding, so a row is 6 × 185 = 1110 px,
     * inside the 1177 px scroll width; rows are 165 px high, so three rows take 495 px of the 550
     * px height. The tile whose index equals the user's avatar starts selected, and each tile gets
     * its own ConfirmItemClick.
     */
    private ScrollPane buildAvatarGrid() {
        Table table = new Table();

        int column = 0;
        for (int avatarId = 1; avatarId < 18; avatarId++) {
            PlayerInfoPanel2 avatar = new PlayerInfoPanel2(avatarId, 135, 135, 1, GameState.currentUser.vip, 1.0F, false, 0.0F, 0.0F, true);
            avatar.setAvatarPosition(5.0F, 5.0F);

            // The tile matching the player's current avatar index starts selected.
            // (GameState.currentUser.avatar is that index.)
            if (avatar.getAvatarIndex() == GameState.currentUser.avatar) {
                avatar.toggleSelected();
            }

            avatar.addListener(new ConfirmItemClick(this, avatar));
            table.add(avatar).width(135.0F).height(135.0F).padLeft(25.0F).padRight(25.0F).padTop(15.0F).padBottom(15.0F);
            column++;
            // six avatars per row
            if (column == 6) {
                table.row();
                column = 0;
            }
        }

        itemScrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
        itemScrollPane.setZIndex(1);
        itemScrollPane.setWidth(1177.0F);
        itemScrollPane.setHeight(550.0F);
        itemScrollPane.setPosition(400.0F, 200.0F);
        window.addActor(itemScrollPane);

        return itemScrollPane;
    }

    /**
     * Reports the value setDirty last stored.
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Opens or closes the dialog. It first removes every StatusIcon2 from the main stage (hidden
     * now, removed on the next act) and every Window on popupStage; that loop runs over a copied
     * array, which is why it can call remove directly. Opening builds the window only if it is
     * null, re-adds it and scales it from 0.8 to 1 around (960,540), the centre of a 1920x1080
     * window, over 0.2 s with swingOut, or in one step when animate is false. Closing hands off to
     * disposeDialog.
     */
    public void showDialog(boolean show, boolean animate) {
        setDirty(show);

        for (Actor actor : stage.getActors()) {
            if (actor instanceof StatusIcon2) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }

        for (Actor actor : popupStage.getActors().toArray(Actor.class)) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }

        if (show) {
            if (window == null) {
                window = createWindow();
            }

            window.setVisible(true);
            popupStage.addActor(window);
            float duration = animate ? 0.2f : 0.0f;
            // Inside the show branch show is true, so the window is made touchable as the first
            // step of the sequence.
            Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
            Interpolation.SwingOut swingOut = Interpolation.swingOut;
            window.setOrigin(960.0F, 540.0F);
            window.setScale(0.8F);
            ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, duration, swingOut);
            window.addAction(Actions.sequence(Actions.touchable(touchable), scaleAction));
        } else {
            disposeDialog();
        }
    }

    /**
     * Lays out the ranking frame (1145x505 background, header bar scaled 0.94, a ScoreTable header
     * and a bottom shadow), then sends request 2029 and shows the loading panel. tableShadow is
     * untouchable so it does not block the list under it, and buildVipBadgeList relies on this
     * method having created it.
     */
    public void buildBoardPanel() {
        Image background = new Image(Assets.getDrawable("db-tx-background-bxh"));
        background.setWidth(1145.0F);
        background.setHeight(505.0F);
        background.setPosition(422.0F, 213.0F);
        window.addActor(background);

        Image headerBar = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
        headerBar.setScale(0.94F);
        headerBar.setPosition(422.0F, 620.0F);
        window.addActor(headerBar);

        ScoreTable header = new ScoreTable();
        window.addActor(header);

        tableShadow = new Image(Assets.getDrawable("db-tx-shadow"));
        tableShadow.setWidth(1230.0F);
        tableShadow.setHeight(82.0F);
        tableShadow.setPosition(376.0F, 210.0F);
        tableShadow.setTouchable(Touchable.disabled);
        window.addActor(tableShadow);

        NetworkClient.send(RequestFactory.buildRequest2029());
        setBlocker(true);
    }

    /**
     * Builds the theme page: the same side column as buildPersonalTabs with three tabs selected
     * from profileTab, plus InputDialog at (642,228), MessagePanel and HistoryPanel, the last two
     * hidden. It then sends request 2051 with argument 0 and shows the loading panel.
     * clearTabActors keeps all of these, so later tab switches only hide and show them.
     */
    public void buildThemePanel() {
        bgPrimary = new Image(Assets.getDrawable("db-ung-bg1"));
        bgPrimary.setWidth(1156.0F);
        bgPrimary.setHeight(500.0F);
        bgPrimary.setPosition(414.0F, 214.0F);
        window.addActor(bgPrimary);

        bgSecondary = new Image(Assets.getDrawable("db-ung-bg2"));
        bgSecondary.setWidth(211.0F);
        bgSecondary.setHeight(500.0F);
        bgSecondary.setPosition(414.0F, 214.0F);
        window.addActor(bgSecondary);

        tabTheme = new SelectableItem(new LabeledButton("db-p-tab-usl", 207, 107, Assets.getString("p-tb-mgt"), 210, "roboto-font", 1f, -1584024833, 0, 0),
                new LabeledButton("db-p-tab1-usl", 210, 107, Assets.getString("p-tb-mgt"), 210, "roboto-font", 1f, -172934401, 0, 0), true);
        tabTheme.addListener(new SwitchToModeOneClick(this));
        tabLanguage = new SelectableItem(new LabeledButton("db-p-tab-usl", 207, 99, Assets.getString("p-tb-thele"), 210, "roboto-font", 1f, -1584024833, 0, 0),
                new LabeledButton("db-p-tab2-sl", 210, 99, Assets.getString("p-tb-thele"), 210, "roboto-font", 1f, -172934401, 0, 0), true);
        tabLanguage.addListener(new ShowMenuClick(this));
        tabLogs = new SelectableItem(new LabeledButton("db-p-tab-usl", 207, 99, Assets.getString("p-tb-ls"), 210, "roboto-font", 1f, -1584024833, 0, 0),
                new LabeledButton("db-p-tab2-sl", 210, 99, Assets.getString("p-tb-ls"), 210, "roboto-font", 1f, -172934401, 0, 0), true);
        tabLogs.addListener(new SwitchToModeThreeClick(this));

        if (profileTab == 1) {
            tabTheme.setSelected(true);
            tabLanguage.setSelected(false);
            tabLogs.setSelected(false);
        } else if (profileTab == 2) {
            tabTheme.setSelected(false);
            tabLanguage.setSelected(true);
            tabLogs.setSelected(false);
        } else if (profileTab == 3) {
            tabTheme.setSelected(false);
            tabLanguage.setSelected(false);
            tabLogs.setSelected(true);
        }

        tabTheme.setPosition(416, 605);
        tabLanguage.setPosition(416, 507);
        tabLogs.setPosition(416, 410);
        window.addActor(tabTheme);
        window.addActor(tabLanguage);
        window.addActor(tabLogs);
        inputDialog = new InputDialog(this, inputPanel);
        inputDialog.setPosition(642.0F, 228.0F);
        window.addActor(inputDialog);
        messagePanel = new MessagePanel();
        window.addActor(messagePanel);
        historyPanel = new HistoryPanel();
        window.addActor(historyPanel);
        messagePanel.setVisible(false);
        historyPanel.setVisible(false);
        NetworkClient.send(RequestFactory.buildRequest2051(0));
        setBlocker(true);
    }

    /**
     * Switches the theme page to its second tab: selects it, sets profileTab to 2, clears other
     * content, and shows messagePanel alone among the three panels.
     */
    public void showSecondTab() {
        tabTheme.setSelected(false);
        tabLanguage.setSelected(true);
        tabLogs.setSelected(false);
        profileTab = 2;
        clearTabActors();
        inputDialog.setVisible(false);
        messagePanel.setVisible(true);
        historyPanel.setVisible(false);
    }

    /**
     * Places the reply to the ranking request, but only while mainState is 6 and subState is 1, so
     * a reply that arrives after the user moved on is dropped. Each entry becomes a 1145x60
     * ScoreTable row whose position argument comes from indexOf, the first equal element in the
     * vector. The scroll pane is scrolled to the top and sized 1145x407 at (422,213), ending at y
     * 620 where the header bar sits; tableShadow is then brought forward so it stays over the
     * list.
     */
    public void buildVipBadgeList(Vector<VipLevel> entries) {
        if (mainState == 6 && subState == 1) {
            Table table = new Table();
            table.setHeight(437.0F);
            table.defaults().expandX();

            for (VipLevel entry : entries) {
                table.add(new ScoreTable(entry.getLimit(), entries.indexOf(entry), entry.getVip(), entry.getCondition(),
                        entry.getChips(), entry.getAdvance(), entry.getAdvanceRate(), entry.getFeeRate()))
                        .width(1145.0F).height(60.0F);
                table.row();
            }

            rankScrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
            rankScrollPane.setZIndex(1);
            rankScrollPane.layout();
            rankScrollPane.setScrollPercentY(0f);
            rankScrollPane.debug();
            rankScrollPane.setWidth(1145.0F);
            rankScrollPane.setHeight(407.0F);

            Table container = new Table();
            container.setWidth(1145.0F);
            container.setHeight(407.0F);
            container.setPosition(422.0F, 213.0F);
            container.add(rankScrollPane).expand().align(Align.top);
            window.addActor(container);
            tableShadow.toFront();
        }
    }

    /**
     * Throws the window away: clears children, listeners and actions, resets mainState and
     * subState to 1 and nulls the field so the next showDialog(true) rebuilds it. It expects
     * window to be non-null.
     */
    public void disposeDialog() {
        window.clear();
        window.clearChildren();
        window.clearActions();
        mainState = 1;
        subState = 1;
        window = null;
        System.gc();
    }

    /**
     * Queues removal of the account tab row; the fields still point at the removed buttons until
     * buildTabs reassigns them.
     */
    public void removeTabActors() {
        for (Actor actor : window.getChildren()) {
            if (actor == tabAccount || actor == tabPhone || actor == tabEmail || actor == tabSecurity) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
    }

    /**
     * Queues removal of the second tab row in the same way.
     */
    public void removeSubActors() {
        for (Actor actor : window.getChildren()) {
            if (actor == tabInfo || actor == tabHistory || actor == tabRanking) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
    }

    /**
     * Clears all content while keeping StatusIcon2 actors, the close icon, avatarFrame, both tab
     * rows and blackOverlay. Removal is queued as an action rather than done in the loop, so the
     * children array is not changed while it is being iterated; the actors leave on the next act.
     * Any exception is caught and printed.
     */
    public void clearStageActors() {
        try {
            for (Actor actor : window.getChildren()) {
                if (!(actor instanceof StatusIcon2) && actor != closeIcon && actor != avatarFrame && actor != tabAccount
                        && actor != tabPhone && actor != tabEmail && actor != tabSecurity && actor != tabInfo && actor != tabHistory && actor != tabRanking && actor != blackOverlay) {
                    actor.addAction(Actions.removeActor(actor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as clearStageActors, but also keeps the personal side tabs and the two side
     * backgrounds, so only the content to the right of the side column goes.
     */
    public void clearPopupActors() {
        for (Actor actor : window.getChildren()) {
            if (!(actor instanceof StatusIcon2) && actor != closeIcon && actor != avatarFrame && actor != tabAccount
                    && actor != tabPhone && actor != tabEmail && actor != tabSecurity && actor != tabInfo && actor != tabHistory && actor != tabRanking && actor != tabPersonal
                    && actor != tabSettings && actor != tabNotice && actor != bgSecondary && actor != bgPrimary && actor != blackOverlay) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
    }

    /**
     * Same as clearStageActors, but also keeps the theme side tabs, the two backgrounds and the
     * three theme panels, which are switched by visibility instead of being rebuilt.
     */
    public void clearTabActors() {
        for (Actor actor : window.getChildren()) {
            if (!(actor instanceof StatusIcon2) && actor != closeIcon && actor != avatarFrame && actor != tabAccount
                    && actor != tabPhone && actor != tabEmail && actor != tabSecurity && actor != tabInfo && actor != tabHistory && actor != tabRanking && actor != tabTheme
                    && actor != tabLanguage && actor != tabLogs && actor != bgSecondary && actor != bgPrimary && actor != blackOverlay && actor != inputDialog
                    && actor != messagePanel && actor != historyPanel) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
    }

    /**
     * Selects the account tab, resets mainState and subState to 1, clears content and rebuilds the
     * header; the tab rows survive the clear, so they are not rebuilt.
     */
    public void resetToMain() {
        avatarFrame.switchTheme(true);
        tabAccount.setSelected(true);
        tabPhone.setSelected(false);
        tabEmail.setSelected(false);
        tabSecurity.setSelected(false);
        mainState = 1;
        subState = 1;
        clearStageActors();
        buildInfoPanel();
    }

    /**
     * Moves the security flow to page three.
     */
    public void showSecurityTab() {
        showSubTab(3);
    }

    /**
     * Sets the user's phone to an empty string and returns to the header, which then shows the
     * "wdp-ccn" text for the phone and hides button4 because the phone is non-null but empty.
     */
    public void clearRegion() {
        GameState.currentUser.phone = emptyString;
        resetToMain();
    }

    /**
     * Sets the level bar width from levelProgress, only on the header page where levelBar exists.
     * Progress 1 to 99 gives 2 × p + 30 (50 → 130, 99 → 228), 100 or more gives 250, and 0 or less
     * gives 30.
     */
    public void refreshLevel() {
        if (mainState == 1) {
            if (GameState.currentUser.levelProgress > 0 && GameState.currentUser.levelProgress < 100) {
                levelBarWidth = GameState.currentUser.levelProgress * 2 + 30;
            } else if (GameState.currentUser.levelProgress >= 100) {
                levelBarWidth = 250.0F;
            } else if (GameState.currentUser.levelProgress <= 0) {
                levelBarWidth = 30.0F;
            }

            levelBar.setWidth(levelBarWidth);
        }
    }

    /**
     * Shows a gold amount given by the caller without storing it: on (1,1) in the header coin
     * label, on (5,2) in the transfer form, where silver is re-read from GameState. Other state
     * pairs are ignored.
     */
    public void updateGold(long gold) {
        if (mainState == 1 && subState == 1) {
            coinLabel.setText(Formatter.format(gold));
        } else if (mainState == 5 && subState == 2) {
            moneyLabel.setAmount(Formatter.format(gold));
            securityInfoPanel.setValue(Formatter.format(GameState.currentUser.silver));
        }
    }

    /**
     * Switches the transfer form to the tabGold side once, guarded by flagA; a second call does
     * nothing until toggleEmailMode sets flagA again. The OTP row is shown and confirmButton moves
     * to (1218,256) only when security is enabled ("1"), and the row becomes usable only for a
     * verified phone.
     */
    public void toggleOtpMode() {
        if (flagA) {
            tabGold.setSelected(true);
            tabSilver.setSelected(false);
            flagB = true;
            flagA = !flagA;
            if (GameState.securityEnabled.equals("1")) {
                confirmButton.setPosition(1218.0F, 256.0F);
                otpInputFrame.setVisible(true);
                emailField.setVisible(true);
                getOtpButton4.setVisible(true);
                idLabel.setVisible(true);
                if (GameState.currentUser.phoneVerified == 1) {
                    getOtpButton4.setSelected(true);
                    getOtpButton4.setTouchable(Touchable.enabled);
                    emailField.setTouchable(Touchable.enabled);
                } else {
                    getOtpButton4.setSelected(false);
                    getOtpButton4.setTouchable(Touchable.disabled);
                    emailField.setTouchable(Touchable.disabled);
                }
            }
        }
    }

    /**
     * Switches the transfer form back to the tabSilver side: the relayout runs only while flagB is
     * true, but the OTP row is disabled and emailField emptied on every call.
     */
    public void toggleEmailMode() {
        if (flagB) {
            tabGold.setSelected(false);
            tabSilver.setSelected(true);

            flagA = true;
            flagB = !flagB;
            confirmButton.setPosition(750.0F, 250.0F);
            otpInputFrame.setVisible(false);
            emailField.setVisible(false);
            getOtpButton4.setVisible(false);
            idLabel.setVisible(false);
        }

        getOtpButton4.setSelected(false);
        getOtpButton4.setTouchable(Touchable.disabled);
        emailField.setTouchable(Touchable.disabled);
        emailField.setText("");
    }

    /**
     * Re-reads gold from GameState: any subState on the header page, only subState 2 on page 5.
     * Exceptions are caught and printed.
     */
    public void refreshCoins() {
        try {
            if (mainState == 1) {
                coinLabel.setText(Formatter.format(GameState.currentUser.gold));
            } else if (mainState == 5 && subState == 2) {
                moneyLabel.setAmount(Formatter.format(GameState.currentUser.gold));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a VIP badge for levels 1 to 29 at (1110,545); the style steps every five levels (1–5,
     * 6–10, 11–15, 16–20) and 21–29 also adds a star image at (1115,565) with the same scale. For
     * 0 or less, or 30 or more, nothing is added and vipBadge keeps its previous value.
     */
    public void buildVipBadge(int vip, float scale) {
        if (vip > 0 && vip < 30) {
            if (vip > 0 && vip <= 5) {
                vipBadge = new LabeledButton("VIP " + vip, "vip-1to5", 0.6F, -1);
            } else if (vip > 5 && vip <= 10) {
                vipBadge = new LabeledButton("VIP " + vip, "vip-6to10", 0.6F, -1);
            } else if (vip > 10 && vip <= 15) {
                vipBadge = new LabeledButton("VIP " + vip, "vip-11den15", 0.6F, -1);
            } else if (vip > 15 && vip <= 20) {
                vipBadge = new LabeledButton("VIP " + vip, "vip-16den20", 0.6F, -1);
            } else if (vip > 20) {
                vipBadge = new LabeledButton("VIP " + vip, "vip-tren20", 0.6F, -1972296705);
                vipStarImage = new Image(Assets.SkinHolder.skin.getDrawable("db-star-vip"));
                vipStarImage.setScale(scale);
                vipStarImage.setPosition(1115.0F, 565.0F);
                window.addActor(vipStarImage);
            }

            vipBadge.setPosition(1110.0F, 545.0F);
            // Align.center, so the badge scales around its middle.
            vipBadge.setOrigin(Align.center);
            vipBadge.setScale(scale);
            window.addActor(vipBadge);
        }
    }

    /**
     * The three getters return the panels built by buildThemePanel and are null before it runs.
     */
    public InputDialog getTabPage() {
        return inputDialog;
    }

    public MessagePanel getHistoryPage() {
        return messagePanel;
    }

    public HistoryPanel getRankingPage() {
        return historyPanel;
    }

    /**
     * Shows or hides the screen's shared status panel as a loading indicator at (840,400). It is
     * re-parented into the window when one exists, and toFront keeps it above panels added
     * earlier. Without a window only its loading state and visibility change.
     */
    public void setBlocker(boolean show) {
        screen.statusPanel.setPosition(840.0F, 400.0F);
        if (window != null) {
            window.addActor(screen.statusPanel);
        }

        screen.statusPanel.setLoading(show);
        screen.statusPanel.setVisible(show);
        screen.statusPanel.toFront();
    }
}
