package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * The jackpot of each of the three bet rooms, read from a jackpot status reply.
 */
public class JackpotRound {

	private long[] slots = new long[3];

	public JackpotRound(MessageArray array) {
		for (int i = 0; i < array.size() && i < slots.length; i++) {
			slots[i] = array.getLong(i);
		}
	}

	public long getSlot(int i) {
		return slots[i];
	}
}
