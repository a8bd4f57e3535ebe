package dalrivio.coup.gamebaichamnet.game.board;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.shows;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.table2.CardActor;
import dalrivio.coup.gamebaichamnet.table2.SeatView;
import dalrivio.coup.gamebaichamnet.table2.TableScreen;
import dalrivio.coup.gamebaichamnet.table2.XitoBoardScreen;
import dalrivio.coup.gamebaichamnet.table2.XitoState;
import dalrivio.coup.gamebaichamnet.ui.ChatBubble;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

/** The Xì Tố table (game 2), joined from its lobby and fed the server's messages. */
public class XitoTableTest {

	static final String BOT = "{\"id\":900001,\"userName\":\"lan99\",\"money\":7000}";
	/** The cards are face up and the bot bets first: the first betting round. */
	static final String REVEAL = "{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":0,\"newRound\":true,"
			+ "\"deals\":[{\"userId\":1001,\"cards\":\"20\"},{\"userId\":900001,\"cards\":\"33\"}],\"pot\":200,"
			+ "\"nextId\":1001,\"callAmount\":0,\"minRaise\":100}";

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	/**
	 * Signs in as player 1001, opens the game's lobby and sits at table 7 (bet 100, owned by
	 * 1001) with the others; the lobby opens the table.
	 */
	static BaseGameScreen<?> join(int gameId, dalrivio.coup.gamebaichamnet.game.board.TableScreen lobby, String... others)
			throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.signIn(1001, "toi", 50000);
		Menu.GameState.currentGameId = gameId;
		game.changeScreen(lobby);
		render(12, 0.1f);
		String players = "{\"id\":1001,\"userName\":\"toi\",\"money\":50000}";
		for (String other : others) {
			players += "," + other;
		}
		feed("{\"mid\":1105,\"success\":true,\"gameId\":" + gameId + ",\"level\":" + gameId + ",\"roomId\":7,\"tableId\":7,"
				+ "\"minBet\":100,\"stake\":100,\"bankerId\":1001,\"playerCount\":" + (1 + others.length)
				+ ",\"playerInfos\":[" + players + "]}");
		render(12, 0.1f);
		return (BaseGameScreen<?>) game.getScreen();
	}

	static TableScreen dealt() throws Exception {
		TableScreen screen = (TableScreen) join(2, new XitoBoardScreen(GdxTestSupport.game()), BOT);
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":0,\"cards\":\"5#20\",\"playerCount\":2}");
		render(5, 0.1f);
		return screen;
	}

	GdxTestSupport.Peer connect() throws Exception {
		server = new GdxTestSupport.Peer();
		assertTrue(NetworkClient.connect());
		return server;
	}

	/** The first actor under the group with a listener of this class name (e.g. a table's button). */
	static Actor listening(Group group, String listener) {
		for (Actor actor : group.getChildren()) {
			for (EventListener l : actor.getListeners()) {
				if (l.getClass().getSimpleName().equals(listener)) {
					return actor;
				}
			}
			if (actor instanceof Group && listening((Group) actor, listener) != null) {
				return listening((Group) actor, listener);
			}
		}
		return null;
	}

	/** The first actor under the group showing this text, e.g. a slider button. */
	static Actor labelled(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Group && texts((Group) actor).contains(text)) {
				return actor;
			}
		}
		return null;
	}

	static int count(Group group, Class<?> type) {
		int n = 0;
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				n++;
			}
		}
		return n;
	}

	static List<Integer> ids(List<CardActor> cards) {
		List<Integer> ids = new ArrayList<Integer>();
		for (CardActor card : cards) {
			ids.add(card.getCardIndex());
		}
		return ids;
	}

	@Test
	public void sitsSeesOthersComeAndGoAndGetsTheFirstTwoCards() throws Exception {
		TableScreen screen = (TableScreen) join(2, new XitoBoardScreen(GdxTestSupport.game()), BOT);
		assertEquals(2, screen.seats.size());
		assertEquals(5, count(screen.mainStage.getRoot(), SeatView.class));
		assertEquals(0, screen.mySeat.seatPosition);
		assertTrue(shows(screen.mySeat, "icon-game-owner"));
		assertEquals("lan99", screen.findPieceActor(900001).nickname);

		feed("{\"mid\":1106,\"success\":true,\"tableId\":7,\"id\":900002,\"userName\":\"minh88\",\"money\":9000}");
		assertEquals(3, screen.seats.size());
		feed("{\"mid\":1103,\"success\":true,\"userId\":900002,\"type\":0,\"ownerId\":0}");
		assertEquals(2, screen.seats.size());
		assertEquals(5, count(screen.mainStage.getRoot(), SeatView.class));

		// the countdown to the deal, then two cards each: the own face up
		feed("{\"mid\":1108,\"success\":true,\"count\":5}");
		assertTrue(screen.turnTimer.isVisible());
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":0,\"cards\":\"5#20\",\"playerCount\":2}");
		assertFalse(screen.turnTimer.isVisible());
		assertEquals(List.of(5, 20), ids(screen.mySeat.cards));
		assertEquals(List.of(0, 0), ids(screen.findPieceActor(900001).cards));
		assertEquals(XitoState.STATE_DEAL, TableScreen.state);
		assertFalse(TableScreen.instance.gameOver);
	}

	@Test
	public void choosingTheSecondCardShowsItAndTellsTheServer() throws Exception {
		TableScreen screen = dealt();
		GdxTestSupport.Peer peer = connect();
		click(screen.mySeat.cards.get(1));
		Message request = peer.read();
		assertEquals(1104, request.getInt("mid"));
		assertEquals(20, request.getInt("b4"));
		assertTrue(request.getBoolean("c20"));
		assertEquals(XitoState.STATE_WAIT_END, TableScreen.state);

		// everybody's shown card goes face up: the bot's in place of its second back
		feed(REVEAL);
		assertEquals(List.of(5, 20), ids(screen.mySeat.cards));
		assertEquals(List.of(0, 33), ids(screen.findPieceActor(900001).cards));
	}

	@Test
	public void aShownCardTheServerChoseIsMovedToItsPlace() throws Exception {
		TableScreen screen = dealt();
		// no choice made in time: the server shows the first card
		feed(REVEAL.replace("\"cards\":\"20\"", "\"cards\":\"5\""));
		assertEquals(List.of(20, 5), ids(screen.mySeat.cards));
	}

	@Test
	public void betsInTurnWithTheButtonsAndTheSliderAndANewCardEachRound() throws Exception {
		TableScreen screen = dealt();
		feed(REVEAL);
		assertTrue(screen.firstActionButton.isVisible());
		assertEquals("Xem", screen.firstActionButton.getButton().getLabel().getText().toString());
		assertFalse(screen.timerButton.isVisible());

		// raise: "Tố" opens the slider, 1/2 of the pot, then the timer button bets it
		GdxTestSupport.Peer peer = connect();
		click(screen.secondActionButton.getButton());
		assertTrue(screen.raisePanel.isVisible());
		assertTrue(screen.timerButton.isVisible());
		click(labelled(screen.raisePanel, "1/2"));
		assertEquals("100", screen.timerButton.getButton().getLabel().getText().toString());
		click(screen.timerButton.getButton());
		render(5, 0.05f);
		Message raise = peer.read();
		assertEquals(1104, raise.getInt("mid"));
		assertEquals(TableScreen.RAISE, raise.getInt("b4"));
		assertEquals(100, raise.getLong("i4"));
		assertFalse(screen.firstActionButton.isVisible());

		// the bot raises back: its badge, bet and money, the pot; the own turn with the call
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900001,\"action\":\"2\",\"amount\":200,\"bet\":200,"
				+ "\"money\":6700,\"pot\":500,\"nextId\":1001,\"callAmount\":100,\"minRaise\":100}");
		SeatView bot = screen.findPieceActor(900001);
		assertTrue(shows(bot, "db-xito-to"));
		assertEquals(200, bot.countdown.value);
		assertEquals(6700, bot.coins);
		assertEquals(500, screen.potBadge.value);
		assertEquals("Theo 100", screen.firstActionButton.getButton().getLabel().getText().toString());
		click(screen.firstActionButton.getButton());
		Message call = peer.read();
		assertEquals(TableScreen.CALL, call.getInt("b4"));
		assertEquals(100, call.getLong("i4"));

		// the next round: a third card each, the bets cleared
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":0,\"newRound\":true,\"deals\":[{\"userId\":1001,"
				+ "\"cards\":\"7\"},{\"userId\":900001,\"cards\":\"45\"}],\"pot\":600,\"nextId\":900001,\"callAmount\":0}");
		assertEquals(List.of(5, 20, 7), ids(screen.mySeat.cards));
		assertEquals(List.of(0, 33, 45), ids(bot.cards));
		assertFalse(bot.countdown.isVisible());
		assertFalse(screen.firstActionButton.isVisible());

		// the bot checks; the own fold turns the own cards down
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900001,\"action\":\"1\",\"bet\":0,\"money\":6700,"
				+ "\"pot\":600,\"nextId\":1001,\"callAmount\":0,\"minRaise\":100}");
		click(screen.thirdActionButton.getButton());
		assertEquals(TableScreen.FOLD, peer.read().getInt("b4"));
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":1001,\"action\":\"4\",\"bet\":0,\"money\":49700,"
				+ "\"pot\":600,\"nextId\":0}");
		assertTrue(screen.mySeat.upBadge.isVisible());
		// the fold badge is on the seat, so it is drawn
		assertTrue(screen.mySeat.bobaiBadge.isVisible());
		assertEquals(screen.mySeat, screen.mySeat.bobaiBadge.getParent());
		assertTrue(TableScreen.instance.gameOver);
	}

	@Test
	public void theResultShowsTheHandsTheirTypesAndTheMoneyThenANewHand() throws Exception {
		TableScreen screen = dealt();
		feed(REVEAL);
		feed("{\"mid\":1114,\"tableId\":7,\"success\":true,\"winnerId\":900001,\"resultType\":55,"
				+ "\"moneys\":[{\"userId\":1001,\"money\":49800},{\"userId\":900001,\"money\":7300}],"
				+ "\"remainCards\":[{\"userId\":1001,\"cards\":\"5#20#7#9#11\",\"money\":-200},"
				+ "{\"userId\":900001,\"cards\":\"33#46#45#8#21\",\"money\":300}],"
				+ "\"scores\":[{\"userId\":1001,\"score\":53},{\"userId\":900001,\"score\":55}]}");
		SeatView bot = screen.findPieceActor(900001);
		assertEquals(List.of(33, 46, 45, 8, 21), ids(bot.cards));
		assertTrue(bot.xamEffect.isVisible());
		assertTrue(screen.mySeat.doiEffect.isVisible());
		assertEquals(49800, screen.mySeat.coins);
		assertEquals(49800, Menu.GameState.currentUser.gold);
		assertEquals(2, count(screen.mainStage.getRoot(), ScoreDisplay.class));
		assertEquals(XitoState.STATE_END, TableScreen.state);
		assertTrue(TableScreen.instance.gameOver);

		// the next hand takes the last one's cards away
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":0,\"cards\":\"1#2\",\"playerCount\":2}");
		assertEquals(4, count(screen.mainStage.getRoot(), CardActor.class));
		assertEquals(List.of(1, 2), ids(screen.mySeat.cards));
	}

	@Test
	public void chatsAtTheTableRegistersToLeaveAndLeavesToTheLobby() throws Exception {
		TableScreen screen = (TableScreen) join(2, new XitoBoardScreen(GdxTestSupport.game()), BOT);
		GdxTestSupport.Peer peer = connect();
		click(listening(screen.overlayStage.getRoot(), "CloseClickListener"));
		render(3, 0.05f);
		assertEquals(1, count(screen.mainStage.getRoot(), Window.class) + count(screen.overlayStage.getRoot(), Window.class));
		feed("{\"mid\":1300,\"l21\":2,\"g20\":0,\"d14\":\"chao ca nha\",\"senderName\":\"lan99\",\"userId\":900001,\"status\":1}");
		assertEquals(1, count(screen.findPieceActor(900001), ChatBubble.class));

		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":true}");
		assertTrue(Menu.GameState.leaveRegistered);
		assertTrue(shows(screen.mySeat, "register-out-game"));

		// the leave button of the table menu, then the server's answer
		screen.toggleChatPanel();
		click(listening(screen.chatPanel, "MenuOptionListener"));
		Message leave = peer.read();
		assertEquals(1103, leave.getInt("mid"));
		assertEquals(0, leave.getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0,\"ownerId\":0}");
		render(5, 0.1f);
		assertEquals(XitoBoardScreen.class, GdxTestSupport.game().getScreen().getClass());
	}

}
