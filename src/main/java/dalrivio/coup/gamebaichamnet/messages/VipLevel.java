package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * A row of the VIP board (reply 2029): what one VIP level needs and gives, in the columns of the
 * board's header. Absent keys leave the defaults.
 */
public class VipLevel {

	private int vip;
	private int condition;
	/** The limit as a short text, "50K"; "0K" shows as a dash. */
	private String limit = "";
	private int chips;
	private int advance;
	/** Percent. */
	private int advanceRate;
	/** Percent. */
	private int feeRate;

	public VipLevel(Message m) {
		if (m.has("vip")) vip = m.getInt("vip");
		if (m.has("condition")) condition = m.getInt("condition");
		if (m.has("limit")) limit = m.getString("limit");
		if (m.has("chips")) chips = m.getInt("chips");
		if (m.has("advance")) advance = m.getInt("advance");
		if (m.has("advanceRate")) advanceRate = m.getInt("advanceRate");
		if (m.has("feeRate")) feeRate = m.getInt("feeRate");
	}

	public int getVip() {
		return vip;
	}

	public int getCondition() {
		return condition;
	}

	public String getLimit() {
		return limit;
	}

	public int getChips() {
		return chips;
	}

	public int getAdvance() {
		return advance;
	}

	public int getAdvanceRate() {
		return advanceRate;
	}

	public int getFeeRate() {
		return feeRate;
	}
}
