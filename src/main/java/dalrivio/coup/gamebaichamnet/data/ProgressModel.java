package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ProgressModel {
	public ProgressModel() {
	}
	public ProgressModel(Message m) {
	}
}
