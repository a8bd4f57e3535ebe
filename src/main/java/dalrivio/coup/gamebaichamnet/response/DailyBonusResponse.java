package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class DailyBonusResponse {
	public DailyBonusResponse() {
	}
	public DailyBonusResponse(Message m) {
	}
}
