package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1300, row of 2019 entries. One chat line. Absent keys leave the defaults.
 */
public class BetInfo {

	private int gameId;
	private int type;
	private String text = "";
	private String senderName = "";
	private long userId;
	private String nameColor = "";
	private String textColor = "";
	private int avatar;
	private int vipLevel;
	private boolean valid;

	public BetInfo(Message m) {
		if (m.has("l21")) gameId = m.getInt("l21");
		if (m.has("g20")) type = m.getInt("g20");
		if (m.has("d14")) text = m.getString("d14");
		if (m.has("senderName")) senderName = m.getString("senderName");
		if (m.has("userId")) userId = m.getLong("userId");
		if (m.has("nameColor")) nameColor = m.getString("nameColor");
		if (m.has("textColor")) textColor = m.getString("textColor");
		if (m.has("avatar")) avatar = m.getInt("avatar");
		if (m.has("vipLevel")) vipLevel = m.getInt("vipLevel");
		if (m.has("status")) valid = m.getInt("status") == 1;
	}

	public int getGameId() {
		return gameId;
	}

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public String getSenderName() {
		return senderName;
	}

	public long getUserId() {
		return userId;
	}

	public String getNameColor() {
		return nameColor;
	}

	public String getTextColor() {
		return textColor;
	}

	public int getAvatar() {
		return avatar;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public boolean isValid() {
		return valid;
	}
}
