package dalrivio.coup.gamebaichamnet.message;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2019. The chat history of one game. Absent keys leave the defaults.
 */
public class BetInfoMessage {

	private int gameId;
	private Vector<BetInfo> entries = new Vector<BetInfo>();

	public BetInfoMessage(Message m) {
		if (m.has("l21")) gameId = m.getInt("l21");
		if (m.has("entries")) {
			MessageArray a = m.getArray("entries");
			for (int i = 0; i < a.size(); i++) entries.add(new BetInfo(a.getMessage(i)));
		}
	}

	public int getGameId() {
		return gameId;
	}

	public Vector<BetInfo> getEntries() {
		return entries;
	}
}
