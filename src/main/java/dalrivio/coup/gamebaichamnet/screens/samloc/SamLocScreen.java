package dalrivio.coup.gamebaichamnet.screens.samloc;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.cardscreen.ResultPanel;
import dalrivio.coup.gamebaichamnet.cardscreen.ScreenSwitchTask;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.game.screen.TablePlayScreen;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.CounterGroup;

/**
 * Sâm lốc table with four seats (game 12): the solo table with three opponents. Each sits at the
 * side his place has from the own one (the next place on the right, then the top, then the left),
 * gets his face-down cards and card counter there and plays from there. Its lobby is
 * SamLocLobbyScreen. The state, the own seat and the rest are the solo table's.
 */
public class SamLocScreen extends TablePlayScreen {

    public static String TAG = "SamLocScreen";

    /**
     * Spot where dealt own cards appear before they move into the hand.
     */
    public static float dropX = 830, dropY = 400;

    /**
     * The card counters of the right (1) and left (3) seats; the top one is the solo table's.
     */
    private final CounterGroup[] counters = new CounterGroup[4];

    public SamLocScreen(MainGame game) {
        super(game);
    }

    /**
     * The solo table's layout, with the empty places and card counters of the two side seats.
     */
    @Override
    protected void buildLayout() {
        super.buildLayout();
        for (int side = 1; side <= 3; side += 2) {
            PlayerSeat empty = new PlayerSeat(side, overlayStage);
            empty.setPosition(Card.SEATS[side][0] - 20, Card.SEATS[side][1] + 40);
            mainStage.addActor(empty);
            counters[side] = new CounterGroup();
            counters[side].setVisible(false);
            counters[side].setPosition(Card.COUNTERS[side][0], Card.COUNTERS[side][1]);
            mainStage.addActor(counters[side]);
        }
    }

    @Override
    public ResultPanel createSeatAt(Player player) {
        int n = Menu.GameState.currentTable.players.length;
        int side = ((player.pos - Menu.GameState.currentTable.numPlayers) % n + n) % n;
        ResultPanel seat = createSeat(player, side);
        seat.setPosition(Card.SEATS[side][0], Card.SEATS[side][1]);
        return seat;
    }

    @Override
    protected CounterGroup counterOf(ResultPanel seat) {
        return seat.seatPosition == 2 ? super.counterOf(seat) : counters[seat.seatPosition];
    }

    @Override
    public void resetRound() {
        super.resetRound();
        hideCounters();
    }

    @Override
    public void startNewRound() {
        super.startNewRound();
        hideCounters();
    }

    private void hideCounters() {
        counters[1].setVisible(false);
        counters[3].setVisible(false);
    }

    @Override
    protected Runnable leaveTask() {
        return new ScreenSwitchTask(this);
    }
}
