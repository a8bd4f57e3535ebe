package dalrivio.coup.gamebaichamnet.game.board;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static dalrivio.coup.gamebaichamnet.game.board.XitoTableTest.count;
import static dalrivio.coup.gamebaichamnet.game.board.XitoTableTest.join;
import static dalrivio.coup.gamebaichamnet.game.board.XitoTableTest.labelled;
import static dalrivio.coup.gamebaichamnet.game.board.XitoTableTest.listening;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerLobbyScreen;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;
import dalrivio.coup.gamebaichamnet.table.Card;
import dalrivio.coup.gamebaichamnet.table.GameState;
import dalrivio.coup.gamebaichamnet.table.PlayerPanel;
import dalrivio.coup.gamebaichamnet.ui.ChatBubble;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

/** The Poker table (game 3), joined from its lobby and fed the server's messages. */
public class PokerTableTest {

	static final String BOTS = "{\"id\":900001,\"userName\":\"lan99\",\"money\":7000},"
			+ "{\"id\":900002,\"userName\":\"minh88\",\"money\":9000}";
	/** The bots are dealer and small blind, the own seat the big blind (100); the dealer bets. */
	static final String BLINDS = "{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":0,\"newRound\":true,"
			+ "\"dealerId\":900001,\"smallBlindId\":900002,\"bigBlindId\":1001,\"blind\":100,\"pot\":150,"
			+ "\"nextId\":900001,\"callAmount\":100,\"minRaise\":100}";

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	static PokerScreen dealt() throws Exception {
		PokerScreen screen = (PokerScreen) join(3, new PokerLobbyScreen(GdxTestSupport.game()), BOTS);
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":900001,\"cards\":\"13#26\",\"playerCount\":3}", BLINDS);
		render(5, 0.1f);
		return screen;
	}

	GdxTestSupport.Peer connect() throws Exception {
		server = new GdxTestSupport.Peer();
		assertTrue(NetworkClient.connect());
		return server;
	}

	static List<Integer> ids(List<Card> cards) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Card card : cards) {
			ids.add(card.cardIndex);
		}
		return ids;
	}

	@Test
	public void sitsSeesTheBlindsTheDealAndTheBoardAsTheRoundsGo() throws Exception {
		PokerScreen screen = dealt();
		assertEquals(7, count(screen.mainStage.getRoot(), PlayerPanel.class));
		assertEquals(PokerScreen.class, GdxTestSupport.game().getScreen().getClass());
		PlayerPanel dealer = screen.findPieceActor(900001), small = screen.findPieceActor(900002);
		assertTrue(dealer.dealerIcon.isVisible());
		assertTrue(small.smallBlindIcon.isVisible());
		assertTrue(screen.mySeat.bigBlindIcon.isVisible());
		assertEquals(50000 - 100, screen.mySeat.coins);
		assertEquals(9000 - 50, small.coins);
		assertEquals(150, screen.potBadge.value);
		assertEquals(List.of(13, 26), ids(screen.mySeat.cards));
		assertEquals(List.of(0, 0), ids(dealer.cards));
		assertEquals(GameState.STATE_DEAL, PokerScreen.state);

		// the flop, then the turn, on the board
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":0,\"newRound\":true,\"cards\":\"1#2#3\",\"pot\":300,"
				+ "\"nextId\":900002}");
		assertEquals(2 + 2 + 2 + 3, count(screen.mainStage.getRoot(), Card.class));
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":0,\"newRound\":true,\"cards\":\"4\",\"pot\":300,"
				+ "\"nextId\":900002}");
		assertEquals(2 + 2 + 2 + 4, count(screen.mainStage.getRoot(), Card.class));
	}

	@Test
	public void betsWithTheFourButtonsTheSliderAndTheActionButton() throws Exception {
		PokerScreen screen = dealt();
		assertFalse(screen.firstPanel.isVisible());
		// the dealer folds, the small blind calls: badges, bets and the pot per seat
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900001,\"action\":\"4\",\"bet\":0,\"money\":7000,"
				+ "\"pot\":150,\"nextId\":900002,\"callAmount\":50,\"minRaise\":100}",
				"{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900002,\"action\":\"1\",\"amount\":50,\"bet\":100,"
						+ "\"money\":8900,\"pot\":200,\"nextId\":1001,\"callAmount\":0,\"minRaise\":100}");
		PlayerPanel dealer = screen.findPieceActor(900001), small = screen.findPieceActor(900002);
		assertTrue(dealer.folded);
		assertTrue(dealer.foldIcon.isVisible());
		assertTrue(small.callIcon.isVisible());
		assertEquals(200, screen.potBadge.value);
		assertTrue(texts(small).contains("100"));

		// the own turn: fold, check, raise and all-in; the raise opens the slider
		assertTrue(screen.firstPanel.isVisible() && screen.fourthPanel.isVisible());
		assertEquals("Xem", screen.secondPanel.getButton().getLabel().getText().toString());
		GdxTestSupport.Peer peer = connect();
		click(screen.thirdPanel.getButton());
		assertTrue(screen.actionButton.isVisible());
		click(labelled(screen.raisePanel, "3/4"));
		assertEquals("150", screen.thirdPanel.getButton().getLabel().getText().toString());
		click(screen.actionButton);
		Message raise = peer.read();
		assertEquals(1104, raise.getInt("mid"));
		assertEquals(PokerScreen.RAISE, raise.getInt("b4"));
		assertEquals(150, raise.getLong("i4"));
		assertFalse(screen.firstPanel.isVisible());

		// the next turns: call, all-in, fold
		String turn = "{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900002,\"action\":\"2\",\"bet\":400,"
				+ "\"money\":8600,\"pot\":650,\"nextId\":1001,\"callAmount\":250,\"minRaise\":100}";
		feed(turn);
		assertEquals("Theo 250", screen.secondPanel.getButton().getLabel().getText().toString());
		click(screen.secondPanel.getButton());
		assertEquals(PokerScreen.CALL, peer.read().getInt("b4"));
		feed(turn);
		click(screen.fourthPanel.getButton());
		Message allIn = peer.read();
		assertEquals(PokerScreen.ALL_IN, allIn.getInt("b4"));
		assertEquals(screen.mySeat.coins, allIn.getLong("i4"));
		feed(turn);
		click(screen.firstPanel.getButton());
		assertEquals(PokerScreen.FOLD, peer.read().getInt("b4"));
	}

	@Test
	public void theRaiseOfTheSliderIsACallUpToTheCallAndAllInAtTheOwnMoney() throws Exception {
		PokerScreen screen = dealt();
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900001,\"action\":\"2\",\"bet\":300,\"money\":6700,"
				+ "\"pot\":450,\"nextId\":1001,\"callAmount\":200,\"minRaise\":100}");
		GdxTestSupport.Peer peer = connect();
		click(screen.thirdPanel.getButton());
		click(labelled(screen.raisePanel, "MIN"));
		click(screen.actionButton);
		Message call = peer.read();
		assertEquals(PokerScreen.CALL, call.getInt("b4"));
		assertEquals(200, call.getLong("i4"));

		screen.mySeat.coins = 300;
		feed("{\"mid\":1104,\"tableId\":7,\"success\":true,\"playerId\":900002,\"action\":\"1\",\"bet\":300,\"money\":8700,"
				+ "\"pot\":750,\"nextId\":1001,\"callAmount\":100,\"minRaise\":100}");
		click(screen.thirdPanel.getButton());
		// the slider dragged to its end: all the own money
		screen.raisePanel.nudgeSlider(600, 1);
		click(screen.actionButton);
		Message allIn = peer.read();
		assertEquals(PokerScreen.ALL_IN, allIn.getInt("b4"));
		assertEquals(300, allIn.getLong("i4"));
	}

	@Test
	public void theShowdownShowsTheHandsTheirTypesAndTheWinnings() throws Exception {
		PokerScreen screen = dealt();
		feed("{\"mid\":1114,\"tableId\":7,\"success\":true,\"winnerId\":1001,\"resultType\":58,"
				+ "\"moneys\":[{\"userId\":1001,\"money\":50250},{\"userId\":900001,\"money\":6900},{\"userId\":900002,\"money\":8850}],"
				+ "\"remainCards\":[{\"userId\":1001,\"cards\":\"13#26\",\"money\":250},"
				+ "{\"userId\":900001,\"cards\":\"40#41\",\"money\":-100},{\"userId\":900002,\"money\":-150}],"
				+ "\"scores\":[{\"userId\":1001,\"score\":58},{\"userId\":900001,\"score\":53}]}");
		PlayerPanel dealer = screen.findPieceActor(900001);
		assertEquals(List.of(40, 41), ids(dealer.cards));
		assertTrue(screen.mySeat.fullHouseEffect.isVisible());
		assertTrue(dealer.pairEffect2.isVisible());
		assertEquals(3, count(screen.mainStage.getRoot(), ScoreDisplay.class));
		assertEquals(50250, screen.mySeat.coins);
		assertEquals(50250, Menu.GameState.currentUser.gold);
		assertTrue(screen.gameOver);
		assertEquals(GameState.STATE_END, PokerScreen.state);

		// a new hand: the markers and the cards of the last one go
		feed("{\"mid\":1112,\"tableId\":7,\"firstTurnId\":900002,\"cards\":\"7#8\",\"playerCount\":3}");
		assertFalse(dealer.dealerIcon.isVisible());
		assertEquals(6, count(screen.mainStage.getRoot(), Card.class));
	}

	@Test
	public void chatsAtTheTableRegistersToLeaveAndLeavesToTheLobby() throws Exception {
		// a leave registered at the last table does not carry over
		Menu.GameState.leaveRegistered = true;
		PokerScreen screen = (PokerScreen) join(3, new PokerLobbyScreen(GdxTestSupport.game()), BOTS);
		assertFalse(Menu.GameState.leaveRegistered);
		GdxTestSupport.Peer peer = connect();
		click(listening(screen.overlayStage.getRoot(), "ShowOptionsListener"));
		render(3, 0.05f);
		feed("{\"mid\":1300,\"l21\":3,\"g20\":0,\"d14\":\"chao\",\"senderName\":\"minh88\",\"userId\":900002,\"status\":1}");
		assertEquals(1, count(screen.findPieceActor(900002), ChatBubble.class));

		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":true}");
		assertTrue(Menu.GameState.leaveRegistered);
		// the menu's button now cancels the registration, and after the cancel registers again
		screen.toggleChatPanel();
		assertTrue(texts(screen.chatPanel).contains("H\u1ee7y \u0111\u0103ng k\u00fd tho\u00e1t"));
		screen.toggleChatPanel();
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":false}");
		assertFalse(Menu.GameState.leaveRegistered);

		screen.toggleChatPanel();
		assertTrue(texts(screen.chatPanel).contains("\u0110\u0103ng k\u00fd tho\u00e1t"));
		click(listening(screen.chatPanel, "MenuOptionListener"));
		assertEquals(0, peer.read().getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0,\"ownerId\":0}");
		render(5, 0.1f);
		assertEquals(PokerLobbyScreen.class, GdxTestSupport.game().getScreen().getClass());
	}
}
