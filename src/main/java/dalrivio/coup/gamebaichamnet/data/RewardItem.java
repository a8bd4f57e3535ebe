package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One VIP reward. (row of 2022 seatList) Absent keys leave the defaults.
 */
public class RewardItem {

	private int time;
	private String score = "";
	private int info;

	public RewardItem(Message m) {
		if (m.has("time")) time = m.getInt("time");
		if (m.has("score")) score = m.getString("score");
		if (m.has("info")) info = m.getInt("info");
	}

	public int getTime() {
		return time;
	}

	public String getScore() {
		return score;
	}

	public int getInfo() {
		return info;
	}
}
