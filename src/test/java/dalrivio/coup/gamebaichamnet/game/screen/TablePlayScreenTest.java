package dalrivio.coup.gamebaichamnet.game.screen;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.count;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.shows;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.cardscreen.ResultPanel;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.EndGameEffects;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

/** The Sâm lốc solo table (game 17), joined from its lobby and fed the server's messages. */
public class TablePlayScreenTest {

	static final String BOT = "{\"id\":900001,\"userName\":\"lan99\",\"money\":7000}";
	/** A dealt hand, out of order: in rank order it is 1 14 27 40 2 15 3 16 5 13. */
	public static final String HAND = "14#1#27#2#15#40#3#16#5#13";

	private GdxTestSupport.Peer server;

	@After
	public void closeServer() throws Exception {
		if (server != null) {
			server.close();
		}
	}

	/** The own player's row of a table's players. */
	public static final String ME = "{\"id\":1001,\"userName\":\"toi\",\"money\":50000}";

	/** Signs in, opens the Sâm solo lobby and joins a table with the bot, owned by the own player. */
	static TablePlayScreen join(boolean waiting) throws Exception {
		return (TablePlayScreen) join(PokerCardScreen::new, 17, waiting, ME, BOT);
	}

	/**
	 * Signs in, opens the game's lobby and joins its table 5 (bet 100), owned by the own player, with
	 * these players in their order (rows as {@link #ME}); gives the table screen the lobby opens.
	 */
	public static Screen join(Function<MainGame, Screen> lobby, int gameId, boolean waiting, String... players)
			throws Exception {
		MainGame game = GdxTestSupport.game();
		GdxTestSupport.signIn(1001, "toi", 50000);
		Menu.GameState.currentGameId = gameId;
		game.changeScreen(lobby.apply(game));
		render(12, 0.1f);
		// gameType is read as the seconds since the table's last round (17 as the stand-in sends)
		feed("{\"mid\":1105,\"success\":true,\"gameId\":" + gameId + ",\"gameType\":17,\"roomId\":5,\"tableId\":5,"
				+ "\"turnPos\":5,\"pot\":100,\"stake\":100,\"playerCount\":" + players.length + ",\"bankerId\":1001,"
				+ "\"waiting\":" + waiting + ",\"playerInfos\":[" + String.join(",", players) + "]}");
		render(12, 0.1f);
		return game.getScreen();
	}

	/** Joins with the bot and has the hand dealt and sorted. */
	static TablePlayScreen dealt() throws Exception {
		TablePlayScreen screen = join(false);
		feed("{\"mid\":1112,\"tableId\":5,\"firstTurnId\":1001,\"cards\":\"" + HAND + "\",\"playerCount\":2}");
		render(25, 0.1f);
		return screen;
	}

	/** A loopback server the client is connected to, for reading the requests it sends. */
	GdxTestSupport.Peer connect() throws Exception {
		server = new GdxTestSupport.Peer();
		assertTrue(NetworkClient.connect());
		return server;
	}

	static List<Integer> keys(List<Card> cards) {
		List<Integer> keys = new ArrayList<Integer>();
		for (Card card : cards) {
			keys.add(card.getCardIndex());
		}
		return keys;
	}

	/** The child of the group (a button, say) that shows this text. */
	static Actor labelled(Group group, String text) {
		for (Actor child : group.getChildren()) {
			if (child instanceof Group && texts((Group) child).contains(text)) {
				return child;
			}
		}
		return null;
	}

	/** The confirm dialog's button of this text. */
	static Actor dialogButton(TablePlayScreen screen, String text) {
		for (Actor actor : screen.overlayStage.getActors()) {
			if (actor instanceof Window && labelled((Window) actor, text) != null) {
				return labelled((Window) actor, text);
			}
		}
		return null;
	}

	@Test
	public void sitsDownSeesBothSeatsAndTheOthersComeAndGo() throws Exception {
		TablePlayScreen screen = join(false);
		ResultPanel bot = screen.findPlayer(900001);
		assertEquals("lan99", bot.nickname);
		assertTrue(texts(bot).contains("7K"));
		assertEquals(screen.mainStage, TablePlayScreen.selfPlayer.getStage());
		assertTrue(shows(TablePlayScreen.selfPlayer, "icon-game-owner"));

		// the bot leaves (1103): his seat goes; another player sits down (1106)
		feed("{\"mid\":1103,\"success\":true,\"userId\":900001,\"type\":0,\"ownerId\":0}");
		assertNull(screen.findPlayer(900001));
		assertEquals(1, Menu.GameState.currentTable.countSeated());
		feed("{\"mid\":1106,\"success\":true,\"tableId\":5,\"id\":1002,\"userName\":\"minh88\",\"money\":9000}");
		assertEquals("minh88", screen.findPlayer(1002).nickname);
		assertEquals(screen.mainStage, screen.findPlayer(1002).getStage());
	}

