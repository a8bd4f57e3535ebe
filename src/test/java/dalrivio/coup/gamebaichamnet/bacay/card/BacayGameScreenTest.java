package dalrivio.coup.gamebaichamnet.bacay.card;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.count;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.find;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.fire;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.shows;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.tap;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.ChatBubble;
import dalrivio.coup.gamebaichamnet.ui.StatsPanel;

/** The Ba Cây table (game 1), joined from its lobby and fed the server's messages. */
public class BacayGameScreenTest {

	static final String ME = "{\"id\":1001,\"userName\":\"toi\",\"money\":50000}";
	static final String LAN = "{\"id\":900001,\"userName\":\"lan99\",\"money\":7000}";
	static final String MINH = "{\"id\":900002,\"userName\":\"minh88\",\"money\":8000}";

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	GdxTestSupport.Peer connect() throws Exception {
		server = new GdxTestSupport.Peer();
		assertTrue(NetworkClient.connect());
		return server;
	}

	/** Opens the Ba Cây lobby and joins a table of these players (the own one owns it). */
	static BacayGameScreen join(String... players) throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.signIn(1001, "toi", 50000);
		Menu.GameState.currentGameId = 1;
		game.changeScreen(new BacayBoardScreen(game));
		render(12, 0.1f);
		feed("{\"mid\":1105,\"success\":true,\"gameId\":1,\"level\":1,\"gameType\":1,\"roomId\":7,\"tableId\":7,\"stake\":100,"
				+ "\"timeLimit\":20,\"bankerId\":1001,\"playerInfos\":[" + String.join(",", players) + "]}");
		render(12, 0.1f);
		return (BacayGameScreen) game.getScreen();
	}

	/** Joined with two bots, the bet phase running. */
	static BacayGameScreen betting() throws Exception {
		BacayGameScreen screen = join(ME, LAN, MINH);
		feed("{\"mid\":1108,\"success\":true,\"count\":12}");
		return screen;
	}

	/** The bet phase over: three cards each, the own ones 1, 12 and 23. */
	static BacayGameScreen dealt() throws Exception {
		BacayGameScreen screen = betting();
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":0,\"cards\":\"1#12#23\",\"playerCount\":3}");
		render(15, 0.1f);
		return screen;
	}

	/** The visible actor in the group showing the skin drawable of this name. */
	static Actor showing(Group group, String drawable) {
		List<Actor> found = find(group,
				a -> a instanceof Image && ((Image) a).getDrawable() == Assets.SkinHolder.skin.getDrawable(drawable));
		return found.isEmpty() ? null : found.get(0);
	}

	/** The visible button (a group) in the group that shows this text. */
	static Actor labelled(Group group, String text) {
		List<Actor> found = find(group, a -> a instanceof Group && texts((Group) a).contains(text));
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	static int inviteSlots(BacayGameScreen screen) {
		return find(screen.mainStage.getRoot(), a -> a instanceof CardGame && ((CardGame) a).isInviteSlot).size();
	}

	@Test
	public void sitsDownSeesOthersComeAndGoAndTheOwnerStartsTheHand() throws Exception {
		connect();
		BacayGameScreen screen = join(ME, LAN, MINH);
		assertEquals(GamePhase.STATE_WAIT_READY, BacayGameScreen.state);
		assertEquals(0, screen.mySeat.seatPosition);
		assertTrue(shows(screen.mySeat, "icon-game-owner"));
		assertEquals(1, screen.findPieceActor(900001).seatPosition);
		assertEquals(2, screen.findPieceActor(900002).seatPosition);
		assertEquals(3, inviteSlots(screen));

		feed("{\"mid\":1106,\"success\":true,\"tableId\":7,\"id\":900003,\"userName\":\"hoa\",\"money\":9000}");
		assertEquals(3, screen.findPieceActor(900003).seatPosition);
		assertEquals(2, inviteSlots(screen));
		feed("{\"mid\":1103,\"success\":true,\"userId\":900001,\"type\":0,\"ownerId\":0}");
		assertNull(screen.findPieceActor(900001));
		assertEquals(3, inviteSlots(screen));

		// the countdown is the bet phase; its owner deals at once with the turn timer's button
		feed("{\"mid\":1110,\"playerId\":900002}", "{\"mid\":1108,\"success\":true,\"count\":12}");
		assertTrue(Menu.GameState.currentTable.findPlayer(900002).isReady);
		assertEquals(GamePhase.STATE_BET, BacayGameScreen.state);
		render(12, 0.1f);
		click(labelled(screen.mainStage.getRoot(), Assets.getString("ig-bgd")));
		Message start = server.read(1108);
		assertEquals(1001, start.getLong("g21"));
	}

	@Test
	public void theSeatsCountRoundFromTheOwnOne() throws Exception {
		BacayGameScreen screen = join(LAN, MINH, ME);
		assertEquals(0, screen.mySeat.seatPosition);
		assertEquals(4, screen.findPieceActor(900001).seatPosition);
		assertEquals(5, screen.findPieceActor(900002).seatPosition);
		// the owner leaves: the ownership passes on
		feed("{\"mid\":1103,\"success\":true,\"userId\":900002,\"type\":0,\"ownerId\":900001}");
		assertEquals(900001, Menu.GameState.currentTable.ownerId);
		assertTrue(shows(screen.findPieceActor(900001), "icon-game-owner"));
	}

	@Test
	public void betsDatBienAndKeByTheirPhasesShownOnTheSeats() throws Exception {
		connect();
		BacayGameScreen screen = betting();
		CardGame me = screen.mySeat;
		CardGame lan = screen.findPieceActor(900001);

		// đặt x3 on the own seat
		click(me.bets.playButton);
		click(showing(me.bets, "bacay-x3"));
		Message dat = server.read(1104);
		assertEquals(2, dat.getInt("a0"));
		assertEquals(3, dat.getLong("e0"));
		assertEquals(1001, dat.getLong("g21"));
		feed("{\"mid\":1104,\"success\":true,\"tableId\":7,\"playerId\":1001,\"move\":2,\"targetId\":0,\"e0\":3}");
		assertEquals(3, me.getBetLimit());
		assertNotNull(showing(me.bets, "bacay-x3"));

		// biên x2 with lan99, then the other one's offer, which can't be changed from here
		click(lan.bets.changeButton);
		click(showing(lan.bets, "bacay-x2"));
		Message bien = server.read(1104);
		assertEquals(3, bien.getInt("a0"));
		assertEquals(900001, bien.getLong("g21"));
		feed("{\"mid\":1104,\"success\":true,\"tableId\":7,\"playerId\":1001,\"move\":3,\"targetId\":900001,\"e0\":2}");
		assertTrue(lan.bets.cancelButton.isVisible());
		assertNotNull(showing(lan.bets, "bacay-x2"));
		CardGame minh = screen.findPieceActor(900002);
		feed("{\"mid\":1104,\"success\":true,\"tableId\":7,\"playerId\":900002,\"move\":3,\"targetId\":1001,\"e0\":1}");
		assertTrue(minh.bets.changeDisabledButton.isVisible());
		// the offer taken back: the change button again, without the disabled one over it
		feed("{\"mid\":1104,\"success\":true,\"tableId\":7,\"playerId\":900002,\"move\":3,\"targetId\":1001,\"e0\":0}");
		assertTrue(minh.bets.changeButton.isVisible());
		assertFalse(minh.bets.changeDisabledButton.isVisible());
		feed("{\"mid\":1104,\"success\":false,\"tableId\":7,\"errorMessage\":\"Bạn không đủ tiền để đặt mức này\"}");
		assertTrue(texts(screen.overlayStage.getRoot()).contains("Bạn không đủ tiền để đặt mức này"));

		// the deal closes the bets; kê offers what is left up to x5
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":0,\"cards\":\"1#12#23\",\"playerCount\":3}");
		render(15, 0.1f);
		assertEquals(GamePhase.STATE_FLIP, BacayGameScreen.state);
		assertTrue(lan.bets.changeDisabledButton.isVisible());
		click(me.bets.showButton);
		assertNotNull(showing(me.bets, "bacay-x2"));
		assertNull(showing(me.bets, "bacay-x3"));
		click(showing(me.bets, "bacay-x1"));
		Message ke = server.read(1104);
		assertEquals(5, ke.getInt("a0"));
		assertEquals(1, ke.getLong("e0"));
		feed("{\"mid\":1104,\"success\":true,\"tableId\":7,\"playerId\":1001,\"move\":5,\"targetId\":0,\"e0\":1}");
		assertEquals(4, me.getBetLimit());
	}

	@Test
	public void theKeRowTakesItsTapsOverTheOwnCards() throws Exception {
		connect();
		BacayGameScreen screen = dealt();
		tap(screen.mySeat.bets.showButton);
		tap(showing(screen.mySeat.bets, "bacay-x1"));
		assertEquals(5, server.read(1104).getInt("a0"));
	}

	@Test
	public void dealsThreeEachAndTheOwnCardsAreSeenByDraggingTheirCoversOff() throws Exception {
		BacayGameScreen screen = dealt();
		assertEquals(3, screen.mySeat.cards.size());
		assertEquals(3, screen.findPieceActor(900002).cards.size());
		// card 12 is the second of the second suit: image 13 + 2
		assertTrue(shows(screen.mySeat.cards.get(1), "card_15"));
		assertEquals(3, screen.covers.size());

		// a drag of more than a fifth of the cover takes it off
		BacayCard cover = screen.covers.get(0);
		float x = cover.getX() + 107, y = cover.getY() + 140;
		fire(cover, InputEvent.Type.touchDown, x, y);
		for (int step = 1; step <= 5; step++) {
			fire(cover, InputEvent.Type.touchDragged, x, y + 20 * step);
		}
		fire(cover, InputEvent.Type.touchUp, x, y + 100);
		render(8, 0.1f);
		assertNull(cover.getStage());

		// a short one puts it back; a tap raises the card under it
		BacayCard second = screen.covers.get(1);
		float sx = second.getX(), sy = second.getY();
		fire(second, InputEvent.Type.touchDown, sx + 107, sy + 140);
		fire(second, InputEvent.Type.touchDragged, sx + 107, sy + 160);
		fire(second, InputEvent.Type.touchUp, sx + 107, sy + 160);
		render(5, 0.1f);
		assertNotNull(second.getStage());
		assertEquals(sy, second.getY(), 0.5f);
		click(screen.covers.get(2));
		assertTrue(screen.mySeat.cards.get(2).raised);
	}

	@Test
	public void theResultShowsEveryHandItsPointsAndMoneyThenANewHandClearsIt() throws Exception {
		BacayGameScreen screen = dealt();
		feed("{\"mid\":1114,\"success\":true,\"tableId\":7,\"winnerId\":900001,\"resultType\":0,"
				+ "\"remainCards\":[{\"userId\":1001,\"cards\":\"1#12#23\",\"money\":-300},"
				+ "{\"userId\":900001,\"cards\":\"5#15#26\",\"money\":500},{\"userId\":900002,\"cards\":\"2#3#4\",\"money\":-200}],"
				+ "\"scores\":[{\"userId\":1001,\"score\":6},{\"userId\":900001,\"score\":7},{\"userId\":900002,\"score\":9}],"
				+ "\"moneys\":[{\"userId\":1001,\"money\":49700},{\"userId\":900001,\"money\":7500},{\"userId\":900002,\"money\":7800}]}");
		CardGame lan = screen.findPieceActor(900001);
		assertEquals(GamePhase.STATE_END, BacayGameScreen.state);
		assertTrue(texts(screen.mySeat).contains("6 \u0111i\u1ec3m"));
		assertTrue(texts(lan).contains("7 \u0111i\u1ec3m"));
		assertTrue(shows(lan.cards.get(1), "card_18"));
		assertEquals(49700, Menu.GameState.currentUser.gold);
		assertEquals(7500, lan.coins);
		assertEquals(0, screen.covers.size());
		List<Actor> stats = find(screen.mainStage.getRoot(), a -> a instanceof StatsPanel);
		assertEquals(1, stats.size());
		// one list of rows: each record's rebuild takes the old one away
		assertEquals(1, find((Group) stats.get(0), a -> a instanceof ScrollPane).size());

		feed("{\"mid\":1108,\"success\":true,\"count\":12}");
		assertEquals(0, count(screen.mainStage.getRoot(), BacayCard.class));
		assertFalse(texts(lan).contains("7 \u0111i\u1ec3m"));
		assertEquals(GamePhase.STATE_BET, BacayGameScreen.state);
	}

	@Test
	public void registersAndCancelsLeavingChatsAndLeavesForTheLobby() throws Exception {
		connect();
		BacayGameScreen screen = betting();
		screen.toggleChatPanel();
		click(labelled(screen.chatPanel, Assets.getString("ig-dkt")));
		assertEquals(1, server.read(1103).getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":true}");
		assertTrue(Menu.GameState.leaveRegistered);
		assertTrue(shows(screen.mySeat, "register-out-game"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":false}");
		assertFalse(Menu.GameState.leaveRegistered);

		click(screen.mySeat.messageButton);
		screen.moveHandler.sendMessage("xin chao");
		Message chat = server.read(1300);
		assertEquals("xin chao", chat.getString("d14"));
		assertEquals(0, chat.getInt("g20"));
		feed("{\"mid\":1300,\"l21\":1,\"g20\":0,\"d14\":\"xin chao\",\"senderName\":\"toi\",\"userId\":1001,\"status\":1}");
		assertEquals(1, count(screen.mySeat, ChatBubble.class));

		screen.toggleChatPanel();
		click(labelled(screen.chatPanel, Assets.getString("ig-tn")));
		assertEquals(0, server.read(1103).getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0}");
		render(5, 0.1f);
		assertEquals(BacayBoardScreen.class, GdxTestSupport.game().getScreen().getClass());
	}
}
