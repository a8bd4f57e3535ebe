package dalrivio.coup.gamebaichamnet.core;

/**
 * The last tài xỉu round state, copied from each GameResultMessage by TaiXiuPanel.applyResponse.
 * receivedAt is in epoch seconds.
 */
public class RoundData {

	private long playerId;
	private long sessionId;
	private String message = "";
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
	private int phase;
	private long balance;
	private int result;
	private long receivedAt;

	public long getPlayerId() { return playerId; }
	public void setPlayerId(long playerId) { this.playerId = playerId; }
	public long getSessionId() { return sessionId; }
	public void setSessionId(long sessionId) { this.sessionId = sessionId; }
	public void setMessage(String message) { this.message = message; }
	public int getUpdateFlag() { return updateFlag; }
	public void setUpdateFlag(int updateFlag) { this.updateFlag = updateFlag; }
	public void setPotAmount(long potAmount) { this.potAmount = potAmount; }
	public int getSide() { return side; }
	public void setSide(int side) { this.side = side; }
	public long getBetAmount() { return betAmount; }
	public void setBetAmount(long betAmount) { this.betAmount = betAmount; }
	public int getRoundState() { return roundState; }
	public void setRoundState(int roundState) { this.roundState = roundState; }
	public int getDuration() { return duration; }
	public void setDuration(int duration) { this.duration = duration; }
	public long getRefundAmount() { return refundAmount; }
	public void setRefundAmount(long refundAmount) { this.refundAmount = refundAmount; }
	public String getDiceResult() { return diceResult; }
	public void setDiceResult(String diceResult) { this.diceResult = diceResult; }
	public long getWinAmount() { return winAmount; }
	public void setWinAmount(long winAmount) { this.winAmount = winAmount; }
	public int getTaiCount() { return taiCount; }
	public void setTaiCount(int taiCount) { this.taiCount = taiCount; }
	public int getXiuCount() { return xiuCount; }
	public void setXiuCount(int xiuCount) { this.xiuCount = xiuCount; }
	public long getTaiTotal() { return taiTotal; }
	public void setTaiTotal(long taiTotal) { this.taiTotal = taiTotal; }
	public long getXiuTotal() { return xiuTotal; }
	public void setXiuTotal(long xiuTotal) { this.xiuTotal = xiuTotal; }
	public int getPhase() { return phase; }
	public void setPhase(int phase) { this.phase = phase; }
	public long getBalance() { return balance; }
	public void setBalance(long balance) { this.balance = balance; }
	public int getResult() { return result; }
	public void setResult(int result) { this.result = result; }
	public long getReceivedAt() { return receivedAt; }
	public void setReceivedAt(long receivedAt) { this.receivedAt = receivedAt; }
}
