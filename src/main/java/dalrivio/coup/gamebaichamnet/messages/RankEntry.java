package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1210 entry, row of 1208 entries. A user's profile summary. Absent keys leave the defaults.
 */
public class RankEntry {

	private long userId;
	private int tableId;
	private String nickname = "";
	private int level;
	private String signature = "";
	private String country = "";
	private int rankType;
	private long balance;
	private int vipLevel;
	private long coinA;
	private long coinB;
	private long coinC;
	private int avatarIndex;
	private int flags;
	private int season;
	private int wins;
	private int avatar;

	public RankEntry(Message m) {
		if (m.has("g21")) userId = m.getLong("g21");
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("nickname")) nickname = m.getString("nickname");
		if (m.has("level")) level = m.getInt("level");
		if (m.has("signature")) signature = m.getString("signature");
		if (m.has("country")) country = m.getString("country");
		if (m.has("rankType")) rankType = m.getInt("rankType");
		if (m.has("balance")) balance = m.getLong("balance");
		if (m.has("vipLevel")) vipLevel = m.getInt("vipLevel");
		if (m.has("coinA")) coinA = m.getLong("coinA");
		if (m.has("coinB")) coinB = m.getLong("coinB");
		if (m.has("coinC")) coinC = m.getLong("coinC");
		if (m.has("avatarIndex")) avatarIndex = m.getInt("avatarIndex");
		if (m.has("flags")) flags = m.getInt("flags");
		if (m.has("season")) season = m.getInt("season");
		if (m.has("wins")) wins = m.getInt("wins");
		if (m.has("avatar")) avatar = m.getInt("avatar");
	}

	public long getUserId() {
		return userId;
	}

	public int getTableId() {
		return tableId;
	}

	public String getNickname() {
		return nickname;
	}

	public int getLevel() {
		return level;
	}

	public String getSignature() {
		return signature;
	}

	public String getCountry() {
		return country;
	}

	public int getRankType() {
		return rankType;
	}

	public long getBalance() {
		return balance;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public long getCoinA() {
		return coinA;
	}

	public long getCoinB() {
		return coinB;
	}

	public long getCoinC() {
		return coinC;
	}

	public int getAvatarIndex() {
		return avatarIndex;
	}

	public int getFlags() {
		return flags;
	}

	public int getSeason() {
		return season;
	}

	public int getWins() {
		return wins;
	}

	public int getAvatar() {
		return avatar;
	}
}
