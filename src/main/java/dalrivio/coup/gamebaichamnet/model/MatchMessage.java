package dalrivio.coup.gamebaichamnet.model;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.dragon.DragonResult;
import dalrivio.coup.gamebaichamnet.message.JackpotRound;
import dalrivio.coup.gamebaichamnet.model.table.UserProfile;

/**
 * Reply 2049. Dragon slot: jackpot status, spin results and winners. DragonSlot builds one for a
 * trial spin. Absent keys leave the defaults.
 */
public class MatchMessage {

	private int type;
	private int state;
	private String winner = "";
	private JackpotRound round;
	private int code;
	private int status;
	private long jackpot;
	private long money;
	private DragonResult result;
	private String winLine = "";
	private UserProfile playerInfo;
	private String eventText = "";
	private Vector<MatchRecord> list = new Vector<MatchRecord>();

	public MatchMessage() {
	}

	public MatchMessage(Message m) {
		if (m.has("a0")) type = m.getInt("a0");
		if (m.has("state")) state = m.getInt("state");
		if (m.has("winner")) winner = m.getString("winner");
		if (m.has("jackpots")) round = new JackpotRound(m.getArray("jackpots"));
		if (m.has("code")) code = m.getInt("code");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("jackpot")) jackpot = m.getLong("jackpot");
		if (m.has("money")) money = m.getLong("money");
		if (m.has("result")) result = new DragonResult(m.get("result").toString());
		if (m.has("winLine")) winLine = m.getString("winLine");
		if (m.has("eventText")) eventText = m.getString("eventText");
		if (m.has("list")) {
			MessageArray a = m.getArray("list");
			for (int i = 0; i < a.size(); i++) list.add(new MatchRecord(a.getMessage(i)));
		}
	}

	public int getType() {
		return type;
	}

	public int getState() {
		return state;
	}

	public String getWinner() {
		return winner;
	}

	public JackpotRound getRound() {
		return round;
	}

	public int getCode() {
		return code;
	}

	public int getStatus() {
		return status;
	}

	public long getJackpot() {
		return jackpot;
	}

	public long getMoney() {
		return money;
	}

	public DragonResult getResult() {
		return result;
	}

	public String getWinLine() {
		return winLine;
	}

	public String getEventText() {
		return eventText;
	}

	public Vector<MatchRecord> getList() {
		return list;
	}

	public UserProfile getPlayerInfo() {
		return playerInfo;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setJackpot(long jackpot) {
		this.jackpot = jackpot;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public void setResult(DragonResult result) {
		this.result = result;
	}

	public void setWinLine(String winLine) {
		this.winLine = winLine;
	}

	public void setPlayerInfo(UserProfile playerInfo) {
		this.playerInfo = playerInfo;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
