package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2029. The VIP board of the profile dialog: one row per VIP level. Absent keys leave the
 * defaults.
 */
public class ImageMessage {

	private int status;
	private Vector<VipLevel> levels = new Vector<VipLevel>();

	public ImageMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("levels")) {
			MessageArray a = m.getArray("levels");
			for (int i = 0; i < a.size(); i++) levels.add(new VipLevel(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<VipLevel> getLevels() {
		return levels;
	}
}
