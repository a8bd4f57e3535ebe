package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.data.RewardItem;

/**
 * Reply 2022. The VIP reward history. Absent keys leave the defaults.
 */
public class ChangeSeatMessage {

	private int status;
	private Vector<RewardItem> seatList = new Vector<RewardItem>();
	private int x;
	private int y;
	private int z;

	public ChangeSeatMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("seatList")) {
			MessageArray a = m.getArray("seatList");
			for (int i = 0; i < a.size(); i++) seatList.add(new RewardItem(a.getMessage(i)));
		}
		if (m.has("x")) x = m.getInt("x");
		if (m.has("y")) y = m.getInt("y");
		if (m.has("z")) z = m.getInt("z");
	}

	public int getStatus() {
		return status;
	}

	public Vector<RewardItem> getSeatList() {
		return seatList;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
