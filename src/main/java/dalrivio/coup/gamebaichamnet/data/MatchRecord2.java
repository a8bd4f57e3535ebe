package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One exchange option. (row of 2018 value) Absent keys leave the defaults.
 */
public class MatchRecord2 {

	private int category;
	private int cost;
	private String matchId = "";
	private int chips;
	private String zoneName = "";

	public MatchRecord2(Message m) {
		if (m.has("category")) category = m.getInt("category");
		if (m.has("cost")) cost = m.getInt("cost");
		if (m.has("matchId")) matchId = m.getString("matchId");
		if (m.has("chips")) chips = m.getInt("chips");
		if (m.has("zoneName")) zoneName = m.getString("zoneName");
	}

	public int getCategory() {
		return category;
	}

	public int getCost() {
		return cost;
	}

	public String getMatchId() {
		return matchId;
	}

	public int getChips() {
		return chips;
	}

	public String getZoneName() {
		return zoneName;
	}
}
