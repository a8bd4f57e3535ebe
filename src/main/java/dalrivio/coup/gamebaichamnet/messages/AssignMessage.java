package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.data.ProgressModel;

/**
 * Reply 2020. The VIP levels and the own progress. Absent keys leave the defaults.
 */
public class AssignMessage {

	private int status;
	private Vector<ProgressModel> entries = new Vector<ProgressModel>();
	private String roomName = "";
	private int minValue;
	private int maxValue;
	private int currentLevel;
	private String timeText = "";

	public AssignMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("entries")) {
			MessageArray a = m.getArray("entries");
			for (int i = 0; i < a.size(); i++) entries.add(new ProgressModel(a.getMessage(i)));
		}
		if (m.has("roomName")) roomName = m.getString("roomName");
		if (m.has("minValue")) minValue = m.getInt("minValue");
		if (m.has("maxValue")) maxValue = m.getInt("maxValue");
		if (m.has("currentLevel")) currentLevel = m.getInt("currentLevel");
		if (m.has("timeText")) timeText = m.getString("timeText");
	}

	public int getStatus() {
		return status;
	}

	public Vector<ProgressModel> getEntries() {
		return entries;
	}

	public String getRoomName() {
		return roomName;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public String getTimeText() {
		return timeText;
	}
}
