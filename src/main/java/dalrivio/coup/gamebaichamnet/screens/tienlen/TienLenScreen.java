package dalrivio.coup.gamebaichamnet.screens.tienlen;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.game.view.PlayerView;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.CounterGroup;

/**
 * Tiến lên table with four seats (game 7): the solo table with three opponents. Each sits at the
 * side his place has from the own one (the next place on the right, then the top, then the left),
 * gets his face-down cards and card counter there and plays from there. Its lobby is
 * TienLenLobbyScreen. The state, the own seat and the rest are the solo table's.
 */
public class TienLenScreen extends TienlenSoloScreen {

    /**
     * The card counters of the right (1) and left (3) seats; the top one is the solo table's.
     */
    private final CounterGroup[] counters = new CounterGroup[4];

    public TienLenScreen(MainGame game) {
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
    public PlayerView createPlayerView(Player player) {
        int n = Menu.GameState.currentTable.players.length;
        int side = ((player.pos - Menu.GameState.currentTable.numPlayers) % n + n) % n;
        PlayerView view = createPlayerView(player, side);
        view.setPosition(Card.SEATS[side][0], Card.SEATS[side][1]);
        return view;
    }

    @Override
    protected CounterGroup counterOf(PlayerView view) {
        return view.seatPosition == 2 ? super.counterOf(view) : counters[view.seatPosition];
    }

    @Override
    public void resetTable() {
        super.resetTable();
        hideCounters();
    }

    @Override
    public void clearTable() {
        super.clearTable();
        hideCounters();
    }

    private void hideCounters() {
        counters[1].setVisible(false);
        counters[3].setVisible(false);
    }

    @Override
    protected Runnable leaveTask() {
        return () -> game.changeScreen(new TienLenLobbyScreen(game));
    }
}
