package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.SeatTableScreen;
import dalrivio.coup.gamebaichamnet.game.cardscreen.CardEffects;
import dalrivio.coup.gamebaichamnet.game.screen.TableChatListener;
import dalrivio.coup.gamebaichamnet.message.PlayerScoreInfo;
import dalrivio.coup.gamebaichamnet.messages.BaoSamMessage;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.messages.PlayerResult;
import dalrivio.coup.gamebaichamnet.messages.RoundStartMessage;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.BacayCountdown;
import dalrivio.coup.gamebaichamnet.ui.StatsPanel;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The Ba Cay table (game 1, six seats). BacayBoardScreen and HomeScreen open it; leaving takes the
 * player back to BacayBoardScreen. A hand: the countdown (1108) is the bet phase with its clock, in
 * which each seat bets đặt x1..x5 and biên with the others (1104); the deal (1112) of three cards
 * each, the own ones under covers that are dragged off to see them, and the flip clock, in which
 * kê adds to the own bet; then the result (1114): every hand with its points and money, and the
 * statistics.
 */
public class BacayGameScreen extends SeatTableScreen<CardGame> {
	/**
	 * Static, so the lobby and HomeScreen set it before the screen is built.
	 */
	public static GamePhase state = GamePhase.START;
	/**
	 * The table on show; the leave button reads its gameOver flag.
	 */
	public static BacayGameScreen instance;
	/**
	 * True while the own seat has no cards in a running hand, so leaving needs no confirmation.
	 */
	public boolean gameOver = true;
	/** Bet modes of request 1104 (a0) and of ui.BetButtons. */
	static final int DAT = 2, BIEN = 3, KE = 5;
	static String TAG = "BacayGameScreen";
	private static final float[][] SPOTS = { { 1450, 40 }, { 1690, 330 }, { 1560, 700 }, { 880, 800 }, { 160, 700 },
			{ 40, 330 } };
	/** Where the cards leave the deck. */
	private static final float DECK_X = 850, DECK_Y = 420;
	private CardDeck deck;
	private BacayCountdown clock;
	private StatsPanel stats;
	/** The own cards' codes and their covers. */
	private Vector<Integer> ownCards = new Vector<Integer>();
	Vector<BacayCard> covers = new Vector<BacayCard>();
	/** Money won or lost at this table so far, by player, for the statistics. */
	private Map<Long, Long> totals = new HashMap<Long, Long>();

	public BacayGameScreen(MainGame game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		instance = this;
		buildLayout();
		deck = new CardDeck();
		clock = new BacayCountdown(camera);
		mainStage.addActor(clock);
		stats = new StatsPanel();
		stats.setPosition(680, 300);
		stats.setVisible(false);
		mainStage.addActor(stats);
		startGame();
		SoundManager.play(116);
		showTurnBanner();
	}

	/**
	 * The seats, the own one with its chat button; a hand that runs already is watched until its
	 * end (the lobby's START, HomeScreen's STATE_WAIT_END).
	 */
	@Override
	protected void startGame() {
		buildSeats();
		if (mySeat != null) {
			mySeat.messageButton.setVisible(true);
			mySeat.messageButton.addListener(new TableChatListener(this));
		}
		if (GameState.currentTable.isWaiting || state == GamePhase.STATE_WAIT_END) {
			state = GamePhase.STATE_WAIT_END;
			turnTimer.setVisible(false);
			if (mySeat != null) {
				mySeat.setWaitVisible(true);
			}
		} else {
			state = GameState.currentTable.countSeated() > 1 ? GamePhase.STATE_WAIT_READY : GamePhase.START;
		}
	}

