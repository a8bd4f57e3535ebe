package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.message.JackpotRound;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;

/**
 * Reply 2046. Mini poker: jackpot status and winners, the own spin (cards, the cards that make the
 * hand, hand type, win, balance) and the lists of types 7, 8 and 12. Absent keys leave the defaults.
 */
public class ChatUpdateMessage {

	private int type;
	private int state;
	private String winner = "";
	private JackpotRound round;
	private String cards = "";
	private String result = "";
	private int handType;
	private long winAmount;
	private long balance;
	private String message = "";
	private Vector<MatchRecord> list = new Vector<MatchRecord>();

	public ChatUpdateMessage(Message m) {
		if (m.has("a0")) type = m.getInt("a0");
		if (m.has("state")) state = m.getInt("state");
		if (m.has("winner")) winner = m.getString("winner");
		if (m.has("jackpots")) round = new JackpotRound(m.getArray("jackpots"));
		if (m.has("cards")) cards = m.getString("cards");
		if (m.has("result")) result = m.getString("result");
		if (m.has("handType")) handType = m.getInt("handType");
		if (m.has("winAmount")) winAmount = m.getLong("winAmount");
		if (m.has("balance")) balance = m.getLong("balance");
		if (m.has("message")) message = m.getString("message");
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

	public String getCards() {
		return cards;
	}

	public String getResult() {
		return result;
	}

	public int getHandType() {
		return handType;
	}

	public long getWinAmount() {
		return winAmount;
	}

	public long getBalance() {
		return balance;
	}

	public String getMessage() {
		return message;
	}

	public Vector<MatchRecord> getList() {
		return list;
	}
}
