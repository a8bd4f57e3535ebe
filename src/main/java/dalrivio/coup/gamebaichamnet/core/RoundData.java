package dalrivio.coup.gamebaichamnet.core;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RoundData {
	public RoundData() {
	}
	public RoundData(Message m) {
	}
}
