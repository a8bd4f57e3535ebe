package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class PlayerScoreInfo {
	public PlayerScoreInfo() {
	}
	public PlayerScoreInfo(Message m) {
	}
}
