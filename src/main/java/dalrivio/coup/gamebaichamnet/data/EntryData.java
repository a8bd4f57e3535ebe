package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One shop item. (row of 2015 list) Absent keys leave the defaults.
 */
public class EntryData {

	private int id;
	private int name;
	private String price = "";
	private int value;
	private String code = "";

	public EntryData(Message m) {
		if (m.has("id")) id = m.getInt("id");
		if (m.has("name")) name = m.getInt("name");
		if (m.has("price")) price = m.getString("price");
		if (m.has("value")) value = m.getInt("value");
		if (m.has("code")) code = m.getString("code");
	}

	public int getId() {
		return id;
	}

	public int getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public int getValue() {
		return value;
	}

	public String getCode() {
		return code;
	}
}
