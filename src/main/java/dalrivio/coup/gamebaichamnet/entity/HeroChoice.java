package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * A chosen hero. (hero choice) Absent keys leave the defaults.
 */
public class HeroChoice {

	private int id;

	public HeroChoice(Message m) {
		if (m.has("id")) id = m.getInt("id");
	}

	public int getId() {
		return id;
	}
}
