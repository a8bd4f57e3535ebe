package dalrivio.coup.gamebaichamnet.screens.phom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.cardscreen.CardDeck;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.effects.CancelButtonListener;
import dalrivio.coup.gamebaichamnet.effects.DeclareButtonListener;
import dalrivio.coup.gamebaichamnet.effects.PassButtonListener;
import dalrivio.coup.gamebaichamnet.effects.PlayButtonListener;
import dalrivio.coup.gamebaichamnet.effects.ReadyButtonListener;
import dalrivio.coup.gamebaichamnet.effects.SortButtonListener;
import dalrivio.coup.gamebaichamnet.effects.WinRankPanel;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.game.cardscreen.CardEffects;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.EventMessage;
import dalrivio.coup.gamebaichamnet.message.PlayerScoreInfo;
import dalrivio.coup.gamebaichamnet.messages.BaoSamMessage;
import dalrivio.coup.gamebaichamnet.messages.BetMessage;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.messages.JoinTableMessage;
import dalrivio.coup.gamebaichamnet.messages.LeaveInfo;
import dalrivio.coup.gamebaichamnet.messages.MoneyUpdate;
import dalrivio.coup.gamebaichamnet.messages.PlayerResult;
import dalrivio.coup.gamebaichamnet.messages.RoundStartMessage;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.model.table.TableState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.protocol.Command;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CountdownWidget;
import dalrivio.coup.gamebaichamnet.ui.DeckView;
import dalrivio.coup.gamebaichamnet.ui.EndGameEffects;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Phỏm table (game 4): up to four seats (WinRankPanel) round the draw pile (DeckView). Each seat
 * keeps its discards in front of it (queue), the cards it ate (pending) and its laid melds (groups).
 * A turn draws from the pile, or eats the last discard when it makes a meld, and then discards; the
 * fourth discard comes after laying the melds down and sending cards onto the others' melds.
 * applyMoves routes each server message to a handler, and render advances the round's timed states.
 */
public class PhomScreen extends BaseGameScreen<WinRankPanel> {

    /**
     * The own seat; static and reset in the constructor, recreated by startGame. Its cards are the
     * own hand, its pending cards the eaten ones among them.
     */
    public static WinRankPanel selfPlayer;

    /**
     * Static, so it outlives the screen: the lobby sets START, HomeScreen STATE_WAIT_END.
     */
    public static GameState state = GameState.START;

    /**
     * Spot where dealt and drawn own cards appear before they move into the hand.
     */
    public static float dropX = 830, dropY = 400;

    private static String TAG = "PhomScreen";

    /** Scale of the cards on the table, as the other card tables use. */
    private static final float TABLE_SCALE = 0.45f;

    /**
     * Per side (0 own, 1 right, 2 top, 3 left), as card centres: the seat's avatar, the first of its
     * discards, of its eaten cards and of its laid groups; STEP is the way its rows run.
     */
    private static final float[][] SEAT = { { 145, 210 }, { 1780, 590 }, { 952, 964 }, { 130, 590 } };
    private static final float[][] DISCARDS = { { 700, 430 }, { 1480, 720 }, { 640, 760 }, { 440, 720 } };
    private static final float[][] EATEN = { { 700, 430 }, { 1480, 580 }, { 1150, 900 }, { 440, 580 } };
    private static final float[][] GROUPS = { { 1150, 430 }, { 1480, 440 }, { 1150, 760 }, { 440, 440 } };
    private static final float[] STEP = { 45, -45, 45, 45 };

    private CardDeck cardPool;
    private DeckView deckView;
    private List<WinRankPanel> players = new ArrayList<WinRankPanel>();
    private Image arrangeButton;
    private Image playButton; // db-btn-danh
    private LabeledButton drawButton;
    private LabeledButton eatButton;
    private LabeledButton layButton;
    private LabeledButton sendButton;
    private LabeledButton skipButton;
    private LabeledButton readyButton;

    /** Player whose turn it is, 0 between rounds. */
    private long turnId;
    /** The own turn begins with a draw or an eat; the discard is due after it. */
    private boolean mustDraw;
    /** The own lay-down and sending are over for this round (done or skipped). */
    private boolean declared;
    /** The pile's "bốc" hint is showing. */
    private boolean drawHint;
    /** The last discard, the only card the next player may eat. */
    private Card lastDiscard;

    public PhomScreen(MainGame game) {
        super(game);
        selfPlayer = null;
    }

