package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One referral record. (row of 2051 records) Absent keys leave the defaults.
 */
public class RecordData {

	private String time = "";
	private String name = "";
	private int status;
	private int value;

	public RecordData(Message m) {
		if (m.has("time")) time = m.getString("time");
		if (m.has("name")) name = m.getString("name");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("value")) value = m.getInt("value");
	}

	public String getTime() {
		return time;
	}

	public String getName() {
		return name;
	}

	public int getStatus() {
		return status;
	}

	public int getValue() {
		return value;
	}
}
