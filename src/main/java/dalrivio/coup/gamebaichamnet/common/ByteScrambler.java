package dalrivio.coup.gamebaichamnet.common;

/**
 * Written only so that StringDecoder compiles. It decodes nothing: the scrambled literals stay
 * hidden, and unscramble hands back an unchanged copy of its input.
 */
public class ByteScrambler {

	public static byte[] unscramble(byte[] data) {
		return data.clone();
	}
}
