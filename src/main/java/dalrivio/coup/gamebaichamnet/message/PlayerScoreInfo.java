package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * A player's score for the round. (row of 1114 scores) Absent keys leave the defaults.
 */
public class PlayerScoreInfo {

	private long userId;
	private int score;

	public PlayerScoreInfo(Message m) {
		if (m.has("userId")) userId = m.getLong("userId");
		if (m.has("score")) score = m.getInt("score");
	}

	public long getUserId() {
		return userId;
	}

	public int getScore() {
		return score;
	}
}
