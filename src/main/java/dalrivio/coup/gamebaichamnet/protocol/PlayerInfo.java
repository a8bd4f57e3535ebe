package dalrivio.coup.gamebaichamnet.protocol;

import dalrivio.coup.gamebaichamnet.data.Message;

public class PlayerInfo {
	public PlayerInfo() {
	}
	public PlayerInfo(Message m) {
	}
}