	@Override
	public void hide() {
		super.hide();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected CardGame createSeat(Player player, int position) {
		if (player == null) {
			return new CardGame(position, overlayStage);
		}
		return new CardGame(player.id, position, player.userName, player.money, camera, player);
	}

	@Override
	protected float[] seatSpot(int position) {
		return SPOTS[position];
	}

	@Override
	protected Runnable lobbyRunnable() {
		return new ShowBoardRunnable(this);
	}

	@Override
	protected boolean applyMove(Message m) {
		switch (m.getInt("mid")) {
		case 1104:
			onBet(new BaoSamMessage(m));
			return true;
		case 1112:
			onDeal(new StartGameMessage(m));
			return true;
		case 1114:
			onHandEnd(new GameEndMessage(m));
			return true;
		default:
			return super.applyMove(m);
		}
	}

	/**
	 * 1108: the countdown of a new hand is its bet phase. The last hand leaves the table, every
	 * seated player is in, and each seat gets its bet panel: đặt on the own seat, biên on the
	 * others.
	 */
	@Override
	protected void onCountdown(RoundStartMessage message) {
		super.onCountdown(message);
		if (!message.isSuccess()) {
			return;
		}
		if (message.getCount() < 1) {
			state = GameState.currentTable.countSeated() > 1 ? GamePhase.STATE_WAIT_READY : GamePhase.START;
			clock.setRunning(false);
			return;
		}
		clearHand();
		state = GamePhase.STATE_BET;
		gameOver = true;
		GameState.currentTable.isWaiting = true;
		GameState.currentTable.isStarted = true;
		// the own row first, where the statistics show it
		if (mySeat != null) {
			stats.addRecord(mySeat.nickname, 0, 0, mySeat.userId, 0);
		}
		for (CardGame seat : seats) {
			Player player = GameState.currentTable.findPlayer(seat.userId);
			if (player != null) {
				player.isObserve = false;
			}
			seat.getColor().a = 1;
			seat.setWaitVisible(false);
			seat.setBetMode(seat == mySeat ? DAT : BIEN);
		}
		clock.start(message.getCount(), 0);
		clock.setRunning(true);
		clock.toFront();
	}

	/**
	 * 1104: a bet. đặt and kê are a seat's own stake (the amount is the x1..x5 standing for that
	 * mode), shown on the own seat and in the statistics; biên is between two players and shows
	 * on the other one's seat, for the two of them. A refused bet shows why.
	 */
	void onBet(BaoSamMessage message) {
		if (message.getTableId() != GameState.currentTable.roomId) {
			return;
		}
		if (!message.isSuccess()) {
			showMessage(message.getErrorMessage(), 800, 500, true);
			return;
		}
		long me = GameState.currentUser.userId;
		int units = (int) message.getAmount();
		if (message.getMove() == BIEN) {
			long other = message.getPlayerId() == me ? message.getTargetId()
					: message.getTargetId() == me ? message.getPlayerId() : 0;
			CardGame seat = findPieceActor(other);
			if (seat != null && seat.bets != null && seat.bets.changeButton != null) {
				seat.bets.showResult(units);
				if (message.getPlayerId() == me) {
					// the own offer: cancel takes it back
					seat.bets.setActionsVisible(units > 0);
				} else {
					// the other's offer: nothing to change from here
					seat.bets.setPlayMode(units > 0);
				}
			}
			return;
		}
		Player player = GameState.currentTable.findPlayer(message.getPlayerId());
		if (player == null) {
			return;
		}
		player.betArr[message.getMove()] = units;
		int stake = player.betArr[DAT] + player.betArr[KE];
		CardGame seat = findPieceActor(player.id);
		if (seat != null) {
			seat.betLimit = stake;
			if (seat == mySeat && seat.bets != null) {
				seat.bets.showResult(stake);
				if (seat.bets.showButton != null) {
					seat.bets.showButton.setVisible(stake < 5);
				}
			}
		}
		stats.addRecord(player.userName, stake * GameState.currentTable.stake, 0, player.id, 0);
	}

	/**
	 * 1112: the bets close (a biên made stays, locked) and three cards go to each seat of the hand,
	 * the own ones face up under their covers.
	 */
	void onDeal(StartGameMessage message) {
		if (message.getTableId() != GameState.currentTable.roomId) {
			return;
		}
		turnTimer.setVisible(false);
		clock.setRunning(false);
		GameState.currentTable.isStarted = true;
		ownCards.clear();
		for (String code : message.getCards().split("#")) {
			if (!code.equals("")) {
				ownCards.add(Integer.valueOf(code));
			}
		}
		gameOver = ownCards.isEmpty();
		dealt.clear();
		for (int position = 0; position < SPOTS.length; position++) {
			for (CardGame seat : seats) {
				Player player = GameState.currentTable.findPlayer(seat.userId);
				if (seat.seatPosition == position && player != null && !player.isObserve
						&& (seat != mySeat || !ownCards.isEmpty())) {
					dealt.add(seat);
				}
			}
		}
		for (CardGame seat : seats) {
			if (seat.bets == null || seat == mySeat) {
				continue;
			}
			if (seat.bets.resultImage != null && seat.bets.resultImage.isVisible()) {
				seat.bets.setPlayMode(true);
			} else {
				seat.clearBets();
			}
		}
		if (mySeat != null) {
			mySeat.clearBets();
		}
		state = GamePhase.STATE_DEAL;
		startDeal(3);
		Gdx.app.log(TAG, "chia bai " + message.getCards());
	}

	/** After the deal the flip clock runs, and the own seat may kê up to x5 in all. */
	@Override
	protected void dealDone() {
		state = GamePhase.STATE_FLIP;
		clock.start(GameState.timeLimit, 1);
		clock.setRunning(true);
		clock.toFront();
		if (!ownCards.isEmpty()) {
			mySeat.toFront();
			mySeat.setBetMode(KE);
			mySeat.bets.showResult(mySeat.betLimit);
		}
	}

	/** The own cards face up under covers to drag off; the others' backs. */
	@Override
	protected void dealCard(CardGame seat, int index) {
		if (seat == mySeat) {
			BacayCard card = deck.getCard(ownCards.get(index));
			card.locked = false;
			card.setPosition(DECK_X, DECK_Y);
			mainStage.addActor(card);
			BacayCard.placeInSeat(card, index, 0);
			BacayCard cover = deck.createBackCard(0);
			cover.setPosition(DECK_X, DECK_Y);
			mainStage.addActor(cover);
			BacayCard.placeInSeat(cover, index, 0);
			card.enableDrag(mainStage, mySeat.cards, cover);
			mySeat.cards.add(card);
			covers.add(cover);
		} else {
			BacayCard back = deck.createBackCard(0);
			back.setPosition(DECK_X, DECK_Y);
			mainStage.addActor(back);
			BacayCard.placeInSeat(back, index, seat.seatPosition);
			seat.cards.add(back);
		}
	}

	/**
	 * 1114: every hand face up with its points, who won and lost what (on the seats and in the
	 * statistics), the money; the table waits for the next countdown.
	 */
	void onHandEnd(GameEndMessage message) {
		if (message.getTableId() != GameState.currentTable.roomId || !message.isSuccess()) {
			return;
		}
		frame++;
		applyMoney(message);
		state = GamePhase.STATE_END;
		gameOver = true;
		clock.setRunning(false);
		GameState.currentTable.isStarted = false;
		GameState.currentTable.isWaiting = false;
		for (BacayCard cover : covers) {
			cover.remove();
		}
		covers.clear();
		for (PlayerResult result : message.getRemainCards()) {
			CardGame seat = findPieceActor(result.getUserId());
			if (seat == null) {
				continue;
			}
			if (seat != mySeat && !result.getCards().equals("")) {
				showHand(seat, result.getCards());
			}
			long money = result.getMoney();
			seat.playEffect(money > 0 ? 0 : money < 0 ? 1 : 2);
			CardEffects.showAmount(mainStage, money, money > 0, (int) seat.getX() + 20, (int) seat.getY() + 260, 0, 40);
			Long total = totals.get(seat.userId);
			totals.put(seat.userId, (total == null ? 0 : total) + money);
			stats.addRecord(seat.nickname, totals.get(seat.userId), 2, seat.userId, 0);
		}
		for (PlayerScoreInfo score : message.getScoreInfos()) {
			CardGame seat = findPieceActor(score.getUserId());
			if (seat != null) {
				seat.showPoints(score.getScore());
			}
		}
		stats.setVisible(true);
		stats.toFront();
		SoundManager.play(message.getWinnerId() == GameState.currentUser.userId ? 130 : 129);
	}

	/** A seat's backs turn to the faces of its cards ("#"-joined codes). */
	private void showHand(CardGame seat, String cards) {
		for (BacayCard back : seat.cards) {
			back.remove();
		}
		seat.cards.clear();
		int index = 0;
		for (String code : cards.split("#")) {
			BacayCard card = deck.getCardByName(code);
			BacayCard.setSeatPosition(card, index, seat.seatPosition);
			mainStage.addActor(card);
			BacayCard.placeInSeat(card, index, seat.seatPosition);
			seat.cards.add(card);
			index++;
		}
	}

	/** The last hand leaves the table: cards, bets, points, amounts, statistics. */
	void clearHand() {
		for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
			if (actor instanceof BacayCard || actor instanceof ScoreDisplay) {
				actor.remove();
			}
		}
		covers.clear();
		for (CardGame seat : seats) {
			seat.cards.clear();
			seat.clearBets();
			seat.hidePoints();
			seat.betLimit = 0;
		}
		GameState.currentTable.clearFolded();
		for (Player player : GameState.currentTable.players) {
			if (player != null) {
				player.betArr = new int[6];
			}
		}
		stats.setVisible(false);
		deck = new CardDeck();
	}

	@Override
	public void refresh() {
		setTitles("Bàn ba cây: " + GameState.currentTable.roomId,
				"Mức cược: " + GameState.currentTable.stake);
	}
}
