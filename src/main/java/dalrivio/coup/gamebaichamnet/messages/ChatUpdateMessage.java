package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.message.JackpotRound;

/**
 * Reply 2046. Mini poker: jackpot status and winners. Absent keys leave the defaults.
 */
public class ChatUpdateMessage {

	private int type;
	private int state;
	private String winner = "";
	private JackpotRound round;

	public ChatUpdateMessage(Message m) {
		if (m.has("a0")) type = m.getInt("a0");
		if (m.has("state")) state = m.getInt("state");
		if (m.has("winner")) winner = m.getString("winner");
		if (m.has("jackpots")) round = new JackpotRound(m.getArray("jackpots"));
	}

	public int getType() {
		return type;
	}

	public int getState() {
		return state;
	}

	public String getWinner() {
		return winner;
	}

	public JackpotRound getRound() {
		return round;
	}
}
