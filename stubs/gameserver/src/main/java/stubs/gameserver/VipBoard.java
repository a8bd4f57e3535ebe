// Stand-in for the real game server, which can't be had. The VIP board of the profile dialog.
package stubs.gameserver;

import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** 2029: the accounts by VIP level, then by gold, the first 20 (rows with RankEntry keys). */
final class VipBoard {

	static final int ROWS = 20;

	static JSONObject reply(Accounts accounts) {
		List<Accounts.Account> all = accounts.all();
		all.sort(Comparator.comparingInt((Accounts.Account a) -> a.vip).thenComparingLong(a -> a.gold).reversed());
		JSONArray entries = new JSONArray();
		for (Accounts.Account a : all.subList(0, Math.min(ROWS, all.size()))) {
			JSONObject row = new JSONObject();
			a.putProfile(row, 0);
			row.put("wins", a.wins);
			entries.put(row);
		}
		return Session.reply(2029).put("status", 1).put("entries", entries);
	}
}
