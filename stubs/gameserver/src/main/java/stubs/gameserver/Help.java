// Stand-in for the real game server, which can't be had. Short help texts of its own, made from
// its game catalogue; not the real rules pages.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The help texts: reply 2010 (PopupMessage keys: show, data) for a game id (l21), and the items
 * of the news panel's guide tab.
 */
final class Help {

	private Help() {
	}

	/** 2010: the help text of game l21. */
	static JSONObject reply(int gameId) {
		JSONObject m = Session.reply(2010);
		m.put("show", true);
		m.put("data", text(gameId));
		return m;
	}

	/** One game's text: how it is played here, its table size and its bet rooms. */
	static String text(int gameId) {
		String name = Games.name(gameId);
		StringBuilder sb = new StringBuilder();
		sb.append("Hướng dẫn chơi ").append(name).append("\n\n");
		if (Games.isTableGame(gameId)) {
			sb.append("Mỗi bàn có ").append(Games.seats(gameId)).append(" chỗ ngồi; chỗ trống có người chơi máy ngồi vào.\n");
			sb.append("Mỗi lượt có ").append(Games.turnSeconds(gameId)).append(" giây để đi bài; hết giờ máy đi thay.\n");
			sb.append(rule(gameId)).append('\n');
			sb.append("Chọn phòng theo mức cược, vào bàn, chủ bàn bắt đầu ván. Thắng thua trừ cộng vào vàng.");
		} else if (Games.isServed(gameId)) {
			sb.append(rule(gameId)).append('\n');
			sb.append("Một phần mỗi lượt cược góp vào hũ; có lượt quay trúng cả hũ.");
		} else {
			sb.append("Trò chơi này chưa mở trên máy chủ thử nghiệm.");
		}
		return sb.toString();
	}

	private static String rule(int gameId) {
		switch (gameId) {
		case 1: return "Mỗi người 3 lá, cộng điểm lấy số lẻ; điểm cao nhất thắng.";
		case 2: return "Bộ bài từ 7 đến A; chia dần từng lá, mỗi vòng theo, tố hoặc úp bỏ.";
		case 3: return "2 lá riêng và 5 lá chung; 4 vòng cược, 5 lá mạnh nhất thắng.";
		case 4: return "9 lá (người đi đầu 10); ăn, bốc, hạ phỏm; ít điểm rác nhất thắng.";
		case 7:
		case 19: return "13 lá mỗi người; chặn bài lớn hơn cùng kiểu; ai hết bài trước thắng.";
		case 12:
		case 17: return "10 lá mỗi người; chặn bài lớn hơn cùng kiểu; còn 1 lá phải báo.";
		case 13: return "3 lá mỗi người; sáp > liêng > ảnh > điểm; theo, tố hoặc úp.";
		case 30: return "Đặt cửa Tài (11 đến 17) hoặc Xỉu (4 đến 10); ba viên xúc xắc quyết định.";
		case 31: return MiniPoker.rules();
		default: return "Chọn mức cược rồi quay; các hàng trùng hình được thưởng.";
		}
	}

	/** The guide tab's items, one per game the server serves. */
	static List<JSONObject> items(Date date) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (int id = 1; id <= 34; id++)
			if (Games.isServed(id))
				items.add(Server.item("Cách chơi " + Games.name(id), Games.name(id), text(id), date));
		return items;
	}
}
