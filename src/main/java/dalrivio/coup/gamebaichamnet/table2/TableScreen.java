package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.Timer;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.board.BetTableScreen;
import dalrivio.coup.gamebaichamnet.game.cardscreen.CardEffects;
import dalrivio.coup.gamebaichamnet.messages.BetActionMessage;
import dalrivio.coup.gamebaichamnet.messages.PlayerResult;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.BetPanel;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.ToggleButton;
import dalrivio.coup.gamebaichamnet.ui.ValueBadge;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * The Xi To table (game 2, five seats). XitoBoardScreen and HomeScreen open it; ScreenSwitchRunnable
 * takes the player back to the lobby. Each gets two cards and chooses the one to show (its
 * MoveClickListener / MoveReverseClickListener); a card face up follows each betting round up to
 * five, and the best five win.
 */
public class TableScreen extends BetTableScreen<SeatView> {
    /**
     * Static, so the lobby and HomeScreen set it before the screen is built.
     */
    public static XitoState state = XitoState.START;
    /**
     * The table on show; the leave button reads its gameOver flag.
     */
    public static TableScreen instance;
    /**
     * True once the own hand is over, so leaving needs no confirmation.
     */
    public boolean gameOver = true;
    /**
     * Pre-action toggles. Their listeners are crossed: the first ("Theo") runs runSecondAction, the
     * second ("Tố") runThirdAction, the third ("Bỏ") runFirstAction.
     */
    public ToggleButton firstActionButton, secondActionButton, thirdActionButton;
    /**
     * The raise's confirm button, showing the slider's amount; its click starts timerTask.
     */
    public ToggleButton timerButton;
    /**
     * Stopped until the timer button is clicked; the raise slider schedules the raise on it.
     */
    public final Timer timerTask = new Timer();
    /**
     * Bet and chip boxes that ui.BetPanel writes while the raise slider moves: the raise button's
     * amount and the call button's.
     */
    public ToggleButton betAmountBox, chipsBox;

    private static final float[][] SPOTS = { { 40, 20 }, { 1700, 330 }, { 1380, 720 }, { 330, 720 }, { 20, 400 } };
    private CardDeck deck = new CardDeck();
    /** The shown cards of the first two are on the table. */
    private boolean revealed;

    public TableScreen(MainGame game) {
        super(game);
        timerTask.stop();
    }

    @Override
    public void show() {
        super.show();
        instance = this;
        buildLayout();
        buildSeats();
        potBadge = new ValueBadge(0);
        potBadge.setPosition(885, 520);
        mainStage.addActor(potBadge);

        Image chatButton = ButtonFactory.create("btn-message");
        chatButton.addListener(new CloseClickListener(this));
        chatButton.setPosition(1790, 20);
        overlayStage.addActor(chatButton);

        firstActionButton = new ToggleButton("Theo", 0, 0);
        firstActionButton.addListener(new FirstActionClickListener(this));
        secondActionButton = new ToggleButton("T\u1ed1", 0, 0);
        secondActionButton.addListener(new SecondActionClickListener(this));
        thirdActionButton = new ToggleButton("B\u1ecf", 0, 0);
        thirdActionButton.addListener(new ThirdActionClickListener(this));
        timerButton = new ToggleButton("", 0, 0);
        timerButton.addListener(new TimerClickListener(this));
        betAmountBox = timerButton;
        chipsBox = firstActionButton;
        firstActionButton.setPosition(620, 10);
        secondActionButton.setPosition(940, 10);
        thirdActionButton.setPosition(1260, 10);
        timerButton.setPosition(1180, 390);
        raisePanel = new BetPanel(this);
        raisePanel.buildLayout();
        raisePanel.setPosition(330, 380);
        overlayStage.addActor(raisePanel);
        overlayStage.addActor(firstActionButton);
        overlayStage.addActor(secondActionButton);
        overlayStage.addActor(thirdActionButton);
        overlayStage.addActor(timerButton);
        showControls(false);

        if (GameState.currentTable.isWaiting || state == XitoState.STATE_WAIT_END) {
            // a hand runs: the own seat waits for the next one
            turnTimer.setVisible(false);
            if (mySeat != null) {
                mySeat.setWaitVisible(true);
            }
        }
    }

