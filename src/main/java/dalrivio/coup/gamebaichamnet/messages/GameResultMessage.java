package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;

/**
 * Reply 1801. Tài xỉu: bets, results, totals and history pages. Absent keys leave the defaults.
 */
public class GameResultMessage {

	private int type;
	private int state;
	private long value;
	private String message = "";
	private int seat;
	private int mode;
	private long userId;
	private long sessionId;
	private int updateFlag;
	private long potAmount;
	private int side;
	private long betAmount;
	private int roundState;
	private int duration;
	private long refundAmount;
	private String diceResult = "";
	private long winAmount;
	private int taiCount;
	private int xiuCount;
	private long taiTotal;
	private long xiuTotal;
	private long balance;
	private int result;
	private String notice = "";
	private int code;
	private long timestamp;
	private String username = "";
	private Vector<MatchRecord> records = new Vector<MatchRecord>();
	private long firstStat;
	private long secondStat;
	private long thirdStat;
	private int sessionCount;

	public GameResultMessage(Message m) {
		if (m.has("a0")) type = m.getInt("a0");
		if (m.has("state")) state = m.getInt("state");
		if (m.has("value")) value = m.getLong("value");
		if (m.has("message")) message = m.getString("message");
		if (m.has("seat")) seat = m.getInt("seat");
		if (m.has("mode")) mode = m.getInt("mode");
		if (m.has("userId")) userId = m.getLong("userId");
		if (m.has("h9")) sessionId = m.getLong("h9");
		if (m.has("updateFlag")) updateFlag = m.getInt("updateFlag");
		if (m.has("potAmount")) potAmount = m.getLong("potAmount");
		if (m.has("g20")) side = m.getInt("g20");
		if (m.has("h7")) betAmount = m.getLong("h7");
		if (m.has("roundState")) roundState = m.getInt("roundState");
		if (m.has("duration")) duration = m.getInt("duration");
		if (m.has("refundAmount")) refundAmount = m.getLong("refundAmount");
		if (m.has("diceResult")) diceResult = m.getString("diceResult");
		if (m.has("winAmount")) winAmount = m.getLong("winAmount");
		if (m.has("taiCount")) taiCount = m.getInt("taiCount");
		if (m.has("xiuCount")) xiuCount = m.getInt("xiuCount");
		if (m.has("taiTotal")) taiTotal = m.getLong("taiTotal");
		if (m.has("xiuTotal")) xiuTotal = m.getLong("xiuTotal");
		if (m.has("balance")) balance = m.getLong("balance");
		if (m.has("result")) result = m.getInt("result");
		if (m.has("notice")) notice = m.getString("notice");
		if (m.has("code")) code = m.getInt("code");
		if (m.has("timestamp")) timestamp = m.getLong("timestamp");
		if (m.has("username")) username = m.getString("username");
		if (m.has("records")) {
			MessageArray a = m.getArray("records");
			for (int i = 0; i < a.size(); i++) records.add(new MatchRecord(a.getMessage(i)));
		}
		if (m.has("firstStat")) firstStat = m.getLong("firstStat");
		if (m.has("secondStat")) secondStat = m.getLong("secondStat");
		if (m.has("thirdStat")) thirdStat = m.getLong("thirdStat");
		if (m.has("sessionCount")) sessionCount = m.getInt("sessionCount");
	}

	public int getType() {
		return type;
	}

	public int getState() {
		return state;
	}

	public long getValue() {
		return value;
	}

	public String getMessage() {
		return message;
	}

	public int getSeat() {
		return seat;
	}

	public int getMode() {
		return mode;
	}

	public long getUserId() {
		return userId;
	}

	public long getSessionId() {
		return sessionId;
	}

	public int getUpdateFlag() {
		return updateFlag;
	}

	public long getPotAmount() {
		return potAmount;
	}

	public int getSide() {
		return side;
	}

	public long getBetAmount() {
		return betAmount;
	}

	public int getRoundState() {
		return roundState;
	}

	public int getDuration() {
		return duration;
	}

	public long getRefundAmount() {
		return refundAmount;
	}

	public String getDiceResult() {
		return diceResult;
	}

	public long getWinAmount() {
		return winAmount;
	}

	public int getTaiCount() {
		return taiCount;
	}

	public int getXiuCount() {
		return xiuCount;
	}

	public long getTaiTotal() {
		return taiTotal;
	}

	public long getXiuTotal() {
		return xiuTotal;
	}

	public long getBalance() {
		return balance;
	}

	public int getResult() {
		return result;
	}

	public String getNotice() {
		return notice;
	}

	public int getCode() {
		return code;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getUsername() {
		return username;
	}

	public Vector<MatchRecord> getRecords() {
		return records;
	}

	public long getFirstStat() {
		return firstStat;
	}

	public long getSecondStat() {
		return secondStat;
	}

	public long getThirdStat() {
		return thirdStat;
	}

	public int getSessionCount() {
		return sessionCount;
	}
}
