package dalrivio.coup.gamebaichamnet.model.table;

/**
 * One tài xỉu history row, copied from a MatchRecord. TaiXiuPanel fills the session fields and
 * TaiXiuSessionPanel the player fields.
 */
public class HistoryEntry {
	public long id;
	public long sessionId;
	public long taiTotal;
	public long xiuTotal;
	public int taiCount;
	public int xiuCount;
	public String result = "";
	// three dice and their sum, "d#d#d#sum"
	public String dice = "";
	public String time = "";

	public String username = "";
	public String date = "";
	public int sum;
	public long amount;
	public long bet;
	public int side;
}
