package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One mission. (row of 2023 quests) Absent keys leave the defaults.
 */
public class Mission {

	private int type;
	private String progress = "";
	private String data = "";
	private long amount;
	private String title = "";

	public Mission(Message m) {
		if (m.has("type")) type = m.getInt("type");
		if (m.has("progress")) progress = m.getString("progress");
		if (m.has("data")) data = m.getString("data");
		if (m.has("amount")) amount = m.getLong("amount");
		if (m.has("title")) title = m.getString("title");
	}

	public int getType() {
		return type;
	}

	public String getProgress() {
		return progress;
	}

	public String getData() {
		return data;
	}

	public long getAmount() {
		return amount;
	}

	public String getTitle() {
		return title;
	}
}
