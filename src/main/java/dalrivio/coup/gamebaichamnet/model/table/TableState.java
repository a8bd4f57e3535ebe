/*
 * Holds the client's view of one card table: flags, names, ids, seat positions and a fixed-size
 * players array whose index is the slot a player sits in. applyPacket copies a join reply into
 * these fields and into static GameState settings, then loadPlayers rebuilds players from the
 * reply's list; applyTableInfo instead starts an array that holds only the local user. addPlayer,
 * removePlayer and clearFolded then edit single slots, and the count and find helpers read them.
 * loadPlayers and addPlayer also read GameState.currentTable and GameState.currentUser, so those
 * must be set before they run.
 */
package dalrivio.coup.gamebaichamnet.model.table;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.protocol.Banker;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.messages.JoinTableMessage;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;
import dalrivio.coup.gamebaichamnet.protocol.PlayerInfo;
import dalrivio.coup.gamebaichamnet.protocol.Seat;

import java.util.Vector;

public class TableState {

	public boolean isOpen;
	public boolean isStarted;
	public boolean isPaused;
	public boolean isLocked;
	public boolean isFull;
	public boolean isPrivate;
	public boolean isHidden = false;
	public boolean isWaiting;
	public String tableName;
	public String roomName;
	public String ownerName;
	public long startTime = 0;
	public String password;
	public int maxPlayers;
	public int playerCount;
	public int round = 0;
	public Vector<Long> moveTimes = new Vector<Long>();
	public int moveIndex = 0;
	public String seatList = "";
	public long roomId;
	public long stake;
	public long pot;
	public long lastMoveId;
	public long ownerId;
	public long selfId = 0;
	public long lastUpdate = 0;

	public long observerId = 0;

	public int turnPos = 0;
	public int bankerPos;
	public long bankMoney = 0;

	public int dealerPos = 0;
	public int myPos = 0;
	public long sessionId = 0;
	public int gameType = 0;
	public int numPlayers = 0;
	public int level;
	public Vector<Banker> bankers;
	public Vector<Seat> seats;
	public boolean isObserver = false;
	public int selfSeat = 1;
	public int selfPos = 1;
	public long lastMoney = -1;
	/** Player who declared sâm in the running round, for a screen restored on rejoin; 0 for none. */
	public long turnPlayerId = 0;
	/** Seconds left of the running turn or declaration window, for a screen restored on rejoin. */
	public int remainTime = 0;
	public boolean isReady = false;
	public Vector<Long> moveIds;
	public long[] seatIds;
	public Player[] players;
	public int vip;
	public String turnName;
	public String dealerName;

	/**
	 * Static, so shared by every TableState rather than kept per table.
	 */
	public static Vector<Integer> pendingCards;
	public static int counter = 0;

	/**
	 * ownerId and lastMoney start at -1 instead of 0. players stays null, so removePlayer,
	 * countSeated, countActive and findPlayer throw NullPointerException until applyTableInfo or
	 * loadPlayers creates the array.
	 */
	public TableState() {
		super();

		turnPos = 0;
		tableName = "";
		level = 0;
		selfId = 0;
		observerId = 0;
		turnName = "";
		dealerName = "";
		players = null;
		lastMoney = -1;
		playerCount = 0;
		ownerId = -1;
		seatIds = null;
		moveIds = null;
		seatList = "";

	}

