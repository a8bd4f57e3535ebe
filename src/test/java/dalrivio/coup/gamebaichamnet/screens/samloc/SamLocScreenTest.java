package dalrivio.coup.gamebaichamnet.screens.samloc;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.count;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.find;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.cardscreen.ResultPanel;
import dalrivio.coup.gamebaichamnet.game.screen.TablePlayScreen;
import dalrivio.coup.gamebaichamnet.game.screen.TablePlayScreenTest;
import dalrivio.coup.gamebaichamnet.ui.CounterGroup;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

/**
 * The Sâm lốc table (game 12) where it differs from the solo one: three opponents at their sides,
 * their cards, counters and plays there, and its own lobby.
 */
public class SamLocScreenTest {

	/** The own player has place 1 of 4: place 2 is on his right, 3 at the top and 0 on his left. */
	static final String LEFT = "{\"id\":900001,\"userName\":\"lan99\",\"money\":7000}";
	static final String RIGHT = "{\"id\":900002,\"userName\":\"hoa\",\"money\":8000}";
	static final String TOP = "{\"id\":900003,\"userName\":\"minh\",\"money\":9000}";

	/** Joins the four-seat table from the Sâm lốc lobby and has the hand dealt. */
	static SamLocScreen dealt() throws Exception {
		SamLocScreen screen = (SamLocScreen) TablePlayScreenTest.join(SamLocLobbyScreen::new, 12, false, LEFT,
				TablePlayScreenTest.ME, RIGHT, TOP);
		feed("{\"mid\":1112,\"tableId\":5,\"firstTurnId\":1001,\"cards\":\"" + TablePlayScreenTest.HAND
				+ "\",\"playerCount\":4}");
		render(25, 0.1f);
		return screen;
	}

	/** The seat of this player on the table. */
	static ResultPanel seat(TablePlayScreen screen, long id) {
		List<Actor> seats = find(screen.mainStage.getRoot(),
				a -> a instanceof ResultPanel && ((ResultPanel) a).userId == id);
		return seats.isEmpty() ? null : (ResultPanel) seats.get(0);
	}

	/** The count of the card counter shown at this side (1 right, 2 top, 3 left), -1 when none is. */
	static int counted(TablePlayScreen screen, int side) {
		for (Actor a : find(screen.mainStage.getRoot(), a -> a instanceof CounterGroup)) {
			if (a.getX() == Card.COUNTERS[side][0] && a.getY() == Card.COUNTERS[side][1]) {
				return ((CounterGroup) a).getCount();
			}
		}
		return -1;
	}

	@Test
	public void theOthersSitAtTheSidesOfTheirPlacesAndComeAndGo() throws Exception {
		SamLocScreen screen = (SamLocScreen) TablePlayScreenTest.join(SamLocLobbyScreen::new, 12, false, LEFT,
				TablePlayScreenTest.ME, RIGHT, TOP);
		assertEquals(3, screen.sideOf(900001));
		assertEquals(1, screen.sideOf(900002));
		assertEquals(2, screen.sideOf(900003));
		assertEquals(Card.SEATS[3][0], seat(screen, 900001).getX(), 0);
		assertEquals(Card.SEATS[1][0], seat(screen, 900002).getX(), 0);
		assertEquals(Card.SEATS[2][1], seat(screen, 900003).getY(), 0);

		// the right one leaves and who sits down next takes his place
		feed("{\"mid\":1103,\"success\":true,\"userId\":900002,\"type\":0,\"ownerId\":0}");
		assertEquals(-1, screen.sideOf(900002));
		feed("{\"mid\":1106,\"success\":true,\"tableId\":5,\"id\":1002,\"userName\":\"minh88\",\"money\":9000}");
		assertEquals(1, screen.sideOf(1002));
		assertEquals(Card.SEATS[1][0], seat(screen, 1002).getX(), 0);
	}

	@Test
	public void everySeatIsDealtItsCardsAndCountsThem() throws Exception {
		SamLocScreen screen = dealt();
		for (long id : new long[] { 900001, 900002, 900003 }) {
			assertEquals(10, seat(screen, id).cardStack.size());
		}
		assertTrue(seat(screen, 900002).cardStack.get(0).getX() > 1400);
		assertTrue(seat(screen, 900001).cardStack.get(0).getX() < 400);
		for (int side = 1; side <= 3; side++) {
			assertEquals(10, counted(screen, side));
		}
	}

	@Test
	public void aSideSeatPlaysFromItsSideAndItsCounterAndMoneyChangeThere() throws Exception {
		SamLocScreen screen = dealt();
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900002,\"b5\":\"\",\"nextId\":900002,\"newRound\":true}");
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900002,\"b5\":\"4#17\",\"nextId\":900003}");
		// on its way from the right seat to the pile
		assertTrue(screen.droppedCards.get(0).getX() > 1100);
		assertEquals(8, counted(screen, 1));
		assertEquals(10, counted(screen, 2));

		// the top one is down to one card
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900003,\"b5\":\"6#19#32#7#20#33#8#21#34\","
				+ "\"nextId\":900001}");
		assertTrue(seat(screen, 900003).baoMot.isVisible());

		// the left one cuts the right one: the money moves between those two seats
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900001,\"b5\":\"11#24#37#50\",\"nextId\":1001,"
				+ "\"e0\":1000,\"loserId\":900002,\"winnerId\":900001,\"count\":4}");
		assertEquals(7000, seat(screen, 900002).coins);
		assertEquals(8000, seat(screen, 900001).coins);
		assertEquals(2, count(screen.mainStage.getRoot(), ScoreDisplay.class));
	}

	@Test
	public void theResultShowsTheHandsLeftAtTheirSidesAndHidesTheCounters() throws Exception {
		SamLocScreen screen = dealt();
		feed("{\"mid\":1114,\"tableId\":5,\"success\":true,\"winnerId\":1001,\"resultType\":0,\"cards\":\"13\","
				+ "\"remainCards\":[{\"userId\":1001,\"cards\":\"\",\"money\":600},"
				+ "{\"userId\":900001,\"cards\":\"4#17\",\"money\":-200},{\"userId\":900002,\"cards\":\"6#19\",\"money\":-200},"
				+ "{\"userId\":900003,\"cards\":\"7#20\",\"money\":-200}],\"leavers\":[]}");
		render(5, 0.1f);
		List<Actor> shown = find(screen.mainStage.getRoot(), a -> a instanceof Card && ((Card) a).faceUp);
		for (Actor card : shown) {
			int key = ((Card) card).getCardIndex();
			assertTrue(key != 4 && key != 17 || card.getX() < 700);
			assertTrue(key != 6 && key != 19 || card.getX() > 1300);
			assertTrue(key != 7 && key != 20 || card.getY() > 650);
		}
		assertEquals(7, shown.size());
		assertEquals(4, count(screen.mainStage.getRoot(), ScoreDisplay.class));
		assertEquals(-1, counted(screen, 1));
		assertEquals(-1, counted(screen, 3));
	}

	@Test
	public void leavingGoesBackToTheSamLocLobby() throws Exception {
		SamLocScreen screen = dealt();
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0}");
		render(3, 0.1f);
		assertEquals(SamLocLobbyScreen.class, screen.game.getScreen().getClass());
	}
}
