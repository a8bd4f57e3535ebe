package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * The own hero level. (part of 2026 info) Absent keys leave the defaults.
 */
public class Player {

	private int level;

	public Player(Message m) {
		if (m.has("level")) level = m.getInt("level");
	}

	public int getLevel() {
		return level;
	}
}
