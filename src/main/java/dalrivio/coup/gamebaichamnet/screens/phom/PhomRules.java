package dalrivio.coup.gamebaichamnet.screens.phom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Phỏm rules the table needs to offer its moves: melds (phỏm), eating a discard, laying down,
 * sending cards, ù and the ranks of a result. Cards are deck numbers 1..52 as the server sends them:
 * 13 to a suit, in order within the suit (CardDeck, CardEffects), so a card's face is 1 (A) to 13 (K).
 */
public class PhomRules {

    /** Face of a card, 1 (A) to 13 (K). */
    public static int face(int card) {
        return (card - 1) % 13 + 1;
    }

    public static int suit(int card) {
        return (card - 1) / 13;
    }

    /**
     * Three or more cards of one face (phỏm ngang), or three or more of one suit with faces in a
     * row (phỏm dọc); A is low only, there is no run through K-A.
     */
    public static boolean isMeld(List<Integer> cards) {
        if (cards.size() < 3) {
            return false;
        }
        boolean sameFace = true;
        boolean sameSuit = true;
        for (int card : cards) {
            sameFace &= face(card) == face(cards.get(0));
            sameSuit &= suit(card) == suit(cards.get(0));
        }
        if (sameFace) {
            return true;
        }
        if (!sameSuit) {
            return false;
        }
        List<Integer> faces = new ArrayList<Integer>();
        for (int card : cards) {
            faces.add(face(card));
        }
        Collections.sort(faces);
        for (int i = 1; i < faces.size(); i++) {
            if (faces.get(i) != faces.get(i - 1) + 1) {
                return false;
            }
        }
        return true;
    }

    /** Points of loose cards: the sum of their faces. */
    public static int points(List<Integer> cards) {
        int sum = 0;
        for (int card : cards) {
            sum += face(card);
        }
        return sum;
    }

    /**
     * The melds to lay down from a hand: disjoint melds, each holding at most one eaten card, that
     * together hold every eaten card and leave the fewest points loose. Null when the eaten cards
     * can't all be placed (the hand is then not a legal one).
     */
    public static List<List<Integer>> bestMelds(List<Integer> hand, List<Integer> eaten) {
        List<List<Integer>> candidates = candidates(hand);
        List<List<Integer>> best = new ArrayList<List<Integer>>();
        int[] bestLoose = { Integer.MAX_VALUE };
        search(candidates, 0, new ArrayList<Integer>(), new ArrayList<List<Integer>>(), hand, eaten, best, bestLoose);
        return bestLoose[0] == Integer.MAX_VALUE ? null : best;
    }

    /**
     * Eating the discard card is allowed when the hand with it still lays every eaten card, this
     * one included, in its own meld.
     */
    public static boolean canEat(List<Integer> hand, List<Integer> eaten, int card) {
        List<Integer> withCard = new ArrayList<Integer>(hand);
        withCard.add(card);
        List<Integer> eatenWithCard = new ArrayList<Integer>(eaten);
        eatenWithCard.add(card);
        return bestMelds(withCard, eatenWithCard) != null;
    }

    /** The cards of a hand that the given melds leave loose. */
    public static List<Integer> loose(List<Integer> hand, List<List<Integer>> melds) {
        List<Integer> rest = new ArrayList<Integer>(hand);
        if (melds != null) {
            for (List<Integer> meld : melds) {
                rest.removeAll(meld);
            }
        }
        return rest;
    }

    /**
     * Ù: the hand (ten cards, before its discard) lays down in melds with at most one card loose,
     * or all nine without a discard.
     */
    public static boolean isU(List<Integer> hand, List<Integer> eaten) {
        List<List<Integer>> melds = bestMelds(hand, eaten);
        return melds != null && loose(hand, melds).size() <= Math.max(0, hand.size() - 9);
    }

