/*
 * Builds the Dragon Ball screen as one wide table inside a horizontal ScrollPane. The side panel
 * (resultList) sits on the left and the GameScreen view on the right, and the screen starts
 * scrolled fully right. Buttons on the table are wired to the listener classes, which scroll left
 * and swap the side panel's content, often after sending a request. Each frame, render drains the
 * shared message queue under its lock and dispatches on each message's mid: chat lines, chat
 * history, or game records whose type picks a panel. show must run first, because it creates
 * scrollPane, resultList, chatBox, the buttons and controlBar, which the listeners and handlers
 * use directly.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.BetInfoMessage;
import dalrivio.coup.gamebaichamnet.message.MoneyRecord;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CoinCounter;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;
import dalrivio.coup.gamebaichamnet.dialog.SettingsPanel;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.util.Vector;

public class DragonBallScreen extends BaseGameScreen {

	/**
	 * Null until showPrizeView runs; the type 5 branch checks it before adding a score.
	 */
	private TurnInfoPanel prizeView;

	private Image topButton;
	private Image messageButton;
	private Image historyButton;
	private Image helpButton;
	private Image boxButton;
	public ScrollPane scrollPane;
	public EffectLayer resultList;
	public CoinCounter chatBox;
	private DragonBallLobby controlBar;

	/**
	 * A field initializer runs after the superclass constructor, so it sees whatever stages
	 * BaseGameScreen has set by then.
	 */
	public InputPanel textInput = new InputPanel(mainStage, overlayStage);

	@Override
	public InputProcessor getInputProcessor() {
		// Input reaches the overlay stage first, then the main stage, then an InputHandler tied to
		// a newly built HomeScreen. A processor that handles an event keeps it from the later
		// ones.
		InputProcessor myProcessor1 = new InputHandler(game,
				new HomeScreen(game));

		InputMultiplexer inputMultiplexer = new InputMultiplexer(overlayStage,
				mainStage, myProcessor1);
		return inputMultiplexer;
	}

	public DragonBallScreen(MainGame game) {
		super(game);
	}

	@Override
	public void show() {
		// The menu panel is created here and not in the constructor, so the settings button only
		// works after show.
		menuPanel = new SettingsPanel(mainStage, overlayStage, game, this);

		NetworkClient
				.send(RequestFactory.buildRequest2070(15, 2, 0, ""));

		// The table holds two cells, a 1208-wide side panel and a Screen2.width game view; the
		// buttons are placed on top by absolute coordinates.
		Table table = new Table();
		table.setBackground(Assets.SkinHolder.skin
				.getDrawable("mini/backgroundDball"));
		table.setWidth(3130);
		table.setHeight(Screen2.height);

		resultList = new EffectLayer(this);
		table.add(resultList).align(Align.center).width(1208)
				.height(Screen2.height);

		table.add(GameScreen.getInstance()).align(Align.center)
				.width(Screen2.width).height(Screen2.height);
		GameScreen.getInstance().init(overlayStage, this);
		// The pane shows a Screen2-sized window over the table: percent X 0 shows the side panel,
		// and 1 shows the game view.
		scrollPane = new ScrollPane(table);

		scrollPane.setTouchable(Touchable.enabled);
		scrollPane.setWidth(Screen2.width);
		scrollPane.setHeight(Screen2.height);

		mainStage.addActor(scrollPane);
		// layout must run first, because the pane computes its maximum scroll there; without it,
		// the percent set on the next line would have no effect.
		scrollPane.layout();
		scrollPane.setScrollPercentX(1.0f);

		Image backButton = Assets.loadImage("dragonball/back");
		backButton.setPosition(1229, 974);
		backButton.addListener(new BackClickListener3(this));
		table.addActor(backButton);

		// Message button
		messageButton = ButtonFactory.create("dragonball/message", 0.9f,
				0.05f);
		messageButton.setPosition(1230, 635);
		messageButton.addListener(new RankListClickListener(this));

		// Chat box
		chatBox = new CoinCounter("", "", "minigame/db-haitac-chat",
				2);
		chatBox.setPosition(1290, 770);
		chatBox.addListener(new ChatToggleClickListener(this));
		chatBox.showCount(false, 0);

		// The chat controls are added, and chat history for game 34 requested, only when
		// chatEnabled is the string "1".
		if (Menu.GameState.chatEnabled.equals("1")) {
			table.addActor(messageButton);
			table.addActor(chatBox);
			NetworkClient
					.send(RequestFactory.buildRequest2019(34));
		}

		Image settingButton = ButtonFactory.create("dragonball/setting",
				0.9f, 0.05f);
		settingButton.setPosition(3013, 974);
		settingButton.addListener(new SettingClickListener2(this));
		table.addActor(settingButton);

		topButton = ButtonFactory.create("dragonball/top", 0.9f,
				0.05f);
		topButton.addListener(new TopClickListener(this));
		topButton.setPosition(1229, 635);
		table.addActor(topButton);

		historyButton = ButtonFactory.create("dragonball/lich-su", 0.9f,
				0.05f);
		historyButton.addListener(new HistoryClickListener(this));
		historyButton.setPosition(1229, 365);
		table.addActor(historyButton);

		helpButton = ButtonFactory.create("dragonball/huong-dan", 0.9f,
				0.05f);
		helpButton.addListener(new HelpClickListener(this));
		helpButton.setPosition(1229, 502);
		table.addActor(helpButton);

		boxButton = ButtonFactory.create("dragonball/boctien", 0.9f,
				0.05f);
		boxButton.addListener(new BoxClickListener(this));
		boxButton.setPosition(1229, 230);
		table.addActor(boxButton);

		GameScreen.getInstance().setBettingPanel(this);
		initBubble();
		refreshGameView();
		restoreActors();

		SoundManager.play(5);

		// The control bar lives on the overlay stage, which the multiplexer serves first, so it
		// gets input before the scrolling table.
		controlBar = new DragonBallLobby(this, game);
		overlayStage.addActor(controlBar);
	}

	/**
	 * Showing activates the three slots, loops the three character actors, clears GameScreen and
	 * slides the bar to 0,0 over 0.2 s in front of the overlay. Hiding stops them and slides the
	 * bar to x -2000 over 0.1 s.
	 */
	public void setControlBarVisible(boolean b){

		controlBar.getSlotLeft().setActive(b);
		controlBar.getSlotMid().setActive(b);
		controlBar.getSlotRight().setActive(b);
		controlBar.getMabuActor().setLooping(b);
		controlBar.getBeerusActor().setLooping(b);
		controlBar.getGokuActor().setLooping(b);
		if(!b){
			controlBar.addAction(Actions.moveTo(-2000, 0, 0.1f));
		}else{
			GameScreen.getInstance().clear();
			controlBar.addAction(Actions.moveTo(0, 0, 0.2f));	
			controlBar.toFront();
		}
	}

	/**
	 * Locks or unlocks the six side buttons together; the back and settings buttons keep their
	 * state.
	 */
	public void setTopButtonsEnabled(boolean enabled) {
		Touchable touch = Touchable.enabled;
		if (!enabled) {
			touch = Touchable.disabled;
		}

		topButton.setTouchable(touch);
		messageButton.setTouchable(touch);
		chatBox.setTouchable(touch);
		historyButton.setTouchable(touch);
		helpButton.setTouchable(touch);
		boxButton.setTouchable(touch);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		processMessages();

		super.render(delta);
	}

	@Override
	public void processMessages() {
		// Handled and emptied under the queue's lock, so a message that arrives meanwhile waits.
		synchronized (Menu.GameState.messages) {
			super.processMessages();

			// The flag is reset before handling and the queue is cleared after it, so each batch
			// is handled once, on the frame that finds it.
			if (Menu.GameState.hasNewMessages) {
				Menu.GameState.hasNewMessages=false;
				if (Menu.GameState.messages != null) {
					handleServerMessages(Menu.GameState.messages);
				}
				Menu.GameState.messages.clear();
			}
		}
	}

	/**
	 * Dispatches each message on its mid, and messages with other mids are skipped. An exception
	 * ends the rest of the batch and is only printed.
	 */
	public void handleServerMessages(Vector<Message> incomingMessages) {
		try {
			synchronized (incomingMessages) {

				for (Message msg : incomingMessages) {
					switch (msg.getInt("mid")) {

					case 1300:
						BetInfo betInfo = new BetInfo(msg);
						// Chat lines of other rooms are not this game's.
						if (betInfo.getGameId() != 34) break;
						resultList.addChatMessage(betInfo);

						// A chat line that arrives while the view is mostly on the game side
						// (percent over 0.5) shows the badge with count 1.
						if (scrollPane.getScrollPercentX() > 0.5f) {
							chatBox.showCount(true, 1);
						}
						break;

					case 2019:
						BetInfoMessage betInfoMessage = new BetInfoMessage(msg);
						// Only history for game 34 is loaded, matching the 2019 request sent in
						// show.
						if (betInfoMessage.getGameId() == 34) {
							resultList.loadChatHistory(betInfoMessage);
						}
						break;

					case 2070:
						MoneyRecord moneyRecord = new MoneyRecord(msg);
						// Every 2070 record updates the slots first. Types 7, 5, 8 and 12 then use
						// continue, which moves to the next message and skips handleResponse and
						// applyRoomState.
						controlBar.applySlotUpdate(moneyRecord);

						if (moneyRecord.getType() == 7) {
							resultList.updateHistory(moneyRecord);
							continue;
						}

						if (moneyRecord.getType() == 5) {
							// A win is added and shown as floating text at that slot's position
							// only when the amount is positive and showPrizeView has already run.
							if (moneyRecord.getWinMoney() > 0 && prizeView != null) {

								prizeView.addScore(moneyRecord.getSlot(),
										moneyRecord.getRow(), moneyRecord.getColumn(),
										moneyRecord.getWinMoney());
								showFloatingText(mainStage,
										moneyRecord.getWinMoney(),
										prizeView.getSlotX(moneyRecord.getSlot()),
										prizeView.getSlotY(moneyRecord.getSlot()), 0,
										50);

							}
							continue;
						}

						if (moneyRecord.getType() == 8) {
							// Types 8 and 12 both scroll back to the side panel before filling the
							// rank or second history view.
							scrollPane.setScrollPercentX(0);
							resultList.updateRank(moneyRecord);
							continue;
						}

						if (moneyRecord.getType() == 12) {
							scrollPane.setScrollPercentX(0);
							resultList.updateHistory2(moneyRecord);
							continue;
						}

						if (moneyRecord.getType() == 0) {
							// Type 0 shows the message at 0,770, scrolls to the game side and
							// switches off the free spin panel; then it falls through to the
							// shared handling below.
							showMessage(moneyRecord.getMessage(), 0, 770, true);

							scrollPane.setScrollPercentX(1.0f);

							GameScreen.getInstance().getFreeSpinPanel()
									.setSelected(false);
							GameScreen.getInstance().getFreeSpinPanel()
									.setActive(false);

							// A banner is shown only for non-null, non-empty text, and the control
							// bar is raised again after it is added.
							if (moneyRecord.getBannerText() != null
									&& !moneyRecord.getBannerText().equals("")) {
								EventBanner test = new EventBanner(
										moneyRecord.getBannerText());

								test.setPosition(1700, 300);
								mainStage.addActor(test);
								if (controlBar != null) {
									controlBar.toFront();
								}
							}

						}
						// Reached only by types other than 7, 5, 8 and 12, type 0 included.
						GameScreen.getInstance().handleResponse(moneyRecord);

						controlBar.applyRoomState(moneyRecord);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void configureChatInput(TextField collectionName) {
		// The last argument, 34, is the same game id the chat filters above check.
		textInput.showKeyboardInput(true, true, collectionName, 1, 34);
	}

	public void showPrizeView() {
		// Each call adds a new panel to mainStage and repoints prizeView at it; an earlier panel
		// is not removed here.
		prizeView = new TurnInfoPanel();
		mainStage.addActor(prizeView);
	}

	public void showInfoDialog() {
		// Adds a new MinigamePanel to mainStage on each call.
		MinigamePanel newDialog = new MinigamePanel();
		mainStage.addActor(newDialog);
	}
}
