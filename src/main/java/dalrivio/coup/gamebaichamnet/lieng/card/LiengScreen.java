package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.board.BetTableScreen;
import dalrivio.coup.gamebaichamnet.game.cardscreen.CardEffects;
import dalrivio.coup.gamebaichamnet.messages.BetActionMessage;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.messages.JoinTableMessage;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.ToggleButton;
import dalrivio.coup.gamebaichamnet.ui.ValueBadge;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.util.HashMap;
import java.util.Map;

/**
 * The Lieng table (game 13, six seats). LiengBoardScreen and HomeScreen open it; ShowBoardRunnable
 * takes the player back to the lobby. A hand: the countdown (1108), three cards to each face down
 * (1112), the own ones opened one by one or all at once; one betting round in turn (1104: theo,
 * tố, all-in, bỏ with their seat badges, the seats' bets and the pot); the result (1114): every
 * hand with its effect (ảnh, liêng, sáp or its points) and the money.
 */
public class LiengScreen extends BetTableScreen<PlayerView> {
    /**
     * Static, so the lobby, ReadyRunnable and HomeScreen set it from outside the screen.
     */
    public static LiengState state = LiengState.START;
    /**
     * The table on show; the leave button reads its gameOver flag.
     */
    public static LiengScreen instance;
    /**
     * True while the own seat has no live hand, so leaving needs no confirmation.
     */
    public boolean gameOver = true;
    /**
     * Pre-action toggles: fold (up bo), open and show all. Each listener clears the others.
     */
    public ToggleButton flipButton, openButton, showAllButton;
    /** The bets of the own turn: theo (or xem), tố by the least raise, all-in. */
    private LabeledButton callButton, raiseButton, allInButton;
    static String TAG = "LiengScreen";
    private static final float[][] SPOTS = { { 40, 20 }, { 1690, 330 }, { 1560, 700 }, { 880, 800 }, { 160, 700 },
            { 40, 330 } };
    /** Where the cards leave the deck. */
    private static final float DECK_X = 850, DECK_Y = 560;
    private CardDeck deck;
    private String[] ownCards = new String[0];
    /** What each seat won or lost in the hand that ended, for its hand effect. */
    private Map<Long, Long> won = new HashMap<Long, Long>();

    public LiengScreen(MainGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        instance = this;
        buildLayout();
        deck = new CardDeck();
        mainStage.addActor(deck);
        potBadge = new ValueBadge(0);
        potBadge.setPosition(885, 480);
        mainStage.addActor(potBadge);

        Image chatButton = ButtonFactory.create("btn-message");
        chatButton.addListener(new BackClickListener(this));
        chatButton.setPosition(1790, 20);
        overlayStage.addActor(chatButton);

        flipButton = new ToggleButton("\u00dap b\u1ecf", 0, 0);
        flipButton.addListener(new FlipCardsListener(this));
        openButton = new ToggleButton("M\u1edf b\u00e0i", 0, 0);
        openButton.addListener(new OpenCardsListener(this));
        showAllButton = new ToggleButton("M\u1edf h\u1ebft", 0, 0);
        showAllButton.addListener(new ShowAllCardsListener(this));
        openButton.setPosition(1000, 10);
        showAllButton.setPosition(1300, 10);
        flipButton.setPosition(1600, 10);
        callButton = new LabeledButton("Theo", "db-btn-12", 1.0f, -1);
        callButton.addListener(new BetClickListener(this, CALL));
        raiseButton = new LabeledButton("T\u1ed1", "db-btn-12", 1.0f, -1);
        raiseButton.addListener(new BetClickListener(this, RAISE));
        allInButton = new LabeledButton("All-in", "db-btn-12", 1.0f, -1);
        allInButton.addListener(new BetClickListener(this, ALL_IN));
        callButton.setPosition(1300, 200);
        raiseButton.setPosition(1500, 200);
        allInButton.setPosition(1700, 200);
        overlayStage.addActor(openButton);
        overlayStage.addActor(showAllButton);
        overlayStage.addActor(flipButton);
        overlayStage.addActor(callButton);
        overlayStage.addActor(raiseButton);
        overlayStage.addActor(allInButton);
        showControls(false);
        setGameOver(true);
        startGame();
    }

