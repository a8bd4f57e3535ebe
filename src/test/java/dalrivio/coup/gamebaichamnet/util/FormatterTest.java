package dalrivio.coup.gamebaichamnet.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FormatterTest {

	@Test
	public void groupsThousandsWithDots() {
		assertEquals("0", Formatter.format(0));
		assertEquals("1.000", Formatter.format(1000));
		assertEquals("-1.234.567", Formatter.format(-1234567));
	}

	@Test
	public void shortFormCutsInsteadOfRounding() {
		assertEquals("999", Formatter.formatShort(999, 1));
		assertEquals("1.2K", Formatter.formatShort(1290, 1));
		assertEquals("3M", Formatter.formatShort(3000000, 2));
		assertEquals("-1.5B", Formatter.formatShort(-1500000000L, 1));
	}

	@Test
	public void parsesHashJoinedIdsSkippingBadTokens() {
		assertArrayEquals(new int[] { 3, 7, 12 }, Formatter.parseCards("3#7#12"));
		assertArrayEquals(new int[] { 3, 12 }, Formatter.parseCards("3#x#12"));
		assertNull(Formatter.parseCards(" "));
	}
}
