package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One ranking row, every column as text. (row of 2003 data) Absent keys leave the defaults.
 */
public class RankingEntry {

	private String id = "";
	private String name = "";
	private String score = "";
	private String coins = "";
	private String level = "";

	public RankingEntry(Message m) {
		if (m.has("id")) id = m.getString("id");
		if (m.has("name")) name = m.getString("name");
		if (m.has("score")) score = m.getString("score");
		if (m.has("coins")) coins = m.getString("coins");
		if (m.has("level")) level = m.getString("level");
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getScore() {
		return score;
	}

	public String getCoins() {
		return coins;
	}

	public String getLevel() {
		return level;
	}
}
