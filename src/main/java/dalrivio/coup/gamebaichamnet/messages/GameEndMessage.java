package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.message.PlayerScoreInfo;

/**
 * Reply 1114. The end of a round: winner, money changes, cards left and leavers. Absent keys leave
 * the defaults.
 */
public class GameEndMessage {

	private int tableId;
	private boolean success;
	private long winnerId;
	private int resultType;
	private String cards = "";
	private Vector<MoneyUpdate> moneyInfos = new Vector<MoneyUpdate>();
	private Vector<PlayerScoreInfo> scoreInfos = new Vector<PlayerScoreInfo>();
	private Vector<PlayerResult> remainCards = new Vector<PlayerResult>();
	private Vector<LeaveInfo> leavers = new Vector<LeaveInfo>();
	private long newOwnerId;

	public GameEndMessage(Message m) {
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("winnerId")) winnerId = m.getLong("winnerId");
		if (m.has("resultType")) resultType = m.getInt("resultType");
		if (m.has("cards")) cards = m.getString("cards");
		if (m.has("moneys")) {
			MessageArray a = m.getArray("moneys");
			for (int i = 0; i < a.size(); i++) moneyInfos.add(new MoneyUpdate(a.getMessage(i)));
		}
		if (m.has("scores")) {
			MessageArray a = m.getArray("scores");
			for (int i = 0; i < a.size(); i++) scoreInfos.add(new PlayerScoreInfo(a.getMessage(i)));
		}
		if (m.has("remainCards")) {
			MessageArray a = m.getArray("remainCards");
			for (int i = 0; i < a.size(); i++) remainCards.add(new PlayerResult(a.getMessage(i)));
		}
		if (m.has("leavers")) {
			MessageArray a = m.getArray("leavers");
			for (int i = 0; i < a.size(); i++) leavers.add(new LeaveInfo(a.getMessage(i)));
		}
		if (m.has("newOwnerId")) newOwnerId = m.getLong("newOwnerId");
	}

	public int getTableId() {
		return tableId;
	}

	public boolean isSuccess() {
		return success;
	}

	public long getWinnerId() {
		return winnerId;
	}

	public int getResultType() {
		return resultType;
	}

	public String getCards() {
		return cards;
	}

	public Vector<MoneyUpdate> getMoneyInfos() {
		return moneyInfos;
	}

	public Vector<PlayerScoreInfo> getScoreInfos() {
		return scoreInfos;
	}

	public Vector<PlayerResult> getRemainCards() {
		return remainCards;
	}

	public Vector<LeaveInfo> getLeavers() {
		return leavers;
	}

	public long getNewOwnerId() {
		return newOwnerId;
	}
}
