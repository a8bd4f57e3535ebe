package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.message.EventMessage;
import dalrivio.coup.gamebaichamnet.messages.BetMessage;
import dalrivio.coup.gamebaichamnet.messages.GameEndMessage;
import dalrivio.coup.gamebaichamnet.messages.JoinTableMessage;
import dalrivio.coup.gamebaichamnet.messages.LeaveInfo;
import dalrivio.coup.gamebaichamnet.messages.MoneyUpdate;
import dalrivio.coup.gamebaichamnet.messages.RoundStartMessage;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.protocol.Command;

import java.util.Vector;

/**
 * What the tables with a seat view per seat share (Ba Cây, Liêng, Xì Tố, Poker): the seats around
 * the table with the own seat at position 0 and invite slots on the empty ones, players joining
 * and leaving, the table owner, leave registration, the start countdown, the chat, the money of a
 * finished hand and the way back to the lobby. Each game deals, bets and shows its results.
 */
public abstract class SeatTableScreen<T extends PlayerSeat> extends BaseGameScreen<T> {

    /** Seat views by table position, the own seat first; invite slots are not in it. */
    protected Vector<T> seats = new Vector<T>();
    public T mySeat;
    /** The seats of a running deal in dealing order, and the cards each gets (0: no deal). */
    protected Vector<T> dealt = new Vector<T>();
    private int dealCards;

    public SeatTableScreen(MainGame game) {
        super(game);
    }

    /** A seat view: the invite slot for a null player. */
    protected abstract T createSeat(Player player, int position);

    /** Where a seat position sits on the table. */
    protected abstract float[] seatSpot(int position);

    /** Back to the game's lobby. */
    protected abstract Runnable lobbyRunnable();

    @Override
    public void show() {
        super.show();
        // a leave registered at another table does not carry over to this one
        GameState.leaveRegistered = false;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update2(delta);
        // a deal gives a card every tenth of a second
        if (dealCards > 0 && dragStartY - dragEndY > 0.1f) {
            dealNext();
            dragEndY = dragStartY;
        }
        dragStartY += delta;
        super.render(delta);
    }

    /** Deals the given number of cards to each of the seats in dealt, round by round. */
    protected void startDeal(int cards) {
        dealCards = cards;
        tickCount = 0;
        dragStartY = 0;
        dragEndY = 0;
    }

    private void dealNext() {
        int n = dealt.size();
        if (tickCount >= dealCards * n) {
            dealCards = 0;
            dealDone();
            return;
        }
        dealCard(dealt.get(tickCount % n), tickCount / n);
        SoundManager.play(138);
        tickCount++;
    }

    /** One card of a deal to a seat, the index-th of its hand. */
    protected void dealCard(T seat, int index) {
    }

    /** The last card of a deal is out. */
    protected void dealDone() {
    }

    /** The position of a player around the table, counted from the own seat. */
    protected int positionOf(Player player) {
        int size = GameState.currentTable.players.length;
        return (player.pos - GameState.currentTable.numPlayers + size) % size;
    }

