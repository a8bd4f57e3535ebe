package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One VIP level. (row of 2020 entries) Absent keys leave the defaults.
 */
public class ProgressModel {

	private int level;
	private int value;
	private int percent;

	public ProgressModel(Message m) {
		if (m.has("level")) level = m.getInt("level");
		if (m.has("value")) value = m.getInt("value");
		if (m.has("percent")) percent = m.getInt("percent");
	}

	public int getLevel() {
		return level;
	}

	public int getValue() {
		return value;
	}

	public int getPercent() {
		return percent;
	}
}
