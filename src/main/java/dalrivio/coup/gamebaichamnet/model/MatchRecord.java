package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One row of a history, top or rank list. Each list fills the keys its panel shows. (rows of 1801
 * records, 2046/2048/2049/2070 lists) Absent keys leave the defaults.
 */
public class MatchRecord {

	private long id;
	private long sessionId;
	private long taiTotal;
	private long xiuTotal;
	private int taiCount;
	private int xiuCount;
	private String result = "";
	private String dice = "";
	private String time = "";
	private String username = "";
	private String date = "";
	private int sum;
	private long amount;
	private long bet;
	private int side;
	private long roomId;
	private int betSide;
	private long betAmount;
	private long refund;
	private long winAmount;
	private String name = "";
	private long lastValue;
	private long firstValue;
	private int type;
	private String status = "";
	private long money;
	private String state = "";
	private String playerName = "";
	private int winType;
	private long goldEarned;
	private String nickname = "";
	private long profit;
	private long stake;
	private String room = "";
	private String userName = "";
	private long winMoney;
	private int resultType;
	private long betMoney;
	private String content = "";
	private String createdAt = "";
	private String cards = "";
	private long startTime;
	private long endTime;

	public MatchRecord(Message m) {
		if (m.has("id")) id = m.getLong("id");
		if (m.has("sessionId")) sessionId = m.getLong("sessionId");
		if (m.has("taiTotal")) taiTotal = m.getLong("taiTotal");
		if (m.has("xiuTotal")) xiuTotal = m.getLong("xiuTotal");
		if (m.has("taiCount")) taiCount = m.getInt("taiCount");
		if (m.has("xiuCount")) xiuCount = m.getInt("xiuCount");
		if (m.has("result")) result = m.getString("result");
		if (m.has("dice")) dice = m.getString("dice");
		if (m.has("time")) time = m.getString("time");
		if (m.has("username")) username = m.getString("username");
		if (m.has("date")) date = m.getString("date");
		if (m.has("sum")) sum = m.getInt("sum");
		if (m.has("amount")) amount = m.getLong("amount");
		if (m.has("bet")) bet = m.getLong("bet");
		if (m.has("side")) side = m.getInt("side");
		if (m.has("roomId")) roomId = m.getLong("roomId");
		if (m.has("betSide")) betSide = m.getInt("betSide");
		if (m.has("betAmount")) betAmount = m.getLong("betAmount");
		if (m.has("refund")) refund = m.getLong("refund");
		if (m.has("winAmount")) winAmount = m.getLong("winAmount");
		if (m.has("name")) name = m.getString("name");
		if (m.has("lastValue")) lastValue = m.getLong("lastValue");
		if (m.has("firstValue")) firstValue = m.getLong("firstValue");
		if (m.has("type")) type = m.getInt("type");
		if (m.has("status")) status = m.getString("status");
		if (m.has("money")) money = m.getLong("money");
		if (m.has("state")) state = m.getString("state");
		if (m.has("playerName")) playerName = m.getString("playerName");
		if (m.has("winType")) winType = m.getInt("winType");
		if (m.has("goldEarned")) goldEarned = m.getLong("goldEarned");
		if (m.has("nickname")) nickname = m.getString("nickname");
		if (m.has("profit")) profit = m.getLong("profit");
		if (m.has("stake")) stake = m.getLong("stake");
		if (m.has("room")) room = m.getString("room");
		if (m.has("userName")) userName = m.getString("userName");
		if (m.has("winMoney")) winMoney = m.getLong("winMoney");
		if (m.has("resultType")) resultType = m.getInt("resultType");
		if (m.has("betMoney")) betMoney = m.getLong("betMoney");
		if (m.has("content")) content = m.getString("content");
		if (m.has("createdAt")) createdAt = m.getString("createdAt");
		if (m.has("cards")) cards = m.getString("cards");
		if (m.has("startTime")) startTime = m.getLong("startTime");
		if (m.has("endTime")) endTime = m.getLong("endTime");
	}

	public long getId() {
		return id;
	}

	public long getSessionId() {
		return sessionId;
	}

	public long getTaiTotal() {
		return taiTotal;
	}

	public long getXiuTotal() {
		return xiuTotal;
	}

	public int getTaiCount() {
		return taiCount;
	}

	public int getXiuCount() {
		return xiuCount;
	}

	public String getResult() {
		return result;
	}

	public String getDice() {
		return dice;
	}

	public String getTime() {
		return time;
	}

	public String getUsername() {
		return username;
	}

	public String getDate() {
		return date;
	}

	public int getSum() {
		return sum;
	}

	public long getAmount() {
		return amount;
	}

	public long getBet() {
		return bet;
	}

	public int getSide() {
		return side;
	}

	public long getRoomId() {
		return roomId;
	}

	public int getBetSide() {
		return betSide;
	}

	public long getBetAmount() {
		return betAmount;
	}

	public long getRefund() {
		return refund;
	}

	public long getWinAmount() {
		return winAmount;
	}

	public String getName() {
		return name;
	}

	public long getLastValue() {
		return lastValue;
	}

	public long getFirstValue() {
		return firstValue;
	}

	public int getType() {
		return type;
	}

	public String getStatus() {
		return status;
	}

	public long getMoney() {
		return money;
	}

	public String getState() {
		return state;
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getWinType() {
		return winType;
	}

	public long getGoldEarned() {
		return goldEarned;
	}

	public String getNickname() {
		return nickname;
	}

	public long getProfit() {
		return profit;
	}

	public long getStake() {
		return stake;
	}

	public String getRoom() {
		return room;
	}

	public String getUserName() {
		return userName;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public int getResultType() {
		return resultType;
	}

	public long getBetMoney() {
		return betMoney;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getCards() {
		return cards;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}
}