    @Override
    public void hide() {
        super.hide();
        timerTask.stop();
        timerTask.clear();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected SeatView createSeat(Player player, int position) {
        if (player == null) {
            return new SeatView(position, overlayStage);
        }
        return new SeatView(player.id, position, player.userName, player.money, camera, player);
    }

    @Override
    protected float[] seatSpot(int position) {
        return SPOTS[position];
    }

    @Override
    protected void setGameOver(boolean over) {
        gameOver = over;
    }

    @Override
    protected Runnable lobbyRunnable() {
        return new ScreenSwitchRunnable(this);
    }

    /** Fold: the third button. */
    public void runFirstAction() {
        sendBet(FOLD, 0);
    }

    /** Call (or check): the first button. */
    public void runSecondAction() {
        sendBet(CALL, callAmount);
    }

    /**
     * Raise: the second button opens the slider, whose amount the timer button then bets; a
     * second click closes it.
     */
    public void runThirdAction() {
        if (raisePanel.isVisible()) {
            raisePanel.setVisible(false);
            timerButton.setVisible(false);
            timerTask.clear();
            return;
        }
        showRaisePanel();
        timerButton.getButton().getLabel().setText(Formatter.format(callAmount));
        timerButton.setVisible(true);
        timerTask.clear();
        timerTask.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                timerTask.stop();
                sendRaise();
            }
        }, 0);
    }

    /**
     * The own first two cards once one is chosen to be shown (MoveClickListener,
     * MoveReverseClickListener): the shown card goes face up on the right, the hidden one stays
     * marked on the left.
     */
    public void sendMove(boolean animate, boolean isSound, Integer shownCard, Integer hiddenCard) {
        if (mySeat == null || mySeat.cards.size() < 2) {
            return;
        }
        CardActor shown = mySeat.cards.get(0).getCardIndex() == shownCard ? mySeat.cards.get(0) : mySeat.cards.get(1);
        CardActor hidden = shown == mySeat.cards.get(0) ? mySeat.cards.get(1) : mySeat.cards.get(0);
        mySeat.cards.set(0, hidden);
        mySeat.cards.set(1, shown);
        for (int i = 0; i < 2; i++) {
            CardActor card = mySeat.cards.get(i);
            card.clearListeners();
            card.slideToColumn(i);
        }
        hidden.showMarker();
        shown.hideMarker();
    }

    /**
     * ALL IN of ui.BetPanel.
     */
    public void onAllIn() {
        raisePanel.setVisible(false);
        timerButton.setVisible(false);
        timerTask.clear();
        sendBet(ALL_IN, mySeat.coins);
    }

    @Override
    protected void showControls(boolean ownTurn) {
        firstActionButton.reset();
        secondActionButton.reset();
        thirdActionButton.reset();
        timerButton.reset();
        firstActionButton.getButton().getLabel().setText(callAmount > 0 ? "Theo " + Formatter.format(callAmount) : "Xem");
        firstActionButton.setVisible(ownTurn);
        secondActionButton.setVisible(ownTurn);
        thirdActionButton.setVisible(ownTurn);
        timerButton.setVisible(false);
        raisePanel.setVisible(false);
        timerTask.clear();
    }

    /**
     * 1112: two cards to each one in the hand, the own face up. The own one to show is chosen by a
     * click (the server picks the first after a while).
     */
    @Override
    protected void dealCards(StartGameMessage message) {
        state = XitoState.STATE_DEAL;
        revealed = false;
        String[] ids = message.getCards().split("#");
        for (int i = 0; i < ids.length && mySeat != null; i++) {
            CardActor card = deck.showCardById(ids[i]);
            card.setPosition(860, 650);
            mainStage.addActor(card);
            CardActor.moveToBottomRow(card, i);
            mySeat.cards.add(card);
        }
        if (ids.length == 2 && mySeat != null) {
            int first = Integer.parseInt(ids[0]), second = Integer.parseInt(ids[1]);
            mySeat.cards.get(0).addListener(new MoveClickListener(this, first, second));
            mySeat.cards.get(1).addListener(new MoveReverseClickListener(this, first, second));
            showMessage("Ch\u1ecdn l\u00e1 b\u00e0i \u0111\u1ec3 l\u1eadt", 100, 500, true);
        }
        for (SeatView seat : seats) {
            if (seat == mySeat || isWaiting(seat)) {
                continue;
            }
            for (int i = 0; i < 2; i++) {
                addSeatCard(seat, deck.createBackCard(0));
            }
        }
    }

    private boolean isWaiting(SeatView seat) {
        Player player = GameState.currentTable.findPlayer(seat.userId);
        return player == null || player.isObserve;
    }

    /** A card to the next place of a seat's row, dealt from the middle of the table. */
    private void addSeatCard(SeatView seat, CardActor card) {
        int pos = seat.cards.size();
        card.setPosition(860, 650);
        mainStage.addActor(card);
        seat.cards.add(card);
        if (seat == mySeat) {
            CardActor.moveToBottomRow(card, pos);
        } else {
            CardActor.moveToSeat(card, pos, seat.seatPosition);
        }
    }

    /**
     * A new betting round: each one's card face up ("deals"); the first time it is the card each
     * chose from the first two.
     */
    @Override
    protected void dealStreet(BetActionMessage message) {
        for (PlayerResult deal : message.getDeals()) {
            SeatView seat = findPieceActor(deal.getUserId());
            if (seat == null || seat.cards.isEmpty()) {
                // not dealt in this hand (came during it)
                continue;
            }
            CardActor card = deck.showCardById(deal.getCards());
            if (!revealed && seat == mySeat && seat.cards.size() == 2) {
                // the own choice as the table has it (the server's when none was made in time)
                CardActor other = seat.cards.get(0) == card ? seat.cards.get(1) : seat.cards.get(0);
                sendMove(false, false, card.getCardIndex(), other.getCardIndex());
            } else if (!revealed && seat.cards.size() == 2) {
                // the shown one of another's first two takes the place of a back
                CardActor back = seat.cards.remove(1);
                card.setScale(back.getScaleX());
                card.setPosition(back.getX(), back.getY());
                back.remove();
                mainStage.addActor(card);
                seat.cards.add(card);
            } else {
                addSeatCard(seat, card);
            }
        }
        if (!message.getDeals().isEmpty()) {
            revealed = true;
            state = XitoState.STATE_WAIT_END;
        }
    }

    @Override
    protected void showAction(SeatView seat, String action) {
        seat.showBadge(action);
        if (action.equals("" + FOLD)) {
            seat.setHighlighted(true);
            for (CardActor card : seat.cards) {
                card.addAction(Actions.alpha(0.5f, 0.3f));
            }
        }
    }

    @Override
    protected void showBet(SeatView seat, long bet) {
        seat.setCountdown(bet);
    }

    /** The end of a hand: all five of a seat face up. */
    @Override
    protected void revealCards(SeatView seat, String cards) {
        for (CardActor card : seat.cards) {
            card.remove();
        }
        seat.cards.clear();
        int pos = 0;
        for (String id : cards.split("#")) {
            CardActor card = deck.showCardById(id);
            card.getColor().a = 1;
            card.hideMarker();
            if (seat == mySeat) {
                card.setScale(0.65f);
                CardActor.placeAtSeat(card, pos, 0);
                card.setY(100);
            } else {
                card.setScale(0.5233645f);
                CardActor.placeAtSeat(card, pos, seat.seatPosition);
            }
            mainStage.addActor(card);
            seat.cards.add(card);
            pos++;
        }
    }

    @Override
    protected void showWin(SeatView seat, long money) {
        if (money != 0) {
            CardEffects.showAmount(mainStage, money, money > 0, (int) seat.getX() + 60, (int) seat.getY() + 260, 0, 40);
        }
    }

    @Override
    protected void onHandEnd(dalrivio.coup.gamebaichamnet.messages.GameEndMessage message) {
        super.onHandEnd(message);
        state = XitoState.STATE_END;
    }

    /** Takes the last hand's cards off the table and the badges off the seats; a fresh deck. */
    @Override
    protected void clearHand() {
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (actor instanceof CardActor) {
                actor.remove();
            }
        }
        for (SeatView seat : seats) {
            seat.cards.clear();
            seat.reset();
        }
        deck = new CardDeck();
    }

    @Override
    public void refresh() {
        setTitles("B\u00e0n x\u00ec t\u1ed1: " + GameState.currentTable.roomId,
                "M\u1ee9c c\u01b0\u1ee3c: " + GameState.currentTable.stake);
    }

    @Override
    protected void startGame() {
        buildSeats();
    }
}
