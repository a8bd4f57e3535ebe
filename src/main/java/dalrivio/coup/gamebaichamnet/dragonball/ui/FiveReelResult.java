/*
 * Holds one spin result parsed from a message string. The constructor reads only the short keys
 * that are present, so a missing key leaves 0, null or an all-zero view. Win lines collect in
 * order in a vector created on first use, and getWinLinesText joins them with '#'. Setters let
 * callers patch the view, type, bet lines and jackpot fields afterwards.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import java.util.Arrays;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

public class FiveReelResult {
	private long spinId;
	private int resultCode;
	private int type;
	private String message;
	private long money, bet;
	private long jackpot;
	private String resultText;
	private Vector<Integer> winLines;
	private int[] betLines;

	/**
	 * Five arrays of three. t12 fills it by index, so more than 5 arrays, or more than 3 values in
	 * one, throws ArrayIndexOutOfBoundsException.
	 */
	private int[][] view = new int[5][3];
	private int freeGameCount;

	/**
	 * Set to -1 when g20 is -1; otherwise it stays 0 unless setWinJackpot changes it.
	 */
	private int winJackpot = 0;

	private int winJackpotLine = 0;

	public FiveReelResult() {
	}

	public FiveReelResult(String res) {
		Message msg = new Message(res);
		if (msg.has("c6")) {
			spinId = msg.getLong("c6");
		}
		if (msg.has("e0")) {
			money = msg.getLong("e0");
		}
		if (msg.has("m7"))// freegame
			freeGameCount = msg.getInt("m7");
		if (msg.has("g20")) {
			type = msg.getInt("g20");
			if (type == -1)
				winJackpot = -1;
		}

		if (msg.has("f12")) {
			jackpot = msg.getLong("f12");
		}

		if (msg.has("d14")) {
			message = msg.getString("d14");
		}
		if (msg.has("p4")) {
			// Each p4 entry is appended, in order, as a win line.
			MessageArray arr = msg.getArray("p4");
			for (int i = 0; i < arr.size(); i++) {
				addWinLine(arr.getInt(i));
			}
		}
		// view
		if (msg.has("t12")) {
			// t12 is an array of arrays, and entry i fills view[i].
			MessageArray array = msg.getArray("t12");
			for (int i = 0; i < array.size(); i++) {
				MessageArray arr = array.getArray(i);
				for (int j = 0; j < arr.size(); j++) {
					view[i][j] = arr.getInt(j);
				}
			}
		}
	}

	public String getMessage() {
		return message;
	}

	public long getMoney() {
		return money;
	}

	/**
	 * Adds to the amount parsed from e0; a negative value subtracts.
	 */
	public void addMoney(long l) {
		money += l;
	}

	public int[][] getView() {
		// Returns the array itself, so a caller that changes it changes this result.
		return view;
	}

	public void setView(int[][] view) {
		this.view = view;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setBetLines(int[] betLines) {
		this.betLines = betLines;
	}

	public int getFreeGameCount() {
		return freeGameCount;
	}

	public String getWinLinesText() {
		String rs = null;
		if (winLines != null) {
			rs = "";
			for (int i = 0; i < winLines.size(); i++) {
				if (i == 0)
					rs += String.valueOf(winLines.get(i));
				else
					rs += "#" + String.valueOf(winLines.get(i));
			}
		}

		return rs;
	}

	public int getWinJackpot() {
		return winJackpot;
	}

	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}

	public void addWinLine(int winLine) {
		if (winLines == null) {
			winLines = new Vector<Integer>();
		}
		winLines.add(winLine);
	}

	public void setWinJackpotLine(int winJackpotLine) {
		this.winJackpotLine = winJackpotLine;
	}

	@Override
	public String toString() {
		return "FiveReelResult [id=" + spinId + ", code=" + resultCode
				+ ", type=" + type + ", message=" + message + ", money="
				+ money + ", bet=" + bet + ", jackpot=" + jackpot + ", result="
				+ resultText + ", winLine=" + winLines + ", view="
				+ Arrays.toString(view) + ", betLine="
				+ Arrays.toString(betLines) + ", numFreeGame=" + freeGameCount
				+ ", winJackpot=" + winJackpot + ", winJackpotLine="
				+ winJackpotLine + "]";
	}

}
