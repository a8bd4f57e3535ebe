package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class QuestListResponse {
	public QuestListResponse() {
	}
	public QuestListResponse(Message m) {
	}
}
