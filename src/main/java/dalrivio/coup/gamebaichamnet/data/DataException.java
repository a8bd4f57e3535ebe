package dalrivio.coup.gamebaichamnet.data;

/**
 * Thrown when a message field is missing or has the wrong type. Unchecked, so parsers may skip the
 * bad row with a catch or let it end the batch.
 */
public class DataException extends RuntimeException {

	public DataException(String message) {
		super(message);
	}

	public DataException(Throwable cause) {
		super(cause);
	}
}
