/*
 * Shows the loading screen and decides where to go after it. show loads this screen's own textures
 * and fonts, blocking until done, then builds the background, pulsing logo, progress bar with
 * spinner, percent label and a hidden notice dialog, and schedules DelayedStartTask. Each render
 * frame draws both stages, eases the bar toward the progress of Assets.SkinHolder.manager and
 * handles queued messages. Message mid 99 fills GameState and sets step to 2. Once 1.5 seconds
 * have passed, the skin assets are loaded and step is 2, it switches to LoginScreen or
 * GameGuideScreen by GameState.launchMode.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.Menu.GameCount;
import dalrivio.coup.gamebaichamnet.StringDecoder;
import dalrivio.coup.gamebaichamnet.net.config.ConfigFlags;
import dalrivio.coup.gamebaichamnet.platform.services.Hasher;
import dalrivio.coup.gamebaichamnet.platform.services.PlatformHelper;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.response.NewsItem;
import dalrivio.coup.gamebaichamnet.response.SessionInfoResponse;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.ui.BetBar;
import dalrivio.coup.gamebaichamnet.ui.LoadingPanel;

import java.util.Vector;

// 图像资源加载类
public class LoadingScreen extends BaseGameScreen {

	/**
	 * Seconds summed from render's delta; it gates the hand-off so the screen stays up at least
	 * 1.5 seconds.
	 */
	private float timeElapsed = 0;
	/**
	 * 0 until handleGameStart succeeds and sets 2; render only changes screen when it is 2.
	 */
	private int step = 0;
	/**
	 * Set once the skin assets finish loading; updateHint leaves the panel alone until then.
	 */
	private boolean isReady = false;

	private AssetManager assetManager;
	private Image backgroundImage;
	private Image logoImage;
	private Texture frameTexture;
	private Texture barTexture;
	private Image loadingDecorationImage;
	private BetBar progressBar;
	private BitmapFont font;
	private BitmapFont alterFont;
	private Label percentLabel;
	/**
	 * Static so the static showMessage can reach them; they hold the actors built by the latest
	 * show call, so showMessage needs show to have run first.
	 */
	private static Image dialogImage;
	private static Label dialogTitleLabel;
	private static Label dialogMessageLabel;
	/**
	 * Fraction from 0 to 1 drawn on the bar, eased toward the real load progress each frame.
	 */
	private float progress;

	public LoadingScreen(MainGame paramDalrivioLoading){
		super(paramDalrivioLoading);
		assetManager =  new AssetManager();
		// Nothing stored yet (the first launch): the game guide before the login screen. Read on
		// each start over too, since a login stores the settings.
		GameState.launchMode = AppState.Settings.hasStoredData() ? 1 : 0;
	}
	
	@Override
	public InputProcessor getInputProcessor() {
		InputHandler myInputHandler = new 
				InputHandler(game);
		// The multiplexer offers each event to the overlay stage first, then the main stage, then
		// the InputHandler, and stops at the first one that handles it.
		return new InputMultiplexer(overlayStage, mainStage, myInputHandler);
	}
	
	// 游戏开始加载
	@Override
	public void show() {
		// Linear min and mag filters smooth these textures when the viewport scales them.
		TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
		textureParameter.minFilter = Texture.TextureFilter.Linear;
		textureParameter.magFilter = Texture.TextureFilter.Linear;
		
		assetManager.load(StringDecoder.backgroundPath(), Texture.class, textureParameter);
		assetManager.load(StringDecoder.logoPath(), Texture.class, textureParameter);
		assetManager.load(StringDecoder.spinnerPath(), Texture.class, textureParameter);
		assetManager.load(StringDecoder.barFramePath(), Texture.class, textureParameter);
		assetManager.load(StringDecoder.barFillPath(), Texture.class, textureParameter);
		assetManager.load(StringDecoder.dialogPath(), Texture.class, textureParameter);
		assetManager.load(StringDecoder.fontPath(), BitmapFont.class);
		assetManager.load(StringDecoder.altFontPath(), BitmapFont.class);
		
		// Blocks until every queued asset is loaded, so the get calls below all find their asset.
		assetManager.finishLoading();
		
		backgroundImage = new Image(
				(assetManager.get(StringDecoder.backgroundPath(),Texture.class)));
		
		logoImage = new Image(assetManager.get(StringDecoder.logoPath(), Texture.class));
		logoImage.setScale(1f);
		logoImage.setPosition(760f, 550f);
		frameTexture = assetManager.get(StringDecoder.barFramePath(), Texture.class);
		barTexture = assetManager.get(StringDecoder.barFillPath(), Texture.class);
		font = assetManager.get(StringDecoder.fontPath(), BitmapFont.class);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		alterFont = assetManager.get(StringDecoder.altFontPath(), BitmapFont.class);
		alterFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// 创建转圈进度条
		loadingDecorationImage = new Image(assetManager.get(StringDecoder.spinnerPath(), Texture.class));
		loadingDecorationImage.setPosition(430, 90);
		loadingDecorationImage.setOrigin(Align.center);
		// Turns by -360 degrees every 5 seconds, forever, around the centre set just above.
		loadingDecorationImage.addAction(Actions.forever(Actions.rotateBy(-360.0f, 5f)));
		progressBar = new BetBar(frameTexture, barTexture, loadingDecorationImage);
		progressBar.setX(630);
		progressBar.setY(170f);
		progressBar.setFillLength(615f);
		mainStage.addActor(backgroundImage);
		mainStage.addActor(logoImage);
		mainStage.addActor(progressBar);
		mainStage.addActor(loadingDecorationImage);
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = font;
		labelStyle.fontColor = new Color(0xFFFFFFFF);
		percentLabel = new Label("", labelStyle);
		percentLabel.setWidth(195f);
		percentLabel.setHeight(43f);
		percentLabel.setAlignment(Align.center);
		percentLabel.setPosition(885, 118);
		mainStage.addActor(percentLabel);
		
		dialogImage = new Image(assetManager.get(StringDecoder.dialogPath(), Texture.class));
		dialogImage.setPosition(650, 250);
		dialogImage.setScale(1.1f);
		// Hidden until showMessage fills the two labels and shows it.
		dialogImage.setVisible(false);
		mainStage.addActor(dialogImage);
		Label.LabelStyle labelStyle3 = new Label.LabelStyle();
		labelStyle3.fontColor = new Color(0xF9B801FF);
		labelStyle3.font = alterFont;
		dialogTitleLabel = new Label("", labelStyle3);
		dialogTitleLabel.setWidth(500f);
		dialogTitleLabel.setHeight(40f);
		dialogTitleLabel.setAlignment(Align.left);
		dialogTitleLabel.setPosition(740, 280f);
		mainStage.addActor(dialogTitleLabel);
		
		Label.LabelStyle labelStyle2 = new Label.LabelStyle();
		labelStyle2.font = font;
		dialogMessageLabel = new Label("", labelStyle2);
		dialogMessageLabel.setWidth(500f);
		dialogMessageLabel.setHeight(40f);
		dialogMessageLabel.setAlignment(Align.left);
		dialogMessageLabel.setPosition(740, 240f);
		mainStage.addActor(dialogMessageLabel);
		
		// The origin must be the centre before the scale actions run, or the logo would grow from
		// its lower-left corner.
		logoImage.setOrigin(Align.center);
		// One pulse is 0.9 seconds up to 1.3 times size and 0.9 seconds back, a 1.8-second cycle
		// repeated forever.
		SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.9f),Actions.scaleTo(1f, 1f, 0.9f));
		logoImage.addAction(Actions.forever(sequenceAction));

		// 延时启动任务
		DelayedStartTask delayedStartTask = new DelayedStartTask(this);
		Timer timer = new Timer();
		// A separate Timer fires the task once, one second after show.
		timer.scheduleTask(delayedStartTask, 1f);

		Application.ApplicationType platformType = Gdx.app.getType();
		// PlatformHelper is set up only on iOS.
		if (platformType == Application.ApplicationType.iOS) {
			PlatformHelper.init(MainGame.platformId, MainGame.platformKey);
		}
	}
	
	// The parameter is not used; the text comes from Hasher.notice as "title#content"
	public static void showMessage(String message){
		
		String title = "";
		String content="";
		
		// A limit of 2 splits at the first '#' only, so "A#B#C" gives title "A" and content "B#C";
		// with no '#' the array has one element and reading parts[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] parts = Hasher.notice.split("#", 2);

		title = parts[0];
		content = parts[1];
		
		dialogTitleLabel.setText(title);
		dialogMessageLabel.setText(content);
		dialogImage.setVisible(true);
	}
	
	@Override
	public void render(float delta) {
		// clear the screen
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The main stage is drawn first so the overlay stage lands on top of it.
		mainStage.act(delta);
		mainStage.getViewport().apply();
		mainStage.draw();
		
		overlayStage.act(delta);
		overlayStage.getViewport().apply();
		overlayStage.draw();
		
		// 获取下载的进度
		float targetProgress = Assets.SkinHolder.manager.getProgress();

		// 获取当前的进度
		float lerpFactor = 0.1f; // Adjust this value to control the speed of the animation
		// Moves a tenth of the remaining gap each frame: from 0 toward 1 it shows 0.1, then 0.19,
		// then 0.271, so the bar slows as it nears the target.
		progress = Interpolation.linear.apply(progress, targetProgress, lerpFactor);
		
		progressBar.setFillRatio(progress);
		
		// The cast truncates, so 0.999 shows as 99%.
		int progressPercent = (int)(progress * 100);
		percentLabel.setText("Loading " + progressPercent + "%...");

		timeElapsed +=  delta;
		
		// 等加载完后，开始进行大厅登陆
		if(timeElapsed > 1.5 && Assets.SkinHolder.manager.update()){
			Assets.SkinHolder.onLoaded();
			
			// The null check keeps a single panel however many frames reach this branch.
			if(boardPanel == null){
				boardPanel = new LoadingPanel(this, true);
				boardPanel.setVisible(false);
				mainStage.addActor(boardPanel);
			}
			
			isReady = true;

			// 进行不同的大厅登陆
			if(step == 2){
				if(GameState.launchMode==1)
				{
					game.changeScreen(new LoginScreen(game));
				}
				else if(GameState.launchMode==0)// 进入教程
				{
					game.changeScreen(new GameGuideScreen(game));
				}
			}
		}
		
		processMessages();
		
		updateMusic(delta);
		
		updateHint(delta);
	}
	
	@Override
	public void updateHint(float delta){
		
		hintTime += delta;
		// The panel is set at most once every 2 seconds: shown while ConfigFlags.connectionLost
		// holds, hidden otherwise.
		if(hintTime > 2f){
			if(ConfigFlags.connectionLost){
				if(isReady && boardPanel != null){
				
					boardPanel.setVisible(true);
				}
			}else{
				if(isReady && boardPanel != null){
				
					boardPanel.setVisible(false);
				}
			}
			
			hintTime = 0;
		}
	}
	
	@Override
	public void processMessages(){
		
		if(GameState.hasNewMessages){
			
			GameState.hasNewMessages = false;
			
			// Vector's own methods lock on the vector, so adds through them wait while this lock
			// is held and no message is cleared before it is handled.
			synchronized (GameState.messages) {
				handleMessages4(GameState.messages);
				
				// The base class handles the same batch after mid 99 is dealt with here.
				super.processMessages();
				
				if(GameState.messages != null){
					GameState.messages.clear();
				}
			}
		}
	}
	
	public void handleMessages4(final Vector<Message> messages){
		
		try {
			// Taking the lock processMessages already holds is allowed, since Java monitors are
			// reentrant.
			synchronized (messages) {
				for(final Message message : messages){
					
					int mid = message.getInt("mid");
					// Only mid 99 is handled here; every other mid is left to
					// super.processMessages.
					switch (mid) {
					case 99:
						handleGameStart(message);
						break;
				}
				}
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void handleGameStart(final Message message)
    {
        try
        {
            SessionInfoResponse start = new SessionInfoResponse(message);
            // On failure GameState is untouched and step stays 0, so the screen keeps waiting.
            if(start.isSuccess())
            {
                GameState.updateMode = start.getUpdateMode();
                GameState.updateUrl = start.getUpdateUrl();
                
                Vector<NewsItem> players = start.getNewsItems();
                // Sized to the news item count; an empty list gives an empty array.
                GameState.newsTitles = new String[players.size()];
                
                int index = 0;
                for(NewsItem player : players){
                	
                	GameState.newsTitles[index++] = player.getTitle();
                }

                GameState.gameConfigs.clear();
                // Index 0 is a placeholder so each game id from 1 to 34 sits at its own index, 35
                // entries in all.
                GameState.gameConfigs.add(new GameCount());
                
           
                Message fullMsg = new Message(start.getGameCountData());
                 
                // Keys are the ids as strings and a missing id gets 0, so data {"3": 120} gives
                // GameCount(3, 120) at index 3 and 0 for every other id.
                for(int i = 1; i < 35; i++){
                	
                	if(fullMsg.has(String.valueOf(i))){
                		
                		GameState.gameConfigs.add(new GameCount(i, fullMsg.getInt(String.valueOf(i))));
                	}else{
                		
                		GameState.gameConfigs.add(new GameCount(i, 0));
                	}
                }
                
                GameState.contactText = start.getContactText();
                GameState.infoTitle = start.getInfoTitle();
                GameState.infoText = start.getInfoText();

                GameState.extraText = start.getExtraText();
                
                GameState.optionCode = start.getOptionCode();
                GameState.optionTarget = start.getOptionTarget();
                
                GameState.linkText = start.getLinkText().trim();

                GameState.sessionData = start.getSessionData();
                
                // Set only after every GameState field above is filled, so render never switches
                // on half-copied data; an exception before here leaves step at 0.
                step = 2;
                
                game.onGameStart();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
	
	@Override
	public void hide() {
		// Disposing the manager releases the textures and fonts this screen loaded, so its actors
		// must not be drawn after hide.
		assetManager.clear();
		assetManager.dispose();
		
		mainStage.clear();
		mainStage.dispose();
		
		overlayStage.clear();
		overlayStage.dispose();
		
		// Only a request to the JVM, which may ignore it.
		System.gc();
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
		// Blocks until anything still queued in this screen's manager is loaded.
		assetManager.finishLoading();
	}
	
	@Override
	public void dispose() {
		
		assetManager.clear();
		assetManager.dispose();
		
		mainStage.dispose();
	}
}
