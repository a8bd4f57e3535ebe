/*
 * Runs the client side of one card table: render advances a per-frame phase machine that paces the
 * ready wait, the deal, the baoSam window and the pause between rounds, while applyMoves turns
 * server messages into seat, card, money and phase changes. The phase lives in the static state,
 * with viewerNextState for a client that joins a round already running, so message handlers and
 * render hand control to each other through it. handleStartGame fills TableState.pendingCards,
 * applyMoves sets STATE_DEAL, and render then feeds dealCards one card at a time until the deal
 * ends and the baoSam window opens. Plays, passes and claims arrive in handleBaoSam, and the end
 * of a round arrives in handleRoundResult, which finishes by calling startNewRound. Other players'
 * seats sit in players and are found by user id through findPlayer, the own seat is the static
 * selfPlayer, card actors come from cardPool, and every seat's card counter is the one timerBar.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.SnapshotArray;

import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.cardscreen.CardDeck;
import dalrivio.coup.gamebaichamnet.game.cardscreen.CardEffects;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.cardscreen.ResultPanel;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.messages.BaoSamMessage;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.messages.BetMessage;
import dalrivio.coup.gamebaichamnet.messages.PlayerResult;
import dalrivio.coup.gamebaichamnet.protocol.Command;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.message.EventMessage;
import dalrivio.coup.gamebaichamnet.messages.GameResultMessage;
import dalrivio.coup.gamebaichamnet.messages.JoinTableMessage;
import dalrivio.coup.gamebaichamnet.messages.MoneyUpdate;
import dalrivio.coup.gamebaichamnet.message.PlayerScoreInfo;
import dalrivio.coup.gamebaichamnet.messages.LeaveInfo;
import dalrivio.coup.gamebaichamnet.messages.RoundStartMessage;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.model.table.TableState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CountdownTimer;
import dalrivio.coup.gamebaichamnet.ui.CountdownWidget;
import dalrivio.coup.gamebaichamnet.ui.CounterGroup;
import dalrivio.coup.gamebaichamnet.ui.EndGameEffects;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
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

/**
 * Extends BaseGameScreen with ResultPanel as the seat type; mainStage, overlayStage, camera,
 * turnTimer, moveLog, messageBar, the clock fields dragStartY and dragEndY, pendingResult,
 * tickCount, lastMoveIndex, instances and counts are used here without being declared here, so
 * they come from the base, and startGame, applyMoves, handleCommand, findPieceActor, refresh and
 * showCountdown are the base hooks this class fills in.
 */
public class TablePlayScreen extends BaseGameScreen<ResultPanel>
{
    /**
     * Static, so only one own seat exists at a time; the constructor nulls it and createUserInfo
     * builds it during startGame. findPlayer dereferences it, so dealCards and the message
     * handlers must not run before startGame has finished.
     */
    public static ResultPanel selfPlayer;

    /**
     * Source of every card actor on this screen: showCard and showCardByKey give face cards and
     * createBackCard gives backs. resetCardPool replaces it, and startNewRound nulls it and then
     * rebuilds it at its own end.
     */
    private CardDeck cardPool;
    /**
     * Counter widget at the top of the table. counterOf returns it for any seat, so it also holds
     * the opponent card count that dealCards raises and handleBaoSam lowers, and render writes its
     * text when the deal ends.
     */
    private CounterGroup timerBar;
    /**
     * Built and added to the stage by refresh, not by show, and wired to ActionGameClickListener.
     */
    private Image arrangeButton;
    /**
     * Shown for the own turn by handleBaoSam, handleCommand and startGame; hidden again by
     * showStartUi, cancelBaoSam and handleRoundResult.
     */
    private Image playButton; // db-btn-danh
    private Image skipButton; // db-btn-bobai
    /**
     * Public, and shown and hidden together with baoSamButton: on while the baoSam window is open,
     * off when moveLog runs out, a claim or withdrawal arrives, or the round ends.
     */
    public Image cancelBaoSamButton;
    private LabeledButton baoSamButton;
    /**
     * Countdown panel of the baoSam window, started with Menu.GameState.baoSamTime by render or
     * with remainTime when startGame restores a running round.
     */
    private CountdownTimer baoSamPanel;

    private static String TAG = "SamSoloScreen";

    /**
     * Cards played onto the table this round, from any seat. handleBaoSam and handleRoundResult
     * append to it, clearSharedCards resets each card's state on a new round, and resetRound and
     * startNewRound replace the list with an empty one.
     */
    public List<Card> droppedCards = new ArrayList<Card>();
    public List<Card> sharedCards = new ArrayList<Card>();
    /**
     * Read and advanced once per frame by render and set outright by the message handlers. Static,
     * so a value left by an earlier table is still here when show runs, which is why show keeps
     * STATE_WAIT_END instead of overwriting it.
     */
    public static GameState state = GameState.START;
    /**
     * Where STATE_VIEWER leads: STATE_WAIT_READY makes render wait out a span of clock first, and
     * any other value sends it to STATE_WAIT_END on the next frame.
     */
    public static GameState viewerNextState = GameState.START;
    /**
     * Seats of the other players only: the own seat is selfPlayer, and empty seats made by
     * createSeat are never listed. createSeat adds to it; handleCommand, resetRound and
     * startNewRound take leavers and out players out.
     */
    private List<ResultPanel> players = new ArrayList<ResultPanel>();

    /**
     * Stage point where each newly dealt own card and each back card starts before its placement
     * action moves it, and where the own remaining cards start when handleRoundResult reveals
     * them.
     */
    private float dropX = 830, dropY = 400;

    public TablePlayScreen(MainGame game)
    {
        super(game);
        // Clears the static own seat so none from an earlier screen lingers until startGame builds
        // the new one.
        selfPlayer = null;
    }

