package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RewardItem {
	public RewardItem() {
	}
	public RewardItem(Message m) {
	}
}
