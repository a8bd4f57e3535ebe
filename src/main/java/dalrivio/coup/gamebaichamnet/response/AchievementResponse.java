package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class AchievementResponse {
	public AchievementResponse() {
	}
	public AchievementResponse(Message m) {
	}
}
