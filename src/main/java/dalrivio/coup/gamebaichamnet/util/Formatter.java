package dalrivio.coup.gamebaichamnet.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Texts for money, numbers, dates and the "#"-joined id lists of the server messages.
 */
public class Formatter {

	private static final String[] UNITS = { "", "K", "M", "B" };
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * Whole amount with a dot every three digits: 1000 gives "1.000", -1234567 gives "-1.234.567".
	 */
	public static String format(long value) {
		String digits = Long.toString(value);
		boolean negative = digits.startsWith("-");
		if (negative) {
			digits = digits.substring(1);
		}
		StringBuilder sb = new StringBuilder(digits.length() + digits.length() / 3 + 1);
		if (negative) {
			sb.append('-');
		}
		int n = digits.length();
		for (int i = 0; i < n; i++) {
			if (i > 0 && (n - i) % 3 == 0) {
				sb.append('.');
			}
			sb.append(digits.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * Short amount with a K, M or B unit and at most the given number of decimals, cut and not
	 * rounded so a balance is never shown larger: (1250, 1) gives "1.2K", (3000000, 2) gives "3M".
	 * Values below 1000 stay whole.
	 */
	public static String formatShort(long value, int decimals) {
		BigDecimal amount = BigDecimal.valueOf(value).abs();
		int unit = 0;
		while (unit < UNITS.length - 1 && amount.compareTo(BigDecimal.valueOf(1000)) >= 0) {
			amount = amount.movePointLeft(3);
			unit++;
		}
		amount = amount.setScale(unit == 0 ? 0 : Math.max(0, decimals), RoundingMode.DOWN).stripTrailingZeros();
		return (value < 0 ? "-" : "") + amount.toPlainString() + UNITS[unit];
	}

	/** Day of a date, e.g. "05/03/2024". */
	public static String formatDate(Date date) {
		return new SimpleDateFormat("dd/MM/yyyy").format(date);
	}

	/** Time of day of a date, e.g. "14:07:09". */
	public static String formatTime(Date date) {
		return new SimpleDateFormat("HH:mm:ss").format(date);
	}

	/**
	 * Card, reel or win-line ids joined by "#", e.g. "3#7#12" gives [3, 7, 12]. Tokens that are
	 * not numbers are skipped. Null or blank text gives null.
	 */
	public static int[] parseCards(String text) {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		String[] tokens = text.trim().split("#");
		int[] ids = new int[tokens.length];
		int count = 0;
		for (String token : tokens) {
			try {
				ids[count] = Integer.parseInt(token.trim());
				count++;
			} catch (NumberFormatException e) {
				// skipped
			}
		}
		if (count == ids.length) {
			return ids;
		}
		int[] result = new int[count];
		System.arraycopy(ids, 0, result, 0, count);
		return result;
	}

	/** Whether the text looks like an e-mail address. */
	public static boolean isValid(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}
}
