package dalrivio.coup.gamebaichamnet.screens.tienlen;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.find;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.game.screen.TablePlayScreenTest;
import dalrivio.coup.gamebaichamnet.ui.CounterGroup;

/**
 * The Tiến lên table (game 7) where it differs from the solo one: three opponents at their sides,
 * their cards, counters and plays there, and its own lobby.
 */
public class TienLenScreenTest {

	/** The own player has place 1 of 4: place 2 is on his right, 3 at the top and 0 on his left. */
	static final String LEFT = "{\"id\":900001,\"userName\":\"lan99\",\"money\":7000}";
	static final String RIGHT = "{\"id\":900002,\"userName\":\"hoa\",\"money\":8000}";
	static final String TOP = "{\"id\":900003,\"userName\":\"minh\",\"money\":9000}";

	/** Joins the four-seat table from the Tiến lên lobby and has the hand dealt, the right one to lead. */
	static TienLenScreen dealt() throws Exception {
		TienLenScreen screen = (TienLenScreen) TablePlayScreenTest.join(TienLenLobbyScreen::new, 7, false, LEFT,
				TablePlayScreenTest.ME, RIGHT, TOP);
		feed("{\"mid\":1112,\"tableId\":5,\"firstTurnId\":900002,\"cards\":\"" + TienlenSoloScreenTest.HAND
				+ "\",\"playerCount\":4}");
		render(30, 0.1f);
		return screen;
	}

	/** The count of the card counter shown at this side (1 right, 2 top, 3 left), -1 when none is. */
	static int counted(TienLenScreen screen, int side) {
		for (Actor a : find(screen.mainStage.getRoot(), a -> a instanceof CounterGroup)) {
			if (a.getX() == Card.COUNTERS[side][0] && a.getY() == Card.COUNTERS[side][1]) {
				return ((CounterGroup) a).getCount();
			}
		}
		return -1;
	}

	@Test
	public void theOthersSitAtTheirSidesAndAreDealtAndCountedThere() throws Exception {
		TienLenScreen screen = dealt();
		assertEquals(3, screen.getSeatIndex(900001));
		assertEquals(1, screen.getSeatIndex(900002));
		assertEquals(2, screen.getSeatIndex(900003));
		assertEquals(Card.SEATS[3][0], screen.getPlayerView(900001).getX(), 0);
		assertEquals(Card.SEATS[1][0], screen.getPlayerView(900002).getX(), 0);
		assertTrue(screen.getPlayerView(900002).cards.get(0).getX() > 1400);
		for (int side = 1; side <= 3; side++) {
			assertEquals(13, counted(screen, side));
		}
	}

	@Test
	public void aTapSelectsAnOwnCard() throws Exception {
		dealt();
		Card card = TienlenSoloScreen.mySeat.cards.get(3);
		click(card);
		assertTrue(card.faceUp);
	}

	@Test
	public void aSideSeatPlaysFromItsSideAndTheResultShowsItsHandThere() throws Exception {
		TienLenScreen screen = dealt();
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900002,\"b5\":\"20#33\",\"nextId\":900003}");
		assertTrue(screen.pileCards.get(0).getX() > 1100);
		assertEquals(11, counted(screen, 1));
		assertEquals(13, counted(screen, 3));

		feed("{\"mid\":1114,\"tableId\":5,\"success\":true,\"winnerId\":900003,\"resultType\":0,\"cards\":\"52\","
				+ "\"remainCards\":[{\"userId\":900001,\"cards\":\"21#34\",\"money\":-200}],\"leavers\":[]}");
		render(5, 0.1f);
		for (Actor card : find(screen.mainStage.getRoot(), a -> a instanceof Card && ((Card) a).faceUp)) {
			int key = ((Card) card).getCardIndex();
			assertTrue(key != 21 && key != 34 || card.getX() < 700);
		}
		assertEquals(-1, counted(screen, 1));
		assertEquals(-1, counted(screen, 3));
	}

	@Test
	public void leavingGoesBackToTheTienLenLobby() throws Exception {
		TienLenScreen screen = dealt();
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0}");
		render(3, 0.1f);
		assertEquals(TienLenLobbyScreen.class, screen.game.getScreen().getClass());
	}
}
