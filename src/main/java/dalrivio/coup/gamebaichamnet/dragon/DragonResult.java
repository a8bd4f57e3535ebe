/*
 * Holds one spin outcome of the dragon slot: winnings, jackpot size, the indices of winning lines
 * and the symbol grid. DragonSlot.spin fills it field by field. The String constructor instead
 * parses a server string through Message, where each key that is present sets one field. A type of
 * -1 marks a jackpot win, and getWinLine flattens the winning lines into a '#'-joined string for
 * MatchMessage.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import java.util.Arrays;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

public class DragonResult {
	private long id;
    private int code;
    
    private int type;
    
    private String message;
    private long money,bet,jackpot;
    private String result; 
    public void setBetLine(int[] betLine) {
		this.betLine = betLine;
	}

    private Vector<Integer> winLine;
    private int[] betLine;
    //số phiên miễn phí
    private int numFreeGame;
    /**
     * Five arrays of three symbols; DragonSlot stores it as [reel][position].
     */
    private int[][] view = new int[5][3];
    
    public DragonResult() {
    }
    /**
     * 0 by default; -1 marks a jackpot hit, set either by a parsed type of -1 or by
     * DragonSlot.evaluateLines.
     */
    private int winJackpot = 0;
    /**
     * Absent keys leave their fields at their defaults, so a message with none of them gives the
     * same state as the empty constructor, including the all-zero 5x3 view.
     */
    public DragonResult(String msg) {
    	
    	 Message message = new Message(msg);
    	 if(message.has("c6"))
         { 
    		this.id = message.getLong("c6");
         }
    	 if(message.has("e0"))
         {
       		this.money = message.getLong("e0");
            
         } 
    	   
    	 if(message.has("g20"))
         {
       		this.type = message.getInt("g20");
       		// The jackpot flag comes only from the parsed type; any type other than -1 leaves
       		// winJackpot at 0.
       		if(this.type == -1)
       		{
       			this.winJackpot = -1;
       		}
         }
    	 
    	 if(message.has("f12"))
         { 
       		this.jackpot = message.getLong("f12");
         }
    	 if(message.has("d14"))
         { 
       		this.message = message.getString("d14");
         }

    	 if(message.has("p4"))
         { 
    		MessageArray array = message.getArray("p4");
    		for(int i=0;i<array.length();i++)
    		{
    			this.addWinLine(array.getInt(i));
    		}	
         }
    	 
    	 //view luoi 5x3
    	 if(message.has("t12"))
         { 
    		MessageArray array = message.getArray("t12");
    		// Fills view row by row. More than five rows, or more than three entries in a row,
    		// throw ArrayIndexOutOfBoundsException; shorter input leaves the remaining cells at 0.
    		for(int i = 0; i < array.length(); i++) 
    		{
    			MessageArray row = array.getArray(i);
    			for(int j = 0; j < row.length(); j++) {
    				view[i][j] = row.getInt(j);
    			}
    		}
    		
         }
    }  
    
    public String getMessage()
    {
    	return this.message;
    }
    
    public long getMoney()
    {
    	return this.money;
    }
    /**
     * Adds to the running total; spin calls it twice when a jackpot is hit, once for line payouts
     * and once for the pool.
     */
    public void addMoney(long m)
    {
    	this.money += m;
    }
    public long getJackpot()
    {
    	return this.jackpot;
    }
    public int[][] getView()
    {
    	return this.view;
    }
    public void setView(int[][] m)
    {
    	this.view = m;
    }
    
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public String getWinLine() {
		String m = null;
		if(this.winLine == null)
		{
			return null;
		}
		else
		{
			m="";
			for(int i=0;i<this.winLine.size();i++)
			{
				if(i==0)
				{
					m += String.valueOf(this.winLine.get(i));
				}
				else
				{
					m += "#" + String.valueOf(this.winLine.get(i));
				}
			}
		}
		return m;
	}
	public int getWinJackpot() 
	{
		return winJackpot;
	}
	public void setWinJackpot(int winJackpot) {
		this.winJackpot = winJackpot;
	}
	/**
	 * The vector is created on first use, which lets getWinLine tell "no wins" (null) apart from a
	 * list of wins.
	 */
	public void addWinLine(int m)
	{
		if(this.winLine == null)
		{
			this.winLine = new Vector<Integer>();
		}
		
		this.winLine.add(m);
	}
	@Override
	public String toString() {
		return "DragonResult [id=" + id + ", code=" + code + ", type=" + type
				+ ", message=" + message + ", money=" + money + ", bet="
				+ bet + ", jackpot=" + jackpot + ", result=" + result
				+ ", winLine=" + winLine + ", view=" + Arrays.toString(view)
				+ ", betLine=" + Arrays.toString(betLine) + ", numFreeGame="
				+ numFreeGame + ", winJackpot=" + winJackpot + "]";
	}
	
}
