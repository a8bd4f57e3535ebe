package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

public class MatchRecord2 {
	public MatchRecord2() {
	}
	public MatchRecord2(Message m) {
	}
}