	public void applyPacket(JoinTableResponse resp, int numPlayers) {

		try {
			// Limits and ids in GameState, and round, are overwritten only by positive reply
			// values, so a zero keeps the earlier setting; lastMoney and observerId change only
			// when the reply carries them, and the other flags and names are copied
			// unconditionally.
			if (resp.getMinBet() > 0)
				GameState.minBet = resp.getMinBet();
			if (resp.getMaxBet() > 0)
				GameState.maxBet = resp.getMaxBet();
			if (resp.getTimeLimit() > 0)
				GameState.timeLimit = resp.getTimeLimit();
			if (resp.getMaxRounds() > 0)
				GameState.maxRounds = resp.getMaxRounds();
			if (resp.getRoomId() > 0)
				GameState.roomId = resp.getRoomId();
			if (resp.getTableId() > 0)
				GameState.tableId = resp.getTableId();
			if (resp.getBankerId() > 0)
				GameState.bankerId = resp.getBankerId();
			if (resp.getSeatId() > 0)
				GameState.seatId = resp.getSeatId();
			if (resp.hasLastMoney())
				this.lastMoney = resp.getLastMoney();
			this.isPrivate = resp.isPrivate();
			if (resp.hasObserver())
				this.observerId = resp.getObserverId();
			this.isReady = resp.isReady();
			this.turnPos = resp.getTurnPos();
			this.playerCount = resp.getPlayerCount();
			this.pot = resp.getPot();
			this.bankerPos = resp.getBankerPos();
			this.tableName = resp.getTableName();
			this.ownerName = resp.getOwnerName();
			// the table's owner (chủ bàn) is the reply's banker
			this.ownerId = resp.getBankerId();
			this.level = resp.getLevel();
			this.bankers = resp.getBankers();
			this.seats = resp.getSeats();
			// GameState.gameType takes the reply's level while this.gameType takes its game type;
			// loadPlayers tests GameState.gameType.
			GameState.gameType = resp.getLevel();

			this.gameType = resp.getGameType();

			GameState.seed = resp.getSeed();
			if (resp.getRound() > 0)
				this.round = resp.getRound();

			this.selfId = resp.getSelfId();
			this.isWaiting = resp.isWaiting();
			this.stake = resp.getStake();
			this.roomId = resp.getRoomId();
			this.lastMoveId = resp.getLastMoveId();
			this.roomName = resp.getRoomName();
			this.isOpen = resp.isOpen();
			this.isStarted = resp.isStarted();
			this.isPaused = resp.isPaused();
			this.isHidden = resp.isHidden();
			this.startTime = resp.getStartTime();

			this.isLocked = resp.isLocked();
			this.isFull = resp.isFull();
			this.password = resp.getPassword();

			this.moveTimes = resp.getMoveTimes();
			this.moveIndex = resp.getMoveIndex();

			this.loadPlayers(resp.getPlayerInfos(), numPlayers);
		} catch (Exception excp) {
			// Any exception ends the copy where it happened, so earlier fields are updated and
			// later ones, including players, keep their old values.
			excp.printStackTrace();
		}
	}

	/**
	 * Replaces players with a new array of numPlayers slots. Only slot 0 is filled, from
	 * GameState.currentUser, and the rest stay null until addPlayer. A numPlayers below 1 throws, and the
	 * exception is caught and printed.
	 */
	public void applyTableInfo(GameStartResponse turnInfo, boolean isObserver, int numPlayers, String turnName) {
		try {
			this.pot = turnInfo.getPot();
			this.myPos = turnInfo.getMyPos();
			this.turnPos = turnInfo.getTurnPos();
			this.gameType = turnInfo.getGameType();
			this.sessionId = turnInfo.getSessionId();
			GameState.currentUser.sessionId = this.sessionId;
			this.isObserver = isObserver;
			selfId = GameState.currentUser.userId;
			GameState.seed = turnInfo.getSeed();
			this.turnName = turnName;
			this.players = new Player[numPlayers];
			players[0] = new Player();
			players[0].isOut = false;
			players[0].id = GameState.currentUser.userId;
			players[0].isReady = false;
			players[0].userName = GameState.currentUser.userName;
			players[0].level = GameState.currentUser.level;
			players[0].numHand = 0;
			players[0].money = GameState.currentUser.sessionId;
			players[0].isObserve = false;
			players[0].avatar = GameState.currentUser.avatar;
			players[0].vip = GameState.currentUser.vip;
			// numPlayers holds the local user's slot index, as loadPlayers also sets it, and the
			// local user sits in slot 0 here.
			this.numPlayers = 0;

		} catch (Exception excp) {
			excp.printStackTrace();
		}
	}