    @Override
    public void show()
    {
        super.show();
        // Start value of the rotation counter; handleStartGame sets it to 0 at each deal, so this
        // 1 only matters if advanceDealRound runs before any start message.
        lastMoveIndex = 1;
        // a leave registered at another table does not carry over to this one
        Menu.GameState.leaveRegistered = false;

        // Chooses the first phase. A table in a running round makes this client a viewer who waits
        // for the round's end; a table with more than one player either views first (when gameType
        // exceeds startDelay) or goes straight to the ready wait; a lone player begins at START
        // only when isSelfTurn holds.
        if (Menu.GameState.currentTable.isWaiting)
        {
            if (state != GameState.STATE_WAIT_END)
                state = GameState.STATE_VIEWER;
            // the static leads on from an earlier table: a viewer waits for this round's end
            viewerNextState = GameState.STATE_WAIT_END;
            // The turn timer stays hidden while this client only watches the running round.
            turnTimer.setVisible(false);
        }
        else if (Menu.GameState.currentTable.playerCount > 1)
        {
            // Example: with gameType 20 and startDelay 15 the client views first, and render's
            // STATE_VIEWER holds until the clock passes 20 - 15 = 5; with gameType 10 the ready
            // wait starts at once.
            if (Menu.GameState.currentTable.gameType > Menu.GameState.startDelay)
            {
                state = GameState.STATE_VIEWER;
                viewerNextState = GameState.STATE_WAIT_READY;
            }
            else
            {
                state = GameState.STATE_WAIT_READY;
            }
        }
        else
        {
            if (Menu.GameState.currentTable.isSelfTurn())
            {
                state = GameState.START;
            }
            else
            {
                state = GameState.STATE_WAIT_READY;
            }
        }

        // The deck must exist before startGame, which draws back cards, table cards and the own
        // hand from it when restoring a running round.
        resetCardPool();

        buildLayout();

        // Every button is built before showStartUi and startGame run, because both call setVisible
        // on them.
        playButton = ButtonFactory.create("db-btn-danh");
        playButton.addListener(new BackClickListener(this));

        skipButton = ButtonFactory.create("db-btn-bobai");
        skipButton.addListener(new ShowCardClickListener(this));

        cancelBaoSamButton = ButtonFactory.create("btn-huysam");
        // x is 1306, the same spot as skipButton.
        cancelBaoSamButton.setPosition(1320 - 14, 11);
        cancelBaoSamButton.addListener(new HideCardClickListener(this));
        cancelBaoSamButton.setVisible(false);

        baoSamButton = new LabeledButton(Assets.getString("ig-s-bs"), "db-btn-12", 1.2f, -1);
        baoSamButton.setPosition(828, 448);
        baoSamButton.addListener(new FalseClickListener(this));
        baoSamButton.setVisible(false);

        playButton.setPosition(848, 11);
        skipButton.setPosition(1320 - 14, 11);
        playButton.setVisible(false);
        skipButton.setVisible(false);

        // Added to the stage hidden; dealCards makes it visible when the first back card goes to
        // an opponent.
        timerBar = new CounterGroup();
        timerBar.setVisible(false);
        timerBar.setPosition(1150 - 20, 940);
        mainStage.addActor(timerBar);

        // Acts only when the chosen phase is START: it fades in turnTimer and shows the start
        // prompt.
        showStartUi();

        mainStage.addActor(playButton);
        mainStage.addActor(skipButton);

        // Starts at 0 and hidden; render and startGame start its countdown when the window opens.
        baoSamPanel = new CountdownTimer(0, camera);
        baoSamPanel.setVisible(false);
        baoSamPanel.setPosition(753, 395);

        mainStage.addActor(baoSamPanel);
        mainStage.addActor(baoSamButton);
        mainStage.addActor(cancelBaoSamButton);
        SoundManager.play(116);
        // startGame comes after every widget exists, since its restore path shows baoSamPanel, the
        // buttons and cards drawn from cardPool.
        startGame();
        showTurnBanner();
    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // update2 runs before the phase step each frame, and super.render runs after it.
        update2(delta);

        // dragStartY works as a clock here: it grows by delta at the end of every frame, dragEndY
        // holds a mark, and their difference is the seconds since the mark. pendingResult asks the
        // next frame of a waiting phase to set the mark.
        switch (state)
        {
            case STATE_WAIT_READY:
                // Zeroes the clock and flags a mark; STATE_READY sets the mark on its first frame.
                pendingResult = true;
                dragStartY = 0;
                state = GameState.STATE_READY;
                break;
            case STATE_READY:
                // Waits a little over one second from the mark, then starts the pre-deal wait when
                // more than one player is seated, or returns a lone player to START. At 60 frames
                // per second the mark is about 0.017, so the switch comes once the clock passes
                // about 1.017.
                if (pendingResult)
                {
                    dragEndY = dragStartY;
                    pendingResult = false;
                }
                else if (dragStartY - dragEndY > 1.0f)
                {
                    dragEndY = dragStartY;
                    if (Menu.GameState.currentTable.countSeated() > 1)
                        state = GameState.STATE_BEGIN_15S;
                    else
                        state = GameState.START;
                }
                break;
            case STATE_VIEWER:
                // A viewer heading for STATE_WAIT_READY holds until the clock exceeds gameType
                // minus startDelay, then joins the ready wait with flipped set; any other target
                // ends the viewing at once in STATE_WAIT_END.
                if (viewerNextState == GameState.STATE_WAIT_READY)
                {
                    if (dragStartY > Menu.GameState.currentTable.gameType - Menu.GameState.startDelay)
                    {
                        state = viewerNextState;
                        flipped = true;
                    }
                }
                else
                    state = GameState.STATE_WAIT_END;
                break;
            case STATE_BEGIN_15S:
                // Same setup as STATE_WAIT_READY: clock zeroed and a mark flagged for the next
                // phase.
                pendingResult = true;
                dragStartY = 0;
                state = GameState.STATE_WAIT_15S;
                break;
            case STATE_WAIT_15S:
                // While pendingResult stays set, resetTurn runs each frame; once it is clear the
                // phase holds until moveLog reports done, then hides the turn timer and moves to
                // STATE_WAIT_DEAL, which has no case in this switch, so the start-game message in
                // applyMoves is what moves it on to STATE_DEAL.
                if (pendingResult)
                {
                    resetTurn();
                }
                else
                {
                    if (moveLog.isDone())
                    {
                        turnTimer.setVisible(false);
                        state = GameState.STATE_WAIT_DEAL;
                    }
                }
                break;
            case STATE_DEAL: // continuously calls dealCards()
                // Deals one card each time more than 0.1 seconds have passed since the last, since
                // dealCards hands out a single card per call; ten pending cards take about a
                // second, and the call after the last one ends the deal by moving to
                // STATE_DEAL_WAIT_SOFT.
                if (dragStartY - dragEndY > 0.1)
                {
                    dealCards(TableState.pendingCards, dragStartY);
                    dragEndY = dragStartY;
                }
                break;
            case STATE_DEAL_WAIT_SOFT:
                // Zeroes the clock for the half-second pause after the deal and writes 10 into the
                // shared counter widget.
                pendingResult = true;
                dragStartY = 0;
                state = GameState.STATE_DEAL_SOFT;
                timerBar.setText("10");
                break;
            case STATE_DEAL_SOFT: // wait for cards arranged
                // After half a second from the mark, advanceDealRound rotates and restacks the own
                // hand. STATE_DEAL_END is only set while showCountdown runs; the same frame ends
                // in STATE_WAIT_BAOSAM_BEGIN, so the switch never sees STATE_DEAL_END.
                if (pendingResult)
                {
                    dragEndY = dragStartY;
                    pendingResult = false;
                }
                else if (dragStartY - dragEndY > 0.5d)
                {
                    advanceDealRound();
                    dragEndY = dragStartY;
                    state = GameState.STATE_DEAL_END;
                    showCountdown();
                    state = GameState.STATE_WAIT_BAOSAM_BEGIN;
                }
                break;
            // A one-frame setup. moveLog and the panel countdown both get Menu.GameState.baoSamTime,
            // so the buttons go away when the panel's time runs out.
            case STATE_WAIT_BAOSAM_BEGIN:
                moveLog.start(Menu.GameState.baoSamTime);
                baoSamPanel.setVisible(true);
                baoSamPanel.startCountdown(Menu.GameState.baoSamTime);
                baoSamButton.setVisible(true);
                cancelBaoSamButton.setVisible(true);
                state = GameState.STATE_WAIT_BAOSAM;
                break;
            case STATE_WAIT_BAOSAM:
                // Closes the window when moveLog is done; baoSamPanel itself stays until
                // handleBaoSam or handleRoundResult hides it.
                if (moveLog.isDone())
                {
                    state = GameState.STATE_WAIT_BAOSAM_END;
                    baoSamButton.setVisible(false);
                    cancelBaoSamButton.setVisible(false);
                }
                break;
            case STATE_END:
                // STATE_END is set by handleRoundResult; this frame only starts the pause before a
                // new round.
                state = GameState.STATE_WAIT_NEW;
                pendingResult = true;
                break;
            case STATE_WAIT_NEW:
                // The first frame zeroes clock and mark together, then the phase holds for
                // Menu.GameState.newRoundDelay seconds of clock; startNewRound shows turnTimer
                // again after that same delay plus two.
                if (pendingResult)
                {
                    dragStartY = 0;
                    dragEndY = dragStartY;
                    pendingResult = false;
                }
                else
                {
                    if (dragStartY - dragEndY > Menu.GameState.newRoundDelay)
                    {
                        state = GameState.STATE_START_NEWGAME;
                    }
                }
                break;

            case STATE_START_NEWGAME:
                // A lone seated player with no round running goes to START, where showStartUi
                // brings back the start prompt; otherwise the ready wait begins again.
                if (Menu.GameState.currentTable.countSeated() <= 1 && !Menu.GameState.currentTable.isWaiting)
                    state = GameState.START;
                else
                    state = GameState.STATE_WAIT_READY;

                showStartUi();
                break;
        }
        // Advanced after the switch, so a phase that zeroed the clock sees exactly one delta on
        // its next frame.
        dragStartY += delta;
        super.render(delta);
    }

    private void resetCardPool()
    {
        // Clears the old deck only when one exists; startNewRound nulls the field before calling
        // this, so that clear is skipped there.
        if (cardPool != null)
            cardPool.clear();
        cardPool = null;
        cardPool = new CardDeck();
    }

    @Override
    public void refresh()
    {
        // The two titles carry the table's turnPos and pot, and the arrange button goes at the
        // right end of the bottom row.
        String str1 = "Bàn sâm: " + Menu.GameState.currentTable.turnPos;
        String str2 = "Mức cược: " + Menu.GameState.currentTable.pot;
        arrangeButton = ButtonFactory.create("btn-arrange");
        arrangeButton.addListener(new ActionGameClickListener(this));
        arrangeButton.setPosition(1600 + 16, 11);
        mainStage.addActor(arrangeButton);
        setTitles(str1, str2);
    }

    public void dealCards(Vector<Integer> totalCard, float delta)
    {
        int total = totalCard.size();
        flipped = true;
        while (tickCount < total)
        {
            int key = totalCard.get(tickCount).intValue();
            // Each key is a card number from TableState.pendingCards, turned into a face card by
            // the deck.
            Card card = cardPool.showCard(key);

            card.faceUp = true;
            // z index and index both take the deal position, so the hand's draw order and its list
            // order start out the same.
            card.setZIndex(tickCount);
            card.index = tickCount;
            card.setVisible(true);
            selfPlayer.cardStack.add(card);
            SoundManager.play(138);
            card.setPosition(dropX, dropY);
            mainStage.addActor(card);

            // Drag handling is given the stage and the live hand list the card was just added to.
            card.setupDrag(mainStage, selfPlayer.cardStack, card);

            // Moves the card from the drop point to hand slot tickCount.
            Card.placeAt(card, tickCount);
            for (ResultPanel item : players)
            {
                // Empty, invite-slot and special seats get no cards.
                if (item == null || item.isInviteSlot || item.isSpecial)
                    continue;
                // Only seats with seatPosition above 0 get a back card, which spreads from the
                // drop point toward that seat.
                if (item.seatPosition > 0)
                {
                    Card mCard;
                    mCard = cardPool.createBackCard(tickCount + 13);
                    mCard.setPosition(dropX, dropY);
                    item.cardStack.add(mCard);
                    mainStage.addActor(mCard);
                    if (!counterOf(item).isVisible())
                        counterOf(item).setVisible(true);

                    // The seat's counter counts the cards held by the opponent in that seat. It
                    // goes up by one per card dealt here, down by one per card that opponent plays
                    // in handleBaoSam, and toggleBaoMot fires there when it reads 1.
                    counterOf(item).add(1);
                    counterOf(item).toFront();

                    Card.spreadBottom(mCard, item.seatPosition);
                }
                // Each seat is brought to the front after its back card so it draws over the card.
                item.toFront();
            }
            // tickCount lasts between calls and is put back to 0 only by resetRound and
            // startNewRound; handleStartGame calls resetRound, so each deal starts at index 0.
            tickCount++;
            return;
        }
        // Reached on the call after the last card: the pause after the deal starts.
        state = GameState.STATE_DEAL_WAIT_SOFT;
        showStartUi();
    }

    @Override
    public void showCountdown()
    {
        // A new countdown widget is added and started on every call; resetRound and startNewRound
        // remove every CountdownWidget from the stage.
        CountdownWidget countdown = new CountdownWidget();
        countdown.setup(7, 540, 30, 1000, 230, 10, 1, false);
        mainStage.addActor(countdown);
        countdown.setRunning(true);
    }

