package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.says;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.MessageRow;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

/** The mailbox (MatchHistoryDialog) opened from the home's mail button. */
public class MailboxTest {

	static final String MAILS = "{\"mid\":2002,\"status\":1,\"entries\":["
			+ "{\"id\":7,\"title\":\"Quà tặng thành viên mới\",\"content\":\"KM8F2Q9X\",\"time\":\"2024-05-01 10:00:00\",\"status\":0,\"sender\":\"Hệ thống\"},"
			+ "{\"id\":6,\"title\":\"Ưu đãi nạp thẻ lần đầu\",\"content\":\"Nạp thẻ lần đầu được thêm 20%|||0\",\"time\":\"2024-05-01 09:00:00\",\"status\":0,\"sender\":\"Hệ thống\"},"
			+ "{\"id\":5,\"title\":\"Chào mừng\",\"content\":\"Chào mừng bạn\",\"time\":\"2024-05-01 12:30:00\",\"status\":1,\"sender\":\"Hệ thống\"}]}";

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	/** Home, the mail button tapped, the list asked for (2002, page 0) and answered with MAILS. */
	HomeScreen open() throws Exception {
		GdxTestSupport.game();
		server = new GdxTestSupport.Peer();
		HomeScreen home = GdxTestSupport.home(1001, "toi", 100000);
		render(30, 0.05f);
		click(home.rewardBadge);
		assertEquals(0, server.read(2002).optInt("h14"));
		server.send(MAILS);
		GdxTestSupport.until(() -> GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof MessageRow).size() == 3);
		return home;
	}

	static Actor row(HomeScreen home, int index) {
		return GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof MessageRow).get(index);
	}

	/** Taps a row's text: the mail opens. */
	static void read(HomeScreen home, int index) throws InterruptedException {
		// the row's last child is the clear label over it that takes the tap
		click(((MessageRow) row(home, index)).getChildren().peek());
		render(2, 0.05f);
	}

	@Test(timeout = 60000)
	public void theListCountsUnreadMailAMailOpensItsCodeCopiesAndItIsDeleted() throws Exception {
		HomeScreen home = open();
		assertTrue(says(home, Assets.getString("wdim-str1") + " 2 " + Assets.getString("wdim-str2")));
		// a mail sent at half past noon shows that time, not half past midnight
		assertTrue(says(home, "12:30:00"));
		assertEquals(2, GameState.unreadMailCount);
		read(home, 0);
		assertEquals(7, server.read(2002).optInt("h14"));
		server.send("{\"mid\":2002,\"status\":2}");
		render(3, 0.05f);
		assertTrue(says(home, "Quà tặng thành viên mới"));
		// the read view's "from" line shows the sender
		assertTrue(says(home, "Hệ thống"));
		assertEquals(1, GameState.unreadMailCount);
		tap(home, "wdim-cpt");
		assertEquals("KM8F2Q9X", Gdx.app.getClipboard().getContents());
		assertTrue(says(home, Assets.getString("wdim-dct")));

		// deleted after a confirm, then the list comes again
		tap(home, "wdim-x");
		render(8, 0.05f);
		tap(home, "wdp-dy");
		assertEquals("7", server.read(2001).getString("h14"));
		server.send("{\"mid\":2001,\"status\":1}");
		render(5, 0.05f);
		assertEquals(0, server.read(2002).optInt("h14"));
	}

	@Test(timeout = 60000)
	public void deleteModeSendsTheTickedMailsAndAMailsLinkOpensTheTopUp() throws Exception {
		HomeScreen home = open();
		tap(home, "wdim-x");
		click(((MessageRow) row(home, 0)).checkbox);
		click(((MessageRow) row(home, 2)).checkbox);
		tap(home, "wdim-x");
		render(8, 0.05f);
		tap(home, "wdp-dy");
		assertEquals("7,5", server.read(2001).getString("h14"));
		server.send("{\"mid\":2001,\"status\":1}");
		render(5, 0.05f);
		assertEquals(0, server.read(2002).optInt("h14"));
		server.send(MAILS.substring(0, MAILS.indexOf(",{\"id\":5")) + "]}");
		GdxTestSupport.until(() -> GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof MessageRow).size() == 2);
		// out of delete mode: no boxes to tick
		assertTrue(GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof SelectableItem
				&& a.getParent() instanceof MessageRow).isEmpty());

		// the top-up offer's "text|serial|pin|carrier" opens the top-up dialog on that carrier
		read(home, 1);
		assertEquals(6, server.read(2002).getInt("h14"));
		server.send("{\"mid\":2002,\"status\":2}");
		tap(home, "wdim-nvg");
		assertEquals(0, home.betPanel.pendingIndex);
		assertTrue(GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof MessageRow).isEmpty());
		assertTrue(GdxTestSupport.count(home.overlayStage.getRoot(), com.badlogic.gdx.scenes.scene2d.ui.Window.class) > 0);
	}
}