    @Override
    public void show() {
        super.show();
        lastMoveIndex = 1;
        // a leave registered at another table does not carry over to this one
        Menu.GameState.leaveRegistered = false;

        // isWaiting true means a round is in progress: it is watched out till its result.
        if (Menu.GameState.currentTable.isWaiting) {
            state = GameState.STATE_WAIT_END;
            turnTimer.setVisible(false);
        } else if (Menu.GameState.currentTable.playerCount > 1) {
            state = GameState.STATE_WAIT_READY;
        } else {
            state = GameState.START;
        }

        resetCardPool();

        buildLayout();

        deckView = new DeckView(0);
        deckView.setPosition(880, 500);
        deckView.addListener(new PassButtonListener(this));
        deckView.setVisible(false);
        mainStage.addActor(deckView);

        playButton = ButtonFactory.create("db-btn-danh");
        playButton.addListener(new PlayButtonListener(this));
        playButton.setPosition(848, 11);

        drawButton = new LabeledButton("Bốc", "db-btn-12", 1.0f, -1);
        drawButton.addListener(new PassButtonListener(this));
        drawButton.setPosition(1306, 11);

        eatButton = new LabeledButton("Ăn", "db-btn-12", 1.0f, -1);
        eatButton.addListener(new EatClickListener(this));
        eatButton.setPosition(600, 11);

        layButton = new LabeledButton("Hạ", "db-btn-12", 1.0f, -1);
        layButton.addListener(new DeclareButtonListener(this));
        layButton.setPosition(1080, 11);

        sendButton = new LabeledButton("Gửi", "db-btn-12", 1.0f, -1);
        sendButton.addListener(new SendClickListener(this));
        sendButton.setPosition(1080, 11);

        skipButton = new LabeledButton("Bỏ qua", "db-btn-12", 1.0f, -1);
        skipButton.addListener(new CancelButtonListener(this));
        skipButton.setPosition(1306, 11);

        readyButton = new LabeledButton(Assets.getString("ig-ss"), "db-btn-12", 1.2f, -1);
        readyButton.addListener(new ReadyButtonListener(this));
        readyButton.setPosition(828, 448);

        for (Actor button : new Actor[] { playButton, drawButton, eatButton, layButton, sendButton, skipButton, readyButton }) {
            button.setVisible(false);
            mainStage.addActor(button);
        }

        showStartUi();
        SoundManager.play(116);
        startGame();
        showTurnBanner();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update2(delta);

        // The round's state machine, as on the other card tables: dragStartY counts seconds, and
        // dragEndY marks when a timed wait began. States without a case hold until a message
        // changes them.
        switch (state) {
            case STATE_WAIT_READY:
                pendingResult = true;
                dragStartY = 0;
                state = GameState.STATE_READY;
                break;
            // After 1 s the ready button comes up; the round starts when the server says so (1108).
            case STATE_READY:
                if (pendingResult) {
                    dragEndY = dragStartY;
                    pendingResult = false;
                } else if (dragStartY - dragEndY > 1.0f) {
                    dragEndY = dragStartY;
                    if (Menu.GameState.currentTable.countSeated() > 1) {
                        turnTimer.setVisible(false);
                        readyButton.setVisible(!selfPlayer.ready);
                        state = GameState.STATE_WAIT_DEAL;
                    } else {
                        state = GameState.START;
                        showStartUi();
                    }
                }
                break;
            // Deals one card each time more than 0.1 s has passed since the last one.
            case STATE_DEAL:
                if (dragStartY - dragEndY > 0.1) {
                    dealCards(TableState.pendingCards);
                    dragEndY = dragStartY;
                }
                break;
            case STATE_DEAL_WAIT_SOFT:
                pendingResult = true;
                dragStartY = 0;
                state = GameState.STATE_DEAL_SOFT;
                break;
            // Arranges the hand 0.5 s after the deal ends and gives the first player the turn.
            case STATE_DEAL_SOFT:
                if (pendingResult) {
                    dragEndY = dragStartY;
                    pendingResult = false;
                } else if (dragStartY - dragEndY > 0.5d) {
                    lastMoveIndex = 0;
                    sortCards();
                    dragEndY = dragStartY;
                    state = GameState.STATE_DEAL_END;
                    // the first player starts with ten cards and discards at once
                    mustDraw = selfPlayer.cards.size() < 10;
                    showTurn();
                }
                break;
            case STATE_END:
                state = GameState.STATE_WAIT_NEW;
                pendingResult = true;
                break;
            // The next round's ready button comes after newRoundDelay seconds.
            case STATE_WAIT_NEW:
                if (pendingResult) {
                    dragStartY = 0;
                    dragEndY = dragStartY;
                    pendingResult = false;
                } else if (dragStartY - dragEndY > Menu.GameState.newRoundDelay) {
                    state = GameState.STATE_START_NEWGAME;
                }
                break;
            case STATE_START_NEWGAME:
                if (Menu.GameState.currentTable.countSeated() <= 1 && !Menu.GameState.currentTable.isWaiting)
                    state = GameState.START;
                else
                    state = GameState.STATE_WAIT_READY;
                showStartUi();
                break;
            default:
                break;
        }
        dragStartY += delta;
        super.render(delta);
    }

    private void resetCardPool() {
        if (cardPool != null)
            cardPool.clear();
        cardPool = new CardDeck();
    }

    @Override
    public void refresh() {
        String str1 = "Bàn phỏm: " + Menu.GameState.currentTable.turnPos;
        String str2 = "Mức cược: " + Menu.GameState.currentTable.pot;
        arrangeButton = ButtonFactory.create("btn-arrange");
        arrangeButton.addListener(new SortButtonListener(this));
        arrangeButton.setPosition(1600 + 16, 11);
        mainStage.addActor(arrangeButton);
        setTitles(str1, str2);
    }

    /**
     * In START (alone at the table) the waiting prompt fades in and the move buttons go away.
     */
    public void showStartUi() {
        if (state == GameState.START) {
            this.flipped = false;
            mainStage.addActor(turnTimer);
            turnTimer.getColor().a = 0;
            turnTimer.addAction(Actions.alpha(1, 1.0f));
            turnTimer.startTurn(0);
            turnTimer.showStartPrompt();
            readyButton.setVisible(false);
            hideMoveButtons();
        }
    }

    // the buttons' actions

    /** Ready for the next round (Sẵn sàng). */
    public void setReady() {
        NetworkClient.send(RequestFactory.buildRequest1108(Menu.GameState.currentUser.userId, Menu.GameState.currentTable.turnPos));
        readyButton.setVisible(false);
    }

