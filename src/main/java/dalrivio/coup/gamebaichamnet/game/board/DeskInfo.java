/*
 * Holds one room's settings in public mutable fields, each starting from a fixed default such as
 * level 1 and empty names. load fills part of them from a RoomSnapshot, and toString prints every
 * field on its own indented line for logging.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import dalrivio.coup.gamebaichamnet.message.RoomSnapshot;

public class DeskInfo {
    public long roomId = 0;
    public int capacity = 0;
    public int channelId = 0;
    public int minBet = 0;
    public int playSize = 0;
    public boolean isSecure = false;
    public boolean isPlaying = false;
    public String roomName = "";
    public String roomOwner = "";
    public long startTime = 0;
    public int level = 1;
    public int roomPosition = 0;

    public DeskInfo() {
    }

    /**
     * Copies six values in a fixed order and leaves channelId, isSecure, roomName, roomOwner,
     * startTime and level as they were. If a getter throws, the trace is printed, fields copied
     * before it keep their new values and the rest keep their old ones.
     */
    public void load(RoomSnapshot room) {
        try {
            this.minBet = room.getMinBet();
            this.isPlaying = room.isPlaying();
            this.playSize = room.getPlaySize();
            this.roomId = room.getRoomId();
            this.capacity = room.getCapacity();
            this.roomPosition = room.getRoomPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "DeskInfo [capacity=" + capacity + ", \n\tchannelId=" + channelId + ", \n\tisPlaying=" + isPlaying + ", \n\tisSecure=" + isSecure + ", \n\tlevel="
                + level + ", \n\tminBet=" + minBet + ", \n\tnameList=" + ", \n\tplaySize=" + playSize + ", \n\troomId=" + roomId + ", \n\troomName="
                + roomName + ", \n\troomOwner=" + roomOwner + ", \n\troomPosition=" + roomPosition + ", \n\tstartTime=" + startTime + "]";
    }

}
