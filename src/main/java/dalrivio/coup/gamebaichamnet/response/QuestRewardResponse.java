package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class QuestRewardResponse {
	public QuestRewardResponse() {
	}
	public QuestRewardResponse(Message m) {
	}
}
