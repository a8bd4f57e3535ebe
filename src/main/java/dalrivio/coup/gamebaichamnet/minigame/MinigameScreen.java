/*
 * Builds the minigame screen as a wide, horizontally scrolling table with the history and chat
 * panel on the left and the shared game view on the right, and routes server messages to them.
 * show lays out both pages and the side buttons, sends the opening requests and scrolls to the
 * game view. Each render first drains the shared message queue under its lock. handleMessages2
 * then sends chat and bet messages for game 32 to the history panel, and game replies, by their
 * type, to the panel, the win effect layer or the game view. Buttons act on this screen through
 * small click listeners that hold it.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.BetInfoMessage;
import dalrivio.coup.gamebaichamnet.model.HuSession;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CoinCounter;
import dalrivio.coup.gamebaichamnet.dialog.InputPanel;
import dalrivio.coup.gamebaichamnet.dialog.SettingsPanel;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

public class MinigameScreen extends BaseGameScreen {

	private Image topButton;
	private Image messageButton;
	private Image historyButton;
	private Image guideButton;
	Image rankButton;
	public ScrollPane scrollPane;
	public MinigameViewHolder historyPanel;
	public CoinCounter chatWidget;
	private SlotMachineDialog effectLayer;
	
	public InputPanel textInput = new InputPanel(mainStage, overlayStage);

	@Override
	public InputProcessor getInputProcessor() {
		// The overlay stage sees input first, then the main stage, then this handler; the
		// multiplexer stops at the first processor that handles an event.
		InputHandler touchListener = new InputHandler(game, new HomeScreen(game));
		return new InputMultiplexer(overlayStage, mainStage, touchListener);
	}

	public MinigameScreen(MainGame mainGame) {
		super(mainGame);
	}

	@Override
	public void show() {
		menuPanel = new SettingsPanel(mainStage, overlayStage, game, this);
		NetworkClient.send(RequestFactory.buildRequest2048(7L, 2, 0, ""));

		final Table table = new Table();
		table.setBackground(Assets.SkinHolder.skin.getDrawable("mini/background"));

		final float pageWidth = Screen2.width;
		final float pageHeight = Screen2.height;

		table.setWidth(3130.0f);
		table.setHeight(pageHeight);

		historyPanel = new MinigameViewHolder(this);
		// The table holds two cells side by side: the 1208-wide history panel, then the game view,
		// one screen wide.
		table.add(historyPanel).align(Align.center).width(1208.0f)
				.height(pageHeight);

		table.add(MiniGameView.getInstance()).align(Align.center)
				.width(pageWidth).height(Screen2.height);
		MiniGameView.getInstance().attach(overlayStage, this);
		
		scrollPane = new ScrollPane(table);
		scrollPane.setTouchable(Touchable.enabled);
		scrollPane.setWidth(pageWidth);
		scrollPane.setHeight(pageHeight);

		mainStage.addActor(scrollPane);
		// Layout must run before the scroll percent is set, because the pane only knows how far it
		// can scroll once it is laid out; a value of 1 then shows the game view at the right end.
		scrollPane.layout();
		scrollPane.setScrollPercentX(1.0f);

		final Image miniButton = Assets.loadImage("minigame/back");
		miniButton.setPosition(1229, 974);
		miniButton.addListener(new BackClickListener(this));

		// Side buttons sit in the table at x 1229, just past the 1208-wide panel, so they scroll
		// with the page.
		table.addActor(miniButton);

		final Image settingButton = ButtonFactory.create("minigame/setting", 0.9f,
				0.05f);
		settingButton.setPosition(3013, 974);
		settingButton.addListener(new SettingClickListener(this));
		table.addActor(settingButton);

		messageButton = ButtonFactory.create("minigame/message", 0.9f, 0.05f);
		messageButton.setPosition(1230, 635);
		messageButton.addListener(new MessageClickListener(this));

		// Created even when chat is off, so setButtonsTouchable always finds these two non-null.
		chatWidget = new CoinCounter("", "", "minigame/db-haitac-chat",
				2);
		chatWidget.setPosition(1290, 700);
		chatWidget.addListener(new ResetListClickListener(this));
		chatWidget.showCount(false, 0);
		
		if(Menu.GameState.chatEnabled.equals("1")){
			table.addActor(messageButton);
			table.addActor(chatWidget);
			
			// The 2019 reply is shown only when its game id is 32, which matches this request.
			NetworkClient.send(RequestFactory.buildRequest2019(32L));
		}

		topButton = ButtonFactory.create("minigame/top", 0.9f, 0.05f);
		topButton.addListener(new BackClickListener2(this));
		topButton.setPosition(1229, 635);
		table.addActor(topButton);

		historyButton = ButtonFactory
				.create("minigame/lich-su", 0.9f, 0.05f);
		historyButton.addListener(new ShowTodayClickListener(this));
		historyButton.setPosition(1229, 365);
		table.addActor(historyButton);

		guideButton = ButtonFactory.create("minigame/huong-dan", 0.9f, 0.05f);
		guideButton.addListener(new ClearListClickListener(this));
		guideButton.setPosition(1229, 502);
		table.addActor(guideButton);

		rankButton = ButtonFactory.create("minigame/vinhdanh", 0.9f, 0.05f);
		rankButton.addListener(new ToggleRankClickListener(this));
		rankButton.setPosition(1229, 230);
		table.addActor(rankButton);

		MiniGameView.getInstance().setController(this);
		initBubble();
		
		refreshGameView();
		restoreActors();
		SoundManager.play(4);
	}

	public void setButtonsTouchable(boolean touchable) {
		// Applies to the six side buttons only; the back and settings buttons stay touchable.
		Touchable touchableEnum = Touchable.enabled;
      if(!touchable) {
         touchableEnum = Touchable.disabled;
      }

      topButton.setTouchable(touchableEnum);
      messageButton.setTouchable(touchableEnum);
      chatWidget.setTouchable(touchableEnum);
      historyButton.setTouchable(touchableEnum);
      guideButton.setTouchable(touchableEnum);
      rankButton.setTouchable(touchableEnum);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Messages are handled before drawing, so their changes show in this frame.
		processMessages();

		super.render(delta);
	}
	
	@Override
	public void processMessages() {
		// Handled and emptied under the queue's lock, so a message that arrives meanwhile waits.
		synchronized (Menu.GameState.messages) {
			super.processMessages();
			// The flag is cleared before handling, and the queue is emptied even when a message
			// fails, because handleMessages2 catches its own exceptions.
			if(Menu.GameState.hasNewMessages){
				Menu.GameState.hasNewMessages = false;
				if(Menu.GameState.messages != null){
					handleMessages2(Menu.GameState.messages);
				}
				Menu.GameState.messages.clear();
			}
		}
	}
	
	public void handleMessages2(Vector<Message> list){
		BetInfo info;
		BetInfoMessage betMessage;
		HuSession session;
		try {
		synchronized (list) {
			for(Message msg : list){
				// Dispatches on the message id: 1300 is a chat line, 2019 a message list and 2048
				// a game reply; other ids are ignored.
				switch (msg.getInt("mid")) {
				case 1300:
					info = new BetInfo(msg);
					// Chat lines of other rooms are not this game's.
					if (info.getGameId() != 32) break;
					historyPanel.updatePrimary(info);
					
					// display current message number
					if(scrollPane.getScrollPercentX() > 0.5f) {
						chatWidget.showCount(true, 1);
					}
					break;
					
				case 2019:
				    betMessage = new BetInfoMessage(msg);
					
					if(betMessage.getGameId() == 32) {
						historyPanel.updatePrimary(betMessage);
					}
					break;
				case 2048:
					session = new HuSession(msg);

				    int game = session.getType();
					
					// Here continue skips handleResponse and moves on to the next message; only
					// type 0 and types not listed reach the game view.
					if(game == 7) {
						historyPanel.updateRecords(session);
						continue;
					} else if(game == 5) {
					   	// Type 5 wins are drawn only after addEffectLayer has created the layer;
					   	// until then they are dropped.
					   	if(session.getWinAmount() > 0L && effectLayer != null) {
                        effectLayer.addWin(session.getSeat(), session.getUserName(), session.getUserAvatar(), session.getWinAmount());
                        showFloatingText(mainStage, session.getWinAmount(), effectLayer.getSlotX(session.getSeat()), effectLayer.getSlotY(session.getSeat()), 0, 50);
                    }
					   	continue;
					} else if(game == 8) {
						scrollPane.setScrollPercentX(0.0f);
						historyPanel.updateStats(session);
						continue;
					}else if(game == 12) {
						scrollPane.setScrollPercentX(0.0f);
						historyPanel.updateChart(session);
						continue;
					} else if(game == 0) {
						// Type 0 turns auto-rotation off, shows the game view and, when event text
						// is present, adds a floating event at (1700, 300).
						showMessage(  session.getMessage(), 0,770, true);
						scrollPane.setScrollPercentX(1.0f);
						
						MiniGameView.getInstance().getInfoPanel().setAutoRotateOn(false);
						MiniGameView.getInstance().getInfoPanel().setRotateActive(false);
						
						if(session.getEventText() != null && !session.getEventText().equals("")) {
							FlexibleEvent effect = new FlexibleEvent(session.getEventText());
							effect.setPosition(1700, 300);
							mainStage.addActor(effect);
						}
					}
					
					MiniGameView.getInstance().handleResponse(session);
						
					
					break;
				}
			
			}
		}
		
		} catch (Exception e) {
			// An exception ends the loop, so later messages in the batch are skipped, and
			// processMessages still clears them.
			e.printStackTrace();
		}
		
	}
	
	public void configureTextField(final TextField field) {
		textInput.showKeyboardInput(true, true, field, 1, 32);
	}
	
	public void addEffectLayer() {
		// Each call adds a new layer and replaces the field; only the newest layer receives wins.
		effectLayer = new SlotMachineDialog();
		mainStage.addActor(effectLayer);
	}
	
	public void addOverlay() {
		// Each call adds a new picker dialog to the main stage and keeps no reference to it.
		RowPickerDialog overlay = new RowPickerDialog();
		mainStage.addActor(overlay);
	}

}
