package dalrivio.coup.gamebaichamnet.screens.phom;

import static dalrivio.coup.gamebaichamnet.GdxTestSupport.click;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.feed;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.render;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.shows;
import static dalrivio.coup.gamebaichamnet.GdxTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.GdxTestSupport;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.cardscreen.Card;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.effects.WinRankPanel;
import dalrivio.coup.gamebaichamnet.game.state.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.ui.ChatBubble;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

/** The Phỏm table (game 4), joined from its lobby and fed the server's messages. */
public class PhomScreenTest {

    static final String BOTS = ",{\"id\":900001,\"userName\":\"lan99\",\"money\":7000},{\"id\":900002,\"userName\":\"minh88\",\"money\":9000}";
    /** 5♠ 5♣, 9♥ 10♥, 7♠ 7♣ 7♦, A♠, K♣ (suits of 13 in deck order). */
    static final String HAND = "5#18#48#49#7#20#33#1#26";

    private GdxTestSupport.Peer server;

    @After
    public void closeServer() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    /** Signs in, opens the Phỏm lobby and sits down at table 5 with two bots. */
    static PhomScreen join() throws Exception {
        MainGame game = GdxTestSupport.game();
        GdxTestSupport.signIn(1001, "toi", 50000);
        Menu.GameState.currentGameId = 4;
        game.changeScreen(new PhomLobbyScreen(game));
        render(12, 0.1f);
        feed("{\"mid\":1105,\"success\":true,\"gameId\":4,\"gameType\":4,\"roomId\":5,\"tableId\":5,\"turnPos\":5,\"pot\":100,"
                + "\"playerCount\":3,\"bankerId\":1001,\"waiting\":false,\"playerInfos\":[{\"id\":1001,\"userName\":\"toi\",\"money\":50000}"
                + BOTS + "]}");
        render(15, 0.1f);
        return (PhomScreen) game.getScreen();
    }

    /** Joins and is dealt HAND; minh88 plays first. */
    static PhomScreen dealt() throws Exception {
        PhomScreen screen = join();
        feed("{\"mid\":1112,\"tableId\":5,\"firstTurnId\":900002,\"cards\":\"" + HAND + "\",\"playerCount\":3}");
        render(20, 0.1f);
        return screen;
    }

    void connect() throws Exception {
        server = new GdxTestSupport.Peer();
        assertTrue(NetworkClient.connect());
    }

    /** A move of the round as the server tells it (1104). */
    static void move(long player, int move, String cards, long next, String more) throws InterruptedException {
        feed("{\"mid\":1104,\"tableId\":5,\"success\":true,\"playerId\":" + player + ",\"move\":" + move + ",\"b5\":\"" + cards
                + "\",\"nextId\":" + next + ",\"count\":20" + more + "}");
    }

    /** The visible button with this label on the table. */
    static LabeledButton button(PhomScreen screen, String text) {
        for (Actor actor : screen.mainStage.getActors()) {
            if (actor.isVisible() && actor instanceof LabeledButton && ((LabeledButton) actor).getLabel().getText().toString().equals(text)) {
                return (LabeledButton) actor;
            }
        }
        return null;
    }

    @Test
    public void sitsDownAmongTheOthersGetsReadyAndIsDealtNine() throws Exception {
        PhomScreen screen = join();
        connect();
        // the next places at the table sit on the right and on the top
        assertEquals(1, screen.findPlayer(900001).seatPosition);
        assertEquals(2, screen.findPlayer(900002).seatPosition);
        assertTrue(shows(PhomScreen.selfPlayer, "icon-game-owner"));
        feed("{\"mid\":1106,\"success\":true,\"tableId\":5,\"id\":1002,\"userName\":\"hoa79\",\"money\":9000}");
        assertEquals(3, screen.findPlayer(1002).seatPosition);
        feed("{\"mid\":1103,\"success\":true,\"userId\":1002,\"type\":0,\"ownerId\":0}");
        assertNull(screen.findPlayer(1002));

        click(button(screen, "Sẵn sàng"));
        Message ready = server.read();
        assertEquals(1108, ready.getInt("mid"));
        assertEquals(5, ready.getInt("d11"));
        feed("{\"mid\":1110,\"playerId\":1001}", "{\"mid\":1108,\"success\":true,\"count\":0}");
        assertNull(button(screen, "Sẵn sàng"));
        assertEquals(GameState.STATE_WAIT_DEAL, PhomScreen.state);

        feed("{\"mid\":1112,\"tableId\":5,\"firstTurnId\":900002,\"cards\":\"" + HAND + "\",\"playerCount\":3}");
        render(20, 0.1f);
        assertEquals(9, PhomScreen.selfPlayer.cards.size());
        // 52 less nine each and one more for the first player
        assertTrue(texts(screen.mainStage.getRoot()).contains("24"));
        assertEquals(GameState.STATE_WAIT_ANOTHER, PhomScreen.state);
    }

