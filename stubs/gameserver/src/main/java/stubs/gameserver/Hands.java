// Stand-in for the real game server, which can't be had. Not a rules engine: the standard order of
// five-card hands, enough to pay a pot.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranks hands of Xì Tố and Poker. Cards are the deck's 0..51: suit in blocks of 13 (as the client's
 * card_1..card_52), rank (card % 13) 0..12 for 2..A.
 */
final class Hands {

	/**
	 * The client's hand-type codes (its seat effects): 52 mậu thầu (high card), 53 đôi, 54 thú,
	 * 55 xám, 56 sảnh, 57 thùng, 58 cù lũ, 59 tứ quý, 60 thùng phá sảnh; 0 is a draw.
	 */
	static final int HIGH_CARD = 52;

	private Hands() {
	}

	/** The hand-type code of a value. */
	static int type(long value) {
		return HIGH_CARD + (int) (value >> 40);
	}

	/**
	 * The value of the best five cards among the given ones (all of them when five or fewer, with
	 * no straight or flush under five): a higher value is a better hand.
	 */
	static long value(List<Integer> cards) {
		if (cards.size() <= 5)
			return five(cards);
		long best = -1;
		for (int mask = 0; mask < 1 << cards.size(); mask++) {
			if (Integer.bitCount(mask) != 5)
				continue;
			List<Integer> five = new ArrayList<Integer>(5);
			for (int i = 0; i < cards.size(); i++)
				if ((mask & 1 << i) != 0)
					five.add(cards.get(i));
			best = Math.max(best, five(five));
		}
		return best;
	}

	/** Category in bits 40 up, then the ranks that break ties, four bits each. */
	private static long five(List<Integer> cards) {
		int[] count = new int[13];
		boolean flush = cards.size() == 5;
		for (int c : cards) {
			count[c % 13]++;
			if (c / 13 != cards.get(0) / 13)
				flush = false;
		}
		// ranks ordered by how many there are, then by rank
		List<Integer> order = new ArrayList<Integer>();
		for (int k = 4; k >= 1; k--)
			for (int r = 12; r >= 0; r--)
				if (count[r] == k)
					order.add(r);
		int top = -1;
		if (cards.size() == 5 && order.size() == 5) {
			if (order.get(0) - order.get(4) == 4)
				top = order.get(0);
			else if (order.get(0) == 12 && order.get(1) == 3)
				top = 3; // A 2 3 4 5
		}
		int category;
		int first = count[order.get(0)];
		int second = order.size() > 1 ? count[order.get(1)] : 0;
		if (top >= 0 && flush)
			category = 8;
		else if (first == 4)
			category = 7;
		else if (first == 3 && second == 2)
			category = 6;
		else if (flush)
			category = 5;
		else if (top >= 0)
			category = 4;
		else if (first == 3)
			category = 3;
		else if (first == 2 && second == 2)
			category = 2;
		else if (first == 2)
			category = 1;
		else
			category = 0;
		long value = (long) category << 40;
		if (top >= 0)
			return value | (long) top << 16;
		int shift = 16;
		for (int r : order) {
			value |= (long) r << shift;
			shift -= 4;
		}
		return value;
	}
}
