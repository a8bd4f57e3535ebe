package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1104. One move of a Sâm round: a "báo sâm" call, a play, a pass or the round's payout; or one move
 * of a Phỏm round (getMove); or a Ba Cây bet (getMove the mode, getAmount the x1..x5 standing).
 * Absent keys leave the defaults.
 */
public class BaoSamMessage {

	private int tableId;
	private boolean success;
	private String errorMessage = "";
	private boolean baoSamStart;
	private boolean cancel;
	private long playerId;
	private String cards = "";
	private long nextId;
	private boolean pass;
	private long amount;
	private long loserId;
	private long winnerId;
	private int count;
	private Boolean timeout;
	private boolean newRound;
	private int move;
	private long targetId;
	private int group;

	public BaoSamMessage(Message m) {
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("errorMessage")) errorMessage = m.getString("errorMessage");
		if (m.has("baoSamStart")) baoSamStart = m.getBoolean("baoSamStart");
		if (m.has("cancel")) cancel = m.getBoolean("cancel");
		if (m.has("playerId")) playerId = m.getLong("playerId");
		if (m.has("b5")) cards = m.getString("b5");
		if (m.has("nextId")) nextId = m.getLong("nextId");
		if (m.has("c11")) pass = m.getBoolean("c11");
		if (m.has("e0")) amount = m.getLong("e0");
		if (m.has("loserId")) loserId = m.getLong("loserId");
		if (m.has("winnerId")) winnerId = m.getLong("winnerId");
		if (m.has("count")) count = m.getInt("count");
		if (m.has("timeout")) timeout = m.getBoolean("timeout");
		if (m.has("newRound")) newRound = m.getBoolean("newRound");
		if (m.has("move")) move = m.getInt("move");
		if (m.has("targetId")) targetId = m.getLong("targetId");
		if (m.has("group")) group = m.getInt("group");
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

	public boolean isBaoSamStart() {
		return baoSamStart;
	}

	public boolean isCancel() {
		return cancel;
	}

	public long getPlayerId() {
		return playerId;
	}

	public String getCards() {
		return cards;
	}

	public long getNextId() {
		return nextId;
	}

	public boolean isPass() {
		return pass;
	}

	public long getAmount() {
		return amount;
	}

	public long getLoserId() {
		return loserId;
	}

	public long getWinnerId() {
		return winnerId;
	}

	public int getCount() {
		return count;
	}

	/** Whether the move says if its turn timed out; isTimeout tells which. */
	public boolean hasTimeout() {
		return timeout != null;
	}

	public boolean isTimeout() {
		return timeout != null && timeout;
	}

	public boolean isNewRound() {
		return newRound;
	}

	/**
	 * Phỏm: the move told, by the mid of its request: 1104 discard, 1125 draw, 1126 eat, 1127 lay
	 * down, 1128 send. Ba Cây: the bet's mode, 2 đặt, 3 biên, 5 kê.
	 */
	public int getMove() {
		return move;
	}

	/** Phỏm send: the player whose laid group the cards went onto. Ba Cây biên: the other player. */
	public long getTargetId() {
		return targetId;
	}

	/** Phỏm send: the index of that group among the player's laid groups. */
	public int getGroup() {
		return group;
	}
}
