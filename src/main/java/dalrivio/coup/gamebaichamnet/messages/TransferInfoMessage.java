package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 1120. The transfer fees in percent, the lower one for a transfer to one of the agents.
 * Absent keys leave the defaults.
 */
public class TransferInfoMessage {

	private int status;
	private long defaultRate;
	private long specialRate;
	private String[] agents = new String[0];

	public TransferInfoMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("defaultRate")) defaultRate = m.getLong("defaultRate");
		if (m.has("specialRate")) specialRate = m.getLong("specialRate");
		if (m.has("agents")) {
			MessageArray a = m.getArray("agents");
			agents = new String[a.size()];
			for (int i = 0; i < a.size(); i++) agents[i] = a.getString(i);
		}
	}

	public int getStatus() {
		return status;
	}

	public long getDefaultRate() {
		return defaultRate;
	}

	public long getSpecialRate() {
		return specialRate;
	}

	public String[] getAgents() {
		return agents;
	}
}