    /**
     * Puts a seat view on every position: the players of the table (those who came during a hand
     * wait for the next) and invite slots on the empty ones.
     */
    protected void buildSeats() {
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (actor instanceof PlayerSeat) {
                actor.remove();
            }
        }
        seats.clear();
        Player[] players = GameState.currentTable.players;
        for (int position = 0; position < players.length; position++) {
            Player player = null;
            for (Player p : players) {
                if (p != null && !p.isOut && positionOf(p) == position) {
                    player = p;
                }
            }
            placeSeat(player, position);
        }
        PlayerSeat owner = findPieceActor(GameState.currentTable.ownerId);
        if (owner != null) {
            owner.setOwnerVisible(true);
        }
    }

    /** Puts the seat view of a player (or an invite slot) on its position, over what was there. */
    protected T placeSeat(Player player, int position) {
        for (Actor actor : new SnapshotArray<Actor>(mainStage.getActors())) {
            if (actor instanceof PlayerSeat && ((PlayerSeat) actor).seatPosition == position) {
                actor.remove();
                seats.remove(actor);
            }
        }
        T seat = createSeat(player, position);
        seat.seatPosition = position;
        float[] spot = seatSpot(position);
        seat.setPosition(spot[0], spot[1]);
        mainStage.addActor(seat);
        if (player != null) {
            seats.add(seat);
            if (player.isObserve) {
                seat.setWaitVisible(true);
            }
            if (player.id == GameState.currentUser.userId) {
                mySeat = seat;
            }
        }
        return seat;
    }

    /** The seat view of a player, or null. */
    @Override
    public T findPieceActor(long id) {
        for (T seat : seats) {
            if (seat.userId == id) {
                return seat;
            }
        }
        return null;
    }

    @Override
    public int applyMoves(Vector<Message> moves) {
        try {
            synchronized (moves) {
                for (Message m : moves) {
                    if (applyMove(m)) {
                        updateViews();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * One table message; false for a mid this table does not handle. The games add theirs and
     * pass the others on here.
     */
    protected boolean applyMove(Message m) {
        switch (m.getInt("mid")) {
            case 1103:
                handleCommand(new Command(m));
                return true;
            case 1106:
                onPlayerJoin(new JoinTableMessage(m));
                return true;
            case 1108:
                onCountdown(new RoundStartMessage(m));
                return true;
            case 1110:
                markPlayerLeft(new EventMessage(m));
                return true;
            case 1300:
                BetInfo chat = new BetInfo(m);
                if (chat.isValid()) {
                    onMoveReceived(chat);
                }
                return true;
            case 2006:
                BetMessage money = new BetMessage(m);
                if (money.getStatus() == 1 && mySeat != null) {
                    mySeat.coins = money.getMoney();
                    mySeat.refreshCoins();
                }
                return true;
            default:
                return false;
        }
    }

    /** 1108: the countdown to the deal; the owner may start at once (the turn timer's button). */
    protected void onCountdown(RoundStartMessage message) {
        if (!message.isSuccess()) {
            return;
        }
        turnTimer.setVisible(true);
        mainStage.addActor(turnTimer);
        turnTimer.startTurn(message.getCount());
        if (message.getCount() > 0) {
            turnTimer.showTimerPrompt();
        } else {
            turnTimer.showStartPrompt();
        }
    }

    /** 1114: everybody's money after the hand, and who leaves with its end. */
    protected void applyMoney(GameEndMessage message) {
        for (MoneyUpdate update : message.getMoneyInfos()) {
            Player player = GameState.currentTable.findPlayer(update.getUserId());
            if (player != null) {
                player.money = update.getMoney();
            }
            if (update.getUserId() == GameState.currentUser.userId) {
                GameState.currentUser.gold = update.getMoney();
            }
            PlayerSeat seat = findPieceActor(update.getUserId());
            if (seat != null) {
                seat.coins = update.getMoney();
                seat.refreshCoins();
            }
        }
        for (LeaveInfo leaver : message.getLeavers()) {
            Player player = GameState.currentTable.findPlayer(leaver.getUserId());
            if (player != null) {
                player.isOut = true;
            }
        }
    }

    /**
     * 1103: type 1 registers or cancels leaving after the hand; the own seat's leave takes the
     * player back to the lobby; another's leave frees the seat.
     */
    @Override
    protected void handleCommand(Command command) {
        if (!command.isSuccess()) {
            return;
        }
        long userId = command.getUserId();
        PlayerSeat seat = findPieceActor(userId);
        if (command.getType() == 1) {
            if (userId == GameState.currentUser.userId) {
                GameState.leaveRegistered = command.isRegistered();
                // the in-game menu is built again, its button labelled for the new registration
                chatPanel = null;
                showMessage(command.isRegistered() ? "B\u1ea1n \u0111\u00e3 \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng"
                        : "B\u1ea1n \u0111\u00e3 h\u1ee7y \u0111\u0103ng k\u00fd r\u1eddi b\u00e0n th\u00e0nh c\u00f4ng", 100, 500, true);
            }
            if (seat != null) {
                seat.setLeaveVisible(command.isRegistered());
            }
            return;
        }
        if (userId == GameState.currentUser.userId) {
            GameState.leaveRegistered = false;
            mainStage.addAction(Actions.run(lobbyRunnable()));
            return;
        }
        Player player = GameState.currentTable.findPlayer(userId);
        if (seat != null) {
            seat.setActive(false);
            placeSeat(null, seat.seatPosition);
        }
        GameState.currentTable.removePlayer(userId);
        if (command.getOwnerId() > 0) {
            GameState.currentTable.ownerId = command.getOwnerId();
            for (T s : seats) {
                s.setOwnerVisible(s.userId == command.getOwnerId());
            }
            if (command.getOwnerId() == GameState.currentUser.userId) {
                showMessage(Assets.getString("game-sc-chuphong"), 100, 500, true);
            }
        }
        if (player != null && GameState.currentTable.countSeated() <= 1) {
            turnTimer.setVisible(true);
            turnTimer.startTurn(0);
            turnTimer.showStartPrompt();
        }
    }

    /** 1106: a player sits down; during a hand they wait for the next one. */
    protected void onPlayerJoin(JoinTableMessage message) {
        if (!message.isSuccess() || message.getTableId() != GameState.currentTable.roomId) {
            return;
        }
        Player player = GameState.currentTable.addPlayer(message);
        if (player == null) {
            return;
        }
        T seat = placeSeat(player, positionOf(player));
        if (GameState.currentTable.isStarted) {
            seat.getColor().a = 0.7f;
            seat.setWaitVisible(true);
        }
        seat.setOwnerVisible(player.id == GameState.currentTable.ownerId);
        SoundManager.play(116);
    }
}