	@Test
	public void joiningARunningRoundWaitsAsAViewer() throws Exception {
		// after a table joined between rounds, as the first table of a session is
		join(false);
		join(true);
		assertEquals(GameState.STATE_WAIT_END, TablePlayScreen.state);
		assertTrue(Menu.GameState.currentTable.isWaiting);
	}

	@Test
	public void readyCountdownThenTheDealOneByOneAndSorted() throws Exception {
		TablePlayScreen screen = join(false);
		feed("{\"mid\":1110,\"playerId\":900001}");
		assertTrue(Menu.GameState.currentTable.findPlayer(900001).isReady);
		// the pre-start countdown runs once the seats are settled, and again from 1108
		render(25, 0.1f);
		assertEquals(GameState.STATE_WAIT_15S, TablePlayScreen.state);
		feed("{\"mid\":1108,\"success\":true,\"count\":0}");
		assertEquals(GameState.STATE_WAIT_15S, TablePlayScreen.state);

		feed("{\"mid\":1112,\"tableId\":5,\"firstTurnId\":1001,\"cards\":\"" + HAND + "\",\"playerCount\":2}");
		assertEquals(GameState.STATE_DEAL, TablePlayScreen.state);
		int dealing = TablePlayScreen.selfPlayer.cardStack.size();
		assertTrue(dealing > 0 && dealing < 10);
		render(25, 0.1f);
		assertEquals(10, TablePlayScreen.selfPlayer.cardStack.size());
		assertEquals(10, screen.findPlayer(900001).cardStack.size());
		assertEquals(Arrays.asList(1, 14, 27, 40, 2, 15, 3, 16, 5, 13), keys(TablePlayScreen.selfPlayer.cardStack));
		assertEquals(GameState.STATE_WAIT_BAOSAM, TablePlayScreen.state);
	}

	@Test
	public void tapSelectsDragReordersAndTheSortButtonAlternatesItsModes() throws Exception {
		TablePlayScreen screen = dealt();
		List<Card> hand = TablePlayScreen.selfPlayer.cardStack;
		Card card = hand.get(2);
		click(card);
		render(3, 0.1f);
		assertTrue(card.faceUp);
		float raised = card.getY();
		click(card);
		render(3, 0.1f);
		assertFalse(card.faceUp);
		assertTrue(card.getY() < raised);

		// the first card dragged past the fourth goes between the fourth and the fifth
		Card first = hand.get(0);
		float x = first.getX(), y = first.getY();
		float to = (hand.get(3).getX() + hand.get(4).getX()) / 2 - x;
		GdxTestSupport.fire(first, InputEvent.Type.touchDown, x + 20, y + 20);
		for (int step = 1; step <= 5; step++) {
			GdxTestSupport.fire(first, InputEvent.Type.touchDragged, x + 20 + to * step / 5, y + 20);
		}
		GdxTestSupport.fire(first, InputEvent.Type.touchUp, x + 20 + to, y + 20);
		render(3, 0.1f);
		assertEquals(first, hand.get(3));

		// the sort button: by suit, then by rank again
		screen.advanceDealRound();
		assertEquals(Arrays.asList(1, 2, 3, 5, 13, 14, 15, 16, 27, 40), keys(hand));
		screen.advanceDealRound();
		assertEquals(Arrays.asList(1, 14, 27, 40, 2, 15, 3, 16, 5, 13), keys(hand));
	}

	@Test
	public void playsAndPassesGoRoundWithTheTurnAndACutPays() throws Exception {
		TablePlayScreen screen = dealt();
		connect();
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":1001,\"b5\":\"\",\"nextId\":1001,\"newRound\":true}");
		assertEquals(GameState.STATE_DROP, TablePlayScreen.state);

		// nothing chosen: only the message
		screen.submitPlayedCards();
		render(2, 0.05f);
		assertTrue(texts(screen.overlayStage.getRoot()).contains("Bạn chọn quân bài để đánh"));

		List<Card> hand = TablePlayScreen.selfPlayer.cardStack;
		click(hand.get(0));
		click(hand.get(1));
		screen.submitPlayedCards();
		Message request = server.read();
		assertEquals(1104, request.getInt("mid"));
		assertEquals("1#14", request.getString("b5"));
		assertFalse(request.getBoolean("c11"));