    @Override
    public void hide() {
        super.hide();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The seats; a hand that runs already is watched until its end (the lobby's START,
     * HomeScreen's STATE_WAIT_END).
     */
    @Override
    protected void startGame() {
        buildSeats();
        if (GameState.currentTable.isWaiting || state == LiengState.STATE_WAIT_END) {
            state = LiengState.STATE_WAIT_END;
            turnTimer.setVisible(false);
            if (mySeat != null) {
                mySeat.setWaitVisible(true);
            }
        } else {
            state = GameState.currentTable.countSeated() > 1 ? LiengState.STATE_WAIT_READY : LiengState.START;
        }
    }

    @Override
    protected PlayerView createSeat(Player player, int position) {
        if (player == null) {
            return new PlayerView(position, overlayStage);
        }
        return new PlayerView(player.id, position, player.userName, player.money, camera, player);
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
    protected void setGameOver(boolean over) {
        gameOver = over;
        flipButton.setVisible(!over);
        openButton.setVisible(!over);
        showAllButton.setVisible(!over);
    }

    /**
     * Folds the own hand (FlipCardsListener), in turn or not.
     */
    public void flipCards() {
        if (!gameOver) {
            sendBet(FOLD, 0);
        }
    }

    /** Turns the next own card face up (OpenCardsListener). */
    public void openCards() {
        for (LiengCard card : mySeat.cards) {
            if (card.cardBack.isVisible()) {
                card.cardBack.setVisible(false);
                return;
            }
        }
    }

    /** Turns all the own cards face up (ShowAllCardsListener). */
    public void showAllCards() {
        for (LiengCard card : mySeat.cards) {
            card.cardBack.setVisible(false);
        }
    }

    /** A bet of the own turn (BetClickListener): theo, tố by the least raise, or all-in. */
    void bet(int action) {
        if (action == RAISE) {
            sendBet(RAISE, callAmount + minRaise);
        } else if (action == ALL_IN) {
            sendBet(ALL_IN, mySeat.coins);
        } else {
            sendBet(CALL, callAmount);
        }
    }

    @Override
    protected void showControls(boolean ownTurn) {
        if (ownTurn) {
            Gdx.app.log(TAG, "den luot, theo " + callAmount);
        }
        callButton.setText(callAmount > 0 ? "Theo " + Formatter.format(callAmount) : "Xem");
        callButton.setVisible(ownTurn);
        raiseButton.setVisible(ownTurn);
        allInButton.setVisible(ownTurn);
    }

    /** 1112: three cards to each one in the hand, the own ones face down until opened. */
    @Override
    protected void dealCards(StartGameMessage message) {
        ownCards = message.getCards().equals("") ? new String[0] : message.getCards().split("#");
        dealt.clear();
        for (int position = 0; position < SPOTS.length; position++) {
            for (PlayerView seat : seats) {
                Player player = GameState.currentTable.findPlayer(seat.userId);
                if (seat.seatPosition == position && player != null && !player.isObserve
                        && (seat != mySeat || ownCards.length > 0)) {
                    dealt.add(seat);
                }
            }
        }
        setGameOver(ownCards.length == 0);
        state = LiengState.STATE_DEAL;
        startDeal(3);
    }

    @Override
    protected void dealCard(PlayerView seat, int index) {
        LiengCard card;
        if (seat == mySeat) {
            card = deck.showCardById(ownCards[index]);
            card.cardBack.setVisible(true);
        } else {
            card = deck.createCardBack();
        }
        card.setPosition(DECK_X, DECK_Y);
        card.toFront();
        LiengCard.moveToSeat(card, index, seat.seatPosition);
        seat.cards.add(card);
    }

    @Override
    protected void dealDone() {
        state = LiengState.STATE_PLAY;
    }

    /** Liêng has a single betting round: no street is dealt. */
    @Override
    protected void dealStreet(BetActionMessage message) {
    }

    @Override
    protected void showAction(PlayerView seat, String action) {
        Gdx.app.log(TAG, seat.nickname + " action " + action);
        seat.showBadge(action);
        if (action.equals("" + FOLD)) {
            seat.setBobaiVisible2(true);
            for (LiengCard card : seat.cards) {
                card.addAction(Actions.alpha(0.5f, 0.3f));
            }
        }
    }

    @Override
    protected void showBet(PlayerView seat, long bet) {
        seat.showSeatEffect(bet);
    }

    /** The end of a hand: a seat's cards face up where its backs are. */
    @Override
    protected void revealCards(PlayerView seat, String cards) {
        if (seat == mySeat) {
            showAllCards();
            return;
        }
        String[] ids = cards.split("#");
        for (int i = 0; i < ids.length && i < seat.cards.size(); i++) {
            LiengCard back = seat.cards.get(i);
            LiengCard card = deck.showCardById(ids[i]);
            card.setScale(back.getScaleX());
            card.setPosition(back.getX(), back.getY());
            card.toFront();
            back.remove();
            seat.cards.set(i, card);
        }
    }

    @Override
    protected void showWin(PlayerView seat, long money) {
        won.put(seat.userId, money);
        if (money != 0) {
            CardEffects.showAmount(mainStage, money, money > 0, (int) seat.getX() + 60, (int) seat.getY() + 260, 0, 40);
        }
    }

    /** The hand's effect: 10 ảnh, 11 liêng, 12 sáp, else its points; a folded seat shows none. */
    @Override
    protected void showScore(PlayerView seat, int score) {
        Long money = won.get(seat.userId);
        seat.showEffect(score, money == null ? 0 : money);
    }

    @Override
    protected void onHandEnd(GameEndMessage message) {
        super.onHandEnd(message);
        state = LiengState.STATE_END;
    }

    /** When a second player sits, the table waits for the next hand (ReadyRunnable). */
    @Override
    protected void onPlayerJoin(JoinTableMessage message) {
        super.onPlayerJoin(message);
        if (GameState.currentTable.countSeated() == 2 && !GameState.currentTable.isStarted) {
            mainStage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new ReadyRunnable(this))));
        }
    }

    /** Takes the last hand's cards off the table and the badges off the seats; a fresh deck. */
    @Override
    protected void clearHand() {
        deck.remove();
        deck = new CardDeck();
        mainStage.addActor(deck);
        won.clear();
        for (PlayerView seat : seats) {
            seat.cards.clear();
            long coins = seat.coins;
            seat.reset();
            // reset() zeroes the seat's money, which the table still has
            seat.coins = coins;
        }
    }

    @Override
    public void refresh() {
        setTitles("B\u00e0n li\u00eang: " + GameState.currentTable.roomId,
                "M\u1ee9c c\u01b0\u1ee3c: " + GameState.currentTable.stake);
    }
}