	/**
	 * Replaces players with a numPlayers-slot array and fills slot i from list entry i, so pos
	 * equals the list index. If the list is longer than numPlayers, the array index overflows, the
	 * caught exception stops the loop and later entries are skipped. With numPlayers 3 and two
	 * entries, slot 2 stays null.
	 */
	public void loadPlayers(Vector<PlayerInfo> playerInfos, int numPlayers) {
		try {
			this.players = new Player[numPlayers];

			for (int i = 0; i < playerInfos.size(); i++) {
				this.players[i] = new Player();
				PlayerInfo pl = playerInfos.get(i);
				this.players[i].isOut = pl.isOut();
				this.players[i].id = pl.getId();
				this.players[i].isReady = pl.isReady();
				this.players[i].userName = pl.getUserName();
				this.players[i].level = pl.getLevel();

				// numHand and visibleCards keep the fresh Player defaults when the entry has none.
				if (pl.getNumHand() > 0)
					this.players[i].numHand = pl.getNumHand();
				if (pl.getVisibleCards() != null)
					this.players[i].visibleCards = pl.getVisibleCards();
				this.players[i].money = pl.getMoney();
				this.players[i].isFold = pl.isFold();
				this.players[i].isObserve = pl.isObserve();
				this.players[i].avatar = pl.getAvatar();
				this.players[i].vip = pl.getVip();
				this.players[i].pos = i;
				this.players[i].preMoney = pl.getPreMoney();

				this.players[i].updateTime = pl.getUpdateTime();

				// Card lists arrive as '#'-separated integers and are stored on
				// GameState.currentTable's player in the same slot; a token that is not a number
				// is printed and skipped, so '5#x#7' yields [5, 7].
				if (pl.getCardRemovedsRaw() != null) {
					String usecards = pl.getCardRemovedsRaw();
					if (usecards.length() > 0) {
						String[] cards = usecards.split("#");
						GameState.currentTable.players[i].cardRemoveds = new Vector<Integer>();
						for (String card : cards) {
							try {
								GameState.currentTable.players[i].cardRemoveds.add(Integer.valueOf(card));
							} catch (Exception excp) {
								excp.printStackTrace();
							}
						}
					}
				}
				if (pl.getEatCardsRaw() != null) {
					String usecards = pl.getEatCardsRaw();
					if (usecards.length() > 0) {
						String[] cards = usecards.split("#");
						GameState.currentTable.players[i].eatCards = new Vector<Integer>();
						for (String card : cards) {
							try {
								GameState.currentTable.players[i].eatCards.add(Integer.valueOf(card));
							} catch (Exception excp) {
								excp.printStackTrace();
							}
						}
					}

				}
				// Down cards use ';' between groups and '#' inside a group, and groups with fewer
				// than three tokens are dropped, so '1#2#3;4#5' yields [[1, 2, 3]].
				if (pl.getDownCardRaw() != null) {
					String usecards = pl.getDownCardRaw();
					if (usecards != null && usecards.length() > 0) {

						String[] chis = usecards.split(";");

						GameState.currentTable.players[i].downCard = new Vector<Vector<Integer>>();
						for (String chi : chis) {
							String[] cards = chi.split("#");
							if (cards.length > 2) {
								Vector<Integer> cardsdown = new Vector<Integer>();
								for (String card : cards) {
									try {
										cardsdown.add(Integer.valueOf(card));
									} catch (Exception excp) {
										excp.printStackTrace();
									}
								}
								GameState.currentTable.players[i].downCard.add(cardsdown);
							}
						}
					}

				}

				// The entry flagged as self supplies selfPos from its avatar and selfSeat from its
				// level, and selfId, dealerName and bankMoney from its id, name and money.
				if (pl.isSelf()) {
					this.selfPos = pl.getAvatar();
					this.selfSeat = pl.getLevel();
					this.selfId = pl.getId();
					this.dealerName = pl.getUserName();
					this.bankMoney = pl.getMoney();
				}

				// For the local user, the money goes to GameState.currentUser.sessionId and the index
				// goes to GameState.currentTable.numPlayers.
				if (GameState.currentUser.userId == pl.getId()) {
					GameState.currentUser.sessionId = pl.getMoney();
					GameState.currentTable.numPlayers = i;

				}

			}
			if (GameState.gameType == 6 || GameState.gameType == 1) {
				Player bank = new Player();
				bank.id = selfId;
				bank.isReady = true;
				bank.userName = this.dealerName;
				bank.level = selfSeat;
				bank.money = this.bankMoney;
				bank.avatar = selfPos;
				bank.vip = this.vip;
				bank.isObserve = false;

			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Clears every slot that holds playerId and leaves the others in place; slots are never
	 * compacted, so the remaining positions stay stable.
	 */
	public void removePlayer(long playerId) {
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null && this.players[i].id == playerId) {
				this.players[i] = null;
			}
		}
	}

	/**
	 * When the id is already seated, returns that Player with only isOut reset; otherwise creates
	 * one in the first null slot and sets its pos. Slots marked isOut that the scan passes before
	 * any match are freed first, so a newcomer can take a departed player's seat.
	 */
	public Player addPlayer(JoinTableMessage playerInfo) {
		Player player = null;
		try {
			long userId = playerInfo.getId();
			for (int i = 0; i < this.players.length; i++) {
				if (this.players[i] != null && this.players[i].id == userId) {
					this.players[i].isOut = false;
					return this.players[i];
				} else if (this.players[i] != null && this.players[i].isOut) {
					this.players[i] = null;
				}
			}
			player = new Player();
			player.isOut = false;
			player.id = userId;
			player.isReady = false;
			player.userName = playerInfo.getUserName();
			player.level = playerInfo.getLevel();
			player.numHand = 0;
			player.vip = playerInfo.getVip();
			player.money = playerInfo.getMoney();
			player.preMoney = playerInfo.getPreMoney();
			// Joining while the table is waiting makes the newcomer an observer.
			if (GameState.currentTable.isWaiting)
				player.isObserve = true;

			player.avatar = playerInfo.getAvatar();
			// With no null slot, the new player is returned without being stored and its pos stays
			// 0.
			for (int n = 0; n < this.players.length; n++) {
				if (this.players[n] == null) {
					this.players[n] = player;
					player.pos = n;
					break;
				}
			}
		} catch (Exception excp) {
			// Any failure, such as players being null, makes the method return null.
			player = null;
			excp.printStackTrace();
		}
		return player;
	}

	/**
	 * Counts occupied slots with observers included; countActive below skips observers.
	 */
	public int countSeated() {
		int count = 0;
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null) {
				count++;
			}
		}
		return count;
	}

	public int countActive() {
		int count = 0;
		for (Player player : this.players) {
			if (player != null && !player.isObserve) {
				count++;
			}
		}
		return count;
	}

	public Player findPlayer(long userId) {
		for (int i = 0; i < this.players.length; i++) {
			if (this.players[i] != null && this.players[i].id == userId) {
				return this.players[i];
			}
		}
		return null;
	}

	/**
	 * Compares selfId, not turnPos, with the logged-in user's id; after applyTableInfo this is
	 * true, because that method copies the same id into selfId.
	 */
	public boolean isSelfTurn() {
		return (this.selfId == GameState.currentUser.userId);
	}

	/**
	 * Compares observerId, which applyPacket sets only when the reply carries one, with the
	 * logged-in user's id.
	 */
	public boolean isSelfObserver() {
		return (this.observerId == GameState.currentUser.userId);
	}

	/** The own player owns the table (ownerId, -1 when nobody does). */
	public boolean isHost() {
		return (this.ownerId == GameState.currentUser.userId);
	}

	/**
	 * Frees every slot whose player has isOut set; unlike the other slot methods, it does nothing
	 * when players is null.
	 */
	public void clearFolded() {
		if (this.players != null) {
			for (int i = 0; i < this.players.length; i++) {
				if (this.players[i] != null && this.players[i].isOut) {
					this.players[i] = null;
				}
			}
		}

	}
}
