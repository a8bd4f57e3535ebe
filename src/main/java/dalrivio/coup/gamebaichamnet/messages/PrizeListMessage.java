package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.protocol.PlayerInfo;

/**
 * Reply 1509. The prizes of the prize exchange, as the prize cards read them: userName the carrier
 * (or the goods' name), money the card's face value, avatar the price. Absent keys leave the
 * defaults.
 */
public class PrizeListMessage {

	private int status;
	private Vector<PlayerInfo> items = new Vector<PlayerInfo>();

	public PrizeListMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("items")) {
			MessageArray a = m.getArray("items");
			for (int i = 0; i < a.size(); i++) items.add(new PlayerInfo(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<PlayerInfo> getItems() {
		return items;
	}
}
