/*
 * Builds and runs the account signup form. show lays out a clickable background, a banner, three
 * text fields, a register button and a back button on mainStage. Each frame, render draws
 * mainStage and then overlayStage before polling server messages. Register runs submit, which
 * checks the fields and sends a connect request carrying a platform code and a device id. Replies
 * come through the shared GameState.messages queue: a successful mid 1115 reply stores the
 * credentials and sends a join request, and a successful mid 1000 reply fills GameState and moves
 * to HomeScreen.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.PlayerProfile;
import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.LoginResponse;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.LoginBanner;
import dalrivio.coup.gamebaichamnet.ui.actions.ActionHelper;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Vector;

public class SignupScreen extends BaseGameScreen {

    private LoginBanner mascot;
    /**
     * Package-private so the keyboard listeners in this package can read the text and hand it to
     * InputPanel.
     */
    TextField nameField;
    /**
     * Second field on screen, at y 307; submit reads its text as the password.
     */
    TextField confirmField;
    /**
     * Third field on screen, at y 172; submit requires its text to equal confirmField's text
     * exactly.
     */
    TextField passwordField;
    private LabeledButton registerButton;
    /**
     * submit overwrites this with nameField's text, and handleMessages3 stores whatever value it
     * holds when a successful reply arrives.
     */
    private String username = "sigup";
    /**
     * Set from confirmField on every submit, before any check runs, and copied into
     * AppState.Settings on a successful mid 1115 reply.
     */
    private String password;

    /**
     * Field initializers run after super(game) returns, so InputPanel receives whatever mainStage
     * and overlayStage hold once the base constructor has finished.
     */
    InputPanel keyboard = new InputPanel(mainStage, overlayStage);

    public SignupScreen(MainGame game) {
        super(game);
    }

    @Override
    public InputProcessor getInputProcessor() {
        // The stages come first in the multiplexer, so overlay widgets and then the form can take
        // an event before InputHandler, which is handed a new LoginScreen, ever sees it.
        InputHandler gestureRouter = new InputHandler(game, new LoginScreen(game));
        InputMultiplexer multiplexer = new InputMultiplexer(overlayStage, mainStage, gestureRouter);
        return multiplexer;
    }

    @Override
    public void show() {
        // buildLayout clears mainStage first, so it has to run before the banner and form are
        // added, or they would be removed.
        buildLayout();
        mascot = new LoginBanner();
        mascot.setPosition(1060, 600);
        mainStage.addActor(mascot);
        buildForm();
    }

    @Override
    public void render(float delta) {
        // Clears to opaque white. Each stage applies its own viewport just before drawing, so the
        // two stages can use different viewports.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mainStage.act(delta);
        mainStage.getViewport().apply();
        mainStage.draw();
        // overlayStage is drawn after mainStage, so its actors appear on top of the form.
        overlayStage.act(delta);
        overlayStage.getViewport().apply();
        overlayStage.draw();
        // Server replies are handled on the render thread once per frame, after drawing is done.
        processMessages();
        updateMusic(delta);
        updateHint(delta);
    }

    private void buildLayout() {
        mainStage.clear();
        Stack rootStack = new Stack();
        // The root Stack is sized to Screen2's virtual width and height, and the background table
        // fills it through setFillParent.
        rootStack.setSize(Screen2.width, Screen2.height);
        // Installs mainStage alone as libGDX's input processor, replacing any processor set
        // before.
        Gdx.input.setInputProcessor(mainStage);

        Table background = createBackground();
        // A scene2d Table only passes touches to its children by default, so enabling it is what
        // lets the background receive the click that hides the keyboard.
        background.setTouchable(Touchable.enabled);
        background.addListener(new BackgroundClickListener(this));
        rootStack.add(background);
        mainStage.addActor(rootStack);
    }

    private void buildForm() {
        // All positions are absolute mainStage coordinates. The title, hint, field backgrounds,
        // icons and fields are stacked downward from y 595, sharing a left edge near x 967 to 998.
        Label registerTitle = new Label(Assets.getString("signup-title"), Assets.SkinHolder.skin, "basaunang-font", new Color(Color.WHITE));
        registerTitle.setWidth(720);
        registerTitle.setHeight(37);
        registerTitle.setWrap(true);
        registerTitle.setAlignment(Align.left);
        registerTitle.setFontScale(1.1f);
        registerTitle.setPosition(982, 595);
        mainStage.addActor(registerTitle);
        Label registerHint = new Label(Assets.getString("signup-textregis1"), Assets.SkinHolder.skin, "roboto-font", new Color(0xd0c3dcff));
        registerHint.setWidth(600);
        registerHint.setHeight(38);
        registerHint.setWrap(true);
        registerHint.setAlignment(Align.left);
        registerHint.setFontScale(0.9f);
        registerHint.setPosition(982, 557);
        mainStage.addActor(registerHint);

        // The three backgrounds are each 700 by 115, at y 430, 295 and 161, which are gaps of 135
        // and 134. Each text field sits about 11 to 13 units above the bottom of its background.
        Image nameBackground = new Image(Assets.getDrawable("login-form-input"));
        nameBackground.setWidth(700);
        nameBackground.setHeight(115);
        nameBackground.setPosition(967, 430);
        mainStage.addActor(nameBackground);
        Image passwordBackground = new Image(Assets.getDrawable("login-form-input"));
        passwordBackground.setWidth(700);
        passwordBackground.setHeight(115);
        passwordBackground.setPosition(967, 295);
        mainStage.addActor(passwordBackground);
        Image confirmPasswordBackground = new Image(Assets.getDrawable("login-form-input"));
        confirmPasswordBackground.setWidth(700);
        confirmPasswordBackground.setHeight(115);
        confirmPasswordBackground.setPosition(967, 161);
        mainStage.addActor(confirmPasswordBackground);

        Image nameicon = Assets.loadImage("login-un");
        nameicon.setPosition(1580, 460);
        mainStage.addActor(nameicon);
        Image passIcon = Assets.loadImage("login-pass");
        passIcon.setPosition(1585, 329);
        mainStage.addActor(passIcon);
        Image confirmPassIcon = Assets.loadImage("login-pass");
        confirmPassIcon.setPosition(1585, 194);
        mainStage.addActor(confirmPassIcon);

        // One style instance is shared by all three fields, so a change to it shows up in each
        // field.
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.font = Assets.SkinHolder.getFont("roboto-font");
        textFieldStyle.fontColor = new Color(Color.WHITE);
        textFieldStyle.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
        textFieldStyle.cursor.setMinWidth(2);
        textFieldStyle.messageFont = Assets.SkinHolder.getFont("roboto-font");
        textFieldStyle.messageFontColor = new Color(0x7d7787ff);

        // nameField stays in plain-text mode, and its keyboard hook opens InputPanel without
        // enabling password mode.
        nameField = new TextField("", textFieldStyle) ;
        nameField.setMessageText(Assets.getString("login-name"));
        nameField.setOnscreenKeyboard(new NameKeyboardListener(this));
        nameField.setWidth(575);
        nameField.setHeight(90);
        nameField.setPosition(998, 443);
        mainStage.addActor(nameField);
        confirmField = new TextField("", textFieldStyle);
        // Password mode draws a '*' for each character, while getText still returns the typed text
        // that submit compares.
        confirmField.setPasswordMode(true);
        confirmField.setPasswordCharacter('*');
        confirmField.setMessageText(Assets.getString("su-mk"));
        confirmField.setOnscreenKeyboard(new PasswordKeyboardListener2(this));
        confirmField.setWidth(575);
        confirmField.setHeight(90);
        confirmField.setPosition(998, 307);
        mainStage.addActor(confirmField);
        passwordField = new TextField("", textFieldStyle);
        passwordField.setPasswordMode(true);
        passwordField.setPasswordCharacter('*');
        passwordField.setMessageText(Assets.getString("su-nlmk"));
        passwordField.setOnscreenKeyboard(new ConfirmPasswordKeyboardListener(this));
        passwordField.setWidth(575);
        passwordField.setHeight(90);
        passwordField.setPosition(998, 172 );
        mainStage.addActor(passwordField);

        // Register clicks go to submit through SubmitClickListener.
        registerButton = new LabeledButton("bg_loginregis", 700, 100, "btn-regis2", 0, 0);
        registerButton.setOrigin(Align.center);
        registerButton.addListener(new SubmitClickListener(this));
        registerButton.setPosition(967, 37);
        mainStage.addActor(registerButton);

        Image backBtn =  ButtonFactory.createImage("login_back");
        backBtn.addListener(new BackClickListener(this));
        backBtn.setPosition(896, 566);

        mainStage.addActor(backBtn);

        // The version label is optional: if building it throws, the rest of the screen is kept and
        // the label is simply left out.
        try {
            Label version = new Label(Assets.getString("su-ver") + " " + Screen2.clientVersion, Assets.SkinHolder.skin, "roboto-font", new Color(Color.WHITE));
            version.setPosition(20, 0);
            version.setWidth(292);
            version.setHeight(74);
            version.setAlignment(Align.center);
            mainStage.addActor(version);
        } catch (Exception e) {

        }
    }

   private Table createBackground() {
        Table table = new Table();
        table.setFillParent(true);
        // The texture comes from the login background preloaded in Assets, and setFillParent
        // stretches the table over the root Stack.
        table.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.loginBackground));
       table.addListener(new TableClickListener(this));
        return table;
    }

    /**
     * Checks run in order and stop at the first failure, which shows a message at (100, 820):
     * empty name, empty password, length outside 6 to 24, missing digit or letter, then a mismatch
     * with the repeat field. For example, "abc12" fails on length, "abcdefg" fails the character
     * check, and "abc123" passes both.
     */
    public void submit() {
        int mt = 0;
        username = nameField.getText();
        password = confirmField.getText();
        String xnmk = passwordField.getText();
        if (username == null || username.equals("")) {
            showMessage(Assets.getString("su-tkddt"), 100, 820, true);
            return;
        }
        if (password == null || password.equals("")) {
            showMessage(Assets.getString("su-mkkddt"), 100, 820, true);
            return;
        }
        // Both bounds are inclusive: 6 and 24 characters pass, while 5 and 25 fail.
        if (password.length() < 6 || password.length() > 24) {
            showMessage(Assets.getString("su-mkpt"), 100, 820, true);
            return;        }

        if (!isValidPassword(password)) {
            showMessage(Assets.getString("su-mkpbg"), 100, 820, true);
            return;
        }

        // The match is checked only after the password has passed the format checks, so a mismatch
        // message never hides a format error.
        if (!password.equals(xnmk)) {
            showMessage(Assets.getString("su-mkxnkcx"), 100, 820, true);
            return;
        }
        // The cooldown action is added to the register button only once every check has passed.
        registerButton.addAction(ActionHelper.cooldown(1.5f));
        // platform code sent with the registration: 1 on iOS, 3 on desktop, 0 otherwise
        switch (Gdx.app.getType()) {
            case Desktop:
                mt = 3;
                break;
            case iOS:
                mt = 1;
                break;
            default:
                break;
        }
        // The email is sent as an empty string, and the last argument is the channel id from
        // Screen2.
        sendRegistration(username, password, mt, "", Screen2.channelId);
    }

    /**
     * Needs at least one ASCII digit and at least one ASCII letter anywhere in the string; any
     * other characters are allowed. "abc123" passes, while "123456" and "abcdef" fail. A null
     * argument would throw, which submit rules out by checking first.
     */
    public static boolean isValidPassword(String password) {
        if (password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * mt, email and g are passed through unchanged, and the device id is computed again on every
     * call.
     */
    public void sendRegistration(String username, String password, int mt, String email, int g) {
        RequestFactory.sendConnect(username, password, mt, email, g, getDeviceId());
    }

    @Override
    public void processMessages() {
        // The GameState.messages lock is held across the base handling, the flag check and the
        // clear. Vector's own methods lock the same object, so a message added by another thread
        // cannot be cleared without being seen.
        synchronized (GameState.messages) {
            super.processMessages();
            if (GameState.hasNewMessages) {
                GameState.hasNewMessages = false;
                // The whole queue is cleared after handling, including messages that neither
                // branch matches.
                handleMessages3(GameState.messages);
                GameState.messages.clear();
            }
        }
    }

    public void handleMessages3(Vector<Message> messageVt) {
        try {
            // Locking messageVt again is allowed because Java monitors are reentrant, and here it
            // is the same object processMessages already holds.
            synchronized (messageVt) {
                Iterator iterator = messageVt.iterator();
                Message message;
                while (iterator.hasNext()) {
                    message = (Message) iterator.next();
                    // Only mid 1115 and mid 1000 are acted on; every other message is skipped.
                    if (message.getInt("mid") == 1115) {
                        LoginResponse test = new LoginResponse(message);
                        if (test.getResult() == 1) {
                            // registration succeeded: remember the account and log in with it
                            GameState.lastUsername = username;
                            GameState.loginPending = true;
                            AppState.Settings.username = username;
                            AppState.Settings.password = password;
                            // The join request uses AppState.Settings.loginType and an empty
                            // string as its last argument.
                            NetworkClient.send(RequestFactory.buildJoinRequest(username, password, AppState.Settings.loginType, ""));
                        }
                        // The server's message is shown whatever the result was.
                        showMessage(test.getMessage(), 100, 820, true);
                    } else if (message.getInt("mid") == 1000) {
                        handleSignupResponse(message);
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the rest of the batch, and the caller still clears the whole
            // queue afterwards.
            e.printStackTrace();
        }
    }

    public void handleSignupResponse(Message message) {
        try {
            LoginResponse response = new LoginResponse(message);
            // Only result 1 counts as success. Any other result shows the server's message at
            // (100, 600) and leaves GameState unchanged.
            switch (response.getResult()) {
                case 1:
                    GameState.loggedIn = true;
                    // Each of the 21 pairs is split: getFirstPart fills a Level field and
                    // getSecondPart fills the matching Exp field.
                    GameState.tienLenLevel = getFirstPart(response.getPair01());
                    GameState.tienLenExp = getSecondPart(response.getPair01());
                    GameState.phomLevel = getFirstPart(response.getPair02());
                    GameState.phomExp = getSecondPart(response.getPair02());
                    GameState.mauBinhLevel = getFirstPart(response.getPair03());
                    GameState.mauBinhExp = getSecondPart(response.getPair03());
                    GameState.xiToLevel = getFirstPart(response.getPair04());
                    GameState.xiToExp = getSecondPart(response.getPair04());
                    GameState.pokerLevel = getFirstPart(response.getPair05());
                    GameState.pokerExp = getSecondPart(response.getPair05());
                    GameState.samLevel = getFirstPart(response.getPair06());
                    GameState.samExp = getSecondPart(response.getPair06());
                    GameState.liengLevel = getFirstPart(response.getPair07());
                    GameState.liengExp = getSecondPart(response.getPair07());
                    GameState.baCayLevel = getFirstPart(response.getPair08());
                    GameState.baCayExp = getSecondPart(response.getPair08());
                    GameState.xiDachLevel = getFirstPart(response.getPair09());
                    GameState.xiDachExp = getSecondPart(response.getPair09());
                    GameState.dalriVioLevel = getFirstPart(response.getPair10());
                    GameState.dalriVioExp = getSecondPart(response.getPair10());
                    GameState.coUpLevel = getFirstPart(response.getPair11());
                    GameState.coUpExp = getSecondPart(response.getPair11());
                    GameState.coVuaLevel = getFirstPart(response.getPair12());
                    GameState.coVuaExp = getSecondPart(response.getPair12());
                    GameState.caroLevel = getFirstPart(response.getPair13());
                    GameState.caroExp = getSecondPart(response.getPair13());
                    GameState.tienLenDemLaLevel = getFirstPart(response.getPair14());
                    GameState.tienLenDemLaExp = getSecondPart(response.getPair14());
                    GameState.binhXapXamLevel = getFirstPart(response.getPair15());
                    GameState.binhXapXamExp = getSecondPart(response.getPair15());
                    GameState.taLaLevel = getFirstPart(response.getPair16());
                    GameState.taLaExp = getSecondPart(response.getPair16());
                    GameState.chanLevel = getFirstPart(response.getPair17());
                    GameState.chanExp = getSecondPart(response.getPair17());
                    GameState.catTeLevel = getFirstPart(response.getPair18());
                    GameState.catTeExp = getSecondPart(response.getPair18());
                    GameState.baiCaoLevel = getFirstPart(response.getPair19());
                    GameState.baiCaoExp = getSecondPart(response.getPair19());
                    GameState.xocDiaLevel = getFirstPart(response.getPair20());
                    GameState.xocDiaExp = getSecondPart(response.getPair20());
                    GameState.taiXiuLevel = getFirstPart(response.getPair21());
                    GameState.taiXiuExp = getSecondPart(response.getPair21());
                    // Account level, state, avatar, id and trimmed name go into
                    // GameState.currentUser, and then PlayerProfile.apply receives the whole
                    // response.
                    GameState.currentUser.vip = response.getAccountLevel();
                    GameState.currentUser.gold = response.getAccountState();
                    GameState.currentUser.avatar = response.getAccountAvatar();
                    GameState.currentUser.userId = response.getAccountId();
                    GameState.currentUser.nickname = response.getAccountName().trim();
                    PlayerProfile.apply(response, AppState.Settings.loginType);
                    Gdx.input.setOnscreenKeyboardVisible(false);
                    GameState.loginPending = false;
                    GameState.loggedIn = true;
                    // Settings, including the username and password stored on a successful mid
                    // 1115 reply, are saved before the change to HomeScreen.
                    AppState.Settings.save();
                    game.changeScreen(new HomeScreen(game));
                    break;
                default:
                    showMessage(response.getMessage(), 100, 600, true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string on any other platform type, and on desktop when no interface matches
     * the local host address or it has no hardware address. On desktop each MAC byte becomes two
     * uppercase hex digits with no separator, so the bytes 0x0A and 0xFF give "0AFF".
     */
    public String getDeviceId() {
        String deviceId = "";
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            // on desktop the MAC address of the local host's interface identifies the device
            StringBuilder sb = new StringBuilder();
            try {
                InetAddress ip = InetAddress.getLocalHost();
                NetworkInterface network = NetworkInterface.getByInetAddress(ip);
                byte[] mac = network == null ? null : network.getHardwareAddress();
                if (mac != null) {
                    for (int i = 0; i < mac.length; i++) {
                        sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "" : ""));
                    }
                }
                sb.toString();
            } catch (UnknownHostException e) {
                e.printStackTrace();

            } catch (SocketException e) {
                e.printStackTrace();
            }
            deviceId = sb.toString();
        } else if (Gdx.app.getType() == Application.ApplicationType.Android) {
            // Android and iOS both use MainGame.deviceId unchanged.
            deviceId = MainGame.deviceId;
        } else if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            deviceId = MainGame.deviceId;
        }
        return deviceId;
    }

}
