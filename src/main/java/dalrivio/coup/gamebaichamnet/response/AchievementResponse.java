package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.entity.Achievement;

/**
 * Reply 2025. The achievements. Absent keys leave the defaults.
 */
public class AchievementResponse {

	private int status;
	private Vector<Achievement> achievements = new Vector<Achievement>();

	public AchievementResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("achievements")) {
			MessageArray a = m.getArray("achievements");
			for (int i = 0; i < a.size(); i++) achievements.add(new Achievement(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<Achievement> getAchievements() {
		return achievements;
	}
}
