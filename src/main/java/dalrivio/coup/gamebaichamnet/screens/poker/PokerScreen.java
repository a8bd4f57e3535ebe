package dalrivio.coup.gamebaichamnet.screens.poker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.game.board.BetTableScreen;
import dalrivio.coup.gamebaichamnet.messages.BetActionMessage;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.messages.JoinTableMessage;
import dalrivio.coup.gamebaichamnet.messages.StartGameMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.table.Card;
import dalrivio.coup.gamebaichamnet.table.GameState;
import dalrivio.coup.gamebaichamnet.table.PlayerPanel;
import dalrivio.coup.gamebaichamnet.table.PulseClickListener;
import dalrivio.coup.gamebaichamnet.table.ResetStateRunnable;
import dalrivio.coup.gamebaichamnet.table.ScorePopup;
import dalrivio.coup.gamebaichamnet.table.ShowDialogRunnable;
import dalrivio.coup.gamebaichamnet.table.ShowOptionsListener;
import dalrivio.coup.gamebaichamnet.table.ToggleFirstListener;
import dalrivio.coup.gamebaichamnet.table.ToggleFourthListener;
import dalrivio.coup.gamebaichamnet.table.ToggleSecondListener;
import dalrivio.coup.gamebaichamnet.table.ToggleThirdListener;
import dalrivio.coup.gamebaichamnet.ui.BetPanel;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.CardRow;
import dalrivio.coup.gamebaichamnet.ui.ToggleButton;
import dalrivio.coup.gamebaichamnet.ui.ValueBadge;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.util.Vector;

/**
 * Poker table (game 3, Texas hold'em), seven table.PlayerPanel seats: the dealer button and the
 * blinds, two cards each, five board cards over the betting rounds, and the best five of seven at
 * the showdown with ScorePopup winnings. PokerLobbyScreen and HomeScreen open it; ShowDialogRunnable
 * takes the player back to the lobby.
 */
public class PokerScreen extends BetTableScreen<PlayerPanel> {

    /**
     * Static, so it outlives the screen: the lobby sets START, HomeScreen STATE_WAIT_END.
     */
    public static GameState state = GameState.START;

    /**
     * The screen last built; the in-game menu reads gameOver from it.
     */
    public static PokerScreen instance;

    /**
     * True once the own round is over, so leaving needs no confirmation.
     */
    public boolean gameOver = true;

    /**
     * The four bet buttons of the own turn: fold, check or call, raise (opens the slider), all-in.
     */
    public ToggleButton firstPanel;
    public ToggleButton secondPanel;
    public ToggleButton thirdPanel;
    public ToggleButton fourthPanel;

    /**
     * The raise's confirm button under the slider, pulsed by PulseClickListener.
     */
    public Image actionButton;

    /**
     * Bet and chip boxes that ui.BetPanel writes while the raise slider moves (the raise button's
     * amount and the call button's); onAllIn is its ALL IN.
     */
    public ToggleButton betAmountBox, chipsBox;

    private static final float[][] SPOTS = { { 860, 20 }, { 240, 160 }, { 40, 470 }, { 440, 720 }, { 1300, 720 },
            { 1700, 470 }, { 1500, 160 } };
    /** The board: CardRow's five places, the dealt ones covered by cards. */
    private CardRow boardRow;
    private Vector<Card> board = new Vector<Card>();
    private Label actionLabel;

    public PokerScreen(MainGame game) {
        super(game);
        instance = this;
    }

