/*
 * Holds one spin result of a five-reel slot game, either parsed from a JSON reply or built empty
 * and filled by setters. The parsing constructor reads each field only when its key is present and
 * leaves Java defaults otherwise. It fills the win-line list and the 5 by 3 symbol grid from
 * nested arrays. Getters hand out the stored objects as they are.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import java.util.Arrays;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

public class FiveReelResult {
	
	private long id;
	private int			code;
	private int		type;
	private String message;
	private long money;
	private long bet;
	private long jackpot;
	private String result;
	/**
	 * Created lazily by addWinLine, so null means no line was ever added.
	 */
	private Vector<Integer> 	winLines;
	private int[] betLine;
	/**
	 * Indexed as view[reel][row]; it starts as all zeros, so rows the reply omits stay 0.
	 */
	private int[][] view = new int[5][3];
	
	private int numFreeGame;
	
	private int winJackpot = 0;
	private int winJackpotLine = 0;
	
	
	public FiveReelResult() {
		
	}
	
	public FiveReelResult(String json) {
		
		Message es = new  Message(json);
		
		if(es.has("c6")) id 		= es.getLong("c6");

		if(es.has("e0")) money 	= es.getLong("e0");

		if(es.has("m7")) numFreeGame 	= es.getInt("m7");
		
		if(es.has("g20")) {
			type 	= es.getInt("g20");
			
			// A type of -1 also sets winJackpot to -1; any other type leaves it at 0.
			if(type == -1) {
				winJackpot = -1;
			}
		}
		
		if(es.has("f12")) jackpot 	= es.getLong("f12");

		if(es.has("d14")) message = es.getString("d14");
		
		// winLines
		if(es.has("p4")) {
			MessageArray es2 = es.getArray("p4");
			for(int i = 0; i < es2.size(); i++) {
				this.addWinLine(es2.getInt(i));
			}
		}
		
		// Expects at most five inner arrays of at most three ints each; a larger index throws
		// ArrayIndexOutOfBoundsException out of the constructor.
		if (es.has("t12")) {
			MessageArray array = es.getArray("t12");
			for(int i = 0; i < array.size(); i++) {
				MessageArray view2 = array.getArray(i);
				for(int k = 0; k < view2.size(); k++) {
					view[i][k] = view2.getInt(k);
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
	
	public void addMoney(long m) {
		money += m;
	}
	
	/**
	 * Returns the stored array itself, so a caller's writes change this result.
	 */
	public int[][] getView() {
		return view;
	}
	
	
	public void setView(int[][] v) {
		view = v;
	}

	
	public int getType() {
		return type;
	}
	
	public void setType(int type){
		this.type = type;
	}
	
	public void setBetLine(int[] line) {
		this.betLine = line;
	}

	public int getNumFreeGame() {
		return numFreeGame;
	}
	
	public String getWinLineString() {
		if(winLines == null) return null;
		String line = "";
		for(int i = 0; i < winLines.size(); i++) {
			if(i == 0) line += String.valueOf(winLines.get(i));
			else line += "#"+String.valueOf(winLines.get(i));
		}
		return line;
	}

	
	public int getWinJackpot() {
		return winJackpot;
	}

	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}

	public void addWinLine(int line) {
		if(winLines == null) winLines = new Vector<Integer>();
		winLines.add(line);
	}
	public void setWinJackpotLine(int winJackpotLine) {
		this.winJackpotLine = winJackpotLine;
	}

	@Override
	public String toString() {
		return "FiveReelResult [id=" + id + ", code=" + code + ", type="
				+ type + ", message=" + message + ", money=" + money + ", bet="
				+ bet + ", jackpot=" + jackpot + ", result=" + result
				+ ", winLine=" + 	winLines + ", view="
				+ Arrays.toString(view) + ", betLine="
				+ Arrays.toString(betLine) + ", numFreeGame=" + numFreeGame
				+ ", winJackpot=" + winJackpot + ", winJackpotLine="
				+ winJackpotLine + "]";
	}	

	
}
