package dalrivio.coup.gamebaichamnet.data;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array inside a message (win lines, reel views, history rows).
 */
public class MessageArray extends JSONArray {

	public MessageArray(String json) {
		super(json);
	}

	MessageArray(JSONArray array) {
		super(array);
	}

	public int size() {
		return length();
	}

	@Override
	public int getInt(int index) {
		try {
			return super.getInt(index);
		} catch (JSONException e) {
			throw new DataException(e);
		}
	}

	public MessageArray getArray(int index) {
		try {
			return new MessageArray(getJSONArray(index));
		} catch (JSONException e) {
			throw new DataException(e);
		}
	}

	public Message getMessage(int index) {
		try {
			return new Message(getJSONObject(index).toString());
		} catch (JSONException e) {
			throw new DataException(e);
		}
	}
}
