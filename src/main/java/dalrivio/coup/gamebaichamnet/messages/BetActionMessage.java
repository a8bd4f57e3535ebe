package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 1104 of the betting tables (Xì Tố, Poker, Liêng): a player's bet action ("1" call, "2" raise,
 * "3" all-in, "4" fold) with the player's bet and money after it, or a table event (playerId 0): a
 * new betting round with the cards it deals (Poker's board cards, Xì Tố's face-up card of each
 * player as "deals" rows), the blinds and dealer; then the pot and who bets next with what to call.
 * Absent keys leave the defaults.
 */
public class BetActionMessage {

	private int tableId;
	private boolean success;
	private String errorMessage = "";
	private long playerId;
	private String action = "";
	private long amount;
	private long bet;
	private long money;
	private long pot;
	private long nextId;
	private long callAmount;
	private long minRaise;
	private boolean newRound;
	private String cards = "";
	private Vector<PlayerResult> deals = new Vector<PlayerResult>();
	private long dealerId;
	private long smallBlindId;
	private long bigBlindId;
	private long blind;

	public BetActionMessage(Message m) {
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("errorMessage")) errorMessage = m.getString("errorMessage");
		if (m.has("playerId")) playerId = m.getLong("playerId");
		if (m.has("action")) action = m.getString("action");
		if (m.has("amount")) amount = m.getLong("amount");
		if (m.has("bet")) bet = m.getLong("bet");
		if (m.has("money")) money = m.getLong("money");
		if (m.has("pot")) pot = m.getLong("pot");
		if (m.has("nextId")) nextId = m.getLong("nextId");
		if (m.has("callAmount")) callAmount = m.getLong("callAmount");
		if (m.has("minRaise")) minRaise = m.getLong("minRaise");
		if (m.has("newRound")) newRound = m.getBoolean("newRound");
		if (m.has("cards")) cards = m.getString("cards");
		if (m.has("deals")) {
			MessageArray a = m.getArray("deals");
			for (int i = 0; i < a.size(); i++) deals.add(new PlayerResult(a.getMessage(i)));
		}
		if (m.has("dealerId")) dealerId = m.getLong("dealerId");
		if (m.has("smallBlindId")) smallBlindId = m.getLong("smallBlindId");
		if (m.has("bigBlindId")) bigBlindId = m.getLong("bigBlindId");
		if (m.has("blind")) blind = m.getLong("blind");
	}

	public int getTableId() {
		return tableId;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public long getPlayerId() {
		return playerId;
	}

	public String getAction() {
		return action;
	}

	public long getAmount() {
		return amount;
	}

	public long getBet() {
		return bet;
	}

	public long getMoney() {
		return money;
	}

	public long getPot() {
		return pot;
	}

	public long getNextId() {
		return nextId;
	}

	public long getCallAmount() {
		return callAmount;
	}

	public long getMinRaise() {
		return minRaise;
	}

	public boolean isNewRound() {
		return newRound;
	}

	public String getCards() {
		return cards;
	}

	public Vector<PlayerResult> getDeals() {
		return deals;
	}

	public long getDealerId() {
		return dealerId;
	}

	public long getSmallBlindId() {
		return smallBlindId;
	}

	public long getBigBlindId() {
		return bigBlindId;
	}

	public long getBlind() {
		return blind;
	}
}
