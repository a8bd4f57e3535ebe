package dalrivio.coup.gamebaichamnet.protocol;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One entry of the bankers list of a join reply (1105). The client keeps the list but reads no
 * field of it.
 */
public class Banker {

	public Banker(Message m) {
	}
}
