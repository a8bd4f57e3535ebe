package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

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
 * The Lieng table (game 13, six seats). LiengBoardScreen and HomeScreen open it; ShowBoardRunnable
 * takes the player back to the lobby. The deal, the bets and the results come with the game's play.
 */
public class LiengScreen extends BaseGameScreen<PlayerView> {
    /**
     * Static, so the lobby, ReadyRunnable and HomeScreen set it from outside the screen.
     */
    public static LiengState state = LiengState.START;
    /**
     * The table on show; the leave button reads its gameOver flag.
     */
    public static LiengScreen instance;
    /**
     * True once the own hand is over, so leaving needs no confirmation.
     */
    public boolean gameOver = false;
    /**
     * Pre-action toggles: fold (up bo), open and show all. Each listener clears the others.
     */
    public ToggleButton flipButton, openButton, showAllButton;
    /**
     * Seat views by seat position, 0 being the own seat.
     */
    protected Vector<PlayerView> seats = new Vector<PlayerView>();

    public LiengScreen(MainGame game) {
        super(game);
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
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Folds the own hand (FlipCardsListener).
     */
    public void flipCards() {
    }

    public void openCards() {
    }

    public void showAllCards() {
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
            mainStage.addAction(Actions.run(new ShowBoardRunnable(this)));
        }
    }

    @Override
    protected PlayerSeat findPieceActor(long id) {
        for (PlayerView seat : seats) {
            if (seat.userId == id) {
                return seat;
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        setTitles("Bàn liêng: " + GameState.currentTable.roomId,
                "Mức cược: " + GameState.currentTable.stake);
    }

    @Override
    protected void startGame() {
    }
}
