package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.protocol.Command;
import dalrivio.coup.gamebaichamnet.ui.ToggleButton;

import java.util.Vector;

/**
 * The Xi To table (game 2, five seats). XitoBoardScreen and HomeScreen open it; ScreenSwitchRunnable
 * takes the player back to the lobby. The deal, the bets and the results come with the game's play.
 */
public class TableScreen extends BaseGameScreen<SeatView> {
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
    public boolean gameOver = false;
    /**
     * Pre-action toggles. Their listeners are crossed: the first runs runSecondAction, the second
     * runThirdAction, the third runFirstAction.
     */
    public ToggleButton firstActionButton, secondActionButton, thirdActionButton;
    public ToggleButton timerButton;
    /**
     * Stopped until the timer button is clicked.
     */
    public final Timer timerTask = new Timer();
    /**
     * Bet and chip boxes that ui.BetPanel writes while the raise slider moves.
     */
    public ToggleButton betAmountBox, chipsBox;
    /**
     * Seat views by seat position, 0 being the own seat.
     */
    protected Vector<SeatView> seats = new Vector<SeatView>();

    public TableScreen(MainGame game) {
        super(game);
        timerTask.stop();
    }

    @Override
    public void show() {
        super.show();
        instance = this;
        buildLayout();
    }

    @Override
    public void hide() {
        super.hide();
        timerTask.stop();
        if (instance == this) {
            instance = null;
        }
    }

    public void runFirstAction() {
    }

    public void runSecondAction() {
    }

    public void runThirdAction() {
    }

    /**
     * Called with the own first two cards once one is chosen to be shown: shown first, hidden
     * second (MoveClickListener, MoveReverseClickListener).
     */
    public void sendMove(boolean animate, boolean isSound, Integer shownCard, Integer hiddenCard) {
    }

    /**
     * ALL IN of ui.BetPanel.
     */
    public void onAllIn() {
    }

    @Override
    public int applyMoves(Vector<Message> moves) {
        try {
            synchronized (moves) {
                for (Message m : moves) {
                    switch (m.getInt("mid")) {
                        case 1103:
                            handleCommand(new Command(m));
                            break;
                        case 1300:
                            onMoveReceived(new BetInfo(m));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Type 1 registers or cancels the own leave; any other command for the own user takes the
     * player back to the lobby.
     */
    @Override
    protected void handleCommand(Command command) {
        if (!command.isSuccess()) {
            return;
        }
        PlayerSeat seat = findPieceActor(command.getUserId());
        if (command.getType() == 1) {
            if (command.getUserId() == GameState.currentUser.userId) {
                GameState.leaveRegistered = command.isRegistered();
            }
            if (seat != null) {
                seat.setLeaveVisible(command.isRegistered());
            }
        } else if (command.getUserId() == GameState.currentUser.userId) {
            mainStage.addAction(Actions.run(new ScreenSwitchRunnable(this)));
        }
    }

    @Override
    protected PlayerSeat findPieceActor(long id) {
        for (SeatView seat : seats) {
            if (seat.userId == id) {
                return seat;
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        setTitles("Bàn xì tố: " + GameState.currentTable.roomId,
                "Mức cược: " + GameState.currentTable.stake);
    }

    @Override
    protected void startGame() {
    }
}
