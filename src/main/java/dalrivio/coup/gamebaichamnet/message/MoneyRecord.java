package dalrivio.coup.gamebaichamnet.message;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.dragonball.ui.FiveReelResult;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;

/**
 * Reply 2070. Dragon ball: jackpot status, spin results, winners and list pages. Also built
 * locally for a trial spin. Absent keys leave the defaults.
 */
public class MoneyRecord {

	private int type;
	private int status;
	private long value;
	private String message = "";
	private int bet;
	private long winMoney;
	private int slot;
	private int row;
	private int column;
	private String bannerText = "";
	private String firstAmount = "";
	private String secondAmount = "";
	private String thirdAmount = "";
	private long slotId;
	private long amount;
	private Vector<MatchRecord> entries = new Vector<MatchRecord>();
	private int freeCount;
	private String badgeText = "";
	private int resultCode;
	private long winAmount;
	private long pendingWin;
	private int nextAction;
	private FiveReelResult result;
	private long totalWin;
	private String bigWinValue = "";
	private String winner = "";
	private JackpotRound round;

	public MoneyRecord() {
	}

	public MoneyRecord(Message m) {
		if (m.has("a0")) type = m.getInt("a0");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("value")) value = m.getLong("value");
		if (m.has("message")) message = m.getString("message");
		if (m.has("h7")) bet = m.getInt("h7");
		if (m.has("winMoney")) winMoney = m.getLong("winMoney");
		if (m.has("slot")) slot = m.getInt("slot");
		if (m.has("row")) row = m.getInt("row");
		if (m.has("column")) column = m.getInt("column");
		if (m.has("bannerText")) bannerText = m.getString("bannerText");
		if (m.has("firstAmount")) firstAmount = m.getString("firstAmount");
		if (m.has("secondAmount")) secondAmount = m.getString("secondAmount");
		if (m.has("thirdAmount")) thirdAmount = m.getString("thirdAmount");
		if (m.has("slotId")) slotId = m.getLong("slotId");
		if (m.has("amount")) amount = m.getLong("amount");
		if (m.has("entries")) {
			MessageArray a = m.getArray("entries");
			for (int i = 0; i < a.size(); i++) entries.add(new MatchRecord(a.getMessage(i)));
		}
		if (m.has("freeCount")) freeCount = m.getInt("freeCount");
		if (m.has("badgeText")) badgeText = m.getString("badgeText");
		if (m.has("resultCode")) resultCode = m.getInt("resultCode");
		if (m.has("winAmount")) winAmount = m.getLong("winAmount");
		if (m.has("pendingWin")) pendingWin = m.getLong("pendingWin");
		if (m.has("nextAction")) nextAction = m.getInt("nextAction");
		if (m.has("result")) result = new FiveReelResult(m.get("result").toString());
		if (m.has("totalWin")) totalWin = m.getLong("totalWin");
		if (m.has("bigWinValue")) bigWinValue = m.getString("bigWinValue");
		if (m.has("winner")) winner = m.getString("winner");
		if (m.has("jackpots")) round = new JackpotRound(m.getArray("jackpots"));
	}

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public long getValue() {
		return value;
	}

	public String getMessage() {
		return message;
	}

	public int getBet() {
		return bet;
	}

	public long getWinMoney() {
		return winMoney;
	}

	public int getSlot() {
		return slot;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public String getBannerText() {
		return bannerText;
	}

	public String getFirstAmount() {
		return firstAmount;
	}

	public String getSecondAmount() {
		return secondAmount;
	}

	public String getThirdAmount() {
		return thirdAmount;
	}

	public long getSlotId() {
		return slotId;
	}

	public long getAmount() {
		return amount;
	}

	public Vector<MatchRecord> getEntries() {
		return entries;
	}

	public int getFreeCount() {
		return freeCount;
	}

	public String getBadgeText() {
		return badgeText;
	}

	public int getResultCode() {
		return resultCode;
	}

	public long getWinAmount() {
		return winAmount;
	}

	public long getPendingWin() {
		return pendingWin;
	}

	public int getNextAction() {
		return nextAction;
	}

	public FiveReelResult getResult() {
		return result;
	}

	public long getTotalWin() {
		return totalWin;
	}

	public String getBigWinValue() {
		return bigWinValue;
	}

	public String getWinner() {
		return winner;
	}

	public JackpotRound getRound() {
		return round;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public void setWinAmount(long winAmount) {
		this.winAmount = winAmount;
	}

	public void setPendingWin(long pendingWin) {
		this.pendingWin = pendingWin;
	}

	public void setNextAction(int nextAction) {
		this.nextAction = nextAction;
	}

	public void setResult(FiveReelResult result) {
		this.result = result;
	}

	public void setTotalWin(long totalWin) {
		this.totalWin = totalWin;
	}
}
