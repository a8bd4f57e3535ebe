package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.says;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.CoinCard;
import dalrivio.coup.gamebaichamnet.ui.MessageDialog;
import dalrivio.coup.gamebaichamnet.ui.RewardCard;

/** Missions (QuestDialog): its four tabs and the home's mission badge. */
public class QuestDialogTest {

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	@Test(timeout = 60000)
	public void missionsAchievementsCheckInAndAnExchangeWithTheHomeBadge() throws Exception {
		GdxTestSupport.game();
		server = new GdxTestSupport.Peer();
		HomeScreen home = GdxTestSupport.home(1001, "toi", 100000);
		render(30, 0.05f);
		// a mission done is told (1602 code 1007) and counted on the badge
		GdxTestSupport.feed("{\"mid\":1602,\"code\":1007,\"text\":\"Hoàn thành nhiệm vụ: +20 điểm\",\"value\":-1}");
		assertTrue(texts(home.bonusBadge).contains("1"));
		click(home.bonusBadge);
		assertEquals(0, GameState.bonusCountB);

		server.read(2023);
		server.send("{\"mid\":2023,\"status\":1,\"total\":60,\"quests\":[{\"type\":0,\"title\":\"Chơi 5 ván bài\",\"data\":\"\","
				+ "\"amount\":20,\"progress\":\"5/5\"},{\"type\":0,\"title\":\"Thắng 3 ván bài\",\"data\":\"\",\"amount\":30,\"progress\":\"1/3\"}]}");
		GdxTestSupport.until(() -> says(home, "Chơi 5 ván bài"));
		assertTrue(says(home, "1/3"));
		assertTrue(says(home, "60 " + Assets.getString("str-d")));

		tap(home, "nv-nv");
		server.read(2025);
		server.send("{\"mid\":2025,\"status\":1,\"achievements\":[{\"name\":\"Thắng 10 ván bài\",\"description\":4,\"stats\":10,"
				+ "\"value\":10000,\"status\":0,\"level\":0}]}");
		GdxTestSupport.until(() -> says(home, "Thắng 10 ván bài"));
		assertTrue(says(home, "4/10"));

		tap(home, "nv-dd");
		server.read(2026);
		server.send("{\"mid\":2026,\"status\":1,\"day\":0,\"info\":{\"level\":2},\"items\":[{\"level\":1,\"name\":10},"
				+ "{\"level\":2,\"name\":20},{\"level\":3,\"name\":30}]}");
		GdxTestSupport.until(() -> GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof CoinCard).size() == 3);
		assertTrue(says(home, "20 " + Assets.getString("str-d")));

		// 100 points for 10.000 gold, after a confirm
		tap(home, "nv-ddd");
		server.read(2028);
		server.send("{\"mid\":2028,\"status\":1,\"progress\":160,\"info\":\"\",\"items\":[{\"id\":1,\"index\":0,\"name\":100,"
				+ "\"cost\":100,\"count\":10000}]}");
		GdxTestSupport.until(() -> GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof RewardCard).size() == 1);
		tap(home, "nv-d");
		render(8, 0.05f);
		tap(home, "wdp-dy");
		assertEquals(0, server.read(2024).getInt("c6"));
		server.send("{\"mid\":2024,\"status\":1,\"message\":\"Đổi 100 điểm lấy 10.000 vàng thành công\"}");
		GdxTestSupport.until(() -> says(home, "Đổi 100 điểm lấy 10.000 vàng thành công"));
		// the prompt closes and the list and the points come again
		render(5, 0.05f);
		assertTrue(GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof MessageDialog).isEmpty());
		server.read(2028);
	}
}