    /**
     * Sorts the own hand: its melds first, then the loose cards by face; the next call sorts by
     * suit, and so on in turn.
     */
    public void sortCards() {
        if (selfPlayer == null || selfPlayer.cards.isEmpty()) {
            return;
        }
        lastMoveIndex = lastMoveIndex == 1 ? 2 : 1;
        CardEffects.rotateCards(selfPlayer.cards, lastMoveIndex);
        if (lastMoveIndex == 1) {
            List<List<Integer>> melds = PhomRules.bestMelds(keys(selfPlayer.cards), keys(selfPlayer.pending));
            if (melds != null) {
                Vector<Card> sorted = new Vector<Card>();
                for (List<Integer> meld : melds) {
                    for (int key : meld) {
                        sorted.add(cardPool.cards[key]);
                    }
                }
                for (Card card : selfPlayer.cards) {
                    if (!sorted.contains(card)) {
                        sorted.add(card);
                    }
                }
                selfPlayer.cards.clear();
                selfPlayer.cards.addAll(sorted);
            }
        }
        arrangeHand();
    }

    /** Discards the one selected card (Đánh); an eaten card stays in the hand. */
    public void playCards() {
        List<Card> chosen = selected();
        if (chosen.size() != 1) {
            showMessage("Bạn chọn một quân bài để đánh", 800, 500, true);
        } else if (selfPlayer.pending.contains(chosen.get(0))) {
            showMessage("Không được đánh quân bài đã ăn", 800, 500, true);
        } else {
            hideMoveButtons();
            NetworkClient.send(RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId,
                    Menu.GameState.currentTable.turnPos, chosen.get(0).getCardIndex(), 1000L));
        }
    }

    /** Leaves the last discard and draws from the pile (Bốc); also a tap on the pile. */
    public void passTurn() {
        if (turnId == Menu.GameState.currentUser.userId && mustDraw) {
            hideMoveButtons();
            NetworkClient.send(RequestFactory.buildRequest1125(Menu.GameState.currentTable.turnPos));
        }
    }

    /** Eats the last discard (Ăn). */
    public void eat() {
        hideMoveButtons();
        NetworkClient.send(RequestFactory.buildRequest1126(Menu.GameState.currentTable.turnPos));
    }

    /**
     * Lays the melds down (Hạ): the selected cards when some are, else the hand's best melds. Sends
     * the cards, the groups ("a#b#c;d#e#f") and their number.
     */
    public void declare() {
        List<Integer> hand = keys(selected());
        if (hand.isEmpty()) {
            hand = keys(selfPlayer.cards);
        }
        List<Integer> eaten = keys(selfPlayer.pending);
        eaten.retainAll(hand);
        List<List<Integer>> melds = PhomRules.bestMelds(hand, eaten);
        if (melds == null || melds.isEmpty() || (selected().size() > 0 && !PhomRules.loose(hand, melds).isEmpty())) {
            showMessage("Các quân bài đã chọn không tạo thành phỏm", 800, 500, true);
            return;
        }
        StringBuilder cards = new StringBuilder();
        StringBuilder groups = new StringBuilder();
        for (List<Integer> meld : melds) {
            groups.append(groups.length() > 0 ? ";" : "");
            for (int i = 0; i < meld.size(); i++) {
                cards.append(cards.length() > 0 ? "#" : "").append(meld.get(i));
                groups.append(i > 0 ? "#" : "").append(meld.get(i));
            }
        }
        hideMoveButtons();
        NetworkClient.send(RequestFactory.buildRequest1127(Menu.GameState.currentTable.turnPos, cards.toString(), groups.toString(), melds.size()));
    }

    /**
     * Sends a loose card onto a laid meld of another player (Gửi): the selected card, else the first
     * one that fits.
     */
    public void sendCards() {
        List<Card> candidates = selected().isEmpty() ? new ArrayList<Card>(selfPlayer.cards) : selected();
        for (Card card : candidates) {
            for (WinRankPanel seat : players) {
                int group = PhomRules.sendTarget(card.getCardIndex(), groupKeys(seat));
                if (group >= 0 && !selfPlayer.pending.contains(card)) {
                    hideMoveButtons();
                    NetworkClient.send(RequestFactory.buildRequest1128(Menu.GameState.currentTable.turnPos, "" + card.getCardIndex(), seat.userId, group));
                    return;
                }
            }
        }
        showMessage("Không có quân bài nào gửi được", 800, 500, true);
    }

    /** Skips what is left of the own lay-down and sending (Bỏ qua): only the discard is left. */
    public void cancelDeclare() {
        declared = true;
        for (Card card : selfPlayer.cards) {
            card.faceUp = false;
        }
        arrangeHand();
        updateButtons();
    }

    /** Opens the chat to the table. */
    public void openChat() {
        moveHandler.setShowing(true, true, 0);
    }

    // messages

    @Override
    public int applyMoves(Vector<Message> msgs) {
        try {
            synchronized (msgs) {
                for (Message msg : msgs) {
                    switch (msg.getInt("mid")) {
                        case 1103:
                            handleCommand(new Command(msg));
                            showStartUi();
                            break;
                        case 1106:
                            handleJoinTable(new JoinTableMessage(msg));
                            showStartUi();
                            break;
                        case 1108:
                            // All are ready: the deal comes next.
                            RoundStartMessage roundMessage = new RoundStartMessage(msg);
                            if (roundMessage.isSuccess() && roundMessage.getCount() < 1) {
                                readyButton.setVisible(false);
                                turnTimer.setVisible(false);
                                state = GameState.STATE_WAIT_DEAL;
                            }
                            break;
                        case 1110:
                            EventMessage ready = new EventMessage(msg);
                            markPlayerLeft(ready);
                            WinRankPanel readySeat = findPlayer(ready.getPlayerId());
                            if (readySeat != null) {
                                readySeat.ready = true;
                            }
                            if (ready.getPlayerId() == Menu.GameState.currentUser.userId) {
                                readyButton.setVisible(false);
                            }
                            break;
                        case 1112:
                            if (handleStartGame(new StartGameMessage(msg))) {
                                state = GameState.STATE_DEAL;
                            }
                            break;
                        case 1104:
                            handleMove(new BaoSamMessage(msg));
                            break;
                        case 1114:
                            handleRoundResult(new GameEndMessage(msg));
                            showStartUi();
                            break;
                        case 1300:
                            onMoveReceived(new BetInfo(msg));
                            break;
                        case 2006:
                            BetMessage betMessage = new BetMessage(msg);
                            if (betMessage.getStatus() == 1) {
                                selfPlayer.coins = betMessage.getMoney();
                                selfPlayer.refreshCoins();
                            }
                            break;
                        default:
                            continue;
                    }
                    if (msg.getInt("mid") != 2006) {
                        updateViews();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 1;
    }

    /**
     * The deal (1112) of this table: clears the last round, takes the own cards and the first
     * player. False for another table.
     */
    public boolean handleStartGame(StartGameMessage startMsg) {
        if (startMsg.getTableId() != Menu.GameState.currentTable.turnPos) {
            Gdx.app.log(TAG, "-------------- match id not valid ------------------");
            return false;
        }
        resetRound();
        turnTimer.clearActions();
        turnTimer.setVisible(false);
        readyButton.setVisible(false);
        Menu.GameState.currentTable.isWaiting = true;
        turnId = startMsg.getFirstTurnId();
        Menu.GameState.currentTable.lastMoney = turnId;
        TableState.pendingCards = new Vector<Integer>();
        for (String card : startMsg.getCards().split("#")) {
            if (!card.equals("")) {
                TableState.pendingCards.add(Integer.valueOf(card));
            }
        }
        if (startMsg.getPlayerCount() > 0) {
            Menu.GameState.currentTable.playerCount = startMsg.getPlayerCount();
        }
        // nine cards each and one more to the first player; the rest is the pile
        int dealt = 9 * Menu.GameState.currentTable.playerCount + 1;
        deckView.setCount(52 - dealt);
        deckView.setVisible(true);
        mainStage.addActor(deckView);
        return true;
    }

    /**
     * Deals the next own card into the hand and a back card to each other seat, one per call; ends
     * the deal when all are out.
     */
    public void dealCards(Vector<Integer> cards) {
        if (tickCount < cards.size()) {
            Card card = cardPool.showCard(cards.get(tickCount));
            card.faceUp = false;
            card.setFaceUp(true);
            card.setVisible(true);
            card.setPosition(dropX, dropY);
            selfPlayer.cards.add(card);
            mainStage.addActor(card);
            card.setupDrag(mainStage, selfPlayer.cards, card);
            Card.placeAt(card, tickCount);
            SoundManager.play(138);
            for (WinRankPanel seat : players) {
                if (tickCount < 9) {
                    Card back = cardPool.createBackCard(0);
                    back.setPosition(dropX, dropY);
                    mainStage.addActor(back);
                    back.addAction(Actions.sequence(moveTo(back, SEAT[seat.seatPosition][0], SEAT[seat.seatPosition][1], 0.3f),
                            Actions.removeActor()));
                }
            }
            tickCount++;
            return;
        }
        state = GameState.STATE_DEAL_WAIT_SOFT;
    }

    /**
     * A move of the round (1104): a draw, an eat, a lay-down, a send or a discard, then the turn.
     */
    public void handleMove(BaoSamMessage move) {
        if (move.getTableId() != Menu.GameState.currentTable.turnPos) {
            return;
        }
        if (!move.isSuccess()) {
            showMessage(move.getErrorMessage(), 800, 500, true);
            updateButtons();
            return;
        }
        long playerId = move.getPlayerId();
        WinRankPanel seat = findPlayer(playerId);
        if (seat == null) {
            return;
        }
        switch (move.getMove()) {
            case 1125:
                drawn(seat, move.getCards(), move.getCount());
                break;
            case 1126:
                eaten(seat, move);
                break;
            case 1127:
                laidDown(seat, move.getCards());
                break;
            case 1128:
                sent(seat, move);
                break;
            default:
                discarded(seat, move.getCards());
                break;
        }
        // Turns timed out in a row shorten the player's next turns, as on the other tables.
        if (move.getMove() == 1104) {
            seat.seatIndex = move.isTimeout() ? seat.seatIndex + 1 : 0;
        }
        if (move.getNextId() > 0 && move.getNextId() != turnId) {
            turnId = move.getNextId();
            Menu.GameState.currentTable.lastMoney = turnId;
            mustDraw = true;
            showTurn();
        } else {
            updateButtons();
        }
    }

    /** A draw from the pile: the own card goes into the hand, another's flies face down to its seat. */
    private void drawn(WinRankPanel seat, String key, int left) {
        deckView.setCount(left);
        lastDiscard = null;
        if (seat == selfPlayer) {
            mustDraw = false;
            Card card = cardPool.showCardByKey(key);
            takeIntoHand(card);
        } else {
            Card back = cardPool.createBackCard(0);
            back.setPosition(deckView.getX(), deckView.getY());
            mainStage.addActor(back);
            back.addAction(Actions.sequence(moveTo(back, SEAT[seat.seatPosition][0], SEAT[seat.seatPosition][1], 0.3f), Actions.removeActor()));
        }
        SoundManager.play(138);
    }

    /**
     * An eat: the last discard leaves its discarder's row for the eater's hand, or the eater's row of
     * eaten cards, and the discarder pays the eater (amount, loserId to winnerId).
     */
    private void eaten(WinRankPanel seat, BaoSamMessage move) {
        Card card = cardPool.showCardByKey(move.getCards());
        WinRankPanel from = findPlayer(move.getLoserId());
        if (from != null) {
            from.queue.remove(card);
        }
        lastDiscard = null;
        if (seat == selfPlayer) {
            mustDraw = false;
            selfPlayer.pending.add(card);
            takeIntoHand(card);
        } else {
            seat.pending.add(card);
            layoutSeat(seat);
        }
        long money = move.getAmount();
        if (money > 0) {
            WinRankPanel payer = findPlayer(move.getLoserId());
            WinRankPanel payee = findPlayer(move.getWinnerId());
            if (payer != null) {
                payer.addCoins(-money);
                showAmount(payer, -money);
            }
            if (payee != null) {
                payee.addCoins(money);
                showAmount(payee, money);
            }
        }
        SoundManager.play(129);
    }

    /** A lay-down: each "#"-joined group of the ";"-joined text becomes one of the seat's melds. */
    private void laidDown(WinRankPanel seat, String text) {
        for (String group : text.split(";")) {
            if (group.equals("")) {
                continue;
            }
            Vector<Card> meld = new Vector<Card>();
            for (String key : group.split("#")) {
                Card card = fromSeat(seat, cardPool.showCardByKey(key));
                seat.pending.remove(card);
                meld.add(card);
            }
            seat.groups.add(meld);
        }
        if (seat == selfPlayer) {
            arrangeHand();
        }
        layoutSeat(seat);
        SoundManager.play(134);
    }

    /** A send: the cards join a laid group of the target player. */
    private void sent(WinRankPanel seat, BaoSamMessage move) {
        WinRankPanel target = findPlayer(move.getTargetId());
        if (target == null || move.getGroup() >= target.groups.size()) {
            return;
        }
        for (String key : move.getCards().split("#")) {
            target.groups.get(move.getGroup()).add(fromSeat(seat, cardPool.showCardByKey(key)));
        }
        if (seat == selfPlayer) {
            arrangeHand();
        }
        layoutSeat(target);
        SoundManager.play(129);
    }

    /** A discard: the card goes to the end of the player's row, where the next player may eat it. */
    private void discarded(WinRankPanel seat, String key) {
        Card card = fromSeat(seat, cardPool.showCardByKey(key));
        if (seat == selfPlayer) {
            arrangeHand();
        }
        seat.queue.add(card);
        seat.count++;
        lastDiscard = card;
        layoutSeat(seat);
        SoundManager.play(129);
    }

    /**
     * A card that leaves a seat for the table: out of the own hand, or shown at another seat first.
     */
    private Card fromSeat(WinRankPanel seat, Card card) {
        if (seat == selfPlayer) {
            selfPlayer.cards.remove(card);
        } else if (!card.isVisible() || card.getStage() == null) {
            card.setScale(0.3f);
            card.setPosition(SEAT[seat.seatPosition][0] - card.getWidth() / 2, SEAT[seat.seatPosition][1] - card.getHeight() / 2);
        }
        card.setVisible(true);
        card.setFaceUp(true);
        card.setSelected(false);
        mainStage.addActor(card);
        return card;
    }

    /** A drawn or eaten card joins the own hand at its right end. */
    private void takeIntoHand(Card card) {
        card.clearActions();
        card.locked = false;
        card.faceUp = false;
        card.setFaceUp(true);
        card.setVisible(true);
        if (card.getStage() == null) {
            card.setPosition(dropX, dropY);
        }
        mainStage.addActor(card);
        selfPlayer.cards.add(card);
        card.setupDrag(mainStage, selfPlayer.cards, card);
        card.setScale(0.6f);
        arrangeHand();
    }

    /** Lays out a seat's discards, eaten cards (other seats) and groups at its side. */
    private void layoutSeat(WinRankPanel seat) {
        int side = seat.seatPosition;
        for (int i = 0; i < seat.queue.size(); i++) {
            toTable(seat.queue.get(i), DISCARDS[side][0] + STEP[side] * i, DISCARDS[side][1]);
        }
        if (seat != selfPlayer) {
            for (int i = 0; i < seat.pending.size(); i++) {
                toTable(seat.pending.get(i), EATEN[side][0] + STEP[side] * i, EATEN[side][1]);
            }
        }
        for (int g = 0; g < seat.groups.size(); g++) {
            Vector<Card> group = seat.groups.get(g);
            for (int i = 0; i < group.size(); i++) {
                toTable(group.get(i), GROUPS[side][0] + STEP[side] * (4 * g + i) * 0.8f + STEP[side] * g * 0.6f, GROUPS[side][1]);
            }
        }
    }

    /** Slides a card off the hand to a spot of the table (a card centre), small and untouchable. */
    private void toTable(Card card, float x, float y) {
        card.locked = true;
        card.clearListeners();
        card.faceUp = false;
        card.toFront();
        card.addAction(Actions.parallel(moveTo(card, x, y, 0.3f), Actions.scaleTo(TABLE_SCALE, TABLE_SCALE, 0.3f)));
    }

    private static Action moveTo(Card card, float x, float y, float duration) {
        return Actions.moveTo(x - card.getWidth() / 2, y - card.getHeight() / 2, duration);
    }

    /** Renumbers the own hand 0..n-1 in list order and lays it out, all unselected. */
    private void arrangeHand() {
        for (int i = 0; i < selfPlayer.cards.size(); i++) {
            Card card = selfPlayer.cards.get(i);
            card.faceUp = false;
            card.setIndex(i);
            card.setScale(0.6f);
            mainStage.addActor(card);
        }
    }

    /** The whose-turn timer on the seat, then the own buttons. */
    private void showTurn() {
        for (WinRankPanel seat : players) {
            seat.setActive(false);
        }
        selfPlayer.setActive(false);
        WinRankPanel seat = findPlayer(turnId);
        if (seat != null) {
            seat.setAvatarState(true, seat.seatIndex >= 2 ? Menu.GameState.turnTime / 2 : Menu.GameState.turnTime);
        }
        if (!dealing()) {
            state = turnId == Menu.GameState.currentUser.userId ? GameState.STATE_DROP : GameState.STATE_WAIT_ANOTHER;
        }
        updateButtons();
    }

    /**
     * Shows the own moves of the moment: draw or eat first, then discard, before it on the fourth
     * turn the lay-down and the sending.
     */
    private void updateButtons() {
        hideMoveButtons();
        if (selfPlayer == null || turnId != Menu.GameState.currentUser.userId || !Menu.GameState.currentTable.isWaiting || dealing()) {
            return;
        }
        List<Integer> hand = keys(selfPlayer.cards);
        List<Integer> eaten = keys(selfPlayer.pending);
        if (mustDraw) {
            drawButton.setVisible(true);
            drawHint = true;
            deckView.animateDraw(true);
            eatButton.setVisible(lastDiscard != null && PhomRules.canEat(hand, eaten, lastDiscard.getCardIndex()));
            return;
        }
        playButton.setVisible(true);
        if (selfPlayer.count == 3 && !declared) {
            if (selfPlayer.groups.isEmpty()) {
                List<List<Integer>> melds = PhomRules.bestMelds(hand, eaten);
                layButton.setVisible(melds != null && !melds.isEmpty());
            } else {
                sendButton.setVisible(canSend());
            }
            skipButton.setVisible(layButton.isVisible() || sendButton.isVisible());
        }
    }

    private void hideMoveButtons() {
        for (Actor button : new Actor[] { playButton, drawButton, eatButton, layButton, sendButton, skipButton }) {
            if (button != null) {
                button.setVisible(false);
            }
        }
        if (drawHint) {
            drawHint = false;
            deckView.animateDraw(false);
        }
    }

    /** A loose own card fits a meld another player has laid. */
    private boolean canSend() {
        for (Card card : selfPlayer.cards) {
            for (WinRankPanel seat : players) {
                if (!selfPlayer.pending.contains(card) && PhomRules.sendTarget(card.getCardIndex(), groupKeys(seat)) >= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean dealing() {
        return state == GameState.STATE_DEAL || state == GameState.STATE_DEAL_WAIT_SOFT || state == GameState.STATE_DEAL_SOFT;
    }

    private List<Card> selected() {
        List<Card> list = new ArrayList<Card>();
        for (Card card : selfPlayer.cards) {
            if (card.faceUp) {
                list.add(card);
            }
        }
        return list;
    }

    private static List<Integer> keys(List<Card> cards) {
        List<Integer> list = new ArrayList<Integer>();
        for (Card card : cards) {
            list.add(card.getCardIndex());
        }
        return list;
    }

    private static List<List<Integer>> groupKeys(WinRankPanel seat) {
        List<List<Integer>> list = new ArrayList<List<Integer>>();
        for (Vector<Card> group : seat.groups) {
            list.add(keys(group));
        }
        return list;
    }

    /** A floating amount by the seat of the player it belongs to. */
    private void showAmount(WinRankPanel seat, long amount) {
        int side = seat.seatPosition;
        CardEffects.showAmount(mainStage, amount, amount > 0, (int) SEAT[side][0], (int) SEAT[side][1] + 40, 0, side == 2 ? -40 : 40);
    }

    /**
     * The result (1114): money, points and the cards left; each seat's badge (ù, nhất, nhì, ba, bét,
     * móm, đền, thua), then the wait for a new round.
     */
    public void handleRoundResult(GameEndMessage result) {
        frame++;
        if (result.getTableId() != Menu.GameState.currentTable.turnPos) {
            return;
        }
        hideMoveButtons();
        Menu.GameState.currentTable.isWaiting = false;
        flipped = true;
        turnId = 0;
        turnTimer.setVisible(false);
        long winnerId = result.getWinnerId();
        for (MoneyUpdate info : result.getMoneyInfos()) {
            if (info.getUserId() == Menu.GameState.currentUser.userId) {
                Menu.GameState.currentUser.gold = info.getMoney();
            }
            Player pl = Menu.GameState.currentTable.findPlayer(info.getUserId());
            if (pl != null)
                pl.money = info.getMoney();
            WinRankPanel seat = findPlayer(info.getUserId());
            if (seat != null) {
                seat.coins = info.getMoney();
                seat.refreshCoins();
            }
        }
        for (PlayerScoreInfo info : result.getScoreInfos()) {
            Player pl = Menu.GameState.currentTable.findPlayer(info.getUserId());
            if (pl != null)
                pl.point = info.getScore();
        }
        long denId = 0;
        for (PlayerResult info : result.getRemainCards()) {
            Player pl = Menu.GameState.currentTable.findPlayer(info.getUserId());
            if (pl != null) {
                pl.remainCard = info.getCards();
                pl.matchMoney = info.getMoney();
            }
            // after ù with đền (type 2) only the one who pays for all loses money
            if (result.getResultType() == 2 && info.getMoney() < 0) {
                denId = info.getUserId();
            }
            WinRankPanel seat = findPlayer(info.getUserId());
            if (seat != null && seat != selfPlayer) {
                // the others' loose cards are shown face up where their eaten cards lie
                for (String key : info.getCards().split("#")) {
                    if (!key.equals("")) {
                        seat.pending.add(fromSeat(seat, cardPool.showCardByKey(key)));
                    }
                }
                layoutSeat(seat);
            }
        }

        List<WinRankPanel> ranked = new ArrayList<WinRankPanel>();
        for (Player p : Menu.GameState.currentTable.players) {
            WinRankPanel seat = p == null || p.isObserve ? null : findPlayer(p.id);
            if (seat != null) {
                ranked.add(seat);
            }
        }
        long[] ids = new long[ranked.size()];
        int[] points = new int[ranked.size()];
        boolean[] laid = new boolean[ranked.size()];
        for (int i = 0; i < ranked.size(); i++) {
            ids[i] = ranked.get(i).userId;
            points[i] = Menu.GameState.currentTable.findPlayer(ids[i]).point;
            laid[i] = !ranked.get(i).groups.isEmpty();
        }
        int[] badges = PhomRules.badges(ids, points, laid, winnerId, result.getResultType() >= 1, denId);
        for (int i = 0; i < ranked.size(); i++) {
            WinRankPanel seat = ranked.get(i);
            seat.playEffect(badges[i]);
            showAmount(seat, Menu.GameState.currentTable.findPlayer(ids[i]).matchMoney);
        }
        if (result.getResultType() >= 1) {
            CardEffects.playEffect(mainStage, 960, 540, 0, 0, 7);
        } else {
            CardEffects.playEffect(mainStage, 540, 185, 0, 0, winnerId == Menu.GameState.currentUser.userId ? 0 : 1);
        }

        for (LeaveInfo info : result.getLeavers()) {
            long pid = info.getUserId();
            if (pid == Menu.GameState.currentUser.userId) {
                selfPlayer.isReady = true;
                selfPlayer.addAction(Actions.sequence(Actions.delay(3), Actions.run(() -> game.changeScreen(new PhomLobbyScreen(game)))));
            } else {
                WinRankPanel seat = findPlayer(pid);
                if (seat != null) {
                    seat.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                }
            }
            Player pl = Menu.GameState.currentTable.findPlayer(pid);
            if (pl != null) {
                pl.isOut = true;
            }
        }
        if (result.getNewOwnerId() > 0) {
            Menu.GameState.currentTable.ownerId = result.getNewOwnerId();
            WinRankPanel seat = findPlayer(result.getNewOwnerId());
            if (seat != null)
                seat.setOwnerVisible(true);
        }
        state = GameState.STATE_END;
        startNewRound();
    }

    /**
     * Clears the round after a result: the cards and effects stay 6 s, the seats and players are
     * reset at once.
     */
    public void startNewRound() {
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (actor instanceof ScoreDisplay || actor instanceof CountdownWidget || actor instanceof EndGameEffects || actor instanceof Card) {
                actor.addAction(Actions.sequence(Actions.delay(6), Actions.removeActor(actor)));
            }
        }
        deckView.addAction(Actions.sequence(Actions.delay(6), Actions.visible(false)));
        tickCount = 0;
        lastDiscard = null;
        declared = false;
        for (WinRankPanel seat : seats()) {
            seat.resetCards();
            seat.groups.clear();
            seat.count = 0;
            seat.setActive(false);
            seat.setWaitVisible(false);
        }
        for (Player p : Menu.GameState.currentTable.players) {
            if (p == null) {
                continue;
            }
            if (p.isOut) {
                WinRankPanel seat = findPlayer(p.id);
                if (seat != null && seat != selfPlayer) {
                    seat.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor(seat)));
                    players.remove(seat);
                }
            } else {
                p.reset();
                p.isObserve = false;
            }
        }
        Menu.GameState.currentTable.clearFolded();
        cardPool = null;
        resetCardPool();
    }

    /** Clears a finished round's leftovers before a deal. */
    public void resetRound() {
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (actor instanceof ScoreDisplay || actor instanceof EndGameEffects || actor instanceof Card || actor instanceof CountdownWidget) {
                actor.addAction(Actions.removeActor(actor));
            }
        }
        deckView.clearActions();
        tickCount = 0;
        dragStartY = 0;
        dragEndY = 0;
        lastDiscard = null;
        declared = false;
        for (WinRankPanel seat : seats()) {
            seat.resetCards();
            seat.groups.clear();
            seat.count = 0;
            seat.seatIndex = 0;
            seat.setWaitVisible(false);
        }
        resetCardPool();
    }

    // seats

    @Override
    protected void startGame() {
        Gdx.app.log(TAG, "=============== setupPlayView ================");
        for (Actor ac : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (ac instanceof WinRankPanel) {
                ac.remove();
            }
        }
        players = new ArrayList<WinRankPanel>();
        Player[] all = Menu.GameState.currentTable.players;
        if (all != null) {
            for (int i = 0; i < all.length; i++) {
                if (all[i] != null && all[i].id != Menu.GameState.currentUser.userId) {
                    WinRankPanel seat = createSeat(all[i]);
                    if (seat != null) {
                        mainStage.addActor(seat);
                    }
                }
            }
        }
        Player self = new Player();
        self.avatar = Menu.GameState.currentUser.avatar;
        selfPlayer = new WinRankPanel(Menu.GameState.currentUser.userId, 0, Menu.GameState.currentUser.userName,
                Menu.GameState.currentUser.gold, camera, self);
        selfPlayer.seatPosition = 0;
        selfPlayer.setPosition(55, 60);
        mainStage.addActor(selfPlayer);
        selfPlayer.messageButton.setVisible(true);
        selfPlayer.messageButton.addListener(new OpenChatListener(this));
        selfPlayer.toFront();

        // A round that runs as we sit down is shown from the table's record of it: each seat's
        // discards, eaten cards and laid melds.
        if (Menu.GameState.currentTable.isWaiting && all != null) {
            for (Player p : all) {
                WinRankPanel seat = p == null ? null : findPlayer(p.id);
                if (seat == null || seat == selfPlayer) {
                    continue;
                }
                if (p.cardRemoveds != null) {
                    for (int key : p.cardRemoveds) {
                        seat.queue.add(fromSeat(seat, cardPool.showCard(key)));
                    }
                    seat.count = p.cardRemoveds.size();
                }
                if (p.eatCards != null) {
                    for (int key : p.eatCards) {
                        seat.pending.add(fromSeat(seat, cardPool.showCard(key)));
                    }
                }
                if (p.downCard != null) {
                    for (Vector<Integer> group : p.downCard) {
                        Vector<Card> meld = new Vector<Card>();
                        for (int key : group) {
                            Card card = fromSeat(seat, cardPool.showCard(key));
                            seat.pending.remove(card);
                            meld.add(card);
                        }
                        seat.groups.add(meld);
                    }
                }
                layoutSeat(seat);
            }
            deckView.setVisible(true);
        }

        WinRankPanel owner = findPlayer(Menu.GameState.currentTable.ownerId);
        if (owner != null)
            owner.setOwnerVisible(true);
    }

    /**
     * The seat of another player, at the side its place at the table has from the own place: the
     * next place is on the right, then the top, then the left. Null for a player who left.
     */
    protected WinRankPanel createSeat(Player player) {
        if (player == null || player.isOut) {
            return null;
        }
        int n = Menu.GameState.currentTable.players.length;
        int side = ((player.pos - Menu.GameState.currentTable.numPlayers) % n + n) % n;
        WinRankPanel seat = new WinRankPanel(player.id, side, player.userName, player.money, camera, player);
        seat.seatPosition = side;
        seat.ready = player.isReady;
        if (player.isObserve) {
            seat.setWaitVisible(true);
        }
        seat.setPosition(SEAT[side][0] - 90, SEAT[side][1] - 150);
        players.add(seat);
        return seat;
    }

    private List<WinRankPanel> seats() {
        List<WinRankPanel> list = new ArrayList<WinRankPanel>(players);
        if (selfPlayer != null) {
            list.add(selfPlayer);
        }
        return list;
    }

    protected WinRankPanel findPlayer(long userId) {
        if (selfPlayer != null && selfPlayer.userId == userId) {
            return selfPlayer;
        }
        for (WinRankPanel seat : players) {
            if (seat.userId == userId) {
                return seat;
            }
        }
        return null;
    }

    @Override
    protected PlayerSeat findPieceActor(long id) {
        return findPlayer(id);
    }

    public void handleJoinTable(JoinTableMessage joinMsg) {
        if (joinMsg.isSuccess() && joinMsg.getTableId() == Menu.GameState.currentTable.turnPos) {
            WinRankPanel seat = createSeat(Menu.GameState.currentTable.addPlayer(joinMsg));
            if (seat == null) {
                return;
            }
            if (seat.userId == Menu.GameState.currentTable.ownerId) {
                seat.setOwnerVisible(true);
            }
            // A player who joins mid-round waits for the next one.
            if (Menu.GameState.currentTable.isWaiting) {
                seat.getColor().a = 0.7f;
                seat.setWaitVisible(true);
            }
            SoundManager.play(116);
            mainStage.addActor(seat);
            if (Menu.GameState.currentTable.countSeated() == 2 && !Menu.GameState.currentTable.isWaiting
                    && state == GameState.START) {
                this.flipped = false;
                state = GameState.STATE_WAIT_READY;
            }
        }
    }

    @Override
    protected void handleCommand(Command cmdMsg) {
        if (!cmdMsg.isSuccess()) {
            return;
        }
        long id = cmdMsg.getUserId();
        if (cmdMsg.getType() == 1) {
            // leave after the round registered, or cancelled
            WinRankPanel seat = findPlayer(id);
            if (id == Menu.GameState.currentUser.userId) {
                Menu.GameState.leaveRegistered = cmdMsg.isRegistered();
                // the in-game menu is built again, its button labelled for the new registration
                chatPanel = null;
                showMessage(cmdMsg.isRegistered() ? "Bạn đã đăng ký rời bàn thành công" : "Bạn đã hủy đăng ký rời bàn thành công", 100, 500, true);
                if (countdownWidget != null) {
                    countdownWidget.addAction(Actions.removeActor(countdownWidget));
                    countdownWidget = null;
                }
            }
            if (seat != null)
                seat.setLeaveVisible(cmdMsg.isRegistered());
        } else if (id == Menu.GameState.currentUser.userId) {
            game.changeScreen(new PhomLobbyScreen(game));
        } else {
            if (cmdMsg.getOwnerId() > 0) {
                Menu.GameState.currentTable.ownerId = cmdMsg.getOwnerId();
                for (WinRankPanel seat : seats()) {
                    seat.setOwnerVisible(seat.userId == cmdMsg.getOwnerId());
                }
                if (Menu.GameState.currentTable.isHost()) {
                    showMessage(Assets.getString("game-sc-chuphong"), 100, 500, true);
                }
            }
            Player pl = Menu.GameState.currentTable.findPlayer(id);
            if (pl != null) {
                pl.isOut = true;
            }
            WinRankPanel seat = findPlayer(id);
            if (seat != null) {
                players.remove(seat);
                seat.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.4f), Actions.removeActor(seat)));
            }
            Menu.GameState.currentTable.removePlayer(id);
            Menu.GameState.currentTable.clearFolded();
            if (cmdMsg.getTurnUserId() > 0 && cmdMsg.getTurnUserId() != turnId) {
                turnId = cmdMsg.getTurnUserId();
                mustDraw = true;
                showTurn();
            }
            if (Menu.GameState.currentTable.countSeated() == 1 && !Menu.GameState.currentTable.isWaiting
                    && state != GameState.STATE_WAIT_NEW) {
                state = GameState.START;
            }
        }
    }
}
