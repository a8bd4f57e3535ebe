package dalrivio.coup.gamebaichamnet;

/**
 * Cleans a chat or server text before it is shown: control characters become spaces and the
 * ends are trimmed. Null stays null.
 */
public class TextFilter {

	public static String filter(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			sb.append(Character.isISOControl(c) && c != '\n' ? ' ' : c);
		}
		return sb.toString().trim();
	}
}
