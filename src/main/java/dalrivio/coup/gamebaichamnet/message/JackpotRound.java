package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class JackpotRound {
	public JackpotRound() {
	}
	public JackpotRound(Message m) {
	}
}
