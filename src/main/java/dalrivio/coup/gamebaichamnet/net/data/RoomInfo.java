package dalrivio.coup.gamebaichamnet.net.data;

/**
 * One room of a game as kept in GameState.roomList, copied from a RoomEntry.
 */
public class RoomInfo {
	public int id;
	public int playerCount;
	public long bet;
	public int capacity;
}
