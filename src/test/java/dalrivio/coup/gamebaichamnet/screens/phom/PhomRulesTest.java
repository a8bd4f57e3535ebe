package dalrivio.coup.gamebaichamnet.screens.phom;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The Phỏm rules the table offers its moves by. */
public class PhomRulesTest {

    /** The deck number of a face (1 A .. 13 K) in a suit (0..3). */
    static int card(int suit, int face) {
        return suit * 13 + face;
    }

    @Test
    public void meldsAreSetsOfAFaceOrRunsInASuit() {
        assertTrue(PhomRules.isMeld(asList(card(0, 7), card(1, 7), card(3, 7))));
        assertTrue(PhomRules.isMeld(asList(card(2, 1), card(2, 3), card(2, 2))));
        assertTrue(PhomRules.isMeld(asList(card(1, 10), card(1, 11), card(1, 12), card(1, 13))));
        assertFalse(PhomRules.isMeld(asList(card(0, 7), card(1, 7))));
        // a run across suits, a gap, and no run through K-A
        assertFalse(PhomRules.isMeld(asList(card(0, 12), card(0, 13), card(1, 1))));
        assertFalse(PhomRules.isMeld(asList(card(0, 4), card(0, 5), card(0, 7))));
        assertFalse(PhomRules.isMeld(asList(card(0, 4), card(0, 5), card(1, 6))));
    }

    @Test
    public void aDiscardIsEatenOnlyWhenItMakesAMeldAndEatenCardsStayApart() {
        List<Integer> hand = asList(card(0, 5), card(1, 5), card(2, 9), card(2, 10), card(3, 1));
        List<Integer> none = Collections.emptyList();
        assertTrue(PhomRules.canEat(hand, none, card(3, 5)));
        assertTrue(PhomRules.canEat(hand, none, card(2, 11)));
        assertFalse(PhomRules.canEat(hand, none, card(3, 2)));
        // the five of spades was eaten into the fives: a second eaten five can't share its meld
        List<Integer> withEaten = asList(card(0, 5), card(1, 5), card(3, 5), card(2, 9), card(2, 10));
        assertFalse(PhomRules.canEat(withEaten, asList(card(3, 5)), card(2, 5)));
        assertTrue(PhomRules.canEat(withEaten, asList(card(3, 5)), card(2, 8)));
    }

    @Test
    public void layingDownKeepsTheFewestPointsLooseAndEveryEatenCardInAMeld() {
        // 7 7 7 and the run 7 8 9 of one suit share a seven: the set and 8 9 loose (17), or the
        // run and two sevens loose (14): the run is the better lay-down
        List<Integer> hand = asList(card(0, 7), card(1, 7), card(2, 7), card(2, 8), card(2, 9), card(3, 1));
        List<List<Integer>> melds = PhomRules.bestMelds(hand, Collections.<Integer>emptyList());
        assertEquals(asList(asList(card(2, 7), card(2, 8), card(2, 9))), melds);
        assertEquals(asList(card(0, 7), card(1, 7), card(3, 1)), PhomRules.loose(hand, melds));
        // with the seven of clubs eaten, the set has to be laid
        melds = PhomRules.bestMelds(hand, asList(card(0, 7)));
        assertEquals(asList(asList(card(0, 7), card(1, 7), card(2, 7))), melds);
        // an eaten card that fits no meld: no legal lay-down
        assertNull(PhomRules.bestMelds(hand, asList(card(3, 1))));
        // no meld at all: nothing to lay (móm)
        assertTrue(PhomRules.bestMelds(asList(card(0, 1), card(1, 5), card(2, 9)), Collections.<Integer>emptyList()).isEmpty());
    }

    @Test
    public void aCardIsSentOntoTheGroupItExtends() {
        List<List<Integer>> groups = asList(asList(card(0, 4), card(1, 4), card(2, 4)), asList(card(1, 9), card(1, 10), card(1, 11)));
        assertEquals(0, PhomRules.sendTarget(card(3, 4), groups));
        assertEquals(1, PhomRules.sendTarget(card(1, 12), groups));
        assertEquals(1, PhomRules.sendTarget(card(1, 8), groups));
        assertEquals(-1, PhomRules.sendTarget(card(2, 12), groups));
    }

    @Test
    public void uIsATenCardHandInMeldsButOne() {
        List<Integer> u = asList(card(0, 2), card(1, 2), card(2, 2), card(3, 6), card(3, 7), card(3, 8), card(0, 11), card(1, 11),
                card(2, 11), card(1, 1));
        assertTrue(PhomRules.isU(u, Collections.<Integer>emptyList()));
        List<Integer> notU = asList(card(0, 2), card(1, 2), card(2, 2), card(3, 6), card(3, 7), card(3, 8), card(0, 11), card(1, 11),
                card(2, 13), card(1, 1));
        assertFalse(PhomRules.isU(notU, Collections.<Integer>emptyList()));
    }

    @Test
    public void ranksByPointsWithMomLastAndUWithDen() {
        long[] ids = { 1, 2, 3, 4 };
        // player 2 won; 3 has fewer points than 1; 4 laid nothing (móm)
        int[] badges = PhomRules.badges(ids, new int[] { 30, 5, 12, 3 }, new boolean[] { true, true, true, false }, 2, false, 0);
        assertArrayEquals(new int[] { 4, 1, 2, 5 }, badges);
        badges = PhomRules.badges(new long[] { 1, 2, 3 }, new int[] { 9, 20, 14 }, new boolean[] { true, true, true }, 1, false, 0);
        assertArrayEquals(new int[] { 1, 4, 2 }, badges);
        // ù by player 3, player 1 pays for all
        badges = PhomRules.badges(ids, new int[4], new boolean[4], 3, true, 1);
        assertArrayEquals(new int[] { 8, 7, 6, 7 }, badges);
    }
}
