/*
 * Runs the dragon ball slot table as one shared scene2d group: getInstance builds it once and
 * initUi lays out the reels, balance and win labels, and the bet and auto-spin panels. Server
 * replies enter through handleResponse, which either refreshes jackpot figures or, for the
 * player's own spin, stores the result and starts the reel animation. applyResult then credits the
 * win, plays effects and moves the state machine, and act steps that machine each frame through
 * the show-result, free-game and auto-rotate states. init must supply the stage before any
 * floating text, message or effect, since those go onto the stage, not this group.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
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
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.core.Clock;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.message.MoneyRecord;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.AnimatedImage;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.JackpotBadge;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;
import dalrivio.coup.gamebaichamnet.toast.InviteNotice;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen extends Group  {

	private ReelBoard boardView;
	public ReelBoard getBoardView() {
		return boardView;
	}
	private Stage stage;
	/**
	 * Set from the win amount of the player's own spin record in handleResponse: true when that
	 * amount is above zero.
	 */
	private boolean freeGameActive;

	/**
	 * Holds the selected bet and the three jackpot tier values that are refreshed from status-zero
	 * records.
	 */
	BetSelector jackpotPanel = new BetSelector();
	AutoRotateButton freeSpinPanel = new AutoRotateButton();
	MenuPanel betController = new MenuPanel();
	
	private DecorativeBackground spinWheel;
	public SpinWheel rollButton = new SpinWheel();
	ImageButton spinButton;
	private JackpotBadge jackpotBadge;
	public Image disabledOverlay;
	DragonBallScreen bettingPanel;
	Image logoImage;
	Image titleImage;

	private Label balanceLabel;
	private Label winAmountLabel;
	/**
	 * Running win shown in winAmountLabel; addWin adds to it, and addWin(0) zeroes it.
	 */
	private long winTotal=0;
	private int bonusCount=0;
	
	/**
	 * Shared by all users of the class; SpinGlowEffect reads its marginLeft as the number of
	 * frames a glow lasts.
	 */
	public static LayoutMetrics timing = new LayoutMetrics();

	/**
	 * Read every frame by act; STATE_DONOTHING makes act skip straight to the balance refresh.
	 */
	public GameState state = GameState.STATE_DONOTHING;
	public boolean resultPending=false;
	private FiveReelResult currentResult;
	JackpotCounter resultTicker = new JackpotCounter();
	public boolean autoPlay=false;
	/**
	 * Subtracted from the displayed gold when a spin starts, and used as the big-win threshold: a
	 * result of at least three times this value triggers showBigWinEffect.
	 */
	long betAmount=0;
	
	private static GameScreen instance=null;
	private GameScreen(){
		
	}
	
	/**
	 * Creates the single screen lazily and runs initUi only on that first creation, so later
	 * callers get the actors already built.
	 */
	public static GameScreen getInstance(){
		if(instance==null){
			instance = new GameScreen();
			instance.initUi();
		}
		return instance;
	}

	/**
	 * Gold reported by the server for after the spin; applyResult writes it to the current user
	 * when autoPlay is off, so the visible balance changes when the result is applied, not when
	 * the reply arrives.
	 */
	private long pendingWin=0;

	public void initUi(){
		
		Image go1 = Assets.loadImage("dragonball/go1");
		go1.setPosition(300, 120);
		this.addActor(go1);
		
		Image go2 = Assets.loadImage("dragonball/go1");
		go2.setWidth(437);
		go2.setPosition(1190, 115);
		this.addActor(go2);

		spinWheel = new DecorativeBackground(true);
		spinWheel.setPosition(224, 175);
		spinWheel.setRotation(-0.5f);
		
		// Must run before the spin button and the disabled overlay are used further down, because
		// both are created there.
		initButtons();
		
		rollButton.setPosition(840,0);
		rollButton.addListener(new RollClickListener(this));
		boardView= new ReelBoard(); 
		boardView.setPosition(310,220);
		resultTicker.setPosition(1300,917);
		resultTicker.addListener(new CloseClickListener2(this));
		jackpotPanel.setVisible(false);
		jackpotPanel.setPosition(640,10);
		
		freeSpinPanel.setPosition(1400,15);
		Image balanceImage = Assets.loadImage("dragonball/fm-balance");
		balanceImage.setPosition(235,915);
		// The colour is an RGBA8888 value; the label starts from the current user's gold, and act
		// rereads that gold periodically.
		balanceLabel = new Label(Formatter.format(Menu.GameState.currentUser.gold), Assets.SkinHolder.skin,
				"avobold-font",new Color(0xffd200ff));
		balanceLabel.setWidth(270);
		balanceLabel.setHeight(36);
		balanceLabel.setFontScale(1.2f);
		balanceLabel.setAlignment(Align.center);
		balanceLabel.setPosition(252,935);
		// The reel frame, board and panels are added here, so the balance art and labels added
		// after them draw on top.
		addBaseActors();
		this.addActor(balanceImage);
		this.addActor(balanceLabel);
		
		betController.setPosition(00, 70);
		this.addActor(spinButton);
		winAmountLabel = new Label("",Assets.SkinHolder.skin,
				"avobold-font",new Color(0xffffbaff));
		winAmountLabel.setWidth(180);
		winAmountLabel.setHeight(30);
		winAmountLabel.setFontScale(1.2f);
		winAmountLabel.setAlignment(Align.right);
		winAmountLabel.setPosition(1420,145);
		this.addActor(winAmountLabel);
		
		Image image = Assets.loadImage("dragonball/win-text");
		image.setPosition(1230, 145);
		
		this.addActor(image);
		
		Image image2 = Assets.loadImage("dragonball/bet-text");
		image2.setPosition(331, 137);
		this.addActor(image2);
		
		TextureRegion cloud = Assets.SkinHolder.skin.getRegion("dragonball/cloud");
		Image cloud1 = new Image(cloud);
		TextureRegion flipCloud = new TextureRegion(cloud);
		flipCloud.flip(true, false);
		Image cloud2 = new Image(flipCloud);
		cloud1.setPosition(1020,942);
		cloud2.setPosition(703,942);
		this.addActor(cloud1);
		this.addActor(cloud2);
		
		logoImage = Assets.loadImage("dragonball/logo");
		logoImage.setPosition(780,899);
		addActor(logoImage);
		
		titleImage = Assets.loadImage("minigame/choithu_title");
		titleImage.setPosition(680,899);
		
		// A 1365x703 image laid over the reel area at 280,215; it is added after the board so it
		// draws above it, and the logo and overlay are raised above it next.
		Image backdrop = Assets.loadImage("tranferent");
		backdrop.setWidth(1365);
		backdrop.setHeight(703);
		backdrop.setPosition(280,215);
		addActor(backdrop);
		logoImage.toFront();
		disabledOverlay.toFront();
		
	}
	
	private void initButtons(){
		 // Button built from three drawables; its click listener is the toggle handler created
		 // with this screen.
		 spinButton = ButtonFactory.create("dragonball/choi-thu", "dragonball/choi-thu", "dragonball/real-that");
		 spinButton.addListener(new ToggleClickListener(this));
		
		 Image heafImage = Assets.loadImage("dragonball/dong");
		 heafImage.addListener(new ButtonClickListener(this));
		 heafImage.setPosition(300,15);
		 addActor(heafImage);
		 
		 Image balanceImage = Assets.loadImage("dragonball/db-cuoc");
		 balanceImage.setPosition(500,15);
		 addActor(balanceImage);
		 
		 spinButton.setPosition(1190,15);

		 // Sits exactly over the spin button at half alpha and stays hidden until
		 // setInputEnabled(false) shows it, giving the greyed-out look.
		 disabledOverlay = new Image(Assets.SkinHolder.skin.getDrawable("dragonball/db-choithu-disable"));
		 disabledOverlay.getColor().a = 0.5f;
		 disabledOverlay.setPosition(1190,15);
		 addActor(disabledOverlay);
		 disabledOverlay.setVisible(false);
		
	}

	/**
	 * Hides the auto-spin panel, clears the bet choice and shows a fresh random grid, then runs
	 * applyResult before dropping the held result.
	 */
	public void resetRound() {
		this.freeSpinPanel.setVisible(false);
		jackpotPanel.resetSelection();
		int[][] gen = generateGrid();
		boardView.showResults(gen);
		applyResult();
		resultPending = false;
		currentResult = null;
		// Clearing the reference makes the next getInstance build and lay out a new screen.
		instance = null;
		System.gc();
	}

	// called once the player starts spinning - remembers start time, resets the bet panel and disables input
	public void beginSpin() {
		
		stateStartTime = Clock.now();
		betController.reset();
		this.setInputEnabled(false);
	}
	

	
	/**
	 * Stores the stage used by showFloatingText, showMessage and the win effects, so this must be
	 * called before any of them; it also enables input. The parent screen argument is not kept.
	 */
	public void init(Stage stage, BaseGameScreen parent) {
		this.stage = stage;
		try {
			this.setInputEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starting point for the periodic balance-label refresh in act.
	 */
	private long lastTickTime = Clock.now();

	// Adds the main board actors
	public void addBaseActors() {

		this.addActor(spinWheel);
		
		this.addActor(resultTicker);
		this.addActor(betController);
		this.addActor(boardView);
		this.addActor(rollButton);
		this.addActor(jackpotPanel);
		this.addActor(freeSpinPanel);
		
	}

	/**
	 * Shows a value that floats away. A negative value is drawn with the other variant using its
	 * magnitude, so -500 shows 500 with variant false. The display starts 200 to the right of
	 * posX.
	 */
	public void showFloatingText(Stage stage, long value, int posX, int posY, int movingY, int movingX, int expandX, int expandY) {
	
		boolean variant = true;
		if(value < 0) {
			variant = false;
			value = -value;
		}
			
		ScoreDisplay d = new ScoreDisplay(value, expandX, expandY, variant, posX+200, posY);
		// Fades in over 1, holds for 0.5, then fades out over 2 while moving, and finally removes
		// itself. moveBy takes movingY as the x shift and movingX as the y shift, so applyResult's
		// call with 0 and 50 moves the text 50 upward.
		Action doneAction = Actions.sequence(Actions.alpha(1, 1),Actions.delay(0.5f),
				Actions.parallel(Actions.alpha(0,1), Actions.moveBy(movingY, movingX, 2, Interpolation.swingIn)),
				
				Actions.removeActor());
		d.addAction(doneAction);
		this.stage.addActor(d);
		
	}

	/**
	 * Skips null or empty text. Only posY is used for placement, because the notice is centred
	 * horizontally on Screen2.width.
	 */
	public void showMessage(final String message, final int posX, final int posY, final boolean variant) {
		
		if (message == null || message.equals("")) return;
		InviteNotice dlg = new InviteNotice(message);
		dlg.setOrigin(Align.center);
		dlg.setPosition(Screen2.width / 2f - dlg.getWidth()/2f, posY);
		// Squashes to three quarters of its height at once, bounces back to full height over 0.2,
		// stays for 3, then removes itself.
		Action pulse = Actions.sequence(Actions.sizeTo(dlg.getWidth(), dlg.getHeight() * 0.75f) , Actions.sizeTo(dlg.getWidth(), dlg.getHeight(), 0.2f, Interpolation.bounceOut), Actions.delay(3), Actions.removeActor());
		dlg.addAction(pulse);
		stage.addActor(dlg);
		
	}
	
	private long stateStartTime;
	
	/**
	 * Lets the scene2d children act first, then runs one step of the spin state machine, then the
	 * periodic balance refresh.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		
		switch(this.state) {
		case STATE_SHOWRESULT:
			// Applies the held result only after more than 1 unit of Clock.secondsSince has passed
			// since stateStartTime. resultPending is cleared so the result is applied only once.
			if (resultPending && Clock.secondsSince(stateStartTime) > 1 ){
				
				applyResult();
				resultPending = false;
			}
			break;
		case STATE_SHOWFREEGAME:
			// When the held result still has free games, resolveSpin opens the prize view and the
			// machine idles. Otherwise the timer restarts, input returns unless the auto-spin
			// panel is active, and the next frame goes to auto-rotate.
			if(this.currentResult != null && this.currentResult.getFreeGameCount()>0) {
				this.resolveSpin();
				
				this.state = GameState.STATE_DONOTHING;
			}else{
				stateStartTime= Clock.now();
				if(!this.freeSpinPanel.getActive()){
					this.setInputEnabled(true);
				}
				this.state = GameState.STATE_AUTOROTATE;
			}
			break;
		case STATE_AUTOROTATE:
			if(!autoPlay){
				if(this.freeSpinPanel.getActive()){
					// Manual play with auto-spin on: asks the server for the next spin with the
					// selected bet and the bet controller's text, and clears the win display; the
					// reply comes back through handleResponse.
					NetworkClient.send(RequestFactory.buildRequest2070(jackpotPanel.getSelectedBet(), 1, 0, betController.getText()));
					addWin(0);
					stateStartTime = Clock.now();	
				}
			}else{
				if(this.freeSpinPanel.getActive()){
					this.betController.reset();
					
					// With autoPlay on, the reply is built locally from the bet controller text
					// and passed straight into handleResponse, with no network round trip.
					ResultFactory factory = new ResultFactory();
					
					MoneyRecord record = factory.create(this.betController.getText());
					
					addWin(0);
					handleResponse(record);
				}
			}
			// Each auto-rotate step fires at most one request, then idles until something sets a
			// new state.
			this.state = GameState.STATE_DONOTHING;
			break;
		default:
			break;
		}
		
		// Each call compares the elapsed value from Clock.secondsSince(lastTickTime) with 2. Above
		// 2, the label is reread from the user's gold and that elapsed value is stored in
		// lastTickTime.
		long now = Clock.secondsSince(lastTickTime);
		if(now > 2){
			balanceLabel.setText(Formatter.format(Menu.GameState.currentUser.gold));
			lastTickTime = now;
		}
		
	}

	/**
	 * Acts only when a result is held: remaining free games open the betting panel's prize view,
	 * and none left clears resultPending.
	 */
	public void resolveSpin() {

		if (this.currentResult != null) {
			
			if(this.currentResult.getFreeGameCount() > 0) {
				bettingPanel.showPrizeView();
			}else{
				this.resultPending = false;
			}
		}
		
	}

	/**
	 * Puts the screen straight into auto-rotate with input on, so the next act step may request or
	 * build the next spin.
	 */
	public void startAutoRotate() {
		
		stateStartTime = Clock.now();
		resultPending = false;
		this.setInputEnabled(true);
		this.state = GameState.STATE_AUTOROTATE;
	}
	
	/**
	 * Applies the held result: draws each winning line, picks the jackpot or big-win effect, shows
	 * any message, credits gold and the win, and hands over to STATE_SHOWFREEGAME. With no held
	 * result it only re-enables input and moves to that state.
	 */
	public void applyResult() {
		
		if(this.currentResult != null) {
					
		// Turns the result's win-line text into line numbers; the bet controller draws each one
		// against the result's view.
		int[] wins = Formatter.parseCards(this.currentResult.getWinLinesText());
		

		if(wins != null) {
			
			for(int i=0; i < wins.length; i++) {
				int win = wins[i];
				betController.addLine(win,currentResult.getView());

			}
		}		
		// A jackpot value of -1 plays the jackpot effect and turns the auto-spin panel off and
		// unselected, so auto play stops after a jackpot.
		if(this.currentResult.getWinJackpot() == -1){
			
			this.showJackpotEffect();
			
			GameScreen.getInstance().getFreeSpinPanel().setSelected(false);
			GameScreen.getInstance().getFreeSpinPanel().setActive(false);
		}else{
			// Example: with betAmount 1000, a result of 3000 or more plays the big-win effect,
			// while 2999 does not.
			if(currentResult.getMoney() >= betAmount * 3) {
				
				showBigWinEffect();
			}
		}
		// A losing result goes straight to the free-game check; a winning one reaches the same
		// state below, after it is credited.
		if(this.currentResult.getMoney()==0){
			
			GameScreen.getInstance().state = GameState.STATE_SHOWFREEGAME;
			
		}
		
		if(this.currentResult.getMessage() != null && this.currentResult.getMessage().length() > 0) {
		showMessage(this.currentResult.getMessage(), 500, 500, true);
		}
		// Manual play only: the user's gold becomes the pendingWin saved from the reply, and both
		// the label and the avatar show it.
		if(!this.autoPlay) {
			Menu.GameState.currentUser.gold = pendingWin;
			balanceLabel.setText(Formatter.format(Menu.GameState.currentUser.gold));
			Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold);
		}
		if(this.currentResult.getMoney() > 0) {
			addWin(currentResult.getMoney());
			// Floats the win from 540,300 and moves it 50 up.
			this.showFloatingText(this.stage, currentResult.getMoney(), 540, 300, 0, 50, 1, 1);
			// A win moves on too, once credited.
			GameScreen.getInstance().state = GameState.STATE_SHOWFREEGAME;
			
		}
		
	}
		else{
			setInputEnabled(true);
			GameScreen.getInstance().state= (GameState.STATE_SHOWFREEGAME);
		}
	}
	
	// Enables or disables the spin controls
	public void setInputEnabled(boolean state) {
		Touchable touch = Touchable.enabled;
		if (state == false) {
			touch = Touchable.disabled;
		}
		// The overlay is shown exactly when input is off, covering the spin button.
		spinButton.setTouchable(touch);
		this.disabledOverlay.setVisible(!state);
		this.rollButton.getWheel().setImagesState(state);
		this.rollButton.getText().setImagesState(state);
		this.rollButton.setTouchable(touch);
		this.jackpotPanel.setOptionsEnabled(state);
	}

	/**
	 * Sorts incoming records three ways. Status zero refreshes the jackpot figures. A record whose
	 * result code matches the current user's starts or applies that user's spin. Any other record
	 * only updates the ticker, banners and badge. Exceptions are printed and the rest of the
	 * record is skipped, leaving earlier updates in place.
	 */
	public void handleResponse(MoneyRecord record) {
		
		try{
			if(record.getStatus() == 0)
			{				
					resultTicker.setTargetValue(record.getValue());
					resultTicker.setDisplayedValue(record.getValue());
					
					
					jackpotPanel.setFirstValue(record.getFirstAmount());
					jackpotPanel.setSecondValue(record.getSecondAmount());
					jackpotPanel.setThirdValue(record.getThirdAmount());
					jackpotPanel.refreshLabels();
				
					// When the record's bet differs from the chosen one and the reels are idle,
					// the board shows a new random grid.
					if (record.getBet() != jackpotPanel.getSelectedBet() && !boardView.isSpinning()) {
						int[][] gen = generateGrid();
						boardView.showResults(gen);
					}
					
					if(jackpotBadge!=null){
						jackpotBadge.addAction(Actions.removeActor());
					}
					// A new badge is made only for free counts above 1: a count of 3 shows a badge
					// at 1340,915, and a count of 1 adds none.
					if(record.getFreeCount() >1){
						if(jackpotBadge==null){
							if(record.getFreeCount() >1){
								jackpotBadge = new JackpotBadge(record.getFreeCount(),record.getBadgeText());
								jackpotBadge.setTouchable(Touchable.disabled);
								jackpotBadge.setPosition(1340, 915);
								
								this.addActor(jackpotBadge);
							}
						}else{
							jackpotBadge.addAction(Actions.removeActor());
							jackpotBadge=null;
							if(record.getFreeCount() >1){
								jackpotBadge = new JackpotBadge(record.getFreeCount(),record.getBadgeText());
								jackpotBadge.setPosition(1340, 915);					
								this.addActor(jackpotBadge);
							}
						}
					}
					
					
					betController.update();
				}else{
					if(record.getResultCode() == Menu.GameState.currentUser.resultCode)
					{
						if(record.getWinAmount()>0){
							// A positive win amount marks the free game as active; zero or less
							// clears it.
							setFreeGameActive(true);
						}
						else{
							setFreeGameActive(false);
						}
						this.rollButton.startSpin();
						this.state = GameState.STATE_ROTATE;
						
						// Manual play shows gold minus the bet right away; the reply's pending
						// balance waits in pendingWin until applyResult.
						if(!autoPlay) {
							pendingWin = record.getPendingWin();
							balanceLabel.setText(Formatter.format(Menu.GameState.currentUser.gold - betAmount));
							Menu.GameState.currentUser.avatarView.setBalance(Menu.GameState.currentUser.gold - betAmount);
						}
							
							// Next action 1 animates the spin: the result is kept, the reels start
							// on its view, input is disabled and the total win is added. Any other
							// value applies the result at once and shows the record's message at y
							// 0.
							if(record.getNextAction() == 1) {
								
								SoundManager.play(141);
								currentResult = record.getResult();
								setBonusCount(currentResult.getFreeGameCount());
								
								boardView.startReelSpin(currentResult.getView());
								
								beginSpin();
								
								addWin(record.getTotalWin());
							}else{
								
								currentResult = record.getResult();
								applyResult();
								showMessage(record.getMessage(), 500, 0, true);
								
							}
							resultTicker.setTargetValue(record.getValue());	
							
			}else{
				// The ticker follows only records for the same bet as the one selected.
				if(record.getBet() == jackpotPanel.getSelectedBet()){
					resultTicker.setTargetValue(record.getValue());
				}
				// Jackpot results get a banner marked -1, and results with a type above 1 get a
				// banner marked 1. Each banner leaves after 3, and when the betting panel is
				// scrolled more than halfway the chat panel shows a count of 1.
				if(record.getResult().getWinJackpot()==-1){					
			        	BigWinBanner bigWin = new BigWinBanner(record.getBigWinValue(),-1);    		
			        	bigWin.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
			        	bigWin.setPosition(1300,1020);
			        	addActor(bigWin);
			        	if(bettingPanel.scrollPane.getScrollPercentX()>0.5f){
							resultTicker.getChatPanel().showCount(true,1);
						}
				}else {
		        if(record.getResult().getType() > 1) {
		        	BigWinBanner bigWin = new BigWinBanner(record.getBigWinValue(),1);    		
		        	bigWin.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
		        	bigWin.setPosition(1300,1020);
		        	addActor(bigWin);
		        	if(bettingPanel.scrollPane.getScrollPercentX()>0.5f){
						resultTicker.getChatPanel().showCount(true,1);
					}
		        	
		        	
		        }
				}
		        if(record.getBet() == jackpotPanel.getSelectedBet()){
		        	resultTicker.setTargetValue(record.getValue());
					
					if(jackpotBadge!=null){
						jackpotBadge.addAction(Actions.removeActor());
					}
					if(record.getFreeCount() >1){
						if(jackpotBadge==null){
							if(record.getFreeCount() >1){
								jackpotBadge = new JackpotBadge(record.getFreeCount(),record.getBadgeText());
								jackpotBadge.setTouchable(Touchable.disabled);
								// This badge sits at 1235,940 when it is created fresh, but at
								// 1340,915 when it replaces an earlier one.
								jackpotBadge.setPosition(1235, 940);
								
								this.addActor(jackpotBadge);
							}
						}else{
							jackpotBadge.addAction(Actions.removeActor());
							jackpotBadge=null;
							if(record.getFreeCount() >1){
								jackpotBadge = new JackpotBadge(record.getFreeCount(),record.getBadgeText());
								jackpotBadge.setPosition(1340, 915);					
								this.addActor(jackpotBadge);
							}
						}
					}
		        }
	        }
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public AutoRotateButton getFreeSpinPanel() {
		return freeSpinPanel;
	}

	public BetSelector getJackpotPanel() {
		return jackpotPanel;
	}

	// Fills a 5x3 grid with the non-zero random values
	public int[][] generateGrid(){
		// Example: random values 3, 0, 5 put 3 at [0][0] and 5 at [1][0]. Zeros are skipped, and
		// the first index runs from 0 to 4 before the second advances.
		int[][] twoDimArray = new int[5][3];
		ArrayList<Integer> listArray = generateRandomNumbers();
		int x=0,y=0;
		for(int i=0;i<listArray.size();i++){
			if(listArray.get(i)!=0){
				twoDimArray[x][y]=(int)listArray.get(i);
				x++;
				if(x==5){
					x=0;
					y++;
				}
				// Stops after 15 cells; if the 21 draws hold fewer than 15 non-zero values, the
				// remaining cells stay 0.
				if(y>2){
					return twoDimArray;
				}
			}
			
		}
		return twoDimArray;
	}
	/**
	 * Returns 21 values drawn from 0 to 5, using a new Random on each call; generateGrid drops the
	 * zeros.
	 */
	public ArrayList<Integer> generateRandomNumbers(){
        
        
        ArrayList<Integer> list = new ArrayList<Integer>();
        
        int limit = 21;
       
        
        Random randomGenerator = new Random();
        
        for(int i=0; i<limit; i++) {
            
            list.add(randomGenerator.nextInt(6));
        }
        
       
        return list;
    }

	public MenuPanel getBetController() {
		return betController;
	}

	public void refreshBettingPanel() {
		bettingPanel.showInfoDialog();
	}
	/**
	 * Zero resets the total and shows "0" unformatted. Any other value, including a negative one,
	 * is added: 500 then 200 shows the formatted 700.
	 */
	public void addWin(long value){
		if(value==0){
			winTotal=0;
			winAmountLabel.setText(""+winTotal);
		}else{
			winTotal+=value;
			winAmountLabel.setText(Formatter.format(winTotal));
		}
	}
	private Table lightEffectTable;
	
	/**
	 * Builds a temporary table on the stage with two light circles spinning in opposite directions
	 * while pulsing between 0.7 and full alpha, plus a looping animation. The circles fade out
	 * after 3, and everything is gone after 3.2. Positions are offset from this group's x and y.
	 */
	public void showBigWinEffect(){
		
		lightEffectTable = new Table();
		
		Image lightCircle1 = new Image(Assets.SkinHolder.skin, "mini/light_circle");
		lightCircle1.setOrigin(Align.center);
		lightCircle1.setScale(3f);
		lightCircle1.setPosition(this.getX() - 450, this.getY()+360);
		lightCircle1.addAction(Actions.rotateTo(10000, 150));
		lightCircle1.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f),Actions.alpha(1f, 0.5f))));
		lightCircle1.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
		lightEffectTable.addActor(lightCircle1);
		
		Image lightCircle2 = new Image(Assets.SkinHolder.skin, "mini/light_circle");
		lightCircle2.setOrigin(Align.center);
		lightCircle2.setScale(3f);
		lightCircle2.setPosition(this.getX() - 450, this.getY()+360);
		lightCircle2.addAction(Actions.rotateTo(-10000, 150));
		lightCircle2.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f),Actions.alpha(1f, 0.5f))));
		lightCircle2.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
		lightEffectTable.addActor(lightCircle2);
		
		AnimatedImage winEffect = new AnimatedImage("dragonball/thanglon", 2f, 2.6f, 0.03f);
		winEffect.setLooping(true);
		winEffect.setPosition(this.getX() -450, this.getY()+420);
		winEffect.setOrigin(Align.center);
		winEffect.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
		lightEffectTable.addActor(winEffect);
		
		stage.addActor(lightEffectTable);
		lightEffectTable.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
		SoundManager.play(142);

		
	}
	private Table bonusEffectTable;
	/**
	 * Follows the same lifetime pattern as the big-win effect, adding two background images scaled
	 * 6 and 2.5 under the spinning circles, with a different animation and sound.
	 */
	public void showJackpotEffect(){
		SoundManager.play(143);
		
		bonusEffectTable = new Table();
		
		Image lightCircle = new Image(Assets.SkinHolder.skin.getDrawable("db-win-bg-effect"));
		lightCircle.setScale(6);
		lightCircle.setPosition(this.getX() - 750, this.getY()+40);
		lightCircle.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
		lightCircle.setTouchable(Touchable.disabled);
		bonusEffectTable.addActor(lightCircle);
		
		Image bgEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-phom-thang-bg1"));
		bgEffect.setScale(2.5f);
		bgEffect.setPosition(this.getX() - 590, this.getY()+185);
		bgEffect.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
		bgEffect.setTouchable(Touchable.disabled);
		bonusEffectTable.addActor(bgEffect);
		
		Image lightCircle1 = new Image(Assets.SkinHolder.skin, "mini/db-phom-thang-bg");
		lightCircle1.setOrigin(Align.center);
		lightCircle1.setScale(2.5f);
		lightCircle1.setPosition(this.getX() - 430, this.getY()+360);
		lightCircle1.addAction(Actions.rotateTo(10000, 150));
		lightCircle1.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f),Actions.alpha(1f, 0.5f))));
		lightCircle1.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
		bonusEffectTable.addActor(lightCircle1);
		
		Image lightCircle2 = new Image(Assets.SkinHolder.skin, "mini/db-phom-thang-bg");
		lightCircle2.setOrigin(Align.center);
		lightCircle2.setScale(2.5f);
		lightCircle2.setPosition(this.getX() - 430, this.getY()+360);
		lightCircle2.addAction(Actions.rotateTo(-10000, 150));
		lightCircle2.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f),Actions.alpha(1f, 0.5f))));
		lightCircle2.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
		bonusEffectTable.addActor(lightCircle2);
		
		AnimatedImage winEffect = new AnimatedImage("dragonball/nohu", 1.9f, 2.5f, 0.03f);
		winEffect.setLooping(true);
		winEffect.setPosition(this.getX() -330, this.getY()+480);
		winEffect.setOrigin(Align.center);
		winEffect.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
		bonusEffectTable.addActor(winEffect);
		
		stage.addActor(bonusEffectTable);
		bonusEffectTable.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
		
	}
	public void setBettingPanel(DragonBallScreen dialog) {
		bettingPanel = dialog;
	}
	public boolean isFreeGameActive() {
		return freeGameActive;
	}
	public void setFreeGameActive(boolean freeGameActive) {
		this.freeGameActive = freeGameActive;
	}
	public int getBonusCount() {
		return bonusCount;
	}
	public void setBonusCount(int bonusCount) {
		this.bonusCount = bonusCount;
	}
	/**
	 * Overrides Group.clear without calling super, so children and actions stay. It only turns the
	 * auto-spin panel off, restores input, resets the bet controller and idles the state machine.
	 */
	@Override
	public void clear() {
		GameScreen.getInstance().getFreeSpinPanel().setSelected(false);
		GameScreen.getInstance().getFreeSpinPanel().setActive(false);
		setInputEnabled(true);
		this.betController.reset();
		this.state = GameState.STATE_DONOTHING;
	}
	
	public Label getBalanceLabel() {
		return balanceLabel;
	}

	/**
	 * Removal goes through an action, so the group leaves its parent on its next act step; the
	 * reference is dropped at once, so getInstance will build a fresh screen.
	 */
	public static void destroyInstance() {
		if (instance != null) {
			instance.addAction(Actions.removeActor());
		}
		
		instance = null;
	}
}
