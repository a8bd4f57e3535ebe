package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One achievement. (row of 2025 achievements) Absent keys leave the defaults.
 */
public class Achievement {

	private String name = "";
	private int description;
	private int stats;
	private int value;
	private int status;
	private int level;

	public Achievement(Message m) {
		if (m.has("name")) name = m.getString("name");
		if (m.has("description")) description = m.getInt("description");
		if (m.has("stats")) stats = m.getInt("stats");
		if (m.has("value")) value = m.getInt("value");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("level")) level = m.getInt("level");
	}

	public String getName() {
		return name;
	}

	public int getDescription() {
		return description;
	}

	public int getStats() {
		return stats;
	}

	public int getValue() {
		return value;
	}

	public int getStatus() {
		return status;
	}

	public int getLevel() {
		return level;
	}
}
