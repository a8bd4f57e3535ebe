package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One event item. (row of 2028 items) Absent keys leave the defaults.
 */
public class Item {

	private int id;
	private int name;
	private int count;
	private int index;
	private int cost;

	public Item(Message m) {
		if (m.has("id")) id = m.getInt("id");
		if (m.has("name")) name = m.getInt("name");
		if (m.has("count")) count = m.getInt("count");
		if (m.has("index")) index = m.getInt("index");
		if (m.has("cost")) cost = m.getInt("cost");
	}

	public int getId() {
		return id;
	}

	public int getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public int getIndex() {
		return index;
	}

	public int getCost() {
		return cost;
	}
}