		feed("{\"mid\":1104,\"tableId\":5,\"success\":false,\"errorMessage\":\"Quân bài không hợp lệ\"}");
		assertTrue(texts(screen.overlayStage.getRoot()).contains("Quân bài không hợp lệ"));

		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":1001,\"b5\":\"1#14\",\"nextId\":900001}");
		assertEquals(8, hand.size());
		assertEquals(2, screen.droppedCards.size());
		assertEquals(GameState.STATE_WAIT_ANOTHER, TablePlayScreen.state);

		// the bot passes: marked until the new trick clears the table
		ResultPanel bot = screen.findPlayer(900001);
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900001,\"c11\":true,\"nextId\":0}");
		assertTrue(shows(bot, "db-xito-bobai"));
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":1001,\"b5\":\"\",\"nextId\":1001,\"newRound\":true}");
		assertFalse(shows(bot, "db-xito-bobai"));
		assertNull(screen.droppedCards.get(0).getStage());

		// the own two is cut by the bot's four of a kind: 1000 goes over, with its effect
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":1001,\"b5\":\"13\",\"nextId\":900001}");
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900001,\"b5\":\"4#17#30#43\",\"nextId\":1001,"
				+ "\"e0\":1000,\"loserId\":1001,\"winnerId\":900001,\"count\":4}");
		assertEquals(49000, TablePlayScreen.selfPlayer.coins);
		assertEquals(8000, bot.coins);
		// the amount at the own seat and at the bot's
		assertEquals(2, count(screen.mainStage.getRoot(), ScoreDisplay.class));
		assertEquals(1, count(screen.mainStage.getRoot(), EndGameEffects.class));
		assertEquals(GameState.STATE_DROP, TablePlayScreen.state);

		// two timed-out turns of the bot count; a move in time sets the count back to 0
		for (int i = 0; i < 2; i++) {
			feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900001,\"c11\":true,\"timeout\":true,\"nextId\":1001}");
		}
		assertEquals(2, bot.seatIndex);
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":900001,\"b5\":\"6\",\"timeout\":false,\"nextId\":1001}");
		assertEquals(0, bot.seatIndex);
	}

	@Test
	public void baoSamIsDeclaredWithinItsWindowAndMarksTheDeclarer() throws Exception {
		TablePlayScreen screen = dealt();
		connect();
		assertTrue(screen.cancelBaoSamButton.isVisible());
		screen.sendBaoSam(false);
		Message request = server.read();
		assertTrue(request.getBoolean("g4"));
		assertFalse(request.getBoolean("c11"));
		feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"baoSamStart\":true,\"cancel\":false,\"playerId\":1001}");
		assertTrue(TablePlayScreen.selfPlayer.baoSam.isVisible());
		assertFalse(screen.findPlayer(900001).baoSam.isVisible());
		assertFalse(screen.cancelBaoSamButton.isVisible());
	}

	@Test
	public void baoSamCancelHidesTheButtonsAndTheWindowClosesByItself() throws Exception {
		int window = Menu.GameState.baoSamTime;
		Menu.GameState.baoSamTime = 2;
		try {
			TablePlayScreen screen = dealt();
			connect();
			click(screen.cancelBaoSamButton);
			assertTrue(server.read().getBoolean("c11"));
			feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"baoSamStart\":true,\"cancel\":true,\"playerId\":1001}");
			assertFalse(screen.cancelBaoSamButton.isVisible());

			TablePlayScreen.state = GameState.STATE_WAIT_BAOSAM_BEGIN;
			render(2, 0.1f);
			assertTrue(screen.cancelBaoSamButton.isVisible());
			render(25, 0.1f);
			assertFalse(screen.cancelBaoSamButton.isVisible());
			assertEquals(GameState.STATE_WAIT_BAOSAM_END, TablePlayScreen.state);
		} finally {
			Menu.GameState.baoSamTime = window;
		}
	}

	@Test
	public void theResultRevealsHandsMovesMoneyAndANewRoundFollows() throws Exception {
		int delay = Menu.GameState.newRoundDelay;
		Menu.GameState.newRoundDelay = 1;
		try {
			TablePlayScreen screen = dealt();
			// the own last card wins; the bot's three cards left are shown at his seat
			feed("{\"mid\":1114,\"tableId\":5,\"success\":true,\"winnerId\":1001,\"resultType\":0,\"cards\":\"13\","
					+ "\"moneys\":[{\"userId\":1001,\"money\":50300},{\"userId\":900001,\"money\":6700}],"
					+ "\"remainCards\":[{\"userId\":1001,\"cards\":\"\",\"money\":300},"
					+ "{\"userId\":900001,\"cards\":\"4#17#30\",\"money\":-300}],\"leavers\":[],\"newOwnerId\":0}");
			assertEquals(50300, TablePlayScreen.selfPlayer.coins);
			assertEquals(50300, Menu.GameState.currentUser.gold);
			assertEquals(6700, screen.findPlayer(900001).coins);
			List<Integer> shown = new ArrayList<Integer>();
			for (Actor actor : screen.mainStage.getActors()) {
				if (actor instanceof Card && actor.isVisible() && actor.getY() > 700) {
					shown.add(((Card) actor).getCardIndex());
				}
			}
			assertEquals(Arrays.asList(4, 17, 30), shown);
			assertEquals(2, count(screen.mainStage.getRoot(), ScoreDisplay.class));
			assertTrue(count(screen.mainStage.getRoot(), EndGameEffects.class) > 0);
			assertEquals(GameState.STATE_WAIT_NEW, TablePlayScreen.state);
			assertFalse(Menu.GameState.currentTable.isStarted);
			render(25, 0.1f);
			assertEquals(GameState.STATE_WAIT_15S, TablePlayScreen.state);
		} finally {
			Menu.GameState.newRoundDelay = delay;
		}
	}

	@Test
	public void aLeaverOfTheResultIsTakenBackToTheLobby() throws Exception {
		TablePlayScreen screen = dealt();
		feed("{\"mid\":1114,\"tableId\":5,\"success\":true,\"winnerId\":900001,\"resultType\":0,\"cards\":\"12\","
				+ "\"leavers\":[{\"userId\":1001}]}");
		render(35, 0.1f);
		assertEquals(PokerCardScreen.class, screen.game.getScreen().getClass());
	}

	@Test
	public void leavingAsksWhilePlayingAndRegisteringMarksTheSeat() throws Exception {
		TablePlayScreen screen = dealt();
		connect();
		screen.toggleChatPanel();
		assertTrue(screen.chatPanel.isVisible());

		// register to leave after the round, then cancel it
		click(labelled(screen.chatPanel, Assets.getString("ig-dkt")));
		assertEquals(1, server.read().getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":true}");
		assertTrue(texts(screen.overlayStage.getRoot()).contains("Bạn đã đăng ký rời bàn thành công"));
		assertTrue(shows(TablePlayScreen.selfPlayer, "register-out-game"));
		screen.toggleChatPanel();
		click(labelled(screen.chatPanel, Assets.getString("ig-hdkt")));
		assertEquals(1, server.read().getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":false}");
		assertTrue(texts(screen.overlayStage.getRoot()).contains("Bạn đã hủy đăng ký rời bàn thành công"));
		assertFalse(shows(TablePlayScreen.selfPlayer, "register-out-game"));

		// leaving while the round is played asks first
		screen.toggleChatPanel();
		click(labelled(screen.chatPanel, Assets.getString("ig-tn")));
		render(3, 0.1f);
		click(dialogButton(screen, "ĐỒNG Ý"));
		assertEquals(0, server.read().getInt("a0"));
		feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":0}");
		render(3, 0.1f);
		assertEquals(PokerCardScreen.class, screen.game.getScreen().getClass());
	}

	@Test
	public void chatLinesAreSentAndShownInTheSeatBubbles() throws Exception {
		TablePlayScreen screen = join(false);
		connect();
		click(TablePlayScreen.selfPlayer.messageButton);
		render(2, 0.1f);
		assertEquals(1, count(screen.overlayStage.getRoot(), Window.class));
		screen.moveHandler.sendMessage("chao ban");
		Message request = server.read();
		assertEquals(1300, request.getInt("mid"));
		assertEquals("chao ban", request.getString("d14"));
		feed("{\"mid\":1300,\"l21\":17,\"g20\":0,\"d14\":\"chao lai\",\"senderName\":\"lan99\",\"userId\":900001,\"status\":1}");
		assertTrue(texts(screen.findPlayer(900001)).contains("chao lai"));
	}

	@Test
	public void moneyUpdatesWhileSeatedChangeTheOwnMoney() throws Exception {
		join(false);
		feed("{\"mid\":2006,\"status\":1,\"money\":65000}");
		assertEquals(65000, TablePlayScreen.selfPlayer.coins);
	}
}
