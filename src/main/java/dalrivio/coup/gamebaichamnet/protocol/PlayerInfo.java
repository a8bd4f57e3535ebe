package dalrivio.coup.gamebaichamnet.protocol;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One player of a table, copied into model.table.Player. (row of 1105 playerInfos) Absent keys
 * leave the defaults.
 */
public class PlayerInfo {

	private boolean out;
	private long id;
	private boolean ready;
	private String userName = "";
	private int level;
	private int numHand;
	private String visibleCards = "";
	private long money;
	private boolean fold;
	private boolean observe;
	private int avatar;
	private int vip;
	private long preMoney;
	private long updateTime;
	private String cardRemovedsRaw = "";
	private String eatCardsRaw = "";
	private String downCardRaw = "";
	private boolean self;
	private String remainCard = "";
	private int point;
	private boolean leaving;
	private long matchMoney;
	private int cardType;
	private int order;
	private String focusCards = "";

	public PlayerInfo(Message m) {
		if (m.has("out")) out = m.getBoolean("out");
		if (m.has("id")) id = m.getLong("id");
		if (m.has("ready")) ready = m.getBoolean("ready");
		if (m.has("userName")) userName = m.getString("userName");
		if (m.has("level")) level = m.getInt("level");
		if (m.has("numHand")) numHand = m.getInt("numHand");
		if (m.has("visibleCards")) visibleCards = m.getString("visibleCards");
		if (m.has("money")) money = m.getLong("money");
		if (m.has("fold")) fold = m.getBoolean("fold");
		if (m.has("observe")) observe = m.getBoolean("observe");
		if (m.has("avatar")) avatar = m.getInt("avatar");
		if (m.has("vip")) vip = m.getInt("vip");
		if (m.has("preMoney")) preMoney = m.getLong("preMoney");
		if (m.has("updateTime")) updateTime = m.getLong("updateTime");
		if (m.has("cardRemovedsRaw")) cardRemovedsRaw = m.getString("cardRemovedsRaw");
		if (m.has("eatCardsRaw")) eatCardsRaw = m.getString("eatCardsRaw");
		if (m.has("downCardRaw")) downCardRaw = m.getString("downCardRaw");
		if (m.has("self")) self = m.getBoolean("self");
		if (m.has("remainCard")) remainCard = m.getString("remainCard");
		if (m.has("point")) point = m.getInt("point");
		if (m.has("leaving")) leaving = m.getBoolean("leaving");
		if (m.has("matchMoney")) matchMoney = m.getLong("matchMoney");
		if (m.has("cardType")) cardType = m.getInt("cardType");
		if (m.has("order")) order = m.getInt("order");
		if (m.has("focusCards")) focusCards = m.getString("focusCards");
	}

	public boolean isOut() {
		return out;
	}

	public long getId() {
		return id;
	}

	public boolean isReady() {
		return ready;
	}

	public String getUserName() {
		return userName;
	}

	public int getLevel() {
		return level;
	}

	public int getNumHand() {
		return numHand;
	}

	public String getVisibleCards() {
		return visibleCards;
	}

	public long getMoney() {
		return money;
	}

	public boolean isFold() {
		return fold;
	}

	public boolean isObserve() {
		return observe;
	}

	public int getAvatar() {
		return avatar;
	}

	public int getVip() {
		return vip;
	}

	public long getPreMoney() {
		return preMoney;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public String getCardRemovedsRaw() {
		return cardRemovedsRaw;
	}

	public String getEatCardsRaw() {
		return eatCardsRaw;
	}

	public String getDownCardRaw() {
		return downCardRaw;
	}

	public boolean isSelf() {
		return self;
	}

	public String getRemainCard() {
		return remainCard;
	}

	public int getPoint() {
		return point;
	}

	public boolean isLeaving() {
		return leaving;
	}

	public long getMatchMoney() {
		return matchMoney;
	}

	public int getCardType() {
		return cardType;
	}

	public int getOrder() {
		return order;
	}

	public String getFocusCards() {
		return focusCards;
	}
}
