package dalrivio.coup.gamebaichamnet.model;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * One news tab. (row of 2030 news) Absent keys leave the defaults.
 */
public class NewsCategory {

	private String name = "";
	private Vector<ProductInfo> items = new Vector<ProductInfo>();

	public NewsCategory(Message m) {
		if (m.has("name")) name = m.getString("name");
		if (m.has("items")) {
			MessageArray a = m.getArray("items");
			for (int i = 0; i < a.size(); i++) items.add(new ProductInfo(a.getMessage(i)));
		}
	}

	public String getName() {
		return name;
	}

	public Vector<ProductInfo> getItems() {
		return items;
	}
}
