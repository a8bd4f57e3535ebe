package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1106. A player joined the table. Absent keys leave the defaults.
 */
public class JoinTableMessage {

	private boolean success;
	private int tableId;
	private long id;
	private String userName = "";
	private int level;
	private int vip;
	private long money;
	private long preMoney;
	private int avatar;

	public JoinTableMessage(Message m) {
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("id")) id = m.getLong("id");
		if (m.has("userName")) userName = m.getString("userName");
		if (m.has("level")) level = m.getInt("level");
		if (m.has("vip")) vip = m.getInt("vip");
		if (m.has("money")) money = m.getLong("money");
		if (m.has("preMoney")) preMoney = m.getLong("preMoney");
		if (m.has("avatar")) avatar = m.getInt("avatar");
	}

	public boolean isSuccess() {
		return success;
	}

	public int getTableId() {
		return tableId;
	}

	public long getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public int getLevel() {
		return level;
	}

	public int getVip() {
		return vip;
	}

	public long getMoney() {
		return money;
	}

	public long getPreMoney() {
		return preMoney;
	}

	public int getAvatar() {
		return avatar;
	}
}
