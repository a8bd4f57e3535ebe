package dalrivio.coup.gamebaichamnet.model;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.message.JackpotRound;
import dalrivio.coup.gamebaichamnet.minigame.FiveReelResult;

/**
 * Reply 2048. Hũ slot: jackpot status, spin results, winners and list pages. Also built locally
 * for a trial spin. Absent keys leave the defaults.
 */
public class HuSession {

	private int type;
	private int code;
	/** Whose spin a result is: the own spin carries the player's UserProfile.resultCode. */
	private int resultCode;
	private long jackpot;
	private String message = "";
	private int tableId;
	private long winAmount;
	private int seat;
	private int userName;
	private int userAvatar;
	private String eventText = "";
	private Vector<MatchRecord> list = new Vector<MatchRecord>();
	private String amountOne = "";
	private String amountTwo = "";
	private String amountThree = "";
	private int seatCount;
	private String maxSeats = "";
	private long balance;
	private int opcode;
	private FiveReelResult result;
	private boolean inputEnabled;
	private String bannerText = "";
	private String winner = "";
	private JackpotRound round;

	public HuSession() {
	}

	public HuSession(Message m) {
		if (m.has("a0")) type = m.getInt("a0");
		if (m.has("code")) code = m.getInt("code");
		if (m.has("resultCode")) resultCode = m.getInt("resultCode");
		if (m.has("f12")) jackpot = m.getLong("f12");
		if (m.has("d14")) message = m.getString("d14");
		if (m.has("h7")) tableId = m.getInt("h7");
		if (m.has("winAmount")) winAmount = m.getLong("winAmount");
		if (m.has("seat")) seat = m.getInt("seat");
		if (m.has("userName")) userName = m.getInt("userName");
		if (m.has("userAvatar")) userAvatar = m.getInt("userAvatar");
		if (m.has("eventText")) eventText = m.getString("eventText");
		if (m.has("list")) {
			MessageArray a = m.getArray("list");
			for (int i = 0; i < a.size(); i++) list.add(new MatchRecord(a.getMessage(i)));
		}
		if (m.has("amountOne")) amountOne = m.getString("amountOne");
		if (m.has("amountTwo")) amountTwo = m.getString("amountTwo");
		if (m.has("amountThree")) amountThree = m.getString("amountThree");
		if (m.has("seatCount")) seatCount = m.getInt("seatCount");
		if (m.has("maxSeats")) maxSeats = m.getString("maxSeats");
		if (m.has("balance")) balance = m.getLong("balance");
		if (m.has("opcode")) opcode = m.getInt("opcode");
		if (m.has("result")) result = new FiveReelResult(m.get("result").toString());
		if (m.has("inputEnabled")) inputEnabled = m.getBoolean("inputEnabled");
		if (m.has("bannerText")) bannerText = m.getString("bannerText");
		if (m.has("winner")) winner = m.getString("winner");
		if (m.has("jackpots")) round = new JackpotRound(m.getArray("jackpots"));
	}

	public int getType() {
		return type;
	}

	public int getCode() {
		return code;
	}

	public int getResultCode() {
		return resultCode;
	}

	public long getJackpot() {
		return jackpot;
	}

	public String getMessage() {
		return message;
	}

	public int getTableId() {
		return tableId;
	}

	public long getWinAmount() {
		return winAmount;
	}

	public int getSeat() {
		return seat;
	}

	public int getUserName() {
		return userName;
	}

	public int getUserAvatar() {
		return userAvatar;
	}

	public String getEventText() {
		return eventText;
	}

	public Vector<MatchRecord> getList() {
		return list;
	}

	public String getAmountOne() {
		return amountOne;
	}

	public String getAmountTwo() {
		return amountTwo;
	}

	public String getAmountThree() {
		return amountThree;
	}

	public int getSeatCount() {
		return seatCount;
	}

	public String getMaxSeats() {
		return maxSeats;
	}

	public long getBalance() {
		return balance;
	}

	public int getOpcode() {
		return opcode;
	}

	public FiveReelResult getResult() {
		return result;
	}

	public boolean getInputEnabled() {
		return inputEnabled;
	}

	public String getBannerText() {
		return bannerText;
	}

	public String getWinner() {
		return winner;
	}

	public JackpotRound getRound() {
		return round;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setJackpot(long jackpot) {
		this.jackpot = jackpot;
	}

	public void setWinAmount(long winAmount) {
		this.winAmount = winAmount;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}

	public void setOpcode(int opcode) {
		this.opcode = opcode;
	}

	public void setResult(FiveReelResult result) {
		this.result = result;
	}
}