    /**
     * Index of the laid group the card can be sent onto (the group stays a meld with it), or -1.
     */
    public static int sendTarget(int card, List<List<Integer>> groups) {
        for (int g = 0; g < groups.size(); g++) {
            List<Integer> extended = new ArrayList<Integer>(groups.get(g));
            extended.add(card);
            if (isMeld(extended)) {
                return g;
            }
        }
        return -1;
    }

    /**
     * The badge (WinRankPanel.playEffect code) of each player of a result. Players are given in turn
     * order with their points and whether they laid down a meld. After ù the winner shows 6, the
     * player who pays for all (đền) 8 and the others 7. Otherwise players who laid nothing are móm
     * (5); the others rank by points, fewer first, ties to the earlier in turn: first 1 (nhất), then
     * 2 (nhì) and 3 (ba), the last of two or more bét (4).
     */
    public static int[] badges(long[] ids, int[] points, boolean[] laid, long winnerId, boolean u, long denId) {
        int[] badges = new int[ids.length];
        if (u) {
            for (int i = 0; i < ids.length; i++) {
                badges[i] = ids[i] == winnerId ? 6 : ids[i] == denId ? 8 : 7;
            }
            return badges;
        }
        List<Integer> ranked = new ArrayList<Integer>();
        for (int i = 0; i < ids.length; i++) {
            if (laid[i] || ids[i] == winnerId) {
                ranked.add(i);
            } else {
                badges[i] = 5;
            }
        }
        // a stable sort keeps the turn order between equal points; the winner named by the server leads
        Collections.sort(ranked, (a, b) -> ids[a] == winnerId ? -1 : ids[b] == winnerId ? 1 : points[a] - points[b]);
        for (int r = 0; r < ranked.size(); r++) {
            badges[ranked.get(r)] = r == 0 ? 1 : r == ranked.size() - 1 ? 4 : r + 1;
        }
        return badges;
    }

    /** Every meld a hand holds: each set of three or four of a face, each run of three or more. */
    private static List<List<Integer>> candidates(List<Integer> hand) {
        List<List<Integer>> melds = new ArrayList<List<Integer>>();
        for (int f = 1; f <= 13; f++) {
            List<Integer> same = new ArrayList<Integer>();
            for (int card : hand) {
                if (face(card) == f) {
                    same.add(card);
                }
            }
            if (same.size() >= 3) {
                melds.add(same);
            }
            if (same.size() == 4) {
                for (int skip = 0; skip < 4; skip++) {
                    List<Integer> three = new ArrayList<Integer>(same);
                    three.remove(skip);
                    melds.add(three);
                }
            }
        }
        for (int card : hand) {
            List<Integer> run = new ArrayList<Integer>();
            run.add(card);
            for (int next = card + 1; face(next) > face(card) && hand.contains(next); next++) {
                run.add(next);
                if (run.size() >= 3) {
                    melds.add(new ArrayList<Integer>(run));
                }
            }
        }
        return melds;
    }

    private static void search(List<List<Integer>> candidates, int from, List<Integer> used, List<List<Integer>> chosen,
            List<Integer> hand, List<Integer> eaten, List<List<Integer>> best, int[] bestLoose) {
        if (used.containsAll(eaten)) {
            int loose = points(hand) - points(used);
            if (loose < bestLoose[0]) {
                bestLoose[0] = loose;
                best.clear();
                best.addAll(chosen);
            }
        }
        for (int i = from; i < candidates.size(); i++) {
            List<Integer> meld = candidates.get(i);
            int eatenIn = 0;
            boolean free = true;
            for (int card : meld) {
                free &= !used.contains(card);
                eatenIn += eaten.contains(card) ? 1 : 0;
            }
            if (free && eatenIn <= 1) {
                used.addAll(meld);
                chosen.add(meld);
                search(candidates, i + 1, used, chosen, hand, eaten, best, bestLoose);
                chosen.remove(chosen.size() - 1);
                used.removeAll(meld);
            }
        }
    }
}