    @Test
    public void sittingDownInARunningRoundShowsEachSeatsDiscardsEatenCardsAndMelds() throws Exception {
        MainGame game = GdxTestSupport.game();
        GdxTestSupport.signIn(1001, "toi", 50000);
        Menu.GameState.currentGameId = 4;
        game.changeScreen(new PhomLobbyScreen(game));
        render(12, 0.1f);
        feed("{\"mid\":1105,\"success\":true,\"gameId\":4,\"roomId\":5,\"tableId\":5,\"turnPos\":5,\"pot\":100,\"playerCount\":2,"
                + "\"waiting\":true,\"playerInfos\":[{\"id\":900001,\"userName\":\"lan99\",\"money\":7000,\"cardRemovedsRaw\":\"2#15\","
                + "\"eatCardsRaw\":\"31\",\"downCardRaw\":\"5#18#31;48#49#50\"},{\"id\":1001,\"userName\":\"toi\",\"money\":50000}]}");
        render(5, 0.1f);
        PhomScreen screen = (PhomScreen) game.getScreen();
        WinRankPanel seat = screen.findPlayer(900001);
        assertEquals(2, seat.queue.size());
        assertEquals(2, seat.groups.size());
        assertEquals(3, seat.groups.get(1).size());
        assertEquals(screen.mainStage, seat.queue.get(0).getStage());
        assertEquals(GameState.STATE_WAIT_END, PhomScreen.state);
    }

    @Test
    public void aTurnEatsAMeldingDiscardOrDrawsThenDiscards() throws Exception {
        PhomScreen screen = dealt();
        connect();
        WinRankPanel me = PhomScreen.selfPlayer;
        // minh88 discards the 5♦, which makes 5 5 5 with the own fives: it may be eaten
        move(900002, 1104, "31", 1001, "");
        assertEquals(1, screen.findPlayer(900002).queue.size());
        assertTrue(button(screen, "Bốc") != null && button(screen, "Ăn") != null);
        click(button(screen, "Ăn"));
        assertEquals(1126, server.read().getInt("mid"));
        move(1001, 1126, "31", 1001, ",\"e0\":100,\"loserId\":900002,\"winnerId\":1001");
        assertEquals(10, me.cards.size());
        assertEquals(31, me.pending.get(0).getCardIndex());
        assertTrue(screen.findPlayer(900002).queue.isEmpty());
        assertEquals(50100, me.coins);

        // the eaten card stays; the K♣ goes
        me.pending.get(0).faceUp = true;
        screen.playCards();
        assertTrue(texts(screen.overlayStage.getRoot()).contains("Không được đánh quân bài đã ăn"));
        for (int i = 0; i < me.cards.size(); i++) {
            me.cards.get(i).faceUp = me.cards.get(i).getCardIndex() == 26;
        }
        screen.playCards();
        Message discard = server.read();
        assertEquals(1104, discard.getInt("mid"));
        assertEquals(26, discard.getInt("b4"));
        move(1001, 1104, "26", 900001, "");
        assertEquals(9, me.cards.size());
        assertEquals(26, me.queue.get(0).getCardIndex());
        assertEquals(GameState.STATE_WAIT_ANOTHER, PhomScreen.state);

        // lan99's A♥ makes no meld: only the draw is offered, also by the pile
        move(900001, 1104, "40", 1001, "");
        assertTrue(button(screen, "Bốc") != null && button(screen, "Ăn") == null);
        click(button(screen, "Bốc"));
        assertEquals(1125, server.read().getInt("mid"));
        move(1001, 1125, "50", 1001, "");
        assertEquals(10, me.cards.size());
        assertNull(button(screen, "Bốc"));
    }

    @Test
    public void theFourthTurnLaysTheMeldsDownAndSendsOntoAnothersMeld() throws Exception {
        PhomScreen screen = dealt();
        connect();
        WinRankPanel me = PhomScreen.selfPlayer;
        // three turns: lan99 discards, the own player draws and discards
        String[][] turns = { { "2", "50", "26" }, { "15", "3", "1" }, { "28", "45", "3" } };
        for (String[] turn : turns) {
            move(900001, 1104, turn[0], 1001, "");
            move(1001, 1125, turn[1], 1001, "");
            move(1001, 1104, turn[2], 900001, "");
        }
        assertEquals(3, me.count);
        assertNull(button(screen, "Hạ"));
        // lan99 lays 6 6 6 down; the own fourth turn draws the A♣
        move(900001, 1127, "6#19#32", 900001, "");
        assertEquals(1, screen.findPlayer(900001).groups.size());
        move(900001, 1104, "41", 1001, "");
        move(1001, 1125, "14", 1001, "");

        click(button(screen, "Hạ"));
        Message lay = server.read();
        assertEquals(1127, lay.getInt("mid"));
        assertEquals("7#20#33;48#49#50", lay.getString("b4"));
        move(1001, 1127, "7#20#33;48#49#50", 1001, "");
        assertEquals(2, me.groups.size());
        assertEquals(4, me.cards.size());

        // the 6♥ fits lan99's sixes
        click(button(screen, "Gửi"));
        Message send = server.read();
        assertEquals(1128, send.getInt("mid"));
        assertEquals("45", send.getString("b5"));
        assertEquals(900001, send.getLong("b19"));
        assertEquals(0, send.getInt("f3"));
        move(1001, 1128, "45", 1001, ",\"targetId\":900001,\"group\":0");
        assertEquals(4, screen.findPlayer(900001).groups.get(0).size());
        assertEquals(3, me.cards.size());
        assertNull(button(screen, "Gửi"));
    }

