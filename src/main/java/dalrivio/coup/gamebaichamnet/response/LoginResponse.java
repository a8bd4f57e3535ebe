package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1000, 2007, 1115. The login or registration result: the 21 per-game records ("level|exp")
 * and the account. Absent keys leave the defaults.
 */
public class LoginResponse {

	private int result;
	private String message = "";
	private String pair01 = "";
	private String pair02 = "";
	private String pair03 = "";
	private String pair04 = "";
	private String pair05 = "";
	private String pair06 = "";
	private String pair07 = "";
	private String pair08 = "";
	private String pair09 = "";
	private String pair10 = "";
	private String pair11 = "";
	private String pair12 = "";
	private String pair13 = "";
	private String pair14 = "";
	private String pair15 = "";
	private String pair16 = "";
	private String pair17 = "";
	private String pair18 = "";
	private String pair19 = "";
	private String pair20 = "";
	private String pair21 = "";
	private long accountState;
	private long accountId;
	private int accountLevel;
	private String accountName = "";
	private int accountAvatar;

	public LoginResponse(Message m) {
		if (m.has("result")) result = m.getInt("result");
		if (m.has("message")) message = m.getString("message");
		if (m.has("pair01")) pair01 = m.getString("pair01");
		if (m.has("pair02")) pair02 = m.getString("pair02");
		if (m.has("pair03")) pair03 = m.getString("pair03");
		if (m.has("pair04")) pair04 = m.getString("pair04");
		if (m.has("pair05")) pair05 = m.getString("pair05");
		if (m.has("pair06")) pair06 = m.getString("pair06");
		if (m.has("pair07")) pair07 = m.getString("pair07");
		if (m.has("pair08")) pair08 = m.getString("pair08");
		if (m.has("pair09")) pair09 = m.getString("pair09");
		if (m.has("pair10")) pair10 = m.getString("pair10");
		if (m.has("pair11")) pair11 = m.getString("pair11");
		if (m.has("pair12")) pair12 = m.getString("pair12");
		if (m.has("pair13")) pair13 = m.getString("pair13");
		if (m.has("pair14")) pair14 = m.getString("pair14");
		if (m.has("pair15")) pair15 = m.getString("pair15");
		if (m.has("pair16")) pair16 = m.getString("pair16");
		if (m.has("pair17")) pair17 = m.getString("pair17");
		if (m.has("pair18")) pair18 = m.getString("pair18");
		if (m.has("pair19")) pair19 = m.getString("pair19");
		if (m.has("pair20")) pair20 = m.getString("pair20");
		if (m.has("pair21")) pair21 = m.getString("pair21");
		if (m.has("accountState")) accountState = m.getLong("accountState");
		if (m.has("accountId")) accountId = m.getLong("accountId");
		if (m.has("accountLevel")) accountLevel = m.getInt("accountLevel");
		if (m.has("accountName")) accountName = m.getString("accountName");
		if (m.has("accountAvatar")) accountAvatar = m.getInt("accountAvatar");
	}

	public int getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}

	public String getPair01() {
		return pair01;
	}

	public String getPair02() {
		return pair02;
	}

	public String getPair03() {
		return pair03;
	}

	public String getPair04() {
		return pair04;
	}

	public String getPair05() {
		return pair05;
	}

	public String getPair06() {
		return pair06;
	}

	public String getPair07() {
		return pair07;
	}

	public String getPair08() {
		return pair08;
	}

	public String getPair09() {
		return pair09;
	}

	public String getPair10() {
		return pair10;
	}

	public String getPair11() {
		return pair11;
	}

	public String getPair12() {
		return pair12;
	}

	public String getPair13() {
		return pair13;
	}

	public String getPair14() {
		return pair14;
	}

	public String getPair15() {
		return pair15;
	}

	public String getPair16() {
		return pair16;
	}

	public String getPair17() {
		return pair17;
	}

	public String getPair18() {
		return pair18;
	}

	public String getPair19() {
		return pair19;
	}

	public String getPair20() {
		return pair20;
	}

	public String getPair21() {
		return pair21;
	}

	public long getAccountState() {
		return accountState;
	}

	public long getAccountId() {
		return accountId;
	}

	public int getAccountLevel() {
		return accountLevel;
	}

	public String getAccountName() {
		return accountName;
	}

	public int getAccountAvatar() {
		return accountAvatar;
	}
}
