// Stand-in for the real game server, which can't be had. The events carousel (2039) and the plain
// pictures of its pages, drawn here and served over local HTTP as the client downloads them.
package stubs.gameserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

/**
 * The events are made from the server's own rules and state: the daily check-in, the daily
 * missions, the jackpots with their last winner, the gift codes and the game's site. A description
 * that starts with "http" is a link the client opens; any other is the text of the event's page.
 * Each event's picture is its title on a plain gradient, at /event-N.png on a local port.
 */
final class Events {

	private static final String[] TITLES = { "Điểm danh mỗi ngày", "Nhiệm vụ hằng ngày", "Săn hũ",
			"Mã quà tặng", "Trang chủ Game Bài" };
	private static final Color[] COLORS = { new Color(0x6a3fb5), new Color(0x1f7a8c), new Color(0xb5803f),
			new Color(0x3f8f4f), new Color(0x8c1f4a) };

	private final Server server;
	private int port;

	Events(Server server) {
		this.server = server;
		System.setProperty("java.awt.headless", "true");
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			http.createContext("/", exchange -> {
				byte[] png = picture(exchange.getRequestURI().getPath());
				exchange.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
				if (png != null)
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(png);
					}
				exchange.close();
			});
			http.start();
			port = http.getAddress().getPort();
		} catch (IOException e) {
			Server.log("no event pictures: " + e);
		}
	}

	/** The picture of /event-N.png, null for no such event. */
	private static byte[] picture(String path) throws IOException {
		int n;
		try {
			n = Integer.parseInt(path.replaceAll("^/event-(\\d+)\\.png$", "$1"));
		} catch (NumberFormatException e) {
			return null;
		}
		if (n < 1 || n > TITLES.length)
			return null;
		BufferedImage image = new BufferedImage(1398, 615, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setPaint(new GradientPaint(0, 0, COLORS[n - 1], 1398, 615, COLORS[n - 1].darker().darker()));
		g.fillRect(0, 0, 1398, 615);
		g.setColor(Color.WHITE);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 84));
		int width = g.getFontMetrics().stringWidth(TITLES[n - 1]);
		g.drawString(TITLES[n - 1], (1398 - width) / 2, 330);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** 2039: the events (EventData keys). */
	JSONObject reply() {
		List<Jackpots.Win> wins = server.jackpots.wins();
		String[] texts = { "Vào sảnh chính mỗi ngày để điểm danh. Ngày 1 được 10 điểm, tăng dần tới 100 điểm ở ngày 7 liên tiếp. "
				+ "Điểm đổi được vàng trong mục Nhiệm vụ.",
				"Đăng nhập, chơi 5 ván và thắng 3 ván bài mỗi ngày để nhận điểm. Nhiệm vụ làm mới lúc nửa đêm.",
				"Mỗi lượt quay góp một phần vào hũ. " + (wins.isEmpty() ? "Hũ chưa nổ lần nào, hãy là người đầu tiên!"
						: "Lần nổ hũ gần nhất: " + wins.get(0).name + " nhận " + Profiles.money(wins.get(0).amount) + " vàng ở "
								+ Games.name(wins.get(0).gameId) + "."),
				"Mỗi tài khoản mới nhận một mã quà tặng trong hộp thư. Nhập mã ở mục Giftcode để nhận vàng; mỗi mã dùng một lần.",
				Server.LINK };
		JSONArray events = new JSONArray();
		for (int i = 0; i < TITLES.length; i++)
			events.put(new JSONObject().put("imageUrl", "http://localhost:" + port + "/event-" + (i + 1) + ".png")
					.put("title", TITLES[i]).put("description", texts[i]));
		return Session.reply(2039).put("status", 1).put("events", events);
	}
}
