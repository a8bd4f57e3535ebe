package dalrivio.coup.gamebaichamnet.protocol;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One entry of the seats list of a join reply (1105). The client keeps the list but reads no
 * field of it.
 */
public class Seat {

	public Seat(Message m) {
	}
}
