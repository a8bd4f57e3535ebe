// Stand-in for the real game server, which can't be had. The VIP board of the profile dialog.
package stubs.gameserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 2029: one row per VIP level (VipLevel keys): the VIP points it needs, a limit as short text, the
 * chips it gives, the advance it allows with that advance's interest and the transfer fee, both
 * percent. These are this server's own rules.
 */
final class VipBoard {

	/** vip, points needed, limit (thousands), chips, advance, advance interest %, transfer fee %. */
	private static final int[][] LEVELS = { { 0, 0, 0, 0, 0, 0, 5 }, { 1, 100, 50, 5000, 10000, 10, 4 },
			{ 2, 500, 100, 20000, 50000, 8, 4 }, { 3, 1000, 200, 50000, 100000, 7, 3 },
			{ 4, 5000, 500, 200000, 500000, 6, 3 }, { 5, 10000, 1000, 500000, 1000000, 5, 2 } };

	static JSONObject reply() {
		JSONArray levels = new JSONArray();
		for (int[] l : LEVELS)
			levels.put(new JSONObject().put("vip", l[0]).put("condition", l[1]).put("limit", l[2] + "K").put("chips", l[3])
					.put("advance", l[4]).put("advanceRate", l[5]).put("feeRate", l[6]));
		return Session.reply(2029).put("status", 1).put("levels", levels);
	}
}
