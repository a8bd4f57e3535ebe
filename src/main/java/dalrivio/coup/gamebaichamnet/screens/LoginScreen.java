/*
 * Runs the login screen: show builds the form on mainStage, and render draws it while driving a
 * small connection state machine each frame. Once the network is connected, render sends a
 * heartbeat. The session-info reply (mid 99) stores news, game counts and links, then marks the
 * screen ready for login. Credentials from the form, Facebook or a device request go out through
 * NetworkClient. Replies come back through processMessages, which hands them to
 * handleServerMessages. A successful login or register reply fills GameState and moves to
 * HomeScreen, while updateHint decides every few seconds whether auto-login may fire.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.FacebookShareListener;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.PlayerProfile;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.net.config.ConfigFlags;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.response.LoginResponse;
import dalrivio.coup.gamebaichamnet.response.NewsItem;
import dalrivio.coup.gamebaichamnet.response.SessionInfoResponse;
import dalrivio.coup.gamebaichamnet.screens.render.ScreenTransition;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.LoadingPanel;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;
import dalrivio.coup.gamebaichamnet.ui.LoginBanner;
import dalrivio.coup.gamebaichamnet.ui.actions.ActionHelper;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;
import dalrivio.coup.gamebaichamnet.dialog.UpdateDialog;

import java.io.File;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class LoginScreen extends BaseGameScreen {

	private LoginBanner logoActor;

	/**
	 * Connection progress, driven by render and handleSessionInfo: 0 until a heartbeat is sent
	 * once NetworkClient is connected, 1 while waiting for session info, and 2 after a successful
	 * session-info reply. Auto-login in render runs only in state 2.
	 */
	private int loginState = 0;

	/**
	 * Package-private so LoginClickListener and the keyboard listeners can read the text and hand
	 * the fields to keyboardHelper.
	 */
	TextField usernameField;
	TextField passwordField;

	private Image fbLoginButton;
	/**
	 * Package-private so AutoLoginChangeListener can read its checked state.
	 */
	ImageButton autoLoginButton;
	/**
	 * Made visible whenever a request is in flight; handleServerMessages hides it at the end of
	 * each message batch.
	 */
	private Image transparentOverlay;

	private LabeledButton loginButton;

	/**
	 * Input panel shared with the keyboard listeners; updateHint also reads its inputEnabled flag
	 * to hold off auto-login while the user is typing.
	 */
	InputPanel keyboardHelper;

	private UpdateDialog updateDialog;

	/**
	 * Set only when session info reports update mode 0, and render requires it, so a reply asking
	 * for an update keeps auto-login from firing.
	 */
	private boolean autoLoginPending = false;

	/**
	 * keyboardHelper and updateDialog are created once per screen instance here, not in show, and
	 * both are bound to the same two stages.
	 */
	public LoginScreen(MainGame game) {
		super(game);
		keyboardHelper = new InputPanel(mainStage, overlayStage);
		updateDialog = new UpdateDialog(mainStage, overlayStage, game, this);
		GameState.inLobby = false;
	}

	@Override
	public InputProcessor getInputProcessor() {
		// The overlay stage comes first, so dialogs on it get input before the form on mainStage;
		// InputMultiplexer passes an event on to InputHandler only when both stages leave it
		// unhandled.
		InputHandler gl = new InputHandler(game,new LoginScreen(game));
		return new InputMultiplexer(overlayStage,mainStage, gl);
	}

	@Override
	public void show() {

		// Created before resetStage but added to mainStage only after the form, so it draws above
		// the inputs.
		statusPanel = new LoadingSpinner();

		// Must run before any actor is added, because it clears mainStage and would remove
		// anything added earlier.
		resetStage();

		logoActor = new LoginBanner();
		logoActor.setPosition(1060, 600);
		mainStage.addActor(logoActor);


		Label verLabel = new Label(Assets.getString("su-ver") + " " + Screen2.clientVersion, Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
		verLabel.setPosition(20, 0);
		verLabel.setWidth(292);
		verLabel.setHeight(74);
		verLabel.setAlignment(Align.center);
		mainStage.addActor(verLabel);


		Random r = new Random();
		Music bgMusic = SoundManager.getCurrentMusic();
		// Starts a track only when nothing is playing, so returning to this screen does not
		// restart the current music.
		if (bgMusic == null || !bgMusic.isPlaying()) {
			int v = r.nextInt(2);  // Tạo số nguyên ngẫu nhiên từ 0 đến 1
			SoundManager.playBackground(v);
		}

		// The two input backgrounds are identical and sit 137 units apart vertically, under the
		// username and password fields placed later.
		Image uinputImg = new Image(Assets.getDrawable("login-form-input"));
		uinputImg.setWidth(700);
		uinputImg.setHeight(115);
		uinputImg.setPosition(965, 527);
		mainStage.addActor(uinputImg);


		Image pinputImg = new Image(Assets.getDrawable("login-form-input"));
		pinputImg.setWidth(700);
		pinputImg.setHeight(115);
		pinputImg.setPosition(965, 390);
		mainStage.addActor(pinputImg);

		Image loginIcon = Assets.loadImage("login-un");
		loginIcon.setPosition(1570, 555);
		mainStage.addActor(loginIcon);

		Image passIcon = Assets.loadImage("login-pass");
		passIcon.setPosition(1576, 425);
		mainStage.addActor(passIcon);


		Image line = Assets.loadImage("line");
		line.setPosition(980, 165);
		mainStage.addActor(line);


		// One style object is shared by both text fields, so a change here affects both.
		TextFieldStyle textFieldStyle = new TextFieldStyle();
		textFieldStyle.font = Assets.SkinHolder.getFont("roboto-font");
		textFieldStyle.fontColor = new Color(0xffffffff);
		textFieldStyle.cursor = Assets.SkinHolder.skin.newDrawable("text-cusor", Color.GREEN);
		textFieldStyle.cursor.setMinWidth(2);
		textFieldStyle.messageFont = Assets.SkinHolder.getFont("roboto-font");
		textFieldStyle.messageFontColor = new Color(0x7d7787ff);


		usernameField = new TextField(null, textFieldStyle);
		usernameField.setMessageText(Assets.getString("login-name"));
		usernameField.setWidth(577);
		usernameField.setHeight(72);

		// Replaces the default platform keyboard call with the custom input panel.
		usernameField.setOnscreenKeyboard(new UsernameKeyboardListener(this));

		// Fills in the stored name; when the value is null or empty, the hint text from
		// setMessageText stays visible.
		if (AppState.Settings.username != null
			&& !AppState.Settings.username.equals("")) {
			usernameField.setText(AppState.Settings.username);
		}

		usernameField.setPosition(990, 548);

		mainStage.addActor(usernameField);

		passwordField = new TextField(null, textFieldStyle);
		passwordField.setPasswordMode(true);
		passwordField.setPasswordCharacter('*');
		passwordField.setMessageText(Assets.getString("login-mk"));
		passwordField.setWidth(577);
		passwordField.setHeight(72);

		if (AppState.Settings.password != null
			&& !AppState.Settings.password.equals("")) {
			passwordField.setText(AppState.Settings.password);
		}

		passwordField.setOnscreenKeyboard(new PasswordKeyboardListener(this));
		passwordField.setPosition(990, 410);

		mainStage.addActor(passwordField);

		loginButton = new LabeledButton("bg_loginregis", 695, 100, "btn-login", 0, -5);
		loginButton.addListener(new LoginClickListener(this));
		loginButton.setPosition(970, 215);
		mainStage.addActor(loginButton);


		fbLoginButton = ButtonFactory.create("btn-fb-login");
		fbLoginButton.addListener(new FacebookLoginListener(this));
		fbLoginButton.setPosition(977, 73);
		mainStage.addActor(fbLoginButton);


		Image regButton = ButtonFactory.createWithEffect("btn-regis", 0.8f, 0.1f);
		regButton.addListener(new RegisterClickListener(this));
		regButton.setPosition(1324, 73);
		mainStage.addActor(regButton);

		// -- Actor che khiến app không thể click lúc loading vào


		transparentOverlay = new Image(Assets.getDrawable("tranferent"));
		transparentOverlay.setWidth(720);
		transparentOverlay.setHeight(622);
		transparentOverlay.setPosition(954, 70);
		transparentOverlay.setVisible(false);
		mainStage.addActor(transparentOverlay);

		// Starts from the saved setting; each toggle is saved at once through
		// AutoLoginChangeListener.
		autoLoginButton = new ImageButton(Assets.SkinHolder.skin, "check-autologin");
		autoLoginButton.setChecked(AppState.Settings.autoLogin);
		autoLoginButton.addListener(new AutoLoginChangeListener(this));
		autoLoginButton.setPosition(971, 326);
		mainStage.addActor(autoLoginButton);

		Label autologinLabel = new Label(Assets.getString("login-dntd"),
			Assets.SkinHolder.skin, "roboto-font",
			new Color(0xdfd7daff));
		autologinLabel.setWidth(613);
		autologinLabel.setHeight(37);
		autologinLabel.setFontScale(1f);
		autologinLabel.setPosition(1033, 335);
		mainStage.addActor(autologinLabel);
		statusPanel.setPosition(811, 411);
		mainStage.addActor(statusPanel);


		// The first-launch hook runs only when neither the file named by the "filename" string nor
		// any stored settings exist.
		if (!new File(Assets.getString("filename")).exists() && !AppState.Settings.hasStoredData()) {
			game.onFirstLaunch();
		}

		// Hidden until updateHint sees a lost connection. It is added last, and refreshLabels
		// brings it back to the front after adding labels.
		boardPanel = new LoadingPanel(this,false);
		boardPanel.setVisible(false);
		mainStage.addActor(boardPanel);

		// Uses whatever GameState holds now, which can be data from an earlier session reply;
		// handleSessionInfo calls this again with fresh values.
		refreshLabels();

	}


	@Override
	public void render(float delta) {
		// Clears to white, then draws mainStage before overlayStage so overlay dialogs appear on
		// top.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mainStage.act(delta);

		mainStage.getViewport().apply();

		mainStage.draw();

		overlayStage.act(delta);

		overlayStage.getViewport().apply();

		overlayStage.draw();

		// Messages are handled after drawing, so any UI change they cause appears on the next
		// frame.
		processMessages();


		if (loginState == 0) {
			// Chua login
			if (NetworkClient.isConnected()) {
				// Sent only once, because moving to state 1 stops the resend; only a successful
				// session-info reply moves the screen on to 2.
				Message m1 = RequestFactory.buildHeartbeat();
				NetworkClient.send(m1);
				loginState = 1;

			}
		}

		// All four must hold: updateHint has granted permission, the user enabled auto-login,
		// session info armed it with update mode 0, and the session is ready.
		if (GameState.autoLoginAllowed == true
			&& AppState.Settings.autoLogin == true && autoLoginPending && loginState == 2) {

			// auto login


			loginButton.addAction(ActionHelper.cooldown(3));
			autoLoginButton.addAction(ActionHelper.cooldown(3));


			// Chooses how to repeat the last login from loginType: 0 replays the form text, 3
			// sends a device-info request and 1 asks the Facebook listener. Any other value sends
			// nothing.
			if (AppState.Settings.loginType == 0) {
				String usernameTxt = usernameField.getText();
				String pw = passwordField.getText();

				// Both fields must be non-empty, otherwise no request is sent; calling login would
				// only show an error message.
				if (	(usernameTxt != null
						&& !usernameTxt.equals("")
						&& pw != null
						&& !pw.equals("")
						&& !usernameField.getText().toString().equals("")
						&& !passwordField.getText().toString().equals(""))
					) {
					login(usernameTxt, pw);
				}

			}

			if (AppState.Settings.loginType == 3) {
				// Shows the spinner and the input cover here because this path does not go through
				// login(), which does both for form logins.
				Message group1 = RequestFactory.buildDeviceInfo(AppState.Settings.loginType, 3, "", "");
				NetworkClient.send(group1);
				statusPanel.setLoading(true);
				transparentOverlay.setVisible(true);
			}

			if (AppState.Settings.loginType == 1) {
				fbLoginButton.addAction(ActionHelper.cooldown(10));
				FacebookShareListener.getInstance().requestLogin(true);

			}


			// Cleared after each attempt. Because autoLoginPending and loginState stay as they
			// are, updateHint can set this true again on a later pass and another attempt follows.
			GameState.autoLoginAllowed = false;
		}


		updateMusic(delta);
		updateHint(delta);
	}


	/**
	 * Routes input to mainStage alone and replaces its contents with the background stack; a
	 * failure is only printed, and show continues.
	 */
	private void resetStage() {
		try {
			Gdx.input.setInputProcessor(mainStage);
			Stack rootStack = buildRootStack();
			mainStage.clear();
			mainStage.addActor(rootStack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The empty 1920x36 label gives the table a cell. The touchable table catches taps on the
	 * empty background and hides the keyboard, and actors added later sit above it and get hits
	 * first.
	 */
	private Stack buildRootStack() {
		Stack stack = new Stack();
		stack.setSize(Screen2.width, Screen2.height);
		Table bgTable = buildBackgroundTable();

		Label dummyLabel = new Label("", Assets.SkinHolder.skin);
		bgTable.add(dummyLabel).width(1920).height(36);

		bgTable.setTouchable(Touchable.enabled);
		bgTable.addListener(new ClearKeyboardListener(this));

		stack.add(bgTable);
		return stack;
	}

	private Table buildBackgroundTable() {
		Table table = new Table();
		table.setFillParent(true);
		table.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.loginBackground));
		return table;
	}


	/**
	 * Validates the input, records the credentials in AppState.Settings with loginType 0, then
	 * sends a join request; the reply is handled later through processMessages, and nothing here
	 * waits for it.
	 */
	public void login(String username, String password) {

		// An empty name returns before the password check, so only one error message is shown per
		// attempt.
		if (username == null || username.equals("")) {
			showMessage(Assets.getString("lg-ntdn"),
				100, 500, true);
			return;
		}

		if (password == null || password.equals("")) {
			showMessage(Assets.getString("lg-nmk"),
				100, 500, true);
			return;
		}

		// loggedIn is cleared before the request, so only a later success reply sets it again.
		GameState.loggedIn = false;
		AppState.Settings.loginType = 0;
		AppState.Settings.username = username;
		AppState.Settings.password = password;


		final Message m = RequestFactory.buildJoinRequest(username, password, AppState.Settings.loginType,"");
		NetworkClient.send(m);
		statusPanel.setLoading(true);
		transparentOverlay.setVisible(true);
		loginButton.addAction(ActionHelper.cooldown(2));
	}


	/**
	 * Replaces this screen with SignupScreen through a 0.35-second transition.
	 */
	public void openRegister() {
		ScreenTransition t = ScreenTransition.create(0.350f);
		game.changeScreen(new SignupScreen(game), t);
	}

	/**
	 * Called only after a successful login or register reply, so Settings.save persists only
	 * credentials the server accepted. autoLoginBlocked is cleared after the screen change.
	 */
	public void switchToHomeScreen() {
		Gdx.input.setOnscreenKeyboardVisible(false);
		GameState.keyboardShown = false;
		GameState.loggedIn = true;
		AppState.Settings.save();
		game.changeScreen(new HomeScreen(game));
		GameState.autoLoginBlocked = false;
	}


	/**
	 * The flag is reset before handling and the list emptied afterwards. Holding the Vector's
	 * monitor makes Vector calls such as add from other threads wait until the batch is cleared,
	 * and super.processMessages sees the same batch before the clear.
	 */
	@Override
	public void processMessages() {
		if (GameState.hasNewMessages == true) {
			GameState.hasNewMessages = false;
			Vector<Message> msgs = GameState.messages;
			synchronized (GameState.messages) {
				handleServerMessages(msgs);
				super.processMessages();
				if (GameState.messages != null) {
					GameState.messages.clear();
				}
			}
		}
	}

	@Override
	public void updateHint(float delta) {

		// Runs about every 3 seconds. With delta 0.5 the total is 3.0 after six frames, which is
		// not greater than 3, so the check fires on the seventh frame at 3.5 and then restarts
		// from 0.
		hintTime += delta;

		if (hintTime > 3) {

			// While the connection is lost, boardPanel is shown, any bubble is removed, and this
			// pass does not change the auto-login permission.
			if (ConfigFlags.connectionLost == true) {
				boardPanel.setVisible(true);
				try {
					removeBubble();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				boardPanel.setVisible(false);
				if (AppState.Settings.autoLogin == true
					&& GameState.autoLoginBlocked == false) {
					// Permission is withheld while keyboardHelper has input enabled, so this pass
					// never lets auto-login start while the user is typing.
					if (keyboardHelper != null) {
						if (keyboardHelper.inputEnabled == true) {
							GameState.autoLoginAllowed = false;
						} else {
							GameState.autoLoginAllowed = true;
						}
					} else {
						GameState.autoLoginAllowed = true;
					}
				}
			}
			hintTime = 0;

		}

	}

	/**
	 * Dispatches on the "mid" field: 99 goes to session info, 1000 to the login reply and 2007 to
	 * the register reply, and other ids are skipped. The spinner stops before the loop and the
	 * cover hides after it, so every batch ends the loading state, with or without a login reply.
	 */
	public void handleServerMessages(Vector<Message> msgs) {

		try {

			synchronized (msgs) {
				Iterator<Message> it = msgs.iterator();
				statusPanel.setLoading(false);
				while (it.hasNext()) {
					Message _msg = it.next();
					int mid = _msg.getInt("mid");
					switch (mid) {
						case 99:
							handleSessionInfo(_msg);
							break;
						case 1000:
							handleLoginResponse(_msg);
							break;
						case 2007:
							handleRegisterResponse(_msg);
							break;
					}
				}
				transparentOverlay.setVisible(false);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * On result 1, copies each pair into GameState (first part as level, second as experience)
	 * along with the account fields, applies PlayerProfile and switches to HomeScreen. -3 shows a
	 * wait dialog, 2 does nothing, and any other value shows the server's message.
	 */
	public void handleLoginResponse(Message msg) {

		try {
			LoginResponse res = new LoginResponse(msg);
			switch (res.getResult()) {
				case -3:
					showWaitDialog(Assets.getString("lg-mess1"),
						true, true);
					break;
				case 1:
					GameState.loggedIn = true;
					GameState.tienLenLevel = getFirstPart(res.getPair01());
					GameState.tienLenExp = getSecondPart(res.getPair01());
					GameState.phomLevel = getFirstPart(res.getPair02());
					GameState.phomExp = getSecondPart(res.getPair02());
					GameState.mauBinhLevel = getFirstPart(res.getPair03());
					GameState.mauBinhExp = getSecondPart(res.getPair03());
					GameState.xiToLevel = getFirstPart(res.getPair04());
					GameState.xiToExp = getSecondPart(res.getPair04());
					GameState.pokerLevel = getFirstPart(res.getPair05());
					GameState.pokerExp = getSecondPart(res.getPair05());
					GameState.samLevel = getFirstPart(res.getPair06());
					GameState.samExp = getSecondPart(res.getPair06());
					GameState.liengLevel = getFirstPart(res.getPair07());
					GameState.liengExp = getSecondPart(res.getPair07());
					GameState.baCayLevel = getFirstPart(res.getPair08());
					GameState.baCayExp = getSecondPart(res.getPair08());
					GameState.xiDachLevel = getFirstPart(res.getPair09());
					GameState.xiDachExp = getSecondPart(res.getPair09());
					GameState.dalriVioLevel = getFirstPart(res.getPair10());
					GameState.dalriVioExp = getSecondPart(res.getPair10());
					GameState.coUpLevel = getFirstPart(res.getPair11());
					GameState.coUpExp = getSecondPart(res.getPair11());
					GameState.coVuaLevel = getFirstPart(res.getPair12());
					GameState.coVuaExp = getSecondPart(res.getPair12());
					GameState.caroLevel = getFirstPart(res.getPair13());
					GameState.caroExp = getSecondPart(res.getPair13());
					GameState.tienLenDemLaLevel = getFirstPart(res.getPair14());
					GameState.tienLenDemLaExp = getSecondPart(res.getPair14());
					GameState.binhXapXamLevel = getFirstPart(res.getPair15());
					GameState.binhXapXamExp = getSecondPart(res.getPair15());
					GameState.taLaLevel = getFirstPart(res.getPair16());
					GameState.taLaExp = getSecondPart(res.getPair16());
					GameState.chanLevel = getFirstPart(res.getPair17());
					GameState.chanExp = getSecondPart(res.getPair17());
					GameState.catTeLevel = getFirstPart(res.getPair18());
					GameState.catTeExp = getSecondPart(res.getPair18());
					GameState.baiCaoLevel = getFirstPart(res.getPair19());
					GameState.baiCaoExp = getSecondPart(res.getPair19());
					// Pair21 feeds the xocDia values and Pair20 the taiXiu values, out of numeric
					// order.
					GameState.xocDiaLevel = getFirstPart(res.getPair21());
					GameState.xocDiaExp = getSecondPart(res.getPair21());
					GameState.taiXiuLevel = getFirstPart(res.getPair20());
					GameState.taiXiuExp = getSecondPart(res.getPair20());
					// Account fields must be filled before PlayerProfile.apply and
					// switchToHomeScreen, because the latter saves settings and leaves this
					// screen.
					GameState.currentUser.gold = res.getAccountState();
					GameState.currentUser.userId = res.getAccountId();
					GameState.currentUser.vip = res.getAccountLevel();
					GameState.currentUser.nickname = res.getAccountName().trim();
					GameState.currentUser.avatar = res.getAccountAvatar();
					PlayerProfile.apply(res, AppState.Settings.loginType);

					switchToHomeScreen();
					break;
				case 2:
					break;
				default:
					showMessage(res.getMessage(),
						100, 600, true);
					break;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Treats a register reply exactly like a login reply, with the same result codes and the same
	 * fields; only the order of a few assignments differs.
	 */
	public void handleRegisterResponse(Message msg) {

		try {
			LoginResponse res = new LoginResponse(msg);
			switch (res.getResult()) {
				case 1:
					GameState.loggedIn = true;
					GameState.tienLenLevel = getFirstPart(res.getPair01());
					GameState.tienLenExp = getSecondPart(res.getPair01());
					GameState.phomLevel = getFirstPart(res.getPair02());
					GameState.phomExp = getSecondPart(res.getPair02());
					GameState.mauBinhLevel = getFirstPart(res.getPair03());
					GameState.mauBinhExp = getSecondPart(res.getPair03());
					GameState.xiToLevel = getFirstPart(res.getPair04());
					GameState.xiToExp = getSecondPart(res.getPair04());
					GameState.pokerLevel = getFirstPart(res.getPair05());
					GameState.pokerExp = getSecondPart(res.getPair05());
					GameState.samLevel = getFirstPart(res.getPair06());
					GameState.samExp = getSecondPart(res.getPair06());
					GameState.liengLevel = getFirstPart(res.getPair07());
					GameState.liengExp = getSecondPart(res.getPair07());
					GameState.baCayLevel = getFirstPart(res.getPair08());
					GameState.baCayExp = getSecondPart(res.getPair08());
					GameState.xiDachLevel = getFirstPart(res.getPair09());
					GameState.xiDachExp = getSecondPart(res.getPair09());
					GameState.dalriVioLevel = getFirstPart(res.getPair10());
					GameState.dalriVioExp = getSecondPart(res.getPair10());
					GameState.coUpLevel = getFirstPart(res.getPair11());
					GameState.coUpExp = getSecondPart(res.getPair11());
					GameState.coVuaLevel = getFirstPart(res.getPair12());
					GameState.coVuaExp = getSecondPart(res.getPair12());
					GameState.caroLevel = getFirstPart(res.getPair13());
					GameState.caroExp = getSecondPart(res.getPair13());
					GameState.tienLenDemLaLevel = getFirstPart(res.getPair14());
					GameState.tienLenDemLaExp = getSecondPart(res.getPair14());
					GameState.binhXapXamLevel = getFirstPart(res.getPair15());
					GameState.binhXapXamExp = getSecondPart(res.getPair15());
					GameState.taLaLevel = getFirstPart(res.getPair16());
					GameState.taLaExp = getSecondPart(res.getPair16());
					GameState.chanLevel = getFirstPart(res.getPair17());
					GameState.chanExp = getSecondPart(res.getPair17());
					GameState.catTeLevel = getFirstPart(res.getPair18());
					GameState.catTeExp = getSecondPart(res.getPair18());
					GameState.baiCaoLevel = getFirstPart(res.getPair19());
					GameState.baiCaoExp = getSecondPart(res.getPair19());


					GameState.xocDiaLevel = getFirstPart(res.getPair21());
					GameState.xocDiaExp = getSecondPart(res.getPair21());
					GameState.taiXiuLevel = getFirstPart(res.getPair20());
					GameState.taiXiuExp = getSecondPart(res.getPair20());
					GameState.currentUser.avatar = res.getAccountAvatar();
					GameState.currentUser.gold = res.getAccountState();
					GameState.currentUser.userId = res.getAccountId();
					GameState.currentUser.vip = res.getAccountLevel();
					GameState.currentUser.nickname = res.getAccountName().trim();


					PlayerProfile.apply(res, AppState.Settings.loginType);

					switchToHomeScreen();

					break;
				case 2:
					break;
				case -3:
					showWaitDialog(Assets.getString("lg-mess1"),
						true, true);
					break;
				default:
					showMessage(res.getMessage(),
						100, 600, true);
					break;

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Only a successful reply changes anything; otherwise the screen stays in state 1 and
	 * auto-login cannot start.
	 */
	public void handleSessionInfo(Message msg) {

		try {
			SessionInfoResponse res = new SessionInfoResponse(msg);
			if (res.isSuccess()) {

				GameState.updateMode = res.getUpdateMode();
				GameState.updateUrl = res.getUpdateUrl();


				// Update mode 0 arms auto-login. Any other mode opens the update dialog instead
				// and leaves autoLoginPending unchanged.
				if (res.getUpdateMode() == 0) {
					autoLoginPending = true;
				} else {
					updateDialog.toggle(true, true);
				}

				Vector<NewsItem> srvItems = res.getNewsItems();
				// The array is rebuilt to the news count on each reply, so an empty list gives a
				// zero-length array.
				GameState.newsTitles = new String[srvItems.size()];
				Iterator<NewsItem> it = srvItems.iterator();
				int ii = 0;
				while (it.hasNext()) {
					GameState.newsTitles[ii] = it.next().getTitle();
					ii++;
				}

				// Slot 0 holds a default GameCount, so the list index equals the game id for ids 1
				// to 34. For example, data {"3":12} gives gameConfigs.get(3) = (3, 12), every other
				// id gets 0, and the size is 35.
				GameState.gameConfigs.clear();
				GameState.gameConfigs.add(new Menu.GameCount());
				Message srvData = new Message(res.getGameCountData());
				for (int i = 1; i < 35; i++) {
					if (srvData.has(String.valueOf(i))) {
						GameState.gameConfigs.add(new Menu.GameCount(i, srvData.getInt(String.valueOf(i))));
					} else {
						GameState.gameConfigs.add(new Menu.GameCount(i, 0));
					}
				}
				GameState.contactText = res.getContactText();
				GameState.infoTitle = res.getInfoTitle();
				GameState.infoText = res.getInfoText();
				GameState.extraText = res.getExtraText();
				GameState.optionCode = res.getOptionCode();
				GameState.optionTarget = res.getOptionTarget();
				GameState.linkText = res.getLinkText().trim();


				// Labels are refreshed before loginState becomes 2, using the contact and link
				// texts just stored.
				refreshLabels();

				GameState.sessionData = res.getSessionData();
				// The screen is now ready for auto-login; game.onServerReady is called last, after
				// every GameState field is filled.
				loginState = 2;

				game.onServerReady();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Adds the contact label only for non-empty contact text, and the link label only when the
	 * link text starts with "http". Each label gets its own listener, and any exception is
	 * ignored.
	 */
	public void refreshLabels() {
		try {
			if (GameState.contactText != null
				&& !GameState.contactText.equals("")) {
				Label hlLabel = new Label(Assets.getString("lg-hl") + " " + GameState.contactText,
					Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
				hlLabel.addListener(new ContactLabelListener(this));
				hlLabel.setFontScale(1f);
				hlLabel.setWidth(484);
				hlLabel.setHeight(74);
				hlLabel.setAlignment(Align.center);
				hlLabel.setPosition(850, 0);
				mainStage.addActor(hlLabel);
			}
			if (GameState.linkText != null
				&& GameState.linkText.startsWith("http")) {
				Label hlLabel2 = new Label(GameState.linkText,
					Assets.SkinHolder.skin, "roboto-font", new Color(0xffffffff));
				hlLabel2.addListener(new LinkLabelListener(this));
				hlLabel2.setFontScale(1f);
				hlLabel2.setWidth(508);
				hlLabel2.setHeight(74);
				hlLabel2.setPosition(1413, 0);
				hlLabel2.setWrap(true);
				hlLabel2.setAlignment(Align.left);
				mainStage.addActor(hlLabel2);
			}

			// Keeps the connection panel above the labels just added.
			boardPanel.toFront();
		} catch (Exception ex) {

		}
	}

}
