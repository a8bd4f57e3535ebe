package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One hero card. (row of 2026 items) Absent keys leave the defaults.
 */
public class Hero {

	private int level;
	private int name;

	public Hero(Message m) {
		if (m.has("level")) level = m.getInt("level");
		if (m.has("name")) name = m.getInt("name");
	}

	public int getLevel() {
		return level;
	}

	public int getName() {
		return name;
	}
}