    @Override
    public int applyMoves(Vector<Message> msgs)
    {
        // Runs every queued server message in order while holding the queue's lock; Vector's own
        // methods lock the same object, so other threads cannot change the queue mid-loop through
        // them. Dispatch is on the integer mid; a mid not listed skips updateViews through
        // continue. An exception drops the rest of the batch, and the method returns 1 in every
        // case.
        try
        {
            synchronized (msgs)
            {
                for (Message msg : msgs)
                {
                    switch (msg.getInt("mid"))
                    {
                        case 1103:
                            // Leave registrations, leaves and turn or owner changes all come
                            // through handleCommand.
                            handleCommand(new Command(msg));
                            showStartUi();
                            break;

                        case 1106:
                            handleJoinTable(new JoinTableMessage(msg));
                            showStartUi();
                            break;

                        case 1108:
                            RoundStartMessage roundMessage = new RoundStartMessage(msg);
                            // A successful round-start message whose count is below 1 jumps
                            // straight to the pre-deal wait.
                            if (roundMessage.isSuccess() && roundMessage.getCount() < 1)
                            {
                                state = GameState.STATE_BEGIN_15S;
                            }
                            showStartUi();
                            break;

                        case 1110:
                            EventMessage evfg = new EventMessage(msg);
                            // markPlayerLeft gets the event before the start prompt is checked.
                            markPlayerLeft(evfg);
                            showStartUi();
                            break;

                        case 1112:
                            StartGameMessage msgstart = new StartGameMessage(msg);
                            // STATE_DEAL is set after handleStartGame has filled
                            // TableState.pendingCards, so render starts dealing on the next frame.
                            handleStartGame(msgstart);
                            state = GameState.STATE_DEAL;
                            showStartUi();
                            break;

                        case 1114:
                            GameEndMessage effMsg = new GameEndMessage(msg);
                            handleRoundResult(effMsg);
                            showStartUi();
                            break;

                        case 1104:
                            BaoSamMessage baoSamMsg = new BaoSamMessage(msg);
                            // No showStartUi call here: a play does not leave the table at START.
                            handleBaoSam(baoSamMsg);
                            break;

                        case 1300:
                            BetInfo betInfo = new BetInfo(msg);
                            // onMoveReceived gets the bet info; no phase change follows.
                            onMoveReceived(betInfo);
                            break;
                        case 2006:
                            BetMessage betMessage = new BetMessage(msg);
                            // Status 1 replaces the own seat's coins with the money in the
                            // message.
                            if (betMessage.getStatus() == 1)
                            {
                                selfPlayer.coins = betMessage.getMoney();
                                selfPlayer.refreshCoins();
                            }
                            break;
                        case 1801:
                            GameResultMessage result = new GameResultMessage(msg);
                            // Only results for this user with state 1, a type other than 7, 8 or 9
                            // and an open TaiXiuPanel change coins. Type 3 takes BetPanel.lastBet
                            // off only when coins cover it: 5000 with a last bet of 1000 gives
                            // 4000, while 500 stays 500. Types 5 and 6 add the round data's refund
                            // and win amounts; each syncs the user's gold to the seat's coins.
                            if (result.getType() != 7 && result.getType() != 8
                                    && result.getType() != 9 && TaiXiuPanel.getInstance() != null
                                    && result.getState() == 1 && result.getUserId() == Menu.GameState.currentUser.userId)
                            {
                                if (result.getType() == 3)
                                {
                                    if (selfPlayer.coins >= BetPanel.lastBet)
                                    {
                                        selfPlayer.coins = (selfPlayer.coins - BetPanel.lastBet);
                                    }
                                    Menu.GameState.currentUser.gold = selfPlayer.coins;
                                    selfPlayer.refreshCoins();
                                }
                                else if (result.getType() == 5)
                                {
                                    selfPlayer.coins = (selfPlayer.coins + TaiXiuPanel.getInstance().roundData
                                            .getRefundAmount());
                                    Menu.GameState.currentUser.gold = selfPlayer.coins;
                                    selfPlayer.refreshCoins();
                                }
                                else if (result.getType() == 6)
                                {
                                    selfPlayer.coins = (selfPlayer.coins + TaiXiuPanel.getInstance().roundData
                                            .getWinAmount());
                                    Menu.GameState.currentUser.gold = selfPlayer.coins;
                                    selfPlayer.refreshCoins();
                                }
                            }
                            break;
                        default:
                            continue;
                    }
                    // The coin-only messages 1801 and 2006 skip the view refresh that every other
                    // handled message ends with.
                    if (msg.getInt("mid") != 1801 && msg.getInt("mid") != 2006)
                    {
                        updateViews();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // The stack trace is printed and the rest of the batch is dropped.
            ex.printStackTrace();
        }
        return 1;
    }

    public void createRootTable()
    {
        // Re-indexes the own hand 0 to n-1 in list order, clears faceUp on each card and adds each
        // to the stage again; addActor takes an actor off its old parent first and appends it, so
        // the cards end up drawn in hand order, the last on top. Used after the hand is rotated or
        // loses cards.
        for (int i = 0; i < selfPlayer.cardStack.size(); i++)
        {
            selfPlayer.cardStack.get(i).faceUp = false;
            selfPlayer.cardStack.get(i).index = i;
            selfPlayer.cardStack.get(i).setIndex(i);

            mainStage.addActor(selfPlayer.cardStack.get(i));
        }
    }

    public void showStartUi()
    {
        // Has effect only at START: it clears flipped, puts turnTimer on the stage, fades it in
        // from alpha 0 over one second, restarts it at 0 with the start prompt and hides both turn
        // buttons. Handlers call it after most messages, where it does nothing unless the table
        // was left at START.
        if (state == GameState.START)
        {
            this.flipped = false;
            mainStage.addActor(turnTimer);
            turnTimer.getColor().a = 0;
            turnTimer.addAction(Actions.alpha(1, 1.0f));
            turnTimer.startTurn(0);
            turnTimer.showStartPrompt();
            playButton.setVisible(false);
            skipButton.setVisible(false);
        }
    }

    public void clearSharedCards()
    {
        // Calls clearState on every played card; the list keeps its cards, and only resetRound and
        // startNewRound empty it.
        for (Card card : droppedCards)
        {
            card.clearState();
        }
    }

    public void submitPlayedCards()
    {
        try
        {
            // The whole own hand list is passed to CardEffects.joinCardKeys, and whatever key
            // string it returns is what gets sent.
            String cards = CardEffects.joinCardKeys(selfPlayer.cardStack);
            // An empty string sends nothing and only shows the prompt.
            if (cards.length() == 0)
            {
                showMessage("Bạn chọn quân bài để đánh", 800, 500, true);
                Gdx.app.log(TAG, "================= danh bai " + cards + " ====================");
            }
            else
            {
                // The same request builder cancelBaoSam uses, with the cards and false where that
                // one passes null and true.
                NetworkClient.send(RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId,
                        Menu.GameState.currentTable.turnPos, cards, 1000L, false));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void sendBaoSam(boolean cancel)
    {

        if (cancel)
        {
            Gdx.app.log(TAG, "-------------- huy bao sam --------------");
        }
        else
        {
            Gdx.app.log(TAG, "-------------  bao sam ------------");
        }
        // The three-argument request carries the cancel flag; the log lines above only record
        // which way it went.
        NetworkClient.send(RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId, Menu.GameState.currentTable.turnPos,
                cancel));
    }

    public void cancelBaoSam()
    {
        // Sends the five-argument request with no cards and true, then hides both turn buttons;
        // the cooldown action is added to skipButton before it is hidden.
        NetworkClient.send(RequestFactory.buildRequest1104(Menu.GameState.currentUser.userId, Menu.GameState.currentTable.turnPos, null,
                1000L, true));
        skipButton.addAction(ActionHelper.cooldown(1.0f));
        skipButton.setVisible(false);
        playButton.setVisible(false);
    }

    // chia bai

    public final void advanceDealRound()
    {
        // The counter goes up before the rotation and wraps to 0 on reaching 2, so from
        // handleStartGame's 0 the rotation amounts run 1, 2, 1, 2, while show's start of 1 gives 2
        // first. createRootTable then restacks the hand in its new order.
        lastMoveIndex++;
        CardEffects.rotateCards(selfPlayer.cardStack, lastMoveIndex);
        if (lastMoveIndex == 2)
            lastMoveIndex = 0;
        createRootTable();
    }

    // new game

    public void resetRound()
    {
        // Does nothing while a round is running; handleStartGame calls this before it sets
        // isWaiting, so the start of a round still clears the table.
        if (Menu.GameState.currentTable.isWaiting)
        {
            return;
        }

        // isReady on the own seat, set by handleRoundResult for a leaving user, runs leaveTask
        // now; the clearing below still goes on.
        if (selfPlayer.isReady)
            leaveTask().run();

        timerBar.reset();
        timerBar.setVisible(false);

        // Works on a copy of the stage's actors, and each removal is an action, so it takes effect
        // when the stage next acts, not inside these loops.
        SnapshotArray<Actor> allActors = new SnapshotArray<Actor>(mainStage.getActors());

        for (Actor actor : allActors)
        {
            if (actor instanceof ScoreDisplay)
            {
                actor.addAction(Actions.removeActor(actor));
            }
        }
        for (Actor actor : allActors)
        {
            if (actor instanceof EndGameEffects)
            {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        for (Actor actor : allActors)
        {
            if (actor instanceof Card)
            {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        for (Actor actor : allActors)
        {
            if (actor instanceof EndGameEffects)
            {
                Gdx.app.log(TAG, "remove rank");
                actor.addAction(Actions.removeActor(actor));
            }
        }

        for (Actor actor : allActors)
        {
            if (actor instanceof CountdownWidget)
            {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        messageBar.setVisible(false);
        selfPlayer.cardStack.clear();
        selfPlayer.setWaitVisible(false);
        // The deal index and the frame clock restart with the hands, so the next deal begins at
        // index 0 with a fresh clock.
        tickCount = 0;
        dragStartY = 0;
        dragEndY = 0;
        droppedCards = new ArrayList<Card>();
        for (ResultPanel p : players)
        {
            if (p != null)
            {
                p.cardStack.clear();
                p.setWaitVisible(false);
            }
        }

        ResultPanel mPlayer;
        // Seats of players marked isOut by handleRoundResult or handleCommand leave the stage and
        // the players list.
        for (Player p : Menu.GameState.currentTable.players)
        {
            if (p != null && p.isOut)
            {
                mPlayer = findPlayer(p.id);
                if (mPlayer != null)
                {
                    mPlayer.setVisible(false);
                    mPlayer.addAction(Actions.removeActor());
                    players.remove(mPlayer);
                }
            }
        }

        Menu.GameState.currentTable.clearFolded();

        // Every remaining table player is reset and no longer observing, so all take part in the
        // next deal.
        for (Player p : Menu.GameState.currentTable.players)
        {
            if (p != null)
            {
                p.reset();
                p.isObserve = false;
            }
        }
        // instances and counts hold the last play read by handleBaoSam; a new 13-slot array starts
        // the round empty.
        instances = 0;
        counts = new int[13];

        for (ResultPanel p : players)
        {
            if (p != null)
            {
                p.setWaitVisible(false);
            }
        }
        System.gc();
        // A fresh deck for the next deal.
        resetCardPool();
    }

    public void startNewRound()
    {

        // Unlike resetRound, it leaves the result readable: cards, scores, countdowns and end
        // effects leave the stage six seconds later, and out players' seats three seconds later,
        // though those seats leave players at once.
        timerBar.reset();
        timerBar.setVisible(false);

        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors()))
        {
            if ((actor instanceof ScoreDisplay) || (actor instanceof CountdownWidget)
                    || (actor instanceof EndGameEffects) || (actor instanceof Card))
            {
                actor.addAction(Actions.sequence(Actions.delay(6), Actions.removeActor(actor)));
            }
        }

        messageBar.setVisible(false);
        selfPlayer.cardStack.clear();
        selfPlayer.setWaitVisible(false);
        tickCount = 0;
        dragStartY = 0;
        dragEndY = 0;
        droppedCards = new ArrayList<Card>();
        if (cardPool != null)
        {
            // The deck is cleared and dropped here and rebuilt by resetCardPool at the end, whose
            // null check skips a second clear.
            cardPool.clear();
        }
        cardPool = null;
        for (ResultPanel p : players)
        {
            if (p != null)
            {
                p.cardStack.clear();
                p.setWaitVisible(false);
                // Every listed seat loses its hand, wait marker and active turn state before the
                // next round.
                p.setActive(false);
            }
        }
        for (Player p : Menu.GameState.currentTable.players)
        {
            if (p != null)
            {
                // Out players lose their seat; only players still at the table are reset for the
                // next round.
                if (p.isOut)
                {
                    ResultPanel mPlayer = findPlayer(p.id);
                    if (mPlayer != null)
                    {
                        mPlayer.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor(mPlayer)));
                        players.remove(mPlayer);
                    }
                }
                else
                {
                    p.reset();
                    p.isObserve = false;
                }
            }
        }

        Menu.GameState.currentTable.clearFolded();

        instances = 0;
        counts = new int[13];

        System.gc();

        resetCardPool();

        // turnTimer restarts at 0 and turns visible after newRoundDelay + 2 seconds; with a delay
        // of 5 that is 7 seconds, about two after render has left STATE_WAIT_NEW.
        turnTimer.startTurn(0);
        turnTimer.clearActions();
        turnTimer.addAction(Actions.sequence(Actions.delay(Menu.GameState.newRoundDelay + 2), Actions.visible(true)));
    }

    public boolean handleBaoSam(BaoSamMessage baoSamMsg)
    {
        // Applies one play-related message for this table. A baoSam start either withdraws or
        // names the claimer, whose seat gets the marker and the turn timer and whose id goes into
        // lastMoney. Any other message is a play or pass: it closes the window, throws the played
        // cards from the player's side, settles money, tracks timeouts and hands the turn to
        // nextId. Returns true only for a withdrawal or a caught exception; applyMoves ignores the
        // result.
        try
        {
            synchronized (baoSamMsg)
            {
                // A message for another table changes nothing.
                if (baoSamMsg.getTableId() != Menu.GameState.currentTable.turnPos)
                {
                    return false;
                }
                else
                {
                    if (!baoSamMsg.isSuccess())
                    {
                        // A failed message only shows its error text.
                        showMessage(baoSamMsg.getErrorMessage(), 800, 500, true);
                        return false;
                    }
                    else
                    {
                        if (baoSamMsg.isBaoSamStart())
                        {
                            // A withdrawal hides the claim buttons only when it is this user's;
                            // other seats see no change.
                            if (baoSamMsg.isCancel())
                            {
                                Gdx.app.log(TAG, "---------------- bao huy sam -----------------");
                                long pId = baoSamMsg.getPlayerId();
                                if (Menu.GameState.currentUser.userId == pId)
                                {
                                    Gdx.app.log(TAG, "---------------- STATE_WAIT_BAOSAM_END -----------------");
                                    baoSamButton.setVisible(false);
                                    cancelBaoSamButton.setVisible(false);
                                }
                                return true;
                            }
                            else
                            {
                                // A claim closes the window for everyone before marking the
                                // claimer.
                                baoSamPanel.setVisible(false);
                                long mPlayerId = baoSamMsg.getPlayerId();
                                baoSamButton.setVisible(false);
                                cancelBaoSamButton.setVisible(false);
                                if (mPlayerId == Menu.GameState.currentUser.userId)
                                {
                                    // Only the claimer's seat keeps the baoSam marker; every other
                                    // seat has it cleared.
                                    selfPlayer.toggleBaoSam(true);
                                    for (ResultPanel pl : players)
                                    {
                                        pl.toggleBaoSam(false);
                                    }
                                    for (Card crd : selfPlayer.cardStack)
                                    {
                                        crd.faceUp = false;
                                    }
                                    // The claiming user gets the full turnTime and only the play
                                    // button.
                                    selfPlayer.setAvatarState(true, Menu.GameState.turnTime);
                                    playButton.setVisible(true);
                                    skipButton.setVisible(false);
                                }
                                else
                                {
                                    for (ResultPanel pl : players)
                                    {
                                        if (pl != null)
                                        {
                                            if (pl.userId == mPlayerId)
                                            {
                                                pl.toggleBaoSam(true);
                                                pl.setAvatarState(true, Menu.GameState.turnTime);
                                            }
                                            else
                                            {
                                                pl.toggleBaoSam(false);
                                            }
                                        }
                                    }
                                    selfPlayer.toggleBaoSam(false);
                                }

                                for (Card crd : selfPlayer.cardStack)
                                {
                                    crd.faceUp = false;
                                }
                                // lastMoney keeps the claimer's id; startGame compares it with the
                                // user id when it rebuilds a running round.
                                Menu.GameState.currentTable.lastMoney = mPlayerId;
                            }
                        }
                        else
                        {
                            // clear baosam UI
                            baoSamButton.setVisible(false);
                            cancelBaoSamButton.setVisible(false);
                            baoSamPanel.clearActions();
                            baoSamPanel.setVisible(false);

                            // When the message carries cards, every card already on the table is
                            // marked selected before the new ones join it.
                            if (baoSamMsg.getCards() != null && baoSamMsg.getCards().length() > 0)
                            {
                                for (Card cd : droppedCards)
                                {
                                    if (cd != null)
                                    {
                                        cd.setSelected(true);
                                    }
                                }
                            }
                            instances = 0;
                            counts = new int[13];
                            // end clear
                            ResultPanel mPlayer;
                            ResultPanel mpl;
                            long playerId = baoSamMsg.getPlayerId();
                            long nextId = baoSamMsg.getNextId();
                            String cards = baoSamMsg.getCards();
                            // A pass plays a sound and shows that seat's bobai marker; no cards
                            // move and no money is settled.
                            if (baoSamMsg.isPass())
                            {
                                // show pass case
                                SoundManager.play(127);
                                mPlayer = findPlayer(playerId);
                                if (mPlayer != null && !mPlayer.isInviteSlot)
                                    mPlayer.setBobaiVisible(true);
                            }
                            else
                            {
                                List<Card> list = new ArrayList<Card>();
                                Card crd;
                                if (cards != null && !cards.equals(""))
                                {
                                    // Keys are split on '#', so a play message with an empty card
                                    // string yields no cards and ends in the plain sound branch
                                    // below.
                                    for (String key : cards.split("#"))
                                    {
                                        crd = cardPool.showCardByKey(key);
                                        crd.setVisible(true);
                                        crd.faceUp = true;
                                        list.add(crd);
                                        mainStage.addActor(crd);
                                        // counts holds the values of one play. It has 13
                                        // slots, and instances is reset to 0 with it before each
                                        // play is read.
                                        counts[instances] = crd.getValue();
                                        instances++;
                                    }
                                }

                                if (list.size() > 0)
                                {

                                    // count centres the fan: with 5 cards it runs from -2 to 2,
                                    // with 4 from -2 to 1. x, from 0 to 99, is one random offset
                                    // shared by every card of this play.
                                    int count = -(list.size() / 2);
                                    Random rand = new Random();
                                    int x = rand.nextInt(100);

                                    if (Menu.GameState.currentUser.userId == playerId)
                                    {
                                        // Own cards go through rotateCards first, fly from the own
                                        // seat, leave the hand and are brought to the front.
                                        list = CardEffects.rotateCards(list, 1);

                                        for (int i = 0; i < list.size(); i++)
                                        {
                                            Card mCard = list.get(i);
                                            Card.throwFromSelf(mCard, count, x);
                                            selfPlayer.cardStack.remove(mCard);
                                            count++;
                                            droppedCards.add(mCard);
                                            mCard.toFront();
                                        }
                                    }
                                    else
                                    {
                                        mPlayer = findPlayer(playerId);
                                        if (mPlayer == null)
                                        {
                                            // An unknown player stops the handling here, before
                                            // the timeout and turn updates below.
                                            return false;
                                        }
                                        if (mPlayer.seatPosition > 0)
                                        {
                                            // The opponent's cards go in reverse order, and
                                            // each takes one from that opponent's card counter.
                                            for (int i = list.size() - 1; i >= 0; i--)
                                            {
                                                Card mCard = list.get(i);
                                                Card.throwFromSide(mCard, mPlayer.seatPosition, count, x);

                                                counterOf(mPlayer).add(-1);
                                                count++;
                                                droppedCards.add(mCard);
                                            }
                                        }
                                    }

                                    long money = baoSamMsg.getAmount();
                                    // Money moves from loser to winner with a fee kept back: the
                                    // winner is credited money minus feePercent percent. With 1000
                                    // and a fee of 5 the loser loses 1000 and the winner gains
                                    // 1000 - 5000 / 100 = 950.
                                    if (money > 0)
                                    {
                                        long fromId = baoSamMsg.getLoserId();
                                        long toId = baoSamMsg.getWinnerId();
                                        int mult = baoSamMsg.getCount();
                                        ResultPanel fromPlayer = findPlayer(fromId);
                                        ResultPanel toPlayer = findPlayer(toId);

                                        fromPlayer.addCoins(-money);
                                        toPlayer.addCoins((money - Menu.GameState.feePercent * money / 100));

                                        // The own amount floats at (800, 480); another side's
                                        // amount floats at the spot for its seatPosition. sideOf
                                        // gives 0 for this user and -1 for an unlisted player, and
                                        // neither matches 1 to 3, so no side amount is drawn
                                        // twice.
                                        if (fromId == Menu.GameState.currentUser.userId)
                                        {
                                            CardEffects.showAmount(mainStage, money, false, 800, 480, 0, 40);
                                        }
                                        else if (toId == Menu.GameState.currentUser.userId)
                                        {
                                            CardEffects.showAmount(mainStage,
                                                    (money - Menu.GameState.feePercent * money / 100), true, 800, 480, 0,
                                                    40);
                                        }
                                        int fromPos = sideOf(fromId);

                                        if (fromPos == 1)
                                        {
                                            CardEffects.showAmount(mainStage, money, false, 1800, 550, 0, 40);
                                        }

                                        if (fromPos == 2)
                                        {
                                            CardEffects.showAmount(mainStage, money, false, 1000, 970, 0, -40);
                                        }

                                        if (fromPos == 3)
                                        {
                                            CardEffects.showAmount(mainStage, money, false, 280, 550, 0, 40);
                                        }

                                        int toPos = sideOf(toId);

                                        if (toPos == 1)
                                        {
                                            CardEffects.showAmount(mainStage,
                                                    (money - Menu.GameState.feePercent * money / 100), true, 1800, 550, 0,
                                                    40);
                                        }

                                        if (toPos == 2)
                                        {
                                            CardEffects.showAmount(mainStage,
                                                    (money - Menu.GameState.feePercent * money / 100), true, 1000, 970, 0,
                                                    -40);
                                        }

                                        if (toPos == 3)
                                        {
                                            CardEffects.showAmount(mainStage,
                                                    (money - Menu.GameState.feePercent * money / 100), true, 280, 550, 0,
                                                    40);
                                        }

                                        // The effect is picked first by mult, where 4 has its own,
                                        // then by how many cards were played, 4, 6 or 8; any other
                                        // count plays only the plain sound.
                                        if (baoSamMsg.getAmount() > 0)
                                        {
                                            if (mult == 4)
                                            {
                                                SoundManager.play(133);
                                                CardEffects.playEffect(mainStage, 960, 540, 0, 0, 133);
                                            }
                                            else
                                            {
                                                switch (list.size())
                                                {
                                                    case 4:
                                                        SoundManager.play(130);
                                                        CardEffects.playEffect(mainStage, 960, 540, 0, 0, 130);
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
                                            }
                                        }
                                        else
                                        {
                                            SoundManager.play(129);
                                        }
                                        // Each card then waits 0.25 s, shrinks to 0.65 into a row
                                        // spaced 85 apart around x 900 at y 460, holds 1.5 s, and
                                        // shrinks to 0.45 into a row spaced 65 apart shifted by x.
                                        // With 3 cards and x 20 the rows are 815, 900, 985 and
                                        // then 795, 860, 925 at y 440. This runs only when money
                                        // was settled.
                                        int tmx = -(list.size() / 2);
                                        for (int i = 0; i < list.size(); i++)
                                        {
                                            Card mCard = list.get(i);
                                            mainStage.addActor(mCard);
                                            SequenceAction sq = Actions.sequence(Actions.delay(0.25f), Actions
                                                    .parallel(Actions.scaleTo(0.65f, 0.65f, 0.1f),
                                                            Actions.moveTo(900 + tmx * 85, 460)),
                                                    Actions.delay(1.5f),
                                                    Actions.parallel(Actions.scaleTo(0.45f, 0.45f, 0.1f),
                                                            Actions.moveTo(880 + tmx * 65 - x, 420 + x)));
                                            // The finished sequence is removed from the card after
                                            // it completes.
                                            mCard.addAction(Actions.sequence(sq, Actions.removeAction(sq)));
                                            tmx++;
                                        }
                                    }
                                    else
                                    {
                                        SoundManager.play(129);
                                    }
                                }
                            }

                            if (baoSamMsg.hasTimeout())
                            {
                                // seatIndex counts the acting player's timeouts in a row: a
                                // timeout adds one and an action in time resets it to 0. From 2
                                // on, that player's next turn timer is half of turnTime, for
                                // example 10 of 20.
                                boolean timeout = baoSamMsg.isTimeout();
                                mpl = findPlayer(playerId);
                                if (mpl != null)
                                    if (timeout)
                                    {
                                        mpl.seatIndex++;
                                    }
                                    else
                                    {
                                        mpl.seatIndex = 0;
                                    }
                            }

                            // The own seat's turn ends once this user has acted.
                            if (selfPlayer != null && selfPlayer.userId == playerId)
                            {
                                selfPlayer.setActive(false);
                            }

                            // Only nextId's seat gets a running timer; every other listed seat
                            // goes inactive.
                            for (ResultPanel pl : players)
                            {
                                if (pl.userId == nextId)
                                {
                                    Gdx.app.log(TAG, "-------- time out time " + pl.seatIndex);
                                    if (pl.seatIndex >= 2)
                                    {
                                        pl.setAvatarState(true, Menu.GameState.turnTime / 2);
                                    }
                                    else
                                    {
                                        pl.setAvatarState(true, Menu.GameState.turnTime);
                                    }
                                }
                                else
                                {
                                    pl.setActive(false);
                                }
                                if (pl.userId == playerId && pl.seatPosition > 0)
                                {
                                    // An opponent down to one card, going by the counter,
                                    // gets the one-card marker.
                                    if (counterOf(pl).getCount() == 1)
                                    {
                                        pl.toggleBaoMot(true);
                                    }
                                }
                            }
                            if (baoSamMsg.isNewRound())
                            {
                                Gdx.app.log(TAG, "-------------------------- sam new round -------------------------");
                                for (ResultPanel pl : players)
                                {
                                    if (pl != null)
                                    {
                                        pl.setBobaiVisible(false);
                                    }
                                }
                                selfPlayer.setBobaiVisible(false);
                                for (Card crd : selfPlayer.cardStack)
                                {
                                    crd.faceUp = false;
                                }
                                // play sound new round
                                SoundManager.play(134);
                                clearSharedCards();
                                baoSamPanel.setVisible(false);
                                // When this user leads, skipButton stays hidden in both branches,
                                // so only the play button is offered.
                                if (nextId == Menu.GameState.currentUser.userId)
                                {
                                    state = GameState.STATE_DROP;
                                    if (selfPlayer != null)
                                    {
                                        if (selfPlayer.seatIndex >= 2)
                                        {
                                            selfPlayer.setAvatarState(true, Menu.GameState.turnTime / 2);
                                        }
                                        else
                                        {
                                            selfPlayer.setAvatarState(true, Menu.GameState.turnTime);
                                        }
                                    }
                                    playButton.setVisible(true);

                                    if (droppedCards.size() > 0)
                                    {
                                        skipButton.setVisible(false);
                                    }
                                    else
                                    {
                                        skipButton.setVisible(false);
                                    }
                                }
                                else
                                {
                                    playButton.setVisible(false);
                                    skipButton.setVisible(false);
                                    state = GameState.STATE_WAIT_ANOTHER;
                                }
                            }
                            else
                            {
                                // Within a round both buttons show on the own turn.
                                if (nextId == Menu.GameState.currentUser.userId)
                                {
                                    state = GameState.STATE_DROP;
                                    if (selfPlayer != null)
                                    {
                                        if (selfPlayer.seatIndex >= 2)
                                        {
                                            selfPlayer.setAvatarState(true, Menu.GameState.turnTime / 2);
                                        }
                                        else
                                        {
                                            selfPlayer.setAvatarState(true, Menu.GameState.turnTime);
                                        }
                                    }
                                    playButton.setVisible(true);
                                    skipButton.setVisible(true);
                                }
                                else
                                {
                                    playButton.setVisible(false);
                                    skipButton.setVisible(false);
                                    state = GameState.STATE_WAIT_ANOTHER;
                                }
                            }
                            // After this user's play the smaller hand is re-indexed and restacked.
                            if (playerId == Menu.GameState.currentUser.userId)
                            {
                                createRootTable();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return true;
        }

        return false;
    }

    public void handleRoundResult(GameEndMessage roundEndMsg)
    {
        // Shows a finished round for this table: hides every turn control, throws the winner's
        // last cards, copies money, scores, remaining cards and leavers onto the table model and
        // seats, reveals everyone's remaining cards, plays per-seat and central effects chosen by
        // rank and by who won, then moves to STATE_END and calls startNewRound. frame goes up on
        // every call, even for another table's result.
        frame++;
        try
        {

            int tableId = roundEndMsg.getTableId();

            if (Menu.GameState.currentTable.turnPos == tableId)
            {
                baoSamPanel.setVisible(false);
                baoSamButton.setVisible(false);
                cancelBaoSamButton.setVisible(false);
                playButton.setVisible(false);
                skipButton.setVisible(false);
                // isWaiting false lets the next resetRound clear the table again.
                Menu.GameState.currentTable.isWaiting = false;
                Menu.GameState.currentTable.isStarted = false;
                flipped = true;
                selfPlayer.toggleBaoMot(false);
                selfPlayer.setBobaiVisible(false);
                selfPlayer.setActive(false);
                long winnerId = roundEndMsg.getWinnerId();
                int rank = roundEndMsg.getResultType();

                turnTimer.setVisible(false);
                timerBar.setVisible(false);

                String cards = roundEndMsg.getCards();
                List<Card> list = new ArrayList<Card>();
                Card crd;
                if (cards != null && !cards.equals(""))
                {
                    for (String key : cards.split("#"))
                    {
                        crd = cardPool.showCardByKey(key);
                        crd.setVisible(true);
                        crd.faceUp = true;
                        list.add(crd);
                        mainStage.addActor(crd);
                    }
                }
                if (list.size() > 0)
                {
                    // Same centred fan and shared random offset as in handleBaoSam.
                    int count = -(list.size() / 2);
                    Random rand = new Random();
                    int x = rand.nextInt(100);

                    if (Menu.GameState.currentUser.userId == winnerId)
                    {
                        // Only the own case uses the rotated list; other winners' cards keep
                        // message order.
                        List<Card> crds = CardEffects.rotateCards(list, 1);

                        for (int i = 0; i < crds.size(); i++)
                        {
                            Card mCard = crds.get(i);
                            Card.throwFromSelf(mCard, count, x);
                            selfPlayer.cardStack.remove(mCard);
                            count++;
                            droppedCards.add(mCard);
                        }
                    }
                    else
                    {
                        for (Card mCard : list)
                        {
                            droppedCards.add(mCard);
                            mainStage.addActor(mCard);
                            // Side 1, 2 and 3 each use their own placement helper; a side of 0 or
                            // -1 here leaves the card where the stage put it.
                            int pos = sideOf(winnerId);
                            if (pos == 1)
                            {
                                Card.throwFromRight(mCard, count, x);
                            }
                            if (pos == 2)
                            {
                                Card.spreadBottomFan(mCard, count, x);
                            }
                            if (pos == 3)
                            {
                                Card.spreadRightFan(mCard, count, x);
                            }
                            count++;
                        }
                    }
                }
                // Each money entry is copied to three places: the user's gold when it is this
                // user, the table's Player money, and the seat's coin display.
                for (MoneyUpdate info : roundEndMsg.getMoneyInfos())
                {
                    if (info != null)
                    {
                        long pid = info.getUserId();
                        if (pid == Menu.GameState.currentUser.userId)
                        {
                            Menu.GameState.currentUser.gold = info.getMoney();
                        }

                        Player pl = Menu.GameState.currentTable.findPlayer(info.getUserId());
                        if (pl != null)
                            pl.money = info.getMoney();

                        ResultPanel mPlayer = findPlayer(pid);

                        if (mPlayer != null)
                        {
                            mPlayer.coins = info.getMoney();
                            mPlayer.refreshCoins();
                        }
                    }
                }
                for (PlayerScoreInfo info : roundEndMsg.getScoreInfos())
                {
                    if (info != null)
                    {
                        Player pl = Menu.GameState.currentTable.findPlayer(info.getUserId());
                        if (pl != null)
                            pl.point = info.getScore();
                    }
                }
                // remainCard and matchMoney set here drive the reveal and the amounts further
                // down, so these loops must run first.
                for (PlayerResult info : roundEndMsg.getRemainCards())
                {
                    Player pl = Menu.GameState.currentTable.findPlayer(info.getUserId());
                    if (pl != null)
                    {
                        pl.remainCard = info.getCards();
                        pl.matchMoney = info.getMoney();
                    }
                }
                for (LeaveInfo info : roundEndMsg.getLeavers())
                {
                    long pid = info.getUserId();

                    ResultPanel mPlayer;

                    if (pid == Menu.GameState.currentUser.userId)
                    {
                        // isReady on the own seat makes resetRound switch away to the lobby.
                        selfPlayer.isReady = true;
                        // Example: with pot 1000 and minBetMultiplier 4, a leaving user holding
                        // less than 4000 gold who has not registered a leave sees the notice.
                        if (!Menu.GameState.leaveRegistered
                                && Menu.GameState.currentUser.gold < Menu.GameState.currentTable.pot * Menu.GameState.minBetMultiplier)
                        {
                            showMessage(Assets.getString("game-sc-thoat"), 0, 500, true);
                        }
                        // The move to the lobby waits 3 seconds so the result stays on screen.
                        selfPlayer.addAction(
                                Actions.sequence(Actions.delay(3), Actions.run(leaveTask())));
                    }
                    else
                    {
                        mPlayer = findPlayer(pid);
                        if (mPlayer != null)
                        {
                            // Another leaver's seat and cards leave the stage after 3 seconds.
                            mPlayer.isReady = true;
                            mPlayer.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));

                            for (Card card : mPlayer.cardStack)
                            {
                                if (card != null)
                                {
                                    card.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                                }
                            }
                        }
                    }
                    // isOut marks the player for startNewRound at the end of this method, which
                    // drops their seat from players.
                    Player pl = Menu.GameState.currentTable.findPlayer(pid);
                    if (pl != null)
                    {
                        pl.isOut = true;
                    }
                }

                if (roundEndMsg.getNewOwnerId() > 0)
                {
                    // A new owner id updates the table and shows the owner marker on that seat;
                    // the old owner's marker is not touched here.
                    Menu.GameState.currentTable.ownerId = roundEndMsg.getNewOwnerId();
                    ResultPanel mPlayer = findPlayer(Menu.GameState.currentTable.ownerId);
                    if (mPlayer != null)
                        mPlayer.setOwnerVisible(true);
                }

                // Opponents' back cards are hidden and their markers and turn state cleared before
                // the real remaining cards are shown.
                for (ResultPanel p : players)
                {
                    if (p != null && !p.isInviteSlot)
                    {
                        if (p.cardStack != null)
                        {
                            for (Card card : p.cardStack)
                            {
                                card.setVisible(false);
                            }
                        }
                        p.toggleBaoMot(false);
                        p.setBobaiVisible(false);
                        p.setActive(false);

                    }
                }

                for (Player p : Menu.GameState.currentTable.players)
                {
                    if (p != null && !p.isObserve)
                    {
                        int pos = sideOf(p.id);

                        long mPlayerId = p.id;

                        boolean self = mPlayerId == Menu.GameState.currentUser.userId;
                        // Remaining cards are revealed per player: the own ones only for ranks 6
                        // to 13, where rank 6 fetches and shows the cards but does not place them;
                        // side 2 spreads its cards from (1000, 710), sides 1 and 3 from (1550,
                        // 400) and (160, 400), all at scale 0.45.
                        if (p.remainCard != null && !p.remainCard.equals(""))
                        {
                            Gdx.app.log(TAG, "------------- remain card --------- " + p.remainCard);
                            int px, t = 1;

                            String[] keys = p.remainCard.split("#");
                            px = -(keys.length / 2);

                            if (self)
                            {
                                if (rank == 6 || rank == 8 || rank == 10 || rank == 7 || rank == 9 || rank == 11
                                        || rank == 12 || rank == 13)
                                {
                                    int index = 0;
                                    for (String key : keys)
                                    {
                                        Card card = cardPool.showCardByKey(key);
                                        card.setVisible(true);
                                        card.faceUp = true;

                                        if (rank != 6)
                                        {
                                            card.setPosition(dropX, dropY);
                                            mainStage.addActor(card);

                                            Card.placeAt(card, index);
                                            index++;
                                        }
                                    }
                                }
                            }
                            else if (pos == 2)
                            {
                                px = -(keys.length / 2);
                                t = 1;
                                for (String key : keys)
                                {
                                    Card card = cardPool.showCardByKey(key);
                                    card.setVisible(true);
                                    card.faceUp = true;
                                    card.setScale(0.45f);
                                    card.setPosition(1000, 710);
                                    mainStage.addActor(card);
                                    Card.spreadTop(card, px);
                                    t++;
                                    px++;
                                }
                            }
                            else
                            {
                                t = 1;
                                px = -(keys.length / 2);

                                ArrayList<Card> cardList = new ArrayList<Card>();

                                for (String key : keys)
                                {
                                    Card card = cardPool.showCardByKey(key);
                                    cardList.add(card);
                                    card.setVisible(true);
                                    card.faceUp = true;
                                    card.setScale(0.45f);
                                    if (pos == 1)
                                    {
                                        card.setPosition(1550, 400);
                                        Card.spreadLeft(card, px);
                                    }
                                    else if (pos == 3)
                                    {
                                        card.setPosition(160, 400);
                                        Card.spreadFar(card, px);
                                    }
                                    t--;
                                    px++;
                                }
                                // Cards are added to the stage in reverse, so the first key is
                                // drawn last, on top.
                                Collections.reverse(cardList);
                                for (Card card : cardList)
                                {
                                    mainStage.addActor(card);
                                }
                            }
                        }

                        // Seat effects by rank: for the winner, ranks 5 and 7 to 13 pass the rank
                        // itself, rank 2 passes 1 and any other rank 0; for the others, ranks 4 to
                        // 6 with a negative matchMoney call toggleDenLang, rank 2 passes 0 and the
                        // rest 1.
                        ResultPanel mPlayer = findPlayer(p.id);

                        if (p.id == winnerId)
                        {
                            if (rank == 5 || rank == 7 || rank == 8 || rank == 9 || rank == 10 || rank == 11
                                    || rank == 12 || rank == 13)
                            {
                                mPlayer.playEffect(rank);
                            }
                            else
                            {
                                if (rank == 6)
                                {
                                    mPlayer.playEffect(0);
                                }
                                else
                                {
                                    if (rank == 2)
                                    {
                                        mPlayer.playEffect(1);
                                    }
                                    else
                                    {
                                        mPlayer.playEffect(0);
                                    }
                                }
                            }
                        }
                        else
                        {
                            if ((rank == 4 || rank == 5 || rank == 6) && p.matchMoney < 0)
                            {
                                mPlayer.toggleDenLang(true);
                            }
                            else
                            {
                                if ((rank == 5 && p.matchMoney < 0))
                                {
                                    mPlayer.playEffect(rank);
                                }
                                else
                                {
                                    if (rank == 2)
                                    {
                                        mPlayer.playEffect(0);
                                    }
                                    else
                                    {
                                        mPlayer.playEffect(1);
                                    }
                                }
                            }
                        }

                        // Each player's matchMoney floats at their side's spot, as in
                        // handleBaoSam. The flag is true for the winner and false for the others,
                        // and the two swap for ranks 2 and 5.
                        if (pos == 0)
                        {

                            if (p.id == winnerId)
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 800, 480, 0, 40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 800, 480, 0, 40);
                                }
                            }
                            else
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 800, 480, 0, 40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 800, 480, 0, 40);
                                }
                            }
                        }

                        if (pos == 1)
                        {
                            if (p.id == winnerId)
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 1800, 550, 0, 40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 1800, 550, 0, 40);
                                }
                            }
                            else
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 1800, 550, 0, 40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 1800, 550, 0, 40);
                                }
                            }
                        }

                        if (pos == 2)
                        {
                            if (p.id == winnerId)
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 1000, 970, 0, -40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 1000, 970, 0, -40);
                                }
                            }
                            else
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 1000, 970, 0, -40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 1000, 970, 0, -40);
                                }
                            }
                        }

                        if (pos == 3)
                        {
                            if (p.id == winnerId)
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 280, 550, 0, 40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 280, 550, 0, 40);
                                }
                            }
                            else
                            {
                                if (rank == 2 || rank == 5)
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, true, 280, 550, 0, 40);
                                }
                                else
                                {
                                    CardEffects.showAmount(mainStage, p.matchMoney, false, 280, 550, 0, 40);
                                }
                            }
                        }
                    }
                }

                // Central effect: ranks 7 to 13 play their own at (960, 540) for a winner or any
                // non-special loser; otherwise the corner effect at (540, 185) is 0 for a winner
                // and 1 for a loser, swapped at rank 2, with a rank 6 loser whose coins are
                // negative getting 1.
                if (Menu.GameState.currentUser.userId == winnerId)
                {
                    if (rank == 7 || rank == 8 || rank == 9 || rank == 10 || rank == 11 || rank == 12 || rank == 13)
                    {
                        CardEffects.playEffect(mainStage, 960, 540, 0, 0, rank);
                    }
                    else
                    {
                        if (rank == 2)
                        {
                            CardEffects.playEffect(mainStage, 540, 185, 0, 0, 1);
                        }
                        else
                        {
                            CardEffects.playEffect(mainStage, 540, 185, 0, 0, 0);
                        }
                    }
                }
                else
                {
                    if (!selfPlayer.isSpecial)
                    {
                        if (rank == 7 || rank == 8 || rank == 9 || rank == 10 || rank == 11 || rank == 12 || rank == 13)
                        {
                            CardEffects.playEffect(mainStage, 960, 540, 0, 0, rank);
                        }
                        else
                        {
                            if (rank == 6 && selfPlayer.coins < 0)
                            {
                                CardEffects.playEffect(mainStage, 540, 185, 0, 0, 1);
                            }
                            else
                            {
                                if (rank == 2)
                                {
                                    CardEffects.playEffect(mainStage, 540, 185, 0, 0, 0);
                                }
                                else
                                {
                                    CardEffects.playEffect(mainStage, 540, 185, 0, 0, 1);
                                }
                            }
                        }
                    }
                }
                // render moves STATE_END on to STATE_WAIT_NEW; viewerNextState is set too for a
                // client still viewing. startNewRound schedules the clearing at once.
                state = GameState.STATE_END;
                viewerNextState = GameState.STATE_WAIT_NEW;
                Gdx.app.log(TAG,
                        "================= bat dau doi van moi ==============================================");
                startNewRound();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void handleStartGame(StartGameMessage startMsg)
    {
        // Restarting at 0 makes the first advanceDealRound of this round rotate by 1.
        lastMoveIndex = 0;
        if (startMsg.getTableId() == Menu.GameState.currentTable.turnPos)
        {
            if (startMsg.getTableId() == Menu.GameState.currentTable.turnPos)
            {
                // resetRound runs before isWaiting is set true below, since it does nothing while
                // isWaiting holds.
                resetRound();
                try
                {
                    turnTimer.clearActions();
                    // Any failure while hiding the turn timer is ignored so the start still goes
                    // on.
                    turnTimer.setVisible(false);
                }
                catch (Exception ex)
                {
                }

                Menu.GameState.currentTable.isWaiting = true;
                // a round is being played: leaving now asks for a confirmation (MenuPanel)
                Menu.GameState.currentTable.isStarted = true;

                Menu.GameState.currentTable.round = -1;
                Menu.GameState.currentTable.lastMoney = -1;
                timerBar.reset();
                // lastMoney holds the id of the player who acts first, or -1 when the message
                // names none.
                if (startMsg.getFirstTurnId() > 0)
                {
                    Menu.GameState.currentTable.lastMoney = startMsg.getFirstTurnId();
                }
                else
                {
                    Menu.GameState.currentTable.lastMoney = -1;
                }

                // The hand arrives as '#'-joined card numbers. Empty pieces are skipped and a
                // piece that is not a number becomes 0, so "3#x#7" gives [3, 0, 7]. With no card
                // string at all, pendingCards keeps what it held before.
                if (startMsg.getCards() != null)
                {
                    String[] cards = startMsg.getCards().split("#");
                    TableState.pendingCards = new Vector<Integer>();
                    for (String card : cards)
                    {
                        if (card != null)
                        {
                            try
                            {
                                if (!card.equals(""))
                                {
                                    TableState.pendingCards.add(Integer.valueOf(card));
                                }
                            }
                            catch (Exception ex)
                            {
                                TableState.pendingCards.add(Integer.valueOf(0));
                                ex.printStackTrace();
                            }
                        }
                    }
                }

                if (startMsg.getPlayerCount() > 0)
                {
                    // A count of 0 or less keeps the table's earlier playerCount.
                    Menu.GameState.currentTable.playerCount = startMsg.getPlayerCount();
                }
            }
            else
            {
                Gdx.app.log(TAG, "-------------- match id not valid ------------------");
            }
        }
    }

    @Override
    protected void startGame()
    {
        // Rebuilds every seat from the table model and, when joining a running round
        // (STATE_WAIT_END), restores the turn, the baoSam window, the last play on the table and
        // the own hand. Must run after the buttons, baoSamPanel and cardPool exist.
        Gdx.app.log(TAG, "=============== setupPlayView ================");
        final Player players[] = Menu.GameState.currentTable.players;
        this.players = new ArrayList<ResultPanel>();
        // Old seats leave the stage at once through remove(), and the new players list replaces
        // the old one.
        for (Actor ac : new SnapshotArray<Actor>(mainStage.getActors()))
        {

            if (ac instanceof ResultPanel)
            {
                ac.setVisible(false);
                ac.addAction(Actions.removeActor());
                ac.remove();
            }
        }

        System.gc();

        if (players != null)
        {
            // Every table index but the own one (numPlayers) gets its seat: at the solo table the
            // one opponent, at the top.
            for (int i = 0; i < players.length; i++)
            {
                if (i != Menu.GameState.currentTable.numPlayers && players[i] != null)
                    createSeatAt(players[i]);
            }
        }

        // An extra empty seat sits at the top; createSeat with null does not list it, so
        // findPlayer never returns it.
        ResultPanel seat = createSeat((Player) null, 2);
        seat.setPosition(842, 854);
        mainStage.addActor(seat);

        for (ResultPanel p : this.players)
        {
            if (p != null)
            {

                p.setZIndex(0);
                mainStage.addActor(p);

                // For a round already running, each opponent gets one back card and adds their
                // numHand, kept as seatRank, to the shared counter.
                if (state == GameState.STATE_WAIT_END)
                {
                    Card mCard;
                    mCard = cardPool.createBackCard(15);
                    Card.spreadBottom(mCard, p.seatPosition);
                    p.cardStack.add(mCard);

                    mainStage.addActor(mCard);

                    if (!counterOf(p).isVisible())
                        counterOf(p).setVisible(true);

                    counterOf(p).add(p.seatRank);
                    mainStage.addActor(counterOf(p));
                }
            }
        }

        // The own seat must exist before the restore below, which reads selfPlayer.
        this.createUserInfo();
        if (selfPlayer != null)
        {
            selfPlayer.setPosition(55, 60);
            selfPlayer.setZIndex(0);
            selfPlayer.setVisible(true);
            mainStage.addActor(selfPlayer);
            selfPlayer.toFront();
            // the own seat's message button opens the chat to the table
            selfPlayer.messageButton.setVisible(true);
            selfPlayer.messageButton.addListener(new TableChatListener(this));
        }

        if (state == GameState.STATE_WAIT_END)
        {
            // A known turn player gets the baoSam marker and the remaining time; this user's
            // buttons show when lastMoney is their id, with skip left off at a private table.
            if (Menu.GameState.currentTable.turnPlayerId > 0)
            {
                if (Menu.GameState.currentTable.lastMoney == Menu.GameState.currentUser.userId)
                {
                    playButton.setVisible(true);
                    if (!Menu.GameState.currentTable.isPrivate)
                    {
                        skipButton.setVisible(true);
                    }
                }
                ResultPanel mPlayer = findPlayer(Menu.GameState.currentTable.turnPlayerId);
                if (mPlayer != null)
                {
                    mPlayer.toggleBaoSam(true);
                    mPlayer.setAvatarState(true, Menu.GameState.currentTable.remainTime);
                }
            }
            else if (Menu.GameState.currentTable.isOpen && !Menu.GameState.currentTable.isStarted)
            {
                // With no turn player and the window still open before the round starts, the
                // baoSam countdown resumes from remainTime.
                baoSamPanel.setVisible(true);
                baoSamPanel.startCountdown(Menu.GameState.currentTable.remainTime);
                baoSamButton.setVisible(true);
                cancelBaoSamButton.setVisible(true);
            }
            else if (Menu.GameState.currentTable.lastMoney == Menu.GameState.currentUser.userId)
            {
                playButton.setVisible(true);
                if (!Menu.GameState.currentTable.isPrivate)
                {
                    skipButton.setVisible(true);
                }
            }
            ResultPanel pl = findPlayer(Menu.GameState.currentTable.lastMoney);
            if (pl != null)
            {
                pl.setAvatarState(true, Menu.GameState.turnTime);
            }

            // turnName holds the last play as '#'-joined keys; those cards are stacked from (1080,
            // 960) with the centred offsets, and turnName is emptied afterward so a later rebuild
            // does not lay them again.
            if (Menu.GameState.currentTable.turnName != null && !Menu.GameState.currentTable.turnName.equals(""))
            {
                List<Card> list = new ArrayList<Card>();
                Card crd;

                for (String key : Menu.GameState.currentTable.turnName.split("#"))
                {
                    crd = cardPool.showCardByKey(key);
                    crd.setVisible(true);
                    crd.faceUp = true;
                    list.add(crd);
                    droppedCards.add(crd);
                    mainStage.addActor(crd);
                }
                if (list.size() > 0)
                {

                    int count = -(list.size() / 2);
                    Random rand = new Random();
                    int x = rand.nextInt(100);

                    for (int i = list.size() - 1; i >= 0; i--)
                    {
                        Card mCard = list.get(i);

                        mCard.setPosition(1080, 960);

                        Card.stackAt(mCard, count, x);
                        selfPlayer.cardStack.remove(mCard);
                        count++;
                        droppedCards.add(mCard);
                    }
                }
            }
            Menu.GameState.currentTable.turnName = "";

            // seatList holds the own hand: each card is made draggable and placed by
            // arrangeInHand, createRootTable then fixes the draw order, and seatList is emptied
            // afterward.
            if (Menu.GameState.currentTable.seatList != null && !Menu.GameState.currentTable.seatList.equals(""))
            {
                int index = 0;
                for (String s : Menu.GameState.currentTable.seatList.split("#"))
                {
                    Card crd;
                    crd = cardPool.showCardByKey(s);
                    crd.faceUp = true;
                    crd.setZIndex(index);
                    crd.index = index;
                    crd.setVisible(true);
                    selfPlayer.cardStack.add(crd);
                    mainStage.addActor(crd);

                    crd.setupDrag(mainStage, selfPlayer.cardStack, crd);

                    Card.arrangeInHand(crd, index);
                    index++;
                }
                createRootTable();
            }
            Menu.GameState.currentTable.seatList = "";
        }

        ResultPanel mPlayer = findPlayer(Menu.GameState.currentTable.ownerId);
        if (mPlayer != null)
            mPlayer.setOwnerVisible(true);

        // Zeroed so a later rebuild does not reuse the restored countdown time.
        Menu.GameState.currentTable.remainTime = 0;
    }

    /**
     * The seat of another player, placed; the solo table has its one opponent at the top (2).
     */
    public ResultPanel createSeatAt(Player player)
    {
        ResultPanel seat = createSeat(player, 2);
        seat.setPosition(862, 814);
        return seat;
    }

    /**
     * The counter of the cards an opponent's seat holds: the solo table has one, at the top.
     */
    protected CounterGroup counterOf(ResultPanel seat)
    {
        // The seat argument is not read, so every opponent shares this one widget, and the reset
        // in handleCommand for a leaver clears it for all.
        return timerBar;
    }

    /**
     * What takes the own player back to this table's lobby once he has left the table.
     */
    protected Runnable leaveTask()
    {
        // A new RestartTask on each call, run at once by resetRound and handleCommand or after 3
        // seconds by handleRoundResult.
        return new RestartTask(this);
    }

    protected ResultPanel createSeat(Player player, int rotate)
    {
        ResultPanel seat;
        // A missing or out player gets an empty seat on the overlay stage that is not listed in
        // players; a present player gets a full seat with seatRank from numHand and a wait marker
        // when observing, and is listed.
        if (player == null || player.isOut)
        {
            seat = new ResultPanel(rotate, overlayStage);
            seat.seatPosition = rotate;
        }
        else
        {
            seat = new ResultPanel(player.id, rotate, player.userName, player.money, camera, player);
            seat.seatPosition = rotate;
            seat.seatRank = player.numHand;
            if (player.isObserve)
            {
                seat.setWaitVisible(true);
            }
            players.add(seat);
        }
        return seat;
    }

    public ResultPanel createUserInfo()
    {
        Gdx.app.log(TAG, "------------------------- createUserInfo -------------------------");
        // The own seat is built from a fresh Player carrying only the avatar, with rotate 0; it
        // replaces selfPlayer and is not added to players.
        Player p = new Player();
        p.avatar = Menu.GameState.currentUser.avatar;
        selfPlayer = new ResultPanel(Menu.GameState.currentUser.userId, 0, Menu.GameState.currentUser.userName, Menu.GameState.currentUser.gold, camera,
                p);
        return selfPlayer;
    }

    public int sideOf(long playerId)
    {
        // 0 for this user, the seat's seatPosition for a listed player, and -1 otherwise; callers
        // only place effects for 0 to 3, so -1 shows nothing.
        if (Menu.GameState.currentUser.userId == playerId)
        {
            return 0;
        }
        for (ResultPanel p : players)
        {
            if (p.userId == playerId)
            {
                return p.seatPosition;
            }
        }
        return -1;
    }

    protected ResultPanel findPlayer(long userId)
    {
        ResultPanel player;
        // selfPlayer is checked first and must not be null. Otherwise the do-while walks players
        // and returns the first seat with the id, or null when none matches or the list is empty.
        if (selfPlayer.userId != userId)
        {
            Iterator<ResultPanel> it = players.iterator();
            do
            {
                if (!it.hasNext())
                {
                    return null;
                }
                player = it.next();
            }
            while (player.userId != userId);
            return player;
        }
        player = selfPlayer;
        return player;
    }

    @Override
    protected PlayerSeat findPieceActor(long pieceId)
    {
        // The base screen's seat lookup goes through findPlayer, so it can also return the own
        // seat.
        return findPlayer(pieceId);
    }

    @Override
    protected void handleCommand(Command cmdMsg)
    {
        // Failed commands change nothing. Type 1 toggles a leave registration: for this user it
        // shows the notice, records leaveRegistered and drops countdownWidget, and the seat's
        // leave marker follows the flag. Any other type for this user runs leaveTask; for another
        // user it hands on the turn and ownership and then removes that player.
        if (cmdMsg.isSuccess())
        {
            long self = cmdMsg.getUserId();
            if (cmdMsg.getType() == 1)
            {
                ResultPanel mPlayer = findPlayer(self);
                // the in-game menu is built again, its button labelled for the new registration
                if (self == Menu.GameState.currentUser.userId)
                    chatPanel = null;
                if (cmdMsg.isRegistered())
                {
                    if (self == Menu.GameState.currentUser.userId)
                    {
                        showMessage("Bạn đã đăng ký rời bàn thành công", 100, 500, true);
                        Menu.GameState.leaveRegistered = true;
                        if (countdownWidget != null)
                        {
                            countdownWidget.addAction(Actions.removeActor(countdownWidget));
                            countdownWidget = null;
                            System.gc();
                        }
                    }
                    if (mPlayer != null)
                        mPlayer.setLeaveVisible(true);
                }
                else
                {
                    if (self == Menu.GameState.currentUser.userId)
                    {
                        showMessage("Bạn đã hủy đăng ký rời bàn thành công", 100, 500, true);
                        Menu.GameState.leaveRegistered = false;
                        if (countdownWidget != null)
                        {
                            countdownWidget.addAction(Actions.removeActor(countdownWidget));
                            countdownWidget = null;
                            System.gc();
                        }
                    }
                    if (mPlayer != null)
                        mPlayer.setLeaveVisible(false);
                }
            }
            else if (self == Menu.GameState.currentUser.userId)
            {
                leaveTask().run();
            }
            else
            {
                if (cmdMsg.getTurnUserId() > 0)
                {
                    long ownerId = cmdMsg.getTurnUserId();
                    if (Menu.GameState.currentUser.userId == ownerId)
                    {
                        // A turn handed to this user enables both turn buttons; otherwise the new
                        // turn player's timer starts.
                        state = GameState.STATE_DROP;
                        playButton.setVisible(true);
                        skipButton.setVisible(true);
                    }
                    else
                    {
                        findPlayer(ownerId).setAvatarState(true, Menu.GameState.turnTime);
                        state = GameState.STATE_WAIT_ANOTHER;
                    }
                }

                if (cmdMsg.getOwnerId() > 0)
                {
                    Gdx.app.log(TAG, "============ has new owner ===========");
                    // Exactly one seat, own or listed, keeps the owner marker, and a new own
                    // ownership also shows a notice.
                    Menu.GameState.currentTable.ownerId = cmdMsg.getOwnerId();
                    if (Menu.GameState.currentUser.userId == Menu.GameState.currentTable.ownerId)
                    {
                        selfPlayer.setOwnerVisible(true);
                        showMessage(Assets.getString("game-sc-chuphong"), 100, 500, true);
                    }
                    else
                    {
                        selfPlayer.setOwnerVisible(false);
                    }

                    for (ResultPanel p : players)
                    {
                        if (p != null)
                        {
                            if (p.userId == Menu.GameState.currentTable.ownerId)
                            {
                                p.setOwnerVisible(true);
                            }
                            else
                            {
                                p.setOwnerVisible(false);
                            }
                        }
                    }
                }

                // The leaver is marked out, the shared counter is cleared and hidden, their cards
                // leave the stage, and their seat leaves players now but fades from the stage over
                // 3.4 seconds.
                final Player pl = Menu.GameState.currentTable.findPlayer(self);

                if (pl != null)
                {
                    pl.isOut = true;
                }

                ResultPanel mPlayer = findPlayer(self);
                if (mPlayer != null)
                {
                    counterOf(mPlayer).reset();
                    counterOf(mPlayer).setVisible(false);
                }

                if (mPlayer != null)
                {
                    for (Card crd : mPlayer.cardStack)
                    {
                        if (crd != null)
                        {
                            crd.setVisible(false);
                            crd.addAction(Actions.removeActor());
                        }
                    }

                    players.remove(mPlayer);

                    mPlayer.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.4f),
                            Actions.removeActor(mPlayer)));
                }

                Menu.GameState.currentTable.removePlayer(self);
                Menu.GameState.currentTable.clearFolded();
                System.gc();

                // A lone player left with no round running goes back to START, where the start
                // prompt appears once applyMoves calls showStartUi; STATE_WAIT_NEW is left alone
                // so the pause after a result runs out first.
                if (Menu.GameState.currentTable.countSeated() == 1 && !Menu.GameState.currentTable.isWaiting
                        && state != GameState.STATE_WAIT_NEW)
                    state = GameState.START;
            }
        }
    }

    public void handleJoinTable(JoinTableMessage joinMsg)
    {
        // Only successful joins to this table count; the table model adds the player and
        // createSeatAt puts the seat at the top.
        if (joinMsg.isSuccess() && joinMsg.getTableId() == Menu.GameState.currentTable.turnPos)
        {
            ResultPanel seat = createSeatAt(Menu.GameState.currentTable.addPlayer(joinMsg));

            if (seat.userId == Menu.GameState.currentTable.ownerId)
            {
                seat.setOwnerVisible(true);
            }

            // A player joining a running round shows at 70% alpha with the wait marker; between
            // rounds the marker shows only when gameType exceeds newRoundDelay.
            if (Menu.GameState.currentTable.isWaiting)
            {
                seat.getColor().a = 0.7f;
                seat.setWaitVisible(true);
            }
            else if (Menu.GameState.currentTable.gameType > Menu.GameState.newRoundDelay)
            {
                seat.setWaitVisible(true);
            }

            SoundManager.play(116);

            seat.setZIndex(0);
            mainStage.addActor(seat);

            // When this join makes two seated players between rounds, the old round's cards,
            // scores and end effects leave after 2 seconds and the ready wait restarts, leading to
            // the pre-deal wait since more than one player is seated.
            if ((Menu.GameState.currentTable.countSeated() == 2) && !Menu.GameState.currentTable.isWaiting)
            {

                for (Actor ac : new SnapshotArray<Actor>(mainStage.getActors()))
                {
                    if (ac instanceof Card && ac != null)
                    {
                        ac.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
                    }
                }

                for (Actor ac : new SnapshotArray<Actor>(mainStage.getActors()))
                {
                    if (ac instanceof ScoreDisplay)
                    {
                        ac.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
                    }
                }

                for (Actor ac : new SnapshotArray<Actor>(mainStage.getActors()))
                {
                    if (ac instanceof EndGameEffects)
                    {
                        ac.addAction(Actions.sequence(Actions.delay(2), Actions.removeActor()));
                    }
                }

                this.flipped = false;
                state = GameState.STATE_WAIT_READY;
            }
        }
    }
}
