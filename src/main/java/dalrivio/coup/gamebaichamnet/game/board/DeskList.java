/*
 * Holds one page of the desk list parsed from a table state message. parseDeskList copies the room
 * fields into shared GameState and stores maxRoom, totalRoom and currentPage. It then builds one
 * DeskInfo per slot from the message's room snapshots.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.message.RoomSnapshot;
import dalrivio.coup.gamebaichamnet.message.TableStateMessage;

import java.util.Arrays;
import java.util.Vector;

public class DeskList {
    public int currentPage;
    public DeskInfo[] deskInfo;
    public int maxRoom;
    public int totalRoom = 0;

    public DeskList() {
        this.totalRoom = 0;
        this.deskInfo = null;
    }

    public void parseDeskList(TableStateMessage tableMessage) {
        try {
            GameState.roomCode = tableMessage.getRoomCode();
            GameState.roomName = tableMessage.getRoomName();
            GameState.roomOwner = tableMessage.getRoomOwner();
            GameState.roomMode = tableMessage.getRoomMode();
            GameState.roomLevel = tableMessage.getRoomLevel();
            GameState.roomLocked = tableMessage.getRoomLocked();
            GameState.roomBet = tableMessage.getRoomBet();
            // A page count of 0 or less keeps the shared value from the previous message.
            if (tableMessage.getPageCount() > 0) {
                GameState.pageCount = tableMessage.getPageCount();
            }
            this.maxRoom = tableMessage.getMaxRoom();
            // totalRoom counts the snapshots received, while the array below is sized by maxRoom,
            // so the two can differ.
            this.totalRoom = tableMessage.getRooms().size();
            Vector<RoomSnapshot> desk = tableMessage.getRooms();
            this.currentPage = tableMessage.getCurrentPage();
            // A fresh array replaces the old one on every parse, so entries from the previous page
            // are dropped even if the rooms vector is null.
            this.deskInfo = new DeskInfo[this.maxRoom];
            if (desk != null) {
                // The loop reads maxRoom snapshots. If the vector holds fewer, get throws, the
                // catch prints the trace, and the remaining slots stay null.
                for (int i = 0; i < this.maxRoom; i++) {
                    RoomSnapshot snapshot = desk.get(i);
                    this.deskInfo[i] = new DeskInfo();
                    this.deskInfo[i].load(snapshot);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, leaving GameState and the fields set so far in place.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // currentPage is left out of the text.
        return "DeskList [deskInfo=" + Arrays.toString(this.deskInfo) + ", \n\tmaxRoom=" + this.maxRoom + ", \n\ttotal_room=" + this.totalRoom + "]";
    }
}
