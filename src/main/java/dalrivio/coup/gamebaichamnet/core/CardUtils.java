package dalrivio.coup.gamebaichamnet.core;

public class CardUtils {

	/** The first cards followed by the second, in one new array. */
	public static int[] mergeCards(int[] first, int[] second) {
		int[] merged = new int[first.length + second.length];
		System.arraycopy(first, 0, merged, 0, first.length);
		System.arraycopy(second, 0, merged, first.length, second.length);
		return merged;
	}
}
