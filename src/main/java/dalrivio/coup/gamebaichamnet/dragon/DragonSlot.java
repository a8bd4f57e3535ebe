/*
 * Runs a spin of a three-reel slot on the client. spin parses comma-separated pay-line numbers,
 * and buildLines turns them into row patterns. fillReels draws each visible symbol at random from
 * the reel strips, and evaluateLines scores each chosen line through evaluateLine and payTable.
 * spin then scales the payout by the configured bet value, updates jackpotPool, which is static
 * and shared by every instance, and wraps the DragonResult in a MatchMessage.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import java.util.Random;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.MatchMessage;

public class DragonSlot {

	private static Random random = new Random(); 
	
	/**
	 * Scales every payTable lookup; evaluateLines spots a jackpot only by a score of exactly -1,
	 * which holds while this is 1.
	 */
	private static int multiplier = 1;
	
	/**
	 * Static pool shared by all spins: it grows by 5% of each non-jackpot win and restarts at
	 * 100000 after a jackpot pays out.
	 */
	public static long jackpotPool = 100000;
	
	/**
	 * Each pattern gives, for reels 0, 1 and 2, which of the three positions to read; {0,1,2}
	 * reads reels[0][0], reels[1][1] and reels[2][2].
	 */
	public static int[][] payLines =  { 
			{ 1, 1, 1 }, 
			{ 0, 0, 0 }, 
			{ 2, 2, 2 },
			{ 0, 1, 2 }, 
			{ 2, 1, 0 }, 
			{ 1, 0, 1 }, 
			{ 1, 2, 1 }, 
			{ 0, 0, 1 }, 
			{ 2, 2, 1 }, 
			{ 1, 0, 0 }, 
			{ 1, 2, 2 }, 
			{ 2, 0, 2 }, 
			{ 0, 2, 0 }, 
			{ 0, 1, 1 }, 
			{ 2, 1, 1 } }; 

		// payout by number of matching symbols (row) and symbol (column)
		public static int[][] payTable = {
			{ 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 10, 20, 30, 60, 130, 300, 700, -1 } 
			};
		
		/**
		 * One strip of symbols 0 to 7 per reel; each visible position is an independent uniform
		 * pick from its reel's strip.
		 */
		public static int[][] reelStrips = {
		    { 4,6,7,7,3,1,0,7,6,6,6,2,6,7,7,5,4,7,7,7,5,7,6 },
		    { 7,7,7,6,1,6,6,6,7,2,3,7,7,5,7,5,7,6,0,4,6,4,7 },
		    { 7,4,1,0,6,7,6,6,2,4,5,6,7,7,7,7,6,7,6,7,7,3,5 } };
		
	/**
	 * Win lines are recorded by their position in lines, not by pay-line number: with bet lines
	 * "3,7", a win on pattern 7 is recorded as 1. A jackpot line is recorded and flags the result
	 * but adds nothing to payout.
	 */
	public int evaluateLines(int[][] reels, int[][] lines, DragonResult result) {
		int payout = 0; 
		for (int line = 0; line < lines.length; line++) { 
			int[] array = new int[]{-1,-1,-1};
			for(int k = 0; k < array.length; k++) {
				int index = lines[line][k];
				array[k] = reels[k][index];
			}
			int tmp = evaluateLine(array, result, line);
			if(tmp > 0) {
				result.addWinLine(line);
				payout += tmp;
			}
			if( tmp == -1) {
				result.addWinLine(line);
				result.setWinJackpot(-1);
				result.setType(-1);
				
			}
		}
		return payout;
	}
	
	/**
	 * Only three equal symbols score. Counts go into tmp, and cnt stays 0 unless some symbol
	 * occurs three times, so a mixed line reads row 0 and pays 0. {5,5,5} gives payTable[3][5] =
	 * 300; {7,7,7} gives the jackpot marker -1.
	 */
	public int evaluateLine(int[] symbols, DragonResult result, int lineIndex) { 
		int symbol = symbols[0];

		int[] tmp = new int[]{0,0,0,0,0,0,0,0};
		
		for (int i = 0;i < symbols.length;  i++) {
			tmp[symbols[i]]++;
		} 
		
		int cnt = 0;
		
		for(int i = 0;i < tmp.length; i++) {
			if(tmp[i] >= 3) {
				cnt = tmp[i];
				symbol = i;
			}
		}
		
		return payTable[cnt][symbol] * multiplier;
	
	}
	
	public MatchMessage spin(String s)
	{
		
		String[] tmp2 = s.split(",");
		int betLine[] = new int[tmp2.length];
		try {
			for(int i = 0; i < tmp2.length; i++) {
				betLine[i] = Integer.parseInt(tmp2[i]);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		DragonResult result = new DragonResult();
		result.setBetLine(betLine);
		
		int[][] lines = DragonSlot.buildLines(betLine);
		
		// Five reels of three, but fillReels fills only as many reels as there are strips (three),
		// so the last two stay -1 in the view.
		int Reels[][]= { {-1,-1,-1},{-1,-1,-1},
				{-1,-1,-1},{-1,-1,-1},{-1,-1,-1}};
		DragonSlot.fillReels(DragonSlot.reelStrips, Reels);
		// Line payout in pay-table units times the bet value, cast to long.
		result.addMoney((long) (evaluateLines(Reels, lines, result) * FriendManager.getInstance().getBetConfig().getBetValue()));
		result.setView(Reels);
		
		MatchMessage matchMessage = new MatchMessage();
		matchMessage.setCode(1);
		
		if(result.getWinJackpot() == -1) {
			result.addMoney(jackpotPool);
			jackpotPool = 100000;
		}
		else {
			// Integer arithmetic: a 3000 win adds 150, a 19 win adds 0.
			jackpotPool += result.getMoney() * 5 / 100;
		}
		
		matchMessage.setJackpot(jackpotPool);
		matchMessage.setMoney(result.getMoney());
		matchMessage.setResult(result);
		matchMessage.setWinLine(result.getWinLine());				
		
		matchMessage.setPlayerInfo(GameState.currentUser);
		matchMessage.setStatus(1);
		return matchMessage;
	}
	
	public static void fillReels(int[][] strips, int[][] Reels)
	{
	    int symbolIndex;
	    int symbol;
	    for (int j = 0 ; j < 3; j++)
	    {
	        for (int i = 0; i < Reels.length && i < strips.length; i++)
	        {
	            //get the current symbol pointed to by the index
	            symbolIndex = random.nextInt(strips[i].length);
	            symbol = strips[i][symbolIndex];
	            Reels[i][j] = symbol;
	        }
	    }
	}
	
	/**
	 * Rows are the payLines arrays themselves, three long, replacing the five-wide rows allocated
	 * here; a number outside 0 to 14 throws ArrayIndexOutOfBoundsException.
	 */
	public static int[][] buildLines(int[] betLine) 
	{
		int lines[][] = new int[betLine.length][5];
		int i= 0;
		for(int n : betLine) {
			lines[i++] = payLines[n];
		}
		return lines;
	}
}
