package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.dialog.ProfileDialogTest.says;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.ItemPanel;

/** The events carousel (EventDialog) opened from the home's events button. */
public class EventDialogTest {

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	@Test(timeout = 60000)
	public void theCarouselShowsTheEventsAndAnEventOpensItsPageOrItsLink() throws Exception {
		GdxTestSupport.game();
		server = new GdxTestSupport.Peer();
		HomeScreen home = GdxTestSupport.home(1001, "toi", 100000);
		render(30, 0.05f);
		click(GdxTestSupport.find(home.mainStage.getRoot(),
				a -> a instanceof Image && ((Image) a).getDrawable() == Assets.getDrawable("btn-sukien")).get(0));
		server.read(2039);
		server.send("{\"mid\":2039,\"status\":1,\"events\":[{\"imageUrl\":\"http://localhost:1/event-1.png\",\"title\":\"Điểm danh mỗi ngày\","
				+ "\"description\":\"Vào sảnh mỗi ngày để điểm danh.\"},{\"imageUrl\":\"http://localhost:1/event-5.png\",\"title\":\"Trang chủ\","
				+ "\"description\":\"http://localhost/\"}]}");
		GdxTestSupport.until(() -> items(home).size() == 2);
		render(2, 0.05f);

		click(items(home).get(0));
		render(2, 0.05f);
		assertTrue(says(home, "Điểm danh mỗi ngày"));
		assertTrue(says(home, "Vào sảnh mỗi ngày để điểm danh."));
		assertTrue(items(home).isEmpty());
		click(GdxTestSupport.listening(home.overlayStage.getRoot(), BackListener.class));
		render(2, 0.05f);
		assertFalse(says(home, "Vào sảnh mỗi ngày để điểm danh."));

		int links = GdxTestSupport.opened.size();
		click(items(home).get(1));
		assertEquals(links + 1, GdxTestSupport.opened.size());
		assertEquals("http://localhost/", GdxTestSupport.opened.get(links));
	}

	static List<Actor> items(HomeScreen home) {
		return GdxTestSupport.find(home.overlayStage.getRoot(), a -> a instanceof ItemPanel);
	}
}
