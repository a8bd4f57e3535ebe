package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.entity.Hero;
import dalrivio.coup.gamebaichamnet.entity.Player;

/**
 * Reply 2026. The daily bonus heroes and the own level. Absent keys leave the defaults.
 */
public class DailyBonusResponse {

	private int status;
	private Vector<Hero> items = new Vector<Hero>();
	private int day;
	private Player info;

	public DailyBonusResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("items")) {
			MessageArray a = m.getArray("items");
			for (int i = 0; i < a.size(); i++) items.add(new Hero(a.getMessage(i)));
		}
		if (m.has("day")) day = m.getInt("day");
		if (m.has("info")) info = new Player(new Message(m.getJSONObject("info").toString()));
	}

	public int getStatus() {
		return status;
	}

	public Vector<Hero> getItems() {
		return items;
	}

	public int getDay() {
		return day;
	}

	public Player getInfo() {
		return info;
	}
}