    @Test
    public void theResultShowsRanksPointsAndMoneyThenTheNextRoundsReady() throws Exception {
        PhomScreen screen = dealt();
        move(900001, 1127, "6#19#32", 900001, "");
        move(1001, 1127, "7#20#33", 1001, "");
        feed("{\"mid\":1114,\"tableId\":5,\"success\":true,\"winnerId\":900001,\"resultType\":0,"
                + "\"moneys\":[{\"userId\":1001,\"money\":49900},{\"userId\":900001,\"money\":7500},{\"userId\":900002,\"money\":8600}],"
                + "\"scores\":[{\"userId\":1001,\"score\":12},{\"userId\":900001,\"score\":4},{\"userId\":900002,\"score\":30}],"
                + "\"remainCards\":[{\"userId\":1001,\"cards\":\"1#26\",\"money\":-100},{\"userId\":900001,\"cards\":\"4\",\"money\":500},"
                + "{\"userId\":900002,\"cards\":\"9#10#11\",\"money\":-400}]}");
        WinRankPanel winner = screen.findPlayer(900001);
        WinRankPanel mom = screen.findPlayer(900002);
        assertEquals(7500, winner.coins);
        // the others' loose cards are shown for a while
        boolean shown = false;
        for (Actor actor : screen.mainStage.getActors()) {
            shown |= actor instanceof Card && ((Card) actor).getCardIndex() == 11 && actor.isVisible();
        }
        assertTrue(shown);
        // lan99 first, the own player (laid, more points) last of the two ranked: bét; minh88 laid nothing: móm
        assertTrue(shows(winner, "db-thang-phom"));
        assertTrue(shows(PhomScreen.selfPlayer, "db-rank-bet"));
        assertTrue(shows(mom, "db-phom-mom"));
        assertFalse(Menu.GameState.currentTable.isWaiting);
        assertEquals(GameState.STATE_WAIT_NEW, PhomScreen.state);
        render(80, 0.1f);
        assertTrue(button(screen, "Sẵn sàng") != null);
    }

    @Test
    public void registersToLeaveFromTheMenuLeavesAfterTheRoundAndChats() throws Exception {
        // a leave registered at the last table does not carry over: the menu offers the registration
        Menu.GameState.leaveRegistered = true;
        PhomScreen screen = dealt();
        connect();
        // the Phỏm menu has no leave-now button, only the registration
        screen.toggleChatPanel();
        assertFalse(texts(screen.chatPanel).contains("Thoát ngay"));
        for (Actor button : screen.chatPanel.getChildren()) {
            if (button instanceof Group && texts((Group) button).contains("Thoát phòng")) {
                click(button);
            }
        }
        Message leave = server.read();
        assertEquals(1103, leave.getInt("mid"));
        assertEquals(1, leave.getInt("a0"));
        feed("{\"mid\":1103,\"success\":true,\"userId\":1001,\"type\":1,\"registered\":true}");
        assertTrue(Menu.GameState.leaveRegistered);
        assertTrue(shows(PhomScreen.selfPlayer, "register-out-game"));
        // the menu's button now cancels the registration
        screen.toggleChatPanel();
        assertTrue(texts(screen.chatPanel).contains("Hủy đăng ký thoát"));
        screen.toggleChatPanel();

        // chat: a line from lan99 in a bubble on his seat; the own message button opens the chat
        feed("{\"mid\":1300,\"l21\":4,\"g20\":0,\"d14\":\"chào\",\"senderName\":\"lan99\",\"userId\":900001,\"status\":1}");
        boolean bubble = false;
        for (Actor actor : screen.findPlayer(900001).getChildren()) {
            bubble |= actor instanceof ChatBubble;
        }
        assertTrue(bubble);
        click(PhomScreen.selfPlayer.messageButton);
        screen.moveHandler.sendMessage("chào cả bàn");
        assertEquals(1300, server.read().getInt("mid"));

        feed("{\"mid\":1114,\"tableId\":5,\"success\":true,\"winnerId\":900001,\"leavers\":[{\"userId\":1001}]}");
        render(40, 0.1f);
        assertEquals(PhomLobbyScreen.class, GdxTestSupport.game().getScreen().getClass());
    }
}
