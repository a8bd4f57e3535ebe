package dalrivio.coup.gamebaichamnet.model.table;

/**
 * One mailbox message (reply 2002 row), shown by MatchHistoryDialog and MessageRow.
 */
public class ServerInfo {
	public int id;
	public String heading = "";
	public String createdAt = "";
	public boolean read;
	public String sender = "";
	public String content = "";

}