    @Override
    public void show() {
        super.show();
        instance = this;
        buildLayout();
        boardRow = new CardRow();
        boardRow.setPosition(620, 300);
        mainStage.addActor(boardRow);
        buildSeats();
        potBadge = new ValueBadge(0);
        potBadge.setPosition(885, 640);
        mainStage.addActor(potBadge);

        Image chatButton = ButtonFactory.create("btn-message");
        chatButton.addListener(new ShowOptionsListener(this));
        chatButton.setPosition(1790, 20);
        overlayStage.addActor(chatButton);

        firstPanel = new ToggleButton("B\u1ecf", 0, 0);
        firstPanel.addListener(new ToggleFirstListener(this));
        secondPanel = new ToggleButton("Theo", 0, 0);
        secondPanel.addListener(new ToggleSecondListener(this));
        thirdPanel = new ToggleButton("T\u1ed1", 0, 0);
        thirdPanel.addListener(new ToggleThirdListener(this));
        fourthPanel = new ToggleButton("T\u1ea5t tay", 0, 0);
        fourthPanel.addListener(new ToggleFourthListener(this));
        chipsBox = secondPanel;
        betAmountBox = thirdPanel;
        firstPanel.setPosition(1290, 110);
        secondPanel.setPosition(1610, 110);
        thirdPanel.setPosition(1290, 10);
        fourthPanel.setPosition(1610, 10);

        raisePanel = new BetPanel(this);
        raisePanel.buildLayout();
        raisePanel.setPosition(330, 200);
        actionButton = new Image(Assets.getDrawable("db-xito-btn2"));
        actionButton.setSize(210, 42);
        actionButton.setPosition(1290, 230);
        actionButton.addListener(new PulseClickListener(this));
        actionButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                sendRaise();
            }
        });
        actionLabel = new Label("\u0110\u1ed3ng \u00fd", Assets.SkinHolder.skin, "helvet-font", new Color(-1));
        actionLabel.setAlignment(Align.center);
        actionLabel.setSize(210, 42);
        actionLabel.setPosition(1290, 230);
        actionLabel.setTouchable(Touchable.disabled);
        overlayStage.addActor(raisePanel);
        overlayStage.addActor(firstPanel);
        overlayStage.addActor(secondPanel);
        overlayStage.addActor(thirdPanel);
        overlayStage.addActor(fourthPanel);
        overlayStage.addActor(actionButton);
        overlayStage.addActor(actionLabel);
        showControls(false);

        if (Menu.GameState.currentTable.isWaiting || state == GameState.STATE_WAIT_END) {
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
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected PlayerPanel createSeat(Player player, int position) {
        if (player == null) {
            return new PlayerPanel(position, overlayStage);
        }
        return new PlayerPanel(player.id, position, player.userName, player.money, camera, player);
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
        return new ShowDialogRunnable(this);
    }

    public void onAllIn() {
        sendBet(ALL_IN, mySeat.coins);
    }

    /** Fold. */
    public void loadFirstPanel() {
        sendBet(FOLD, 0);
    }

    /** Check, or call what the others bet. */
    public void loadSecondPanel() {
        sendBet(CALL, callAmount);
    }

    /** Raise: opens the slider (its amount goes with the action button); a second click closes it. */
    public void loadThirdPanel() {
        boolean open = !raisePanel.isVisible();
        if (open) {
            showRaisePanel();
        } else {
            raisePanel.setVisible(false);
        }
        actionButton.setVisible(open);
        actionLabel.setVisible(open);
    }

    /** All-in. */
    public void loadFourthPanel() {
        sendBet(ALL_IN, mySeat.coins);
    }

    @Override
    protected void showControls(boolean ownTurn) {
        firstPanel.reset();
        secondPanel.reset();
        thirdPanel.reset();
        fourthPanel.reset();
        secondPanel.getButton().getLabel().setText(callAmount > 0 ? "Theo " + Formatter.format(callAmount) : "Xem");
        thirdPanel.getButton().getLabel().setText("T\u1ed1");
        firstPanel.setVisible(ownTurn);
        secondPanel.setVisible(ownTurn);
        thirdPanel.setVisible(ownTurn && mySeat.coins > callAmount);
        fourthPanel.setVisible(ownTurn);
        raisePanel.setVisible(false);
        actionButton.setVisible(false);
        actionLabel.setVisible(false);
    }

    /** 1112: the own two cards face up, two backs for each other one in the hand. */
    @Override
    protected void dealCards(StartGameMessage message) {
        state = GameState.STATE_DEAL;
        for (PlayerPanel seat : seats) {
            seat.resetForNewRound();
            seat.folded = false;
            Player player = Menu.GameState.currentTable.findPlayer(seat.userId);
            if (player == null || player.isObserve) {
                continue;
            }
            String[] ids = seat == mySeat ? message.getCards().split("#") : new String[] { "0", "0" };
            for (String id : ids) {
                Card card = Card.fromId(id);
                if (card != null) {
                    placeHoleCard(seat, card, seat.cards.size());
                }
            }
        }
    }

    /** A hole card by its seat: the own ones large beside the own seat, the others small. */
    private void placeHoleCard(PlayerPanel seat, Card card, int index) {
        card.setPosition(853, 500);
        mainStage.addActor(card);
        seat.cards.add(card);
        float scale = seat == mySeat ? 0.55f : 0.3f;
        float x = seat == mySeat ? seat.getX() + 160 + index * 125 : seat.getX() + 80 + index * 45;
        float y = seat == mySeat ? seat.getY() - 20 : seat.getY() + 40;
        card.setScale(0.1f);
        card.addAction(Actions.parallel(Actions.moveTo(x, y, 0.3f), Actions.scaleTo(scale, scale, 0.3f)));
    }

    /**
     * A new betting round: the blinds and the dealer at the start of a hand, the board cards after
     * (flop, turn, river) on CardRow's places.
     */
    @Override
    protected void dealStreet(BetActionMessage message) {
        if (message.getDealerId() != 0) {
            for (PlayerPanel seat : seats) {
                if (seat.userId == message.getDealerId()) {
                    seat.setBlindType(0);
                }
            }
            for (PlayerPanel seat : seats) {
                if (seat.userId == message.getSmallBlindId() || seat.userId == message.getBigBlindId()) {
                    seat.setBlindType(seat.userId == message.getSmallBlindId() ? 1 : 2);
                    seat.payBlind(message.getBlind());
                }
            }
        }
        if (message.getCards().equals("")) {
            return;
        }
        for (String id : message.getCards().split("#")) {
            Card card = Card.fromId(id);
            int slot = board.size();
            board.add(card);
            card.setPosition(853, 500);
            card.setScale(0.1f);
            mainStage.addActor(card);
            float scale = 114f / 214f;
            card.addAction(Actions.parallel(Actions.moveTo(boardRow.getX() + slot * 135 + 57 - 107, boardRow.getY() + 132 + 76.5f - 140, 0.3f),
                    Actions.scaleTo(scale, scale, 0.3f)));
        }
    }

    @Override
    protected void showAction(PlayerPanel seat, String action) {
        seat.showHandType(action);
        if (action.equals("" + FOLD)) {
            seat.folded = true;
            for (Card card : seat.cards) {
                card.addAction(Actions.alpha(0.4f, 0.3f));
            }
        }
    }

    @Override
    protected void showBet(PlayerPanel seat, long bet) {
        if (!seat.isInviteSlot) {
            seat.showBet(bet);
        }
    }

    /** The showdown: a seat's two cards face up. */
    @Override
    protected void revealCards(PlayerPanel seat, String cards) {
        if (seat == mySeat) {
            return;
        }
        int index = 0;
        for (Card back : seat.cards) {
            back.remove();
        }
        seat.cards.clear();
        for (String id : cards.split("#")) {
            Card card = Card.fromId(id);
            seat.cards.add(card);
            card.setScale(0.4f);
            card.setPosition(seat.getX() + 60 + index * 70, seat.getY() + 40);
            mainStage.addActor(card);
            index++;
        }
    }

    @Override
    protected void showWin(PlayerPanel seat, long money) {
        ScorePopup.showPopup(mainStage, money, seat.seatPosition);
    }

    @Override
    protected void onHandEnd(GameEndMessage message) {
        super.onHandEnd(message);
        state = GameState.STATE_END;
    }

    /** The second player to sit makes the table wait for ready again (ResetStateRunnable). */
    @Override
    protected void onPlayerJoin(JoinTableMessage message) {
        super.onPlayerJoin(message);
        if (Menu.GameState.currentTable.countSeated() == 2
                && !Menu.GameState.currentTable.isStarted) {
            mainStage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new ResetStateRunnable(this))));
        }
    }

    /** Takes the last hand's cards off the table and the markers off the seats. */
    @Override
    protected void clearHand() {
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (actor instanceof Card) {
                actor.remove();
            }
        }
        board.clear();
        for (PlayerPanel seat : seats) {
            seat.cards.clear();
            seat.resetForNewRound();
        }
    }

    @Override
    public void refresh() {
        setTitles("B\u00e0n poker: " + Menu.GameState.currentTable.roomId,
                "M\u1ee9c c\u01b0\u1ee3c: " + Menu.GameState.currentTable.stake / 2 + "/"
                        + Menu.GameState.currentTable.stake);
    }

    @Override
    protected void startGame() {
        buildSeats();
    }
}
