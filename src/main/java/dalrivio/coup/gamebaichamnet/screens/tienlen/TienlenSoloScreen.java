/*
 * Runs a card-table screen for one player against opponents who all sit at seat position 2, driven
 * by two inputs: server messages that applyMoves dispatches by their "mid" id, and a per-frame
 * state machine in render. The static state and nextState fields are shared between these two
 * paths, and they outlive the screen, so show reads what an earlier table left behind. onGameStart
 * fills TableState.pendingCards and switches to STATE_DEAL. render then deals one card per tick
 * through dealCards, sorts the hand with nextRound and reaches STATE_DEAL_END, which updateButtons
 * resolves into STATE_DROP or STATE_WAIT_ANOTHER. onRoomJoin draws each play or pass and hands on
 * the turn. onGameEnd reveals hands and money, sets STATE_END and lets clearTable schedule the
 * table's cleanup.
 */
package dalrivio.coup.gamebaichamnet.screens.tienlen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;

import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.core.CardUtils;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.cardscreen.CardDeck;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.game.view.PlayerView;
import dalrivio.coup.gamebaichamnet.game.cardscreen.CardEffects;
import dalrivio.coup.gamebaichamnet.game.screen.TableChatListener;
import dalrivio.coup.gamebaichamnet.messages.BaoSamMessage;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.messages.BetMessage;
import dalrivio.coup.gamebaichamnet.protocol.Command;
import dalrivio.coup.gamebaichamnet.message.EventMessage;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.messages.GameResultMessage;
import dalrivio.coup.gamebaichamnet.messages.JoinTableMessage;
import dalrivio.coup.gamebaichamnet.messages.LeaveInfo;
import dalrivio.coup.gamebaichamnet.messages.MoneyUpdate;
import dalrivio.coup.gamebaichamnet.messages.PlayerResult;
import dalrivio.coup.gamebaichamnet.messages.RoomInfoMessage;
import dalrivio.coup.gamebaichamnet.messages.RoundStartMessage;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.model.table.TableState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CountdownWidget;
import dalrivio.coup.gamebaichamnet.ui.CounterGroup;
import dalrivio.coup.gamebaichamnet.ui.EndGameEffects;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;
import dalrivio.coup.gamebaichamnet.ui.actions.ActionHelper;
import dalrivio.coup.gamebaichamnet.taixiu.BetPanel;
import dalrivio.coup.gamebaichamnet.taixiu.TaiXiuPanel;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class TienlenSoloScreen extends BaseGameScreen<PlayerView> {
	/**
	 * The own seat's view, static and so shared by every instance. The constructor nulls it, and
	 * startGame replaces it through createUserInfo. getPlayerView and most handlers read it, so
	 * startGame has to have run before any message is applied.
	 */
	public static PlayerView mySeat;
	static String logTag = "TienlenSoloScreen";
	private CardDeck cardFactory;
	/**
	 * Stage point where each newly dealt or revealed own card is placed before Card.placeAt or
	 * Card.spreadBottom moves it to its slot.
	 */
	private float dealX = 830, dealY = 400;
	/**
	 * Views of the other players only; the own seat lives in mySeat. getPlayerView and
	 * getSeatIndex search this list, and startGame, resetTable, clearTable and handleCommand
	 * rebuild or prune it.
	 */
	private Vector<PlayerView> playerViews = new Vector<PlayerView>();
	/**
	 * Cards thrown onto the table in the current round by onRoomJoin, onGameEnd and the startGame
	 * restore. resetPile clears their state on a new round, and resetTable and clearTable replace
	 * the list.
	 */
	public List<Card> pileCards = new ArrayList<Card>();
	/**
	 * onGameEnd hides every card in this list before it reveals the final hands.
	 */
	public List<Card> hiddenCards = new ArrayList<Card>();
	/**
	 * Current stage of the render state machine. It is static, so show can still see a
	 * STATE_WAIT_END set by an earlier screen.
	 */
	public static GameState state = GameState.START;
	/**
	 * Stage that STATE_VIEWER moves on to: STATE_WAIT_READY makes render wait for a timer, and any
	 * other value sends it straight to STATE_WAIT_END.
	 */
	public static GameState nextState = GameState.START;
	private Image arrangeButton;
	/**
	 * Score of a cut, stored by onRoomJoin when a move carries an amount above 0. showScoreEffects
	 * settles it at the next new round and then sets all three pending fields back to 0.
	 */
	private long pendingScore=0;
	private long pendingWinnerId=0;
	private long pendingLoserId=0;
	/**
	 * The one card counter for the whole table. counterOf returns it for every opponent, dealCards
	 * raises it by one per card, and onRoomJoin lowers it by one per card an opponent plays.
	 */
	private CounterGroup dealEffect;
	private Image playButton;
	private Image skipButton;

	@Override
	public PlayerSeat findPieceActor(long pieceId) {
		// Delegates to getPlayerView, so the own seat's id is found as well as an opponent's.
		return getPlayerView(pieceId);
	}

	public TienlenSoloScreen(MainGame game) {
		super(game);
		// Drops the own seat left by an earlier screen; startGame creates the new one.
		mySeat = null;
	}

	@Override
	public void show() {
		super.show();
		lastMoveIndex = 1;
		// a leave registered at another table does not carry over to this one
		Menu.GameState.leaveRegistered = false;

		// A running match (isWaiting) makes this user a viewer. A STATE_WAIT_END already set is
		// kept, so the restore branch in startGame can still run.
		if (Menu.GameState.currentTable.isWaiting) {
			if (state != GameState.STATE_WAIT_END) {
				state = GameState.STATE_VIEWER;
			}
			// the static leads on from an earlier table: a viewer waits for this match's end
			nextState = GameState.STATE_WAIT_END;
			turnTimer.setVisible(false);
		} else {
			// With a player count recorded and gameType above startDelay, the screen first watches
			// as a viewer, and render switches to STATE_WAIT_READY once its timer passes gameType
			// minus startDelay.
			if (Menu.GameState.currentTable.playerCount > 0) {
				if (Menu.GameState.currentTable.gameType > Menu.GameState.startDelay) {
					state = GameState.STATE_VIEWER;
					nextState = GameState.STATE_WAIT_READY;
				} else
					state = GameState.STATE_WAIT_READY;
			} else {
				// With no player count, the user whose turn it is gets START (the start prompt in
				// updateButtons); anyone else waits in STATE_WAIT_READY.
				if(Menu.GameState.currentTable.isSelfTurn()){
					state = GameState.START;
				}
				else
					state = GameState.STATE_WAIT_READY;
			}
		}

		// The card factory must exist before startGame, because in STATE_WAIT_END startGame
		// restores the last move and the own hand from it.
		createCardFactory();
		buildLayout();

		playButton = ButtonFactory.create("db-btn-danh");
		playButton.addListener(new DropClickListener(this));
		
		skipButton = ButtonFactory.create("db-btn-bobai");
		skipButton.addListener(new DealClickListener(this));
		
		playButton.setPosition(848, 11);
		skipButton.setPosition(1306, 11);
		playButton.setVisible(false);
		skipButton.setVisible(false);

		dealEffect = new CounterGroup();
		dealEffect.setVisible(false);
		dealEffect.setPosition(1130, 940);
		mainStage.addActor(dealEffect);
		
		// Runs after the buttons exist, because the START branch hides them.
		updateButtons();
		startGame();
		// The buttons are added after startGame has added the player views and restored cards;
		// later actors draw on top in a scene2d stage, so the buttons stay above them.
		mainStage.addActor(playButton);
		mainStage.addActor(skipButton);
		SoundManager.play(116);

		showTurnBanner();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		update2(delta);
		
		// dragStartY works as a seconds timer: it grows by delta at the end of every frame. A
		// stage sets it to 0 and raises pendingResult, then on its next frame copies it into
		// dragEndY, so that dragStartY minus dragEndY measures the time spent in the stage.
		switch (state) {
		case STATE_WAIT_READY:
			pendingResult = true;
			dragStartY = 0;
			state = GameState.STATE_READY;
			break;
		case STATE_READY:
			if (pendingResult) {
				dragEndY = dragStartY;
				pendingResult = false;
				break;
			}
			// After more than one second in STATE_READY, a table with at most one seated player
			// falls back to START; otherwise the 15 s wait begins.
			if ((dragStartY - dragEndY) > 1) {
				dragEndY = dragStartY;
				if (Menu.GameState.currentTable.countSeated() <= 1)
					state = GameState.START;
				else {
					state = GameState.STATE_BEGIN_15S;
				}
			}
			break;
		case STATE_VIEWER:
			if (nextState == GameState.STATE_WAIT_READY) {
				// Uses the same units as dragStartY. For example, gameType 20 and startDelay 5 switch
				// once dragStartY passes 15.
				if (dragStartY > (Menu.GameState.currentTable.gameType - Menu.GameState.startDelay)) {
					state = nextState;
					flipped = true;
				}
			} else
				state = GameState.STATE_WAIT_END;
			break;
		case STATE_BEGIN_15S:
			pendingResult = true;
			dragStartY = 0;
			state = GameState.STATE_WAIT_15S;
			break;
		case STATE_WAIT_15S:
			// While pendingResult stays set, every frame calls resetTurn and the moveLog check is
			// skipped.
			if (pendingResult) {
				resetTurn();
				break;
			}
			// When moveLog reports done, the turn timer is hidden and the screen waits in
			// STATE_WAIT_DEAL.
			if (moveLog.isDone()) {
				turnTimer.setVisible(false);
				state = GameState.STATE_WAIT_DEAL;
			}
			break;
		case STATE_DEAL:
			if (turnTimer.isVisible()) {
				turnTimer.setVisible(false);
			}
			// Deals one card whenever more than 0.1 s has passed since the last one. At 60 frames
			// per second that is roughly every sixth or seventh frame, so 13 cards take about 1.4
			// s. The call after the last card moves the state to STATE_DEAL_WAIT_SOFT.
			if (dragStartY - dragEndY > 0.1) {
				dealCards(TableState.pendingCards, dragStartY);
				dragEndY = dragStartY;
			}
			break;
		case STATE_DEAL_WAIT_SOFT:
			pendingResult = true;
			dragStartY = 0;
			state = GameState.STATE_DEAL_SOFT;
			// After dealing, the shared counter shows 13.
			dealEffect.setText("13");
			break;
		case STATE_DEAL_SOFT:
			if (pendingResult) {
				dragEndY = dragStartY;
				pendingResult = false;
				break;
			}
			// Half a second after dealing ends, nextRound sorts the own hand. updateButtons then
			// turns STATE_DEAL_END into STATE_DROP or STATE_WAIT_ANOTHER in the same frame.
			if (dragStartY - dragEndY > 0.5) {
				nextRound();
				dragEndY = dragStartY;
				state = GameState.STATE_DEAL_END;
				updateButtons();
			}
			break;
		case STATE_END:
			state = GameState.STATE_WAIT_NEW;
			pendingResult = true;
			break;
		case STATE_WAIT_NEW:
			// The first frame starts moveLog with the new-round delay; later frames wait for it to
			// finish before a new game is set up.
			if (pendingResult) {
				moveLog.start(Menu.GameState.newRoundDelay);
				pendingResult = false;
				break;
			}
			if (moveLog.isDone()) {
				state = GameState.STATE_START_NEWGAME;
			}
			break;
		case STATE_START_NEWGAME:
			// Returns to the start prompt when at most one player is seated and no match runs;
			// otherwise it goes back to the ready wait.
			if (Menu.GameState.currentTable.countSeated() <= 1 && !Menu.GameState.currentTable.isWaiting)
				state = GameState.START;
			else
				state = GameState.STATE_WAIT_READY;
			updateButtons();
			break;
		}
		// Added after the switch, so a stage that reset the timer to 0 in this frame begins
		// counting from this frame's delta.
		dragStartY += delta;
		super.render(delta);
	}

	private void createCardFactory() {
		cardFactory = new CardDeck();
	}

	@Override
	public void refresh() {
		// Builds the arrange button at the bottom right and sets both title lines, one carrying
		// the room id and one the stake.
		String titleText = "B\u00e0n ti\u1ebfn l\u00ean : " + Menu.GameState.currentTable.roomId;
		String titleText2 = "M\u1ee9c c\u01b0\u1ee3c : " + Menu.GameState.currentTable.stake;
		arrangeButton = ButtonFactory.create("btn-arrange");
		arrangeButton.addListener(new ActionClickListener(this));
		arrangeButton.setPosition(1616, 11);
		mainStage.addActor(arrangeButton);
		setTitles(titleText, titleText2);
	}

	/**
	 * Called by render once per deal tick. The card id at position tickCount goes face up into the
	 * own hand at slot tickCount and can be dragged within mySeat.cards. Every opponent view that
	 * is neither an invite slot nor special gets one back card, and the shared counter rises by
	 * one. Once tickCount reaches the list's size, the call switches to STATE_DEAL_WAIT_SOFT
	 * instead of dealing.
	 */
	public void dealCards(Vector<Integer> cards, float eplasped) {
		int cardCount = cards.size();
		int dealAtIndex = 0;
		flipped = true;
		if (tickCount < cardCount) {
			dealAtIndex = cards.get(tickCount);
			Card mine = cardFactory.showCard(dealAtIndex);
			mine.faceUp = true;
			mine.setZIndex(tickCount);
			mine.index = tickCount;
			mine.setVisible(true);
			mySeat.cards.add(mine);
			SoundManager.play(138);
			mine.setPosition(dealX, dealY);
			mainStage.addActor(mine);
			mine.setupDrag(mainStage, mySeat.cards, mine);
			Card.placeAt(mine, tickCount);
			// Invite slots and special views receive no back cards and do not raise the counter.
			for (PlayerView playerView : playerViews) {
				if (playerView != null && !playerView.isInviteSlot && !playerView.isSpecial) {
					Card baseCard = cardFactory.createBackCard(tickCount + 13);
					baseCard.setPosition(dealX, dealY);

					playerView.cards.add(baseCard);
					mainStage.addActor(baseCard);
					if (!counterOf(playerView).isVisible())
						counterOf(playerView).setVisible(true);
					counterOf(playerView).add(1);
					counterOf(playerView).toFront();

					Card.spreadBottom(baseCard, playerView.seatPosition);
					playerView.toFront();
				}
			}
			// tickCount is the dealing cursor. resetTable and clearTable set it back to 0, so the
			// next deal starts from the first pending card.
			tickCount++;
		} else {
			state = GameState.STATE_DEAL_WAIT_SOFT;
			updateButtons();
		}
	}

	@Override
	public void showCountdown() {
		// Each call adds a new running countdown; resetTable removes CountdownWidget actors at
		// once, and clearTable removes them after a delay.
		CountdownWidget countDown = new CountdownWidget();
		countDown.setup(7, 540, 30, 1000, 230, 10, 1, false);
		mainStage.addActor(countDown);
		countDown.setRunning(true);
	}

	// Handles the queued server messages by their "mid" id.
	@Override
	public int applyMoves(Vector<Message> events) {
		try {
			// Holds the queue's lock for the whole pass. Messages are read but not removed here,
			// and the method returns -1 whatever it handled, even after an exception.
			synchronized (events) {
				Iterator<Message> iter = events.iterator();
				while (iter.hasNext()) {
					Message event = (Message) iter.next();
					switch (event.getInt("mid")) {
					case 1103:
						handleCommand(new Command(event));
						updateButtons();
						break;
					case 1104:
						onRoomJoin(new BaoSamMessage(event));
						break;
					case 1106:
						onPlayerJoin(new JoinTableMessage(event));
						updateButtons();
						break;
					case 1108:
						RoundStartMessage mes = new RoundStartMessage(event);
						if (mes.isSuccess()) {
							// A successful round-start message with a count below 1 sends the
							// screen back to the ready wait.
							if (mes.getCount() < 1) {
								state = GameState.STATE_WAIT_READY;
							}
						}
						updateButtons();
						break;
					case 1110:
						markPlayerLeft(new EventMessage(event));
						updateButtons();
						break;
					case 1114:
						onGameEnd(new GameEndMessage(event));
						updateButtons();
						break;
					case 1112:
						onGameStart(new StartGameMessage(event));
						updateButtons();
						break;
					case 1210:
						RoomInfoMessage message = new RoomInfoMessage(event);
						// Only another player's profile is applied; a message about the current
						// user is skipped.
						if (message.getEntry().getUserId() != Menu.GameState.currentUser.userId)
							takeSeat(message);
						break;
					case 2006:
						BetMessage betMes = new BetMessage(event);
						// Status 1 replaces the own seat's coins with the money in the message.
						if (betMes.getStatus() == 1){
							mySeat.coins=betMes.getMoney();
							mySeat.refreshCoins();
						}
						break;
					case 1300:
						BetInfo betInfo = new BetInfo(event);
						// An invalid message goes to continue, which also skips the updateViews
						// call below.
						if (betInfo.isValid()) {
							onMoveReceived(betInfo);
						} else
							continue;
						break;
					case 1801:
						GameResultMessage gameResultMessage = new GameResultMessage(event);
						// Acts only on the current user's result when the type is not 7, 8 or 9, a
						// TaiXiu panel exists and the message state is 1. Type 3 takes
						// BetPanel.lastBet off the coins if they cover it: 1000 coins with a last
						// bet of 300 leave 700, while a last bet of 1200 leaves 1000. Types 5 and
						// 6 add the round's refund or win amount. Each branch then copies the
						// coins into the user's gold.
						if(gameResultMessage.getType()!=7&&
								gameResultMessage.getType() != 8
								&&gameResultMessage.getType()!=9
								&&TaiXiuPanel.getInstance()!=null
								&&gameResultMessage.getState()==1){
							if(gameResultMessage.getUserId()==Menu.GameState.currentUser.userId){
								if(gameResultMessage.getType()==3){
								if (mySeat.coins >= BetPanel.lastBet) {
									mySeat.coins -= BetPanel.lastBet;
									}
									Menu.GameState.currentUser.gold=	mySeat.coins;
								mySeat.refreshCoins();
								}
								else if(gameResultMessage.getType()==5){
									mySeat.coins += TaiXiuPanel.getInstance().roundData.getRefundAmount();
									Menu.GameState.currentUser.gold=	mySeat.coins;
									mySeat.refreshCoins();
								}
								else if(gameResultMessage.getType()==6){
									mySeat.coins += TaiXiuPanel.getInstance().roundData.getWinAmount();
									Menu.GameState.currentUser.gold=	mySeat.coins;
									mySeat.refreshCoins();
								}
								
							}
						}
						break;
					default:
						continue;
					}
					// updateViews runs after every handled message except 1801 and 2006; messages
					// that end in default or continue never reach it.
					if(event.getInt("mid")!=1801
							&&event.getInt("mid")!=2006)
					updateViews();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void createRootTable() {
		// Renumbers the own hand in list order and brings each card to the front in turn, so later
		// cards draw over earlier ones. It is called after sorting and after the own play, so the
		// index fields match the list positions.
		for (int i = 0; i < mySeat.cards.size(); i++) {
			mySeat.cards.get(i).faceUp = false;
			mySeat.cards.get(i).index = i;
			mySeat.cards.get(i).setIndex(i);
			mySeat.cards.get(i).toFront();
		}
	}

	public void updateButtons() {
		// START shows the start prompt with a zero-length turn and hides both buttons.
		if (state == GameState.START) {
			flipped = false;
			turnTimer.startTurn(0);
			turnTimer.showStartPrompt();
			turnTimer.setVisible(true);
			playButton.setVisible(false);
			skipButton.setVisible(false);
		}else if (state == GameState.STATE_START_NEWGAME) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
		} else if (state == GameState.STATE_DEAL_END) {
			showCountdown();
			for (PlayerView playerView : playerViews) {
				if (playerView.userId == Menu.GameState.currentTable.lastMoney)
					playerView.setAvatarState(true, Menu.GameState.turnTime);
			}
			if (Menu.GameState.currentTable.lastMoney == Menu.GameState.currentUser.userId) {
				state = GameState.STATE_DROP;
				mySeat.setAvatarState(true, Menu.GameState.turnTime);
				playButton.setVisible(true);
				skipButton.setVisible(false);
			} else {
				state = GameState.STATE_WAIT_ANOTHER;
			}
			for(Card card:mySeat.cards){
				card.faceUp=false;
			}
			updateButtons();
			
		} else if (state == GameState.STATE_WAIT_ANOTHER) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
		} else if (state == GameState.STATE_END) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
		} else if (state == GameState.STATE_WAIT_NEW) {
			playButton.setVisible(false);
			skipButton.setVisible(false);
		}
	}

	public void resetPile() {
		for (Card pileCard : pileCards) {
			pileCard.clearState();
		}
	}

	public void playSelectedCards() {
		try {
			// The key string is built from the own hand by CardEffects.joinCardKeys, and an empty
			// string means nothing is sent. The cards leave the hand only when a 1104 message is
			// handled by onRoomJoin, not here.
			String cardIds = CardEffects.joinCardKeys(mySeat.cards);
			if (cardIds.length() == 0) {
				showMessage("B\u1ea1n ch\u1ecdn qu\u00e2n b\u00e0i \u0111\u1ec3 \u0111\u00e1nh", 800, 500, true);
				Gdx.app.log(logTag, "================= danh bai " + cardIds + " ====================");
			}else {
				Gdx.app.log(logTag, "================= danh bai " + cardIds + " ====================");
				Message message = RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId,
						Menu.GameState.currentTable.roomId, cardIds, 1000L, false);
				NetworkClient.send(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void passTurn() {
		// Sends the same request as a play, with no card string and the pass flag set.
		Message message = RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId, Menu.GameState.currentTable.roomId, null,
				1000L, true);
		NetworkClient.send(message);
		// The cooldown action runs on the skip button, which is then hidden along with the play
		// button.
		skipButton.addAction(ActionHelper.cooldown(1f));
		skipButton.setVisible(false);
		playButton.setVisible(false);
	}

	/**
	 * Alternates the sort mode passed to rotateCards between 1 and 2. After onGameStart sets
	 * lastMoveIndex to 0, the first call sorts with 1. After show sets it to 1, the first call sorts
	 * with 2 and then wraps lastMoveIndex to 0.
	 */
	final void nextRound() {
		lastMoveIndex++;
		CardEffects.rotateCards(mySeat.cards, lastMoveIndex);
		if (lastMoveIndex == 2) {
			lastMoveIndex = 0;
		}
		// The sort changes the list order, so the hand is renumbered afterwards.
		createRootTable();
	}
	
	public void resetTable(){
		// Does nothing while a match is running (isWaiting), which is why onGameStart calls it
		// before setting that flag.
		if (!Menu.GameState.currentTable.isWaiting) {
			// isReady on the own seat is set by onGameEnd when the current user is among the
			// leavers, so the leave task runs here too.
			if (mySeat.isReady)
				leaveTask().run();
			dealEffect.reset();
			dealEffect.setVisible(false);
			// Iterates over a copy of the stage's actors while queuing removeActor actions on
			// them.
			SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
			for (Actor actor : actors) {
				if (actor instanceof ScoreDisplay)
					actor.addAction(Actions.removeActor(actor));
			}
			for (Actor actor : actors) {
				if (actor instanceof EndGameEffects)
					actor.addAction(Actions.removeActor(actor));
			}
			for (Actor actor : actors) {
				if (actor instanceof Card) {
					actor.addAction(Actions.removeActor(actor));
				}
			}
			for (Actor actor : actors) {
				if (actor instanceof EndGameEffects) {
					Gdx.app.log(logTag, "remove rank");
					actor.addAction(Actions.removeActor(actor));
				}
			}
			for (Actor actor : actors) {
				if (actor instanceof CountdownWidget)
					actor.addAction(Actions.removeActor(actor));
			}

			mySeat.cards.clear();
			mySeat.setWaitVisible(false);
			// Resetting the deal cursor and both timer fields lets the next deal start from the
			// first card with a fresh clock.
			tickCount = 0;
			dragStartY = 0;
			dragEndY = 0;
			pileCards = new ArrayList<Card>();
			for (PlayerView playerView : playerViews) {
				if (playerView != null) {
					playerView.cards.clear();
					playerView.setWaitVisible(false);
				}
			}
			// Views of players marked out are dropped from the stage and from playerViews before
			// the remaining players are reset.
			for (Player player : Menu.GameState.currentTable.players) {
				{
					if (player != null && player.isOut) {
						PlayerView playerView = getPlayerView(player.id);
						if (playerView != null) {
							playerView.setVisible(false);
							playerView.addAction(Actions.removeActor());
							playerViews.remove(playerView);
						}
					}
				}
			}
			Menu.GameState.currentTable.clearFolded();
			for (Player player : Menu.GameState.currentTable.players) {
				{

					if (player != null) {
						player.reset();
						player.isObserve = false;
					}
				}
			}
			// A fresh card factory replaces the old one, so the next lookups by id or key start
			// from a new deck. counts is recreated with its 13 slots.
			if (cardFactory != null)
				cardFactory.clear();
			cardFactory = null;
			instances = 0;
			counts = new int[13];
			for (PlayerView playerView : playerViews) {
				if (playerView != null) {
					playerView.setWaitVisible(false);
				}
			}
			System.gc();
			createCardFactory();
		}
	}

	/**
	 * Draws one move for this table: a pass marker, or the played cards flying from the mover's
	 * seat to the pile. It also records a cut for showScoreEffects, passes the turn and sets the
	 * buttons for it. The method returns false on the normal path, returns false early when the
	 * mover's view is missing after cards were played, and returns true after a caught exception.
	 */
	public boolean onRoomJoin(BaoSamMessage msg) {
		try {
			boolean error = false;
			if (msg.getTableId() != Menu.GameState.currentTable.roomId) {
			} else {
				if (msg.isSuccess() == false) {
					showMessage(msg.getErrorMessage(), 800, 500, true);
				} else {
					// clear dealt card section
					Iterator<Card> iter = mySeat.cards.iterator();
					while (iter.hasNext()) {
						Card mine = iter.next();
						mine.faceUp = false;
					}
					// When the new move carries cards, every card already on the pile gets
					// setSelected(true).
					if (msg.getCards() != null && msg.getCards().length() > 0)
						for (Card card : pileCards) {
							if (card != null)
								card.setSelected(true);
						}
					// counts holds 13 ranks, so a move with more than 13 ids throws and is
					// caught below.
					instances = 0;
					counts = new int[13];
					long userId = msg.getPlayerId();
					long turnUserId = msg.getNextId();
					String cards = msg.getCards();
					if (msg.isPass()) {
						SoundManager.play(127);
						PlayerView playerView = getPlayerView(userId);
						// A pass shows the pass marker on the mover's view unless it is an invite
						// slot.
						if (playerView != null && !playerView.isInviteSlot)
							playerView.setBobaiVisible(true);
					} else {
						List<Card> playedCards = new ArrayList<Card>();
						if (cards != null && !cards.equals("")) {
							// Card keys arrive joined by '#'. Each key is shown through the card
							// factory, and its value is stored in counts at the next free slot.
							String cardIds[] = cards.split("#");
							for (String id : cardIds) {
								Card card = cardFactory.showCardByKey(id);
								card.setVisible(true);
								card.faceUp = true;
								playedCards.add(card);
								mainStage.addActor(card);
								counts[instances] = card.getValue();
								instances++;
							}
						}
						if (playedCards.size() > 0) {
							// midStack centres the row on the table: 3 cards get offsets -1, 0 and
							// 1, and 4 cards get -2 to 1. deltaY is a random shift from 0 to 99
							// shared by every card of the move.
							int midStack = -(playedCards.size() / 2);
							int deltaY = new Random().nextInt(100);
							if (Menu.GameState.currentUser.userId == userId) {
								Gdx.app.log(logTag, "--------------- tao danh cho nay ----------");
								// The own cards are sorted with mode 1 before being thrown, and
								// each one leaves the own hand.
								playedCards = CardEffects.rotateCards(playedCards, 1);
								for (int i = 0; i < playedCards.size(); i++) {
									Card card = playedCards.get(i);
									Card.throwFromSelf(card, midStack, deltaY);
									mySeat.cards.remove(card);
									midStack++;
									pileCards.add(card);
									card.toFront();
								}
							} else {
								PlayerView playerView = getPlayerView(userId);
								if (playerView == null) {
									return false;
								}
								// An opponent's cards are thrown in reverse order, and the shared
								// counter drops by one per card.
								for (int i = (playedCards.size() - 1); i >= 0; i--) {
									Card card = playedCards.get(i);
									Card.throwFromSide(card, playerView.seatPosition, midStack, deltaY);
									counterOf(playerView).add(-1);
									midStack++;
									pileCards.add(card);
								}
							}
							
							long score = msg.getAmount();
							
							if (score > 0) {
								pendingScore=score;
								// showScoreEffects charges pendingWinnerId and pays pendingLoserId,
								// while 1104 names the cut play's owner, who pays, loserId (as
								// TablePlayScreen reads it): so the two are stored crosswise.
								pendingWinnerId = msg.getLoserId();
								pendingLoserId = msg.getWinnerId();
								if (msg.getAmount() > 0) {
									// The sound and the centre effect depend on how many cards the
									// cut used.
									switch (playedCards.size()) {
									case 4:
										SoundManager.play(133);
										CardEffects.playEffect(mainStage, 960, 540, 0, 0, 133);
										break;
									case 6:
										CardEffects.playEffect(mainStage, 960, 540, 0, 0, 132);
										SoundManager.play(132);
										break;
									case 8:
										CardEffects.playEffect(mainStage, 960, 540, 0, 0, 131);
										SoundManager.play(131);
										break;
									default:
										SoundManager.play(129);
										break;
									}
								} else {
									SoundManager.play(129);
								}
								// Second animation after 0.25 s: the cards grow to 0.65 scale in a
								// row at x = 900 + 85 k, y = 460, hold for 1.5 s, then shrink to
								// 0.45 at the pile spot. For 4 cards, k runs from -2 to 1, giving
								// x 730, 815, 900 and 985.
								int midStack2 = -(playedCards.size() / 2);
								for (int i = 0; i < playedCards.size(); i++) {
									Card card = playedCards.get(i);
									mainStage.addActor(card);
									SequenceAction action = Actions.sequence(Actions.delay(0.25f),
											Actions.parallel(Actions.scaleTo(0.65f, 0.65f, .1f), 
													Actions.moveTo(900 + (midStack2 * 85), 460)), 
													Actions.delay(1.5f),
													Actions.parallel(Actions.scaleTo(0.45f, 0.45f, .1f),
															Actions.moveTo(880 + (midStack2 * 65) - deltaY, 420 + deltaY)));
									// The sequence removes itself from the card once it has run.
									card.addAction(Actions.sequence(action, Actions.removeAction(action)));
									midStack2++;
								}
							} else {
								SoundManager.play(129);
							}
						}
					}

					// A new round settles any pending cut, clears every pass marker and resets the
					// pile. The next player then sees only the play button, whereas later in a
					// round both buttons are shown.
					if (msg.isNewRound()) {
						showScoreEffects();
						for (PlayerView playerView : playerViews) {
							if (playerView != null)
								playerView.setBobaiVisible(false);
						}
						mySeat.setBobaiVisible(false);
						SoundManager.play(134);
						resetPile();
						if (turnUserId == Menu.GameState.currentUser.userId) {
							state = GameState.STATE_DROP;
							if (mySeat != null) {
								// seatIndex counts the mover's consecutive timeouts (see the
								// timeout step below); two or more halve the turn time, so a
								// turnTime of 20 gives 10.
								if (mySeat.seatIndex >= 2) {
									mySeat.setAvatarState(true, Menu.GameState.turnTime / 2);
								} else
									mySeat.setAvatarState(true, Menu.GameState.turnTime);
							}
							playButton.setVisible(true);
						} else {
							playButton.setVisible(false);
							skipButton.setVisible(false);
							state = GameState.STATE_WAIT_ANOTHER;
						}
					} else {
						if (turnUserId == Menu.GameState.currentUser.userId) {
							state = GameState.STATE_DROP;
							if (mySeat != null) {
								if (mySeat.seatIndex >= 2) {
									mySeat.setAvatarState(true, Menu.GameState.turnTime / 2);
								} else
									mySeat.setAvatarState(true, Menu.GameState.turnTime);
							}
							playButton.setVisible(true);
							skipButton.setVisible(true);
						} else {
							playButton.setVisible(false);
							skipButton.setVisible(false);
							state = GameState.STATE_WAIT_ANOTHER;
						}
					}
					// On a timeout the mover's seatIndex rises by one; any move without a timeout
					// sets it back to 0.
					if (msg.hasTimeout()) {
						boolean timeout = msg.isTimeout();
						PlayerView playerView = getPlayerView(userId);
						if (playerView != null) {
							if (timeout) {
								playerView.seatIndex++;
							} else {
								playerView.seatIndex = 0;
							}
						}
					}
					if (mySeat != null && mySeat.userId == userId) {
						mySeat.setActive(false);
					}
					// Only the next player's avatar is started; every other opponent view is set
					// inactive.
					for (PlayerView playerView : playerViews) {
						if (playerView.userId == turnUserId) {
							Gdx.app.log(logTag, "-------- time out time " + playerView.seatIndex);
							if (playerView.seatIndex >= 2) {
								playerView.setAvatarState(true, Menu.GameState.turnTime / 2);
							} else
								playerView.setAvatarState(true, Menu.GameState.turnTime);
						} else {
							playerView.setActive(false);
						}
					}

					// After the own play, the cards still in hand are renumbered.
					if (userId == Menu.GameState.currentUser.userId)
						createRootTable();
				}
			}
			return error;
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}
	
	public void showScoreEffects(){
		// Charges the full score to pendingWinnerId's view and pays pendingLoserId's view the
		// score minus feePercent. With 1000 and a fee of 5, that is 1000 - 50 = 950. The floating
		// amounts are drawn at the own seat (800, 470), seat 1 on the right, seat 2 at the top and
		// seat 3 on the left. The pending fields are cleared afterwards, even if an exception
		// stopped part of the display.
		if(pendingScore>0){
			try {
			PlayerView winnerView = getPlayerView(pendingWinnerId);
			PlayerView loserView = getPlayerView(pendingLoserId);
			if(winnerView!=null){
				winnerView.addCoins(-pendingScore);
			}
			if(loserView!=null){
				long realLoss = pendingScore;
				realLoss -= (realLoss*Menu.GameState.feePercent/100);
				loserView.addCoins(realLoss);
			}
			if(pendingWinnerId==Menu.GameState.currentUser.userId){
				CardEffects.showAmount(mainStage, pendingScore, false, 800, 470, 0, 40);
			}
			else if(pendingLoserId==Menu.GameState.currentUser.userId){
				long realLoss = pendingScore;
				realLoss -= (realLoss*Menu.GameState.feePercent/100);
				CardEffects.showAmount(mainStage, realLoss, true, 800, 470, 0, 40);
			}
			// getSeatIndex returns 0 for the current user, so the own amount is drawn only by the
			// branch above and not by these seat checks.
			int seatOfWinner = getSeatIndex(pendingWinnerId);
			if(seatOfWinner==1){
				CardEffects.showAmount(mainStage, pendingScore, false, 1800, 550, 0, 40);
			}
			if(seatOfWinner==2){
				CardEffects.showAmount(mainStage, pendingScore, false, 1000, 970, 0, -40);
			}
			if(seatOfWinner==3){
				CardEffects.showAmount(mainStage, pendingScore, false, 280, 550, 0, 40);
			}
			
			int seatOfLoser = getSeatIndex(pendingLoserId);
			if(seatOfLoser==1){
				long realLoss = pendingScore;
				realLoss -= (realLoss*Menu.GameState.feePercent/100);
				CardEffects.showAmount(mainStage, realLoss, true, 1800, 550, 0, 40);
			}
			if(seatOfLoser==2){
				long realLoss = pendingScore;
				realLoss -= (realLoss*Menu.GameState.feePercent/100);
				CardEffects.showAmount(mainStage, realLoss, true, 1000, 970, 0, -40);
			}
			if(seatOfLoser==3){
				long realLoss = pendingScore;
				realLoss -= (realLoss*Menu.GameState.feePercent/100);
				CardEffects.showAmount(mainStage, realLoss, true, 280, 550, 0, 40);
			}
			}
			catch(Exception e){
				
			}
			pendingScore=0;
			pendingLoserId=0;
			pendingWinnerId=0;
		}
		
	}

	// Shows the final hands, money changes and leavers when a match ends.
	public void onGameEnd(GameEndMessage message) {
		frame++;
		try {
			// Only a successful end of the current table's match is handled. It marks the table as
			// neither waiting nor started, which later lets resetTable work again.
			if (message.getTableId() == Menu.GameState.currentTable.roomId && message.isSuccess()) {
				Menu.GameState.currentTable.isWaiting = false;
				Menu.GameState.currentTable.isStarted = false;
				flipped = true;
				long winnerId = message.getWinnerId();
				int effectType = message.getResultType();
				turnTimer.setVisible(false);
				dealEffect.setVisible(false);
				for (Card card : hiddenCards) {
					card.setVisible(false);
				}
				// The winning move arrives as '#'-joined keys. It is thrown from the winner's
				// seat: from the own seat after a mode 1 sort, or with the seat 1, 2 or 3
				// animation for an opponent.
				String cards = message.getCards();
				List<Card> playedCards = new ArrayList<Card>();
				if (cards != null && !cards.equals("")) {
					for (String id : cards.split("#")) {
						Card card = cardFactory.showCardByKey(id);
						card.setVisible(true);
						card.faceUp = true;
						playedCards.add(card);
						mainStage.addActor(card);
					}
				}
				if (playedCards.size() > 0) {
					int midStack = -(playedCards.size() / 2);
					int deltaY = new Random().nextInt(100);
					if (Menu.GameState.currentUser.userId == winnerId) {
						List<Card> sortedCards = CardEffects.rotateCards(playedCards, 1);
						for (int i = 0; i < sortedCards.size(); i++) {
							Card card = sortedCards.get(i);
							mainStage.addActor(card);
							Card.throwFromSelf(card, midStack, deltaY);
							mySeat.cards.remove(card);
							midStack++;
							pileCards.add(card);
						}
					} else {
						for (Card card : playedCards) {
							pileCards.add(card);
							mainStage.addActor(card);
							int seatIndex = getSeatIndex(winnerId);
							if (seatIndex == 1) {
								Card.throwFromRight(card, midStack, deltaY);
							}
							if (seatIndex == 2) {
								Card.spreadBottomFan(card, midStack, deltaY);
							}
							if (seatIndex == 3) {
								Card.spreadRightFan(card, midStack, deltaY);
							}
							midStack++;
						}
					}
				}
				// Each money update is written to the user's gold if it is the current user's, to
				// the table's player model, and to the seat view.
				for (MoneyUpdate update : message.getMoneyInfos()) {
					if (update != null) {
						long userId = update.getUserId();
						if (userId == Menu.GameState.currentUser.userId) {
							Menu.GameState.currentUser.gold = update.getMoney();
						}
						Player player = Menu.GameState.currentTable.findPlayer(update.getUserId());
						if (player != null) {
							player.money = update.getMoney();
						}
						PlayerView playerView = getPlayerView(userId);
						if (playerView != null) {
							playerView.coins = update.getMoney();
							playerView.refreshCoins();
						}
					}
				}
				// Remaining cards, match money and extra cards are stored on the player model; the
				// reveal loop below reads them back.
				for (PlayerResult result : message.getRemainCards()) {
					Player player = Menu.GameState.currentTable.findPlayer(result.getUserId());
					if (player != null) {
						player.remainCard = result.getCards();
						player.matchMoney = result.getMoney();
						player.extraCards = result.getExtraCards();
					}
				}
				// A leaving current user is flagged ready, warned when gold is below stake times
				// minBetMultiplier and no leave was registered, and sent through the leave task
				// after 3 s. A leaving opponent's view and cards are removed after 3 s. Either way
				// the player model is marked out.
				for (LeaveInfo leaveInfo : message.getLeavers()) {
					long userId = leaveInfo.getUserId();
					if (userId == Menu.GameState.currentUser.userId) {
						Gdx.app.log(logTag, "-------------- i am out --------------------------");
						mySeat.isReady = true;
						if (!Menu.GameState.leaveRegistered
								&& Menu.GameState.currentUser.gold < Menu.GameState.currentTable.stake * Menu.GameState.minBetMultiplier) {
							showMessage(Assets.getString("game-sc-thoat"), 0, 500, true);
						}
						mySeat.addAction(Actions.sequence(Actions.delay(3.0f), Actions.run(leaveTask())));
					} else {
						PlayerView playerView = getPlayerView(userId);
						if (playerView != null) {
							playerView.isReady = true;
							playerView.addAction(Actions.sequence(Actions.delay(3.0f), Actions.removeActor()));
							for (Card card : playerView.cards) {
								if (card != null) {
									card.addAction(Actions.sequence(Actions.delay(3.0f), Actions.removeActor()));
								}
							}
						}
					}
					Player player = Menu.GameState.currentTable.findPlayer(userId);
					if (player != null) {
						player.isOut = true;
					}
				}
				if (message.getNewOwnerId() > 0L) {
					Menu.GameState.currentTable.ownerId = message.getNewOwnerId();
					PlayerView ownerView = getPlayerView(Menu.GameState.currentTable.ownerId);
					if (ownerView != null) {
						ownerView.setOwnerVisible(true);
					}
				}
				// The back cards of every opponent are hidden before the real hands are drawn.
				for (PlayerView playerView : playerViews) {
					if (playerView != null && playerView.cards != null) {
						for (Card card : playerView.cards) {
							card.setVisible(false);
						}
					}
				}
				for (Player player : Menu.GameState.currentTable.players) {
					if (player != null && !player.isObserve) {
						int seatIndex = getSeatIndex(player.id);
						if (player.remainCard != null && !player.remainCard.equals("")) {
							int remaining = 1;
							int[] extraCards;
							// Extra cards, when present, are merged into the hand before display
							// and then excluded through showCardExcept when opponents' cards are
							// created.
							if (player.extraCards != null && player.extraCards.length() > 0) {
								extraCards = Formatter.parseCards(player.extraCards);
							} else {
								extraCards = null;
							}
							int[] handCards = Formatter.parseCards(player.remainCard);
							if (extraCards != null && extraCards.length > 0) {
								handCards = CardUtils.mergeCards(extraCards, handCards);
							}
							int midStack = -(handCards.length / 2);
							if (player.id == Menu.GameState.currentUser.userId) {
								// The own hand is laid out again only for effect types 6 to 13.
								if (effectType >= 6 && effectType <= 13) {
									int slot = 0;
									for (int cardId : handCards) {
										Card card = cardFactory.showCard(cardId);
										card.setZIndex(slot);
										card.setVisible(true);
										card.faceUp = true;
										card.setPosition(dealX, dealY);
										mainStage.addActor(card);
										Card.placeAt(card, slot);
										slot++;
									}
								}
							} else if (seatIndex == 2) {
								int offset = -(handCards.length / 2);
								int zIndex = 1;
								for (int cardId : handCards) {
									Card card = cardFactory.showCardExcept(cardId, extraCards);
									card.setZIndex(zIndex);
									card.setVisible(true);
									card.faceUp = true;
									card.setScale(0.45f);
									card.setPosition(1000, 710);
									mainStage.addActor(card);
									Card.spreadTop(card, offset);
									zIndex++;
									offset++;
								}
							} else {
								int offset = -(handCards.length / 2);
								List<Card> sideCards = new ArrayList<Card>();
								for (int cardId : handCards) {
									Card card = cardFactory.showCardExcept(cardId, extraCards);
									sideCards.add(card);
									card.setVisible(true);
									card.faceUp = true;
									card.setScale(0.45f);
									if (seatIndex == 1) {
										card.setPosition(1550, 400);
										Card.spreadLeft(card, offset);
									} else if (seatIndex == 3) {
										card.setPosition(160, 400);
										Card.spreadFar(card, offset);
									}
									mainStage.addActor(card);
									remaining--;
									offset++;
								}
								// Side seats fan from x 1550 (seat 1) or 160 (seat 3). Their
								// z-order is then set in reverse, starting at 5, so the last card
								// created ends up at the back.
								Collections.reverse(sideCards);
								int zIndex = 5;
								for (Card card : sideCards) {
									card.setZIndex(zIndex);
									zIndex++;
								}
							}
						}
						PlayerView playerView = getPlayerView(player.id);
						// The winner's badge takes the effect type when it lies in 5 to 13 and 0
						// otherwise; every other player gets 1.
						if (player.id == winnerId) {
							if (effectType >= 5 && effectType <= 13) {
								playerView.setResult(effectType);
							} else {
								playerView.setResult(0);
							}
						} else {
							playerView.setResult(1);
						}
						boolean isWinner = player.id == winnerId;
						if (seatIndex == 0) {
							CardEffects.showAmount(mainStage, player.matchMoney, isWinner, 800, 470, 0, 40);
						}
						if (seatIndex == 1) {
							CardEffects.showAmount(mainStage, player.matchMoney, isWinner, 1800, 550, 0, 40);
						}
						if (seatIndex == 2) {
							CardEffects.showAmount(mainStage, player.matchMoney, isWinner, 1000, 970, 0, -40);
						}
						if (seatIndex == 3) {
							CardEffects.showAmount(mainStage, player.matchMoney, isWinner, 280, 550, 0, 40);
						}
					}
				}
				// The winner sees the centre effect for types 5 to 13. Others who are not special
				// see it for types 6 to 13, and otherwise a fallback effect with id 0 or 1 near
				// the lower left.
				if (Menu.GameState.currentUser.userId == winnerId) {
					if (effectType >= 5 && effectType <= 13) {
						CardEffects.playEffect(mainStage, 960, 540, 0, 0, effectType);
					} else {
						CardEffects.playEffect(mainStage, 540, 185, 0, 0, 0);
					}
				} else if (!mySeat.isSpecial) {
					if (effectType >= 6 && effectType <= 13) {
						CardEffects.playEffect(mainStage, 960, 540, 0, 0, effectType);
					} else {
						Gdx.app.log(logTag, "--------------------------- fefectType null ---------------------");
						CardEffects.playEffect(mainStage, 540, 185, 0, 0, 1);
					}
				}
				// STATE_END lets render count the new-round delay. clearTable removes table actors
				// only after 6 s, so the revealed hands stay visible until then.
				state = GameState.STATE_END;
				nextState = GameState.STATE_WAIT_NEW;
				Gdx.app.log(logTag, "================= bat dau doi van moi ==============================================");
				clearTable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onGameStart(StartGameMessage message) {
		lastMoveIndex = 0;
		if (message.getTableId() == Menu.GameState.currentTable.roomId) {
			// resetTable runs while isWaiting is still false; it does nothing once the flag is set
			// just below.
			resetTable();
			try {
				turnTimer.clearActions();
				turnTimer.setVisible(false);
			} catch (Exception ex) {
			}
			Menu.GameState.currentTable.isWaiting = true;
			// a match is being played: leaving now asks for a confirmation (MenuPanel)
			Menu.GameState.currentTable.isStarted = true;
			Menu.GameState.currentTable.round = -1;
			// lastMoney holds the first-turn user's id, or -1 when the message names none;
			// updateButtons and startGame compare it with user ids.
			Menu.GameState.currentTable.lastMoney = -1;
			dealEffect.reset();
			if (message.getFirstTurnId() > 0)
				Menu.GameState.currentTable.lastMoney = message.getFirstTurnId();
			else
				Menu.GameState.currentTable.lastMoney = -1;
			if (message.getCards() != null) {
				// Card ids arrive joined by '#'. Empty entries are skipped, and an entry that
				// fails to parse becomes 0. For example, "5#12##40" gives 5, 12 and 40.
				String id[] = message.getCards().split("#");
				TableState.pendingCards = new Vector<Integer>();
				for (String i : id) {
					if (i != null)
						try {
							if (!i.equals(""))
								TableState.pendingCards.add(Integer.valueOf(i));
						} catch (Exception ex) {
							TableState.pendingCards.add(Integer.valueOf(0));
							ex.printStackTrace();
						}
				}
			}
			if (message.getPlayerCount() > 0)
				Menu.GameState.currentTable.playerCount = message.getPlayerCount();
			// The views are rebuilt for the new match before STATE_DEAL lets render start dealing.
			startGame();
			state = GameState.STATE_DEAL;
		} else {
			Gdx.app.log(logTag, "-------------- match id not valid ------------------");
		}
	}

	/*
	 * Creates the player views for the table and, while waiting for the end of a
	 * running match, restores the cards on the table and in the own hand.
	 */
	@Override
	protected void startGame() {
		Player[] players = Menu.GameState.currentTable.players;
		if (playerViews != null)
			playerViews.clear();
		playerViews = new Vector<PlayerView>();
		Gdx.app.log(logTag, "=============== setupPlayView ================");
		if (players != null) {
			// Every index but the own one (numPlayers) gets its view: at the solo table the one
			// opponent, at seat position 2.
			for (int i = 0; i < players.length; i++) {
				if (i != Menu.GameState.currentTable.numPlayers && players[i] != null)
					createPlayerView(players[i]);
			}
		}
		
		// Views left from earlier are taken off the stage. The views just created are not on the
		// stage yet, because createPlayerView does not add them, so only old ones are affected.
		SnapshotArray<Actor> sActors = new SnapshotArray<Actor>(mainStage.getActors());
		for (Actor sActor : sActors) {
			if (sActor instanceof PlayerView) {
				sActor.setVisible(false);
				sActor.addAction(Actions.removeActor());
				sActor.remove();
			}
		}
		
		System.gc();
		// An empty-seat view for the top position. With a null player it is not recorded in
		// playerViews.
		PlayerView nearMe = createPlayerView((Player) null, 2);
		nearMe.setPosition(842, 854);
		mainStage.addActor(nearMe);
		
		for (PlayerView playerView : playerViews) {
			if (playerView != null) {
				playerView.setZIndex(0);
				mainStage.addActor(playerView);
				// When rejoining a running match, each opponent gets one back card, and the
				// counter is raised by that player's seatRank (the numHand value).
				if (state == GameState.STATE_WAIT_END) {
					Card baseCard = cardFactory.createBackCard(15);
					Card.spreadBottom(baseCard, playerView.seatPosition);
					playerView.cards.add(baseCard);
					mainStage.addActor(baseCard);
					if (!counterOf(playerView).isVisible()) {
						counterOf(playerView).setVisible(true);
					}
					counterOf(playerView).add(playerView.seatRank);
					counterOf(playerView).toFront();
				}
			}
		}

		if (mySeat != null) {
			mySeat.addAction(Actions.removeActor(mySeat));
			mySeat = null;
		}

		mySeat = createUserInfo();
		if (mySeat != null) {
			mySeat.setPosition(55, 60);
			mySeat.setZIndex(0);
			mainStage.addActor(mySeat);
			// the own seat's message button opens the chat to the table
			mySeat.messageButton.setVisible(true);
			mySeat.messageButton.addListener(new TableChatListener(this));
		}

		// Restores a running match once: the last move from turnName and the own hand from
		// seatList. Both are then cleared.
		if (state == GameState.STATE_WAIT_END) {
			if (Menu.GameState.currentTable.turnName != null && !Menu.GameState.currentTable.turnName.equals("")) {
				List<Card> last = new ArrayList<Card>();
				String ids[] = Menu.GameState.currentTable.turnName.split("#");
				Card card;
				for (String id : ids) {
					card = cardFactory.showCardByKey(id);
					card.setVisible(true);
					card.faceUp = true;
					last.add(card);
					mainStage.addActor(card);
				}
				if (last.size() > 0) {
					int midStack = -(last.size() / 2);
					int deltaY = new Random().nextInt(100);
					// The last move is drawn from the table centre and thrown onto the pile in
					// reverse order.
					for (int i = (last.size() - 1); i >= 0; i--) {
						card = last.get(i);
						card.setPosition(960, 540);
						Card.throwFromSelf(card, midStack, deltaY);
						mySeat.cards.remove(card);
						midStack++;
						pileCards.add(card);
					}
				}
			}
			Menu.GameState.currentTable.turnName = "";
			if (Menu.GameState.currentTable.seatList != null && !Menu.GameState.currentTable.seatList.equals("")) {
				String id[] = Menu.GameState.currentTable.seatList.split("#");
				int i = 0;
				Card mine;
				for (String dealAtIndex : id) {
					mine = cardFactory.showCardByKey(dealAtIndex);
					mine.faceUp = true;
					mine.setZIndex(i);
					mine.index = i;
					mine.setVisible(true);
					mySeat.cards.add(mine);
					mainStage.addActor(mine);
					mine.setupDrag(mainStage, mySeat.cards, mine);
					Card.arrangeInHand(mine, i);
					i++;
				}
				createRootTable();
			}
			Menu.GameState.currentTable.seatList = "";
			// If it is the current user's turn, the play button is shown, and the skip button is
			// shown too unless the table is private.
			if (Menu.GameState.currentTable.lastMoney == Menu.GameState.currentUser.userId) {
				playButton.setVisible(true);
				mainStage.addActor(playButton);
				playButton.toFront();
				if(!Menu.GameState.currentTable.isPrivate)							
				skipButton.setVisible(true);
			}
			// The turn holder's avatar runs for the restored remaining time. That time is zeroed
			// at the end of this method, so it is used only once.
			PlayerView playerView = getPlayerView(Menu.GameState.currentTable.lastMoney);
			if (playerView != null)
				playerView.setAvatarState(true, Menu.GameState.currentTable.remainTime);
		}
		if (getPlayerView(Menu.GameState.currentTable.ownerId) != null) {
			getPlayerView(Menu.GameState.currentTable.ownerId).setOwnerVisible(true);
		}
		Menu.GameState.currentTable.remainTime = 0;
		
	}

	/*
	 * Creates a player view for a player and removes an invite slot that sat in
	 * the same seat.
	 */
	public PlayerView createPlayerView(Player player) {
		// Every created view sits at seat position 2, so any invite slot in that seat is replaced.
		PlayerView playerView = this.createPlayerView(player, 2);
		PlayerView inviteeView = null;
		synchronized (playerViews) {

			for (PlayerView playerView1 : playerViews) {
				if (playerView1 != null && playerView != null && playerView1.seatPosition == playerView.seatPosition
						&& playerView1.isInviteSlot) {
					playerView1.addAction(Actions.removeActor());
					inviteeView = playerView1;
				}
			}
		}
		// If no invite slot matched, inviteeView is null and nothing is removed.
		playerViews.remove(inviteeView);
		playerView.setPosition(862, 814);
		return playerView;
	}

	/**
	 * The counter of the cards an opponent's view holds: the solo table has one, at the top.
	 */
	protected CounterGroup counterOf(PlayerView playerView) {
		return dealEffect;
	}

	/**
	 * What takes the own player back to this table's lobby once he has left the table.
	 */
	protected Runnable leaveTask() {
		return new ShowSoloBoardRunnable(this);
	}

	protected PlayerView createPlayerView(Player player, int seatPosition) {
		PlayerView playerView;
		// A null or departed player gets an empty-seat view on the overlay stage that is not
		// tracked in playerViews. Any other player gets a full view with seatRank set from
		// numHand, a wait marker if observing, and an entry in playerViews.
		if (player == null || player.isOut) {
			playerView = new PlayerView(seatPosition, overlayStage);
			playerView.seatPosition = seatPosition;
		} else {
			playerView = new PlayerView(player.id, seatPosition, player.userName, player.money, camera, player);
			playerView.seatPosition = seatPosition;
			playerView.seatRank = player.numHand;
			if (player.isObserve)
				playerView.setWaitVisible(true);
			playerViews.add(playerView);
		}
		
		return playerView;
	}

	public PlayerView createUserInfo() {
		Gdx.app.log(logTag, "------------------------- createUserInfo -------------------------");
		// Own seat at seat position 0, built from the current user's id, name and gold. Its Player
		// carries only the avatar. The method also assigns the static mySeat.
		Player player = new Player();
		player.avatar = Menu.GameState.currentUser.avatar;
		mySeat = new PlayerView(Menu.GameState.currentUser.userId, 0, Menu.GameState.currentUser.userName, Menu.GameState.currentUser.gold,
				camera, player);
		return mySeat;
	}

	/*
	 * Returns the seat position of the given user, 0 for the own seat and -1 if
	 * nobody with that id is found.
	 */
	public int getSeatIndex(long players) {
		int seatIndex = -1;
		if (Menu.GameState.currentUser.userId == players) {
			return 0;
		} else {
			for (PlayerView playerView : playerViews) {
				if (playerView.userId == players) {
					seatIndex = playerView.seatPosition;
					break;
				}
			}
		}
		return seatIndex;
	}

	/*
	 * Handles leave registrations, leaving players, turn changes and owner
	 * changes sent by the server.
	 */
	@Override
	public void handleCommand(Command comm) {
		// Type 1 toggles the leave registration: a message and flag for the own user, a marker on
		// the view, and the countdown removed. Any other type for the own user runs the leave
		// task. For another player it hands on the turn and any new ownership, then removes that
		// player's cards, view and table entry.
		long player = comm.getUserId();
		if (comm.getType() == 1) {
			PlayerView playerView = getPlayerView(player);
			// the in-game menu is built again, its button labelled for the new registration
			if (player == Menu.GameState.currentUser.userId)
				chatPanel = null;
			if (comm.isRegistered()) {
				if (player == Menu.GameState.currentUser.userId) {
					showMessage("B\u1ea1n \u0111\u00e3 \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng", 100, 500, true);
					Menu.GameState.leaveRegistered = true;
					if (countdownWidget != null) {
						countdownWidget.addAction(Actions.removeActor(countdownWidget));
						countdownWidget = null;
						System.gc();
					}
				}
				if (playerView != null) {
					playerView.setLeaveVisible(true);
				}
			} else {
				if (player == Menu.GameState.currentUser.userId) {
					showMessage("B\u1ea1n \u0111\u00e3 h\u1ee7y \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng", 100, 500, true);
					Menu.GameState.leaveRegistered = false;
					if (countdownWidget != null) {
						countdownWidget.addAction(Actions.removeActor(countdownWidget));
						countdownWidget = null;
						System.gc();
					}
				}
				if (playerView != null) {
					playerView.setLeaveVisible(false);
				}
			}
		} else if (player == Menu.GameState.currentUser.userId) {
			leaveTask().run();
		} else {
			if (comm.getTurnUserId() > 0) {
				long turnUserId = comm.getTurnUserId();
				if (Menu.GameState.currentUser.userId == turnUserId) {
					state = GameState.STATE_DROP;
				} else {
					// Another player's turn starts their avatar with the full turn time and puts
					// this screen into waiting.
					getPlayerView(turnUserId).setAvatarState(true, Menu.GameState.turnTime);
					state = GameState.STATE_WAIT_ANOTHER;
				}
			}
			if (comm.getOwnerId() > 0) {
				Gdx.app.log(logTag, "============ has new owner ===========");
				Menu.GameState.currentTable.ownerId = comm.getOwnerId();
				if (Menu.GameState.currentUser.userId == Menu.GameState.currentTable.ownerId) {
					mySeat.setOwnerVisible(true);
					showMessage(Assets.getString("game-sc-chuphong"), 100, 500, true);
				} else
					mySeat.setOwnerVisible(false);
				for (PlayerView playerView : playerViews) {
					if (playerView != null) {
						if (playerView.userId == Menu.GameState.currentTable.ownerId) {
							playerView.setOwnerVisible(true);
						} else
							playerView.setOwnerVisible(false);
					}

				}
			}

			Player playerRef = Menu.GameState.currentTable.findPlayer(player);
			if (playerRef != null) {
				playerRef.isOut = true;
			}
			PlayerView playerView = getPlayerView(player);
			if (playerView != null) {
				counterOf(playerView).reset();
				counterOf(playerView).setVisible(false);
				if (playerView != null) {
					for (Card card : playerView.cards) {
						if (card != null) {
							card.setVisible(false);
							card.addAction(Actions.removeActor());
						}
					}
					playerViews.remove(playerView);
					playerView.getColor().a = 0;
					playerView.setVisible(false);
					playerView.addAction(Actions.removeActor(playerView));
				}
			}
			Menu.GameState.currentTable.removePlayer(player);
			Menu.GameState.currentTable.clearFolded();
			System.gc();

			// Once only one player is left seated, with no match running and no new game pending,
			// the screen returns to the start prompt.
			if (Menu.GameState.currentTable.countSeated() == 1 && !Menu.GameState.currentTable.isWaiting
					&& state != GameState.STATE_WAIT_NEW) {
				state = GameState.START;
			}
		}
	}

	/*
	 * A new player has joined the table. Creates a view for them and, when the
	 * table becomes full, clears the previous match.
	 */
	public void onPlayerJoin(JoinTableMessage eventGroup) {
		if (eventGroup.isSuccess()) {
			if (eventGroup.getTableId() == Menu.GameState.currentTable.roomId) {
				Player player = Menu.GameState.currentTable.addPlayer(eventGroup);
				PlayerView playerView = createPlayerView(player);
				if (playerView.userId == Menu.GameState.currentTable.ownerId)
					playerView.setOwnerVisible(true);
				// A player who joins during a match is faded to 0.7 alpha and marked as waiting.
				// Outside a match, a waiting mark is shown when gameType exceeds newRoundDelay.
				if (Menu.GameState.currentTable.isWaiting) {
					playerView.getColor().a = 0.7f;
					playerView.setWaitVisible(true);
				} else {
					if (Menu.GameState.currentTable.gameType > Menu.GameState.newRoundDelay)
						playerView.setWaitVisible(true);
				}
				SoundManager.play(116);
				playerView.setZIndex(0);
				mainStage.addActor(playerView);

				// When a second seat fills with no match running, leftovers from the last match
				// are removed after 2 s. The own hand list is cleared at once, and
				// ResetStateRunnable runs 1 s later through an action on the new view.
				if (Menu.GameState.currentTable.countSeated() == 2 && !Menu.GameState.currentTable.isWaiting) {
					SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
					for (Actor actor : actors) {
						if (actor instanceof Card) {
							if (actor != null)
								actor.addAction(
										Actions.sequence(Actions.delay(2f), Actions.removeActor(actor)));
						}
					}
					for (Actor actor : actors) {
						if (actor instanceof ScoreDisplay)
							actor.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor(actor)));
					}
					for (Actor actor : actors) {
						if (actor instanceof EndGameEffects)
							actor.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor(actor)));
					}
					if (mySeat.cards != null)
						mySeat.cards.clear();
					playerView.addAction(
							Actions.sequence(Actions.delay(1), 
									Actions.run(new ResetStateRunnable(this))));
				}
			}
		}
	}

	/*
	 * Returns the view of the given user, the own seat included. Returns null if
	 * the user cannot be found.
	 */
	public PlayerView getPlayerView(long userId) {
		PlayerView player = null;
		// The own seat is checked first, so the current user's id returns mySeat.
		if (mySeat.userId == userId) {
			player = mySeat;
		} else {
			for (PlayerView playerView : playerViews) {
				if (playerView.userId == userId) {
					player = playerView;
					break;
				}
			}
		}
		return player;
	}

	/**
	 * Profile (1210) of another player at the table: the seat and the table model take the balance
	 * it reports.
	 */
	public void takeSeat(RoomInfoMessage message) {
		long userId = message.getEntry().getUserId();
		long balance = message.getEntry().getBalance();
		PlayerView playerView = getPlayerView(userId);
		if (playerView != null && !playerView.isInviteSlot) {
			playerView.coins = balance;
			playerView.refreshCoins();
		}
		Player player = Menu.GameState.currentTable.findPlayer(userId);
		if (player != null) {
			player.money = balance;
		}
	}

	public void clearTable() {
		// Works like resetTable, but schedules each removal 6 s out so end-of-match displays stay
		// visible. It also empties the pending deal.
		dealEffect.reset();
		dealEffect.setVisible(false);
		SnapshotArray<Actor> actors = new SnapshotArray<Actor>(mainStage.getActors());
		for (Actor actor : actors) {
			if (actor instanceof ScoreDisplay || actor instanceof EndGameEffects || actor instanceof Card
					|| actor instanceof CountdownWidget) {
				actor.addAction(Actions.sequence(Actions.delay(6), Actions.removeActor(actor)));
			}
		}
		mySeat.cards.clear();
		mySeat.setWaitVisible(false);
		tickCount = 0;
		dragStartY = 0;
		dragEndY = 0;
		pileCards = new ArrayList<Card>();
		for (PlayerView playerView : playerViews) {
			if (playerView != null) {
				playerView.cards.clear();
				playerView.setWaitVisible(false);
				playerView.setAvatarState(false, 0);
			}
		}
		// Departed players' views are removed after 3 s; every other player is reset and loses the
		// observer flag.
		for (Player player : Menu.GameState.currentTable.players) {
			{
				if (player != null) {
					if (player != null && player.isOut) {
						PlayerView playerView = getPlayerView(player.id);
						if (playerView != null) {
							playerView.setVisible(false);
							playerView.addAction(
									Actions.sequence(Actions.delay(3), Actions.removeActor(playerView)));
							playerViews.remove(playerView);
						}
					} else {
						player.reset();
						player.isObserve = false;
					}
				}
			}
		}
		Menu.GameState.currentTable.clearFolded();
		if (TableState.pendingCards != null)
			TableState.pendingCards.clear();
		if (cardFactory != null)
			cardFactory.clear();
		cardFactory = null;
		instances = 0;
		counts = new int[13];
		System.gc();
		createCardFactory();
		// The turn timer is reset and shown again newRoundDelay + 2 seconds later.
		turnTimer.startTurn(0);
		turnTimer.clearActions();
		turnTimer.addAction(Actions.sequence(Actions.delay(Menu.GameState.newRoundDelay + 2), Actions.visible(true)));

	}
}
