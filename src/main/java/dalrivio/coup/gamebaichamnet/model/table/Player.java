/*
 * Mutable record of one player at a card table, filled field by field by TableState from join
 * replies, player lists and join messages, and read through its public fields. Card lists hold
 * integer card codes, and downCard holds groups of at least three codes as TableState fills it.
 */
package dalrivio.coup.gamebaichamnet.model.table;

import java.util.Arrays;
import java.util.Vector;

public class Player {
	public String handText = "";
	public String focusCards = "";
	public int cardType = 0; 
	public int[] chiFirst; 
	public int[] chiSecond; 
	public int[] chiThird; 

	public boolean downCarded = false; 
	public long preMoney;
	public boolean isFold = false; 
	public boolean isObserve = false; 
	public long id = 0; 
	public boolean isOut = false; 
	public boolean isReady = false; 
	public int level = 1; 
	public long money = 0; 
	public int numHand = 0; 
	public int point = 0; 
	public String userName = ""; 
	public int avatar = 1; 
	public long matchMoney = 0; 
	public Vector<Integer> cardRemoveds = null; 
	public Vector<Integer> eatCards = null; 
	public Vector<Vector<Integer>> downCard = null;
	public String remainCard = "";
	public String extraCards = "";
	public long updateTime = 0;
	public int order;

	public int[] betArr = new int[6]; 
	public int vip; 

	public int pos;
	public int turn;
	public String visibleCards;

	/**
	 * Clears round state before a new hand while keeping identity, money, level, avatar, vip and
	 * pos; cardType becomes -1 rather than its initial 0, and betArr gets a fresh six-slot array
	 * instead of being zeroed in place.
	 */
	public void reset() {
		this.downCarded = false;
		this.isFold = false;
		this.cardType = -1;
		this.isReady = false;
		this.numHand = 0;
		this.isOut = false;
		this.cardRemoveds = null;
		this.eatCards = null;
		this.point = 0;
		this.downCard = null;
		this.betArr = new int[6];
		this.turn = 0;
		this.remainCard = "";
		this.isObserve = false;
		this.updateTime = 0;

	}

	/**
	 * Arrays print through Arrays.toString, so unset chi arrays show as null; the chi fields are
	 * labelled chi1 to chi3.
	 */
	@Override
	public String toString() {
		return "Player [avatar=" + avatar + ", betArr=" + Arrays.toString(betArr) + ", cardRemoveds=" + cardRemoveds + ", eatCards=" + eatCards
				+ ", cardType=" + cardType + ", chi1=" + Arrays.toString(chiFirst) + ", chi2=" + Arrays.toString(chiSecond) + ", chi3="
				+ Arrays.toString(chiThird) + ", downCard=" + downCard + ", remainCard=" + remainCard + ", matchMoney=" + matchMoney + ", order="
				+ order + ", downCarded=" + downCarded + ", id=" + id + ", isFold=" + isFold + ", isObserve=" + isObserve + ", isOut=" + isOut
				+ ", isReady=" + isReady + ", level=" + level + ", money=" + money + ", vip=" + vip + ", numHand=" + numHand + ", point=" + point
				+ ", userName=" + userName + ", pos=" + pos + ", turn=" + turn + ", focusCards=" + focusCards + ", preMoney=" + preMoney
				+ ", visibleCards=" + visibleCards + "]";
	}

}
