package dalrivio.coup.gamebaichamnet.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One protocol message: a JSON object carrying its request or reply code under "mid". Travels as
 * one line of JSON text. Getters throw {@link DataException} on a missing or mistyped key.
 */
public class Message extends JSONObject {

	public Message() {
	}

	public Message(String json) {
		super(json);
	}

	@Override
	public int getInt(String key) {
		try {
			return super.getInt(key);
		} catch (JSONException e) {
			throw new DataException(e);
		}
	}

	@Override
	public long getLong(String key) {
		try {
			return super.getLong(key);
		} catch (JSONException e) {
			throw new DataException(e);
		}
	}

	@Override
	public String getString(String key) {
		try {
			return super.getString(key);
		} catch (JSONException e) {
			throw new DataException(e);
		}
	}

	/** Numeric value of the key as a long. */
	public long getValue(String key) {
		return getLong(key);
	}

	public MessageArray getArray(String key) {
		try {
			return new MessageArray(getJSONArray(key));
		} catch (JSONException e) {
			throw new DataException(e);
		}
	}
}
