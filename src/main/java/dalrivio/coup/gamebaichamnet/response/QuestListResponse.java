package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.entity.Mission;

/**
 * Reply 2023. The missions. Absent keys leave the defaults.
 */
public class QuestListResponse {

	private int status;
	private Vector<Mission> quests = new Vector<Mission>();
	private int total;

	public QuestListResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("quests")) {
			MessageArray a = m.getArray("quests");
			for (int i = 0; i < a.size(); i++) quests.add(new Mission(a.getMessage(i)));
		}
		if (m.has("total")) total = m.getInt("total");
	}

	public int getStatus() {
		return status;
	}

	public Vector<Mission> getQuests() {
		return quests;
	}

	public int getTotal() {
		return total;
	}
}
