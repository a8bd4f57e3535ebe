package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.message.PlayerScoreInfo;
import dalrivio.coup.gamebaichamnet.messages.BetActionMessage;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.messages.PlayerResult;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.BetPanel;
import dalrivio.coup.gamebaichamnet.ui.ValueBadge;

/**
 * What the betting tables (Xì Tố, Poker, Liêng) share on top of their seats (SeatTableScreen):
 * the bet actions in turn (1104 BetActionMessage: seat badges, bets, money, pot, who bets next)
 * and the end of a hand (1114). Each game puts its own seats, cards and buttons on it.
 */
public abstract class BetTableScreen<T extends PlayerSeat> extends SeatTableScreen<T> {
    /** Bet actions of request 1104 (b4) and of the seat badges. */
    public static final int CALL = 1, RAISE = 2, ALL_IN = 3, FOLD = 4;

    protected ValueBadge potBadge;
    /** The raise slider: MIN, 1/4, 1/2, 3/4, ALL IN between the call and the pot. */
    protected BetPanel raisePanel;
    /** What the own seat must add to call, and the smallest raise, on the own turn. */
    protected long callAmount, minRaise;
    protected long pot;
    /** Whose turn it is, 0 for nobody. */
    protected long turnUserId;

    public BetTableScreen(MainGame game) {
        super(game);
    }

    /** 1112: the own cards and the backs of the others. */
    protected abstract void dealCards(StartGameMessage message);

    /** A new betting round: the cards it deals. */
    protected abstract void dealStreet(BetActionMessage message);

    /** The badge of a bet action ("1".."4") on a seat. */
    protected abstract void showAction(T seat, String action);

    /** A seat's bet of the running betting round (0 hides it). */
    protected abstract void showBet(T seat, long bet);

    /** The end of a hand: a seat's cards shown ("#"-joined ids). */
    protected abstract void revealCards(T seat, String cards);

    /** The money a seat won (positive) or lost at the end of a hand. */
    protected abstract void showWin(T seat, long money);

    /** A seat's hand-type code at the end of a hand (1114 scores): the seat's effect of it. */
    protected void showScore(T seat, int score) {
        seat.playEffect(score);
    }

    /** Shows the own bet buttons (with what to call) or hides them. */
    protected abstract void showControls(boolean ownTurn);

    /** Takes the cards of the last hand off the table. */
    protected abstract void clearHand();

    /** The own seat's hand is over (folded, or the hand ended): leaving needs no confirmation. */
    protected abstract void setGameOver(boolean over);

    @Override
    protected boolean applyMove(Message m) {
        switch (m.getInt("mid")) {
            case 1104:
                onBetAction(new BetActionMessage(m));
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

    protected void onDeal(StartGameMessage message) {
        if (message.getTableId() != GameState.currentTable.roomId) {
            return;
        }
        clearHand();
        turnTimer.setVisible(false);
        GameState.currentTable.isWaiting = false;
        GameState.currentTable.isStarted = true;
        setGameOver(false);
        pot = 0;
        potBadge.setValue(0, true);
        for (T seat : seats) {
            seat.setWaitVisible(false);
            showBet(seat, 0);
        }
        SoundManager.play(138);
        dealCards(message);
    }

    /**
     * 1104: a seat's bet action (badge, bet, money), or a new betting round with its cards; then
     * the pot and the turn.
     */
    protected void onBetAction(BetActionMessage message) {
        if (message.getTableId() != GameState.currentTable.roomId) {
            return;
        }
        if (!message.isSuccess()) {
            showMessage(message.getErrorMessage(), 800, 500, true);
            return;
        }
        T seat = findPieceActor(message.getPlayerId());
        if (seat != null) {
            showAction(seat, message.getAction());
            showBet(seat, message.getBet());
            seat.coins = message.getMoney();
            seat.refreshCoins();
            if (seat == mySeat) {
                GameState.currentUser.gold = message.getMoney();
                if (message.getAction().equals("" + FOLD)) {
                    setGameOver(true);
                }
            }
        }
        if (message.isNewRound()) {
            for (T s : seats) {
                showBet(s, 0);
            }
            dealStreet(message);
        }
        pot = message.getPot();
        potBadge.setValue(pot, true);
        potBadge.toFront();
        turnUserId = message.getNextId();
        callAmount = message.getCallAmount();
        minRaise = message.getMinRaise();
        for (T s : seats) {
            s.setAvatarState(s.userId == turnUserId, GameState.turnTime);
        }
        showControls(turnUserId == GameState.currentUser.userId);
    }

    /** Sends the own bet action (b4) with the amount put in (i4), and hides the buttons. */
    public void sendBet(int action, long amount) {
        NetworkClient.send(RequestFactory.buildRequest1104(GameState.currentUser.userId, GameState.currentTable.roomId, action,
                amount));
        showControls(false);
    }

    /** The raise of the slider's amount: a call when it does not go past the call. */
    public void sendRaise() {
        long amount = raisePanel.getDisplayedChips();
        if (amount >= mySeat.coins) {
            sendBet(ALL_IN, mySeat.coins);
        } else if (amount > callAmount) {
            sendBet(RAISE, Math.max(amount, callAmount + minRaise));
        } else {
            sendBet(CALL, callAmount);
        }
    }

    /** Opens the raise slider between the call and the pot (all the own money at most). */
    protected void showRaisePanel() {
        long max = Math.min(Math.max(pot, callAmount + minRaise), mySeat.coins);
        raisePanel.setRoundValues(max, callAmount + minRaise, mySeat.coins, callAmount);
        raisePanel.setVisible(true);
        raisePanel.toFront();
    }

    /**
     * 1114: money, the hands shown with their hand-type effects, who won what; leavers go, and the
     * table is cleared for the next hand.
     */
    protected void onHandEnd(GameEndMessage message) {
        if (message.getTableId() != GameState.currentTable.roomId || !message.isSuccess()) {
            return;
        }
        frame++;
        GameState.currentTable.isStarted = false;
        turnUserId = 0;
        showControls(false);
        setGameOver(true);
        for (T seat : seats) {
            seat.setActive(false);
            showBet(seat, 0);
        }
        applyMoney(message);
        for (PlayerResult result : message.getRemainCards()) {
            T seat = findPieceActor(result.getUserId());
            if (seat == null) {
                continue;
            }
            if (!result.getCards().equals("")) {
                revealCards(seat, result.getCards());
            }
            showWin(seat, result.getMoney());
        }
        for (PlayerScoreInfo score : message.getScoreInfos()) {
            T seat = findPieceActor(score.getUserId());
            if (seat != null) {
                showScore(seat, score.getScore());
            }
        }
        SoundManager.play(message.getWinnerId() == GameState.currentUser.userId ? 130 : 129);
        pot = 0;
        potBadge.addAction(Actions.sequence(Actions.delay(3), Actions.visible(false)));
    }
}
