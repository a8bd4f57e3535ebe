package dalrivio.coup.gamebaichamnet;

import java.util.ArrayList;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.EntryData;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.DeskList;
import dalrivio.coup.gamebaichamnet.model.table.TableState;
import dalrivio.coup.gamebaichamnet.model.table.UserProfile;
import dalrivio.coup.gamebaichamnet.net.data.RoomInfo;

public class Menu {

	/**
	 * The client's global state. The network thread appends each reply to messages and raises
	 * hasNewMessages; the shown screen drains the queue in processMessages.
	 */
	public static class GameState {

		// Message pump
		public static final Vector<Message> messages = new Vector<Message>();
		public static volatile boolean hasNewMessages;
		/** HomeScreen's second stage: the batch moved out of messages. */
		public static Vector<Message> pendingMessages = new Vector<Message>();

		// Own player, current table, lobby
		public static UserProfile currentUser = new UserProfile();
		/** Built by LevelTable when a table is joined; null before. */
		public static TableState currentTable;
		/** The desk list of the open lobby (reply 1201). */
		public static DeskList deskList = new DeskList();
		public static ArrayList<RoomInfo> roomList;
		/** One entry per game id 0..34 (reply 99); getStatus() 0 hides a game. */
		public static Vector<GameCount> gameConfigs = new Vector<GameCount>();
		public static int currentGameId;
		public static int helpGame;
		public static int gameId;
		public static int gameType;
		public static int playMode;
		public static int selectedLevel;
		public static int hasCoins;
		public static int lastResponseId = -1;

		// Start and login
		/** 0 on the first launch (the guide opens), 1 later. */
		public static int launchMode;
		public static float scaleFactor = 1f;
		public static boolean loggedIn;
		public static boolean autoLoginAllowed;
		public static boolean autoLoginBlocked;
		public static boolean loginPending;
		public static boolean keyboardShown;
		public static boolean inLobby;
		public static boolean inGame;
		/** 2 while the application is paused, 0 after resume. */
		public static int pauseState;
		public static String loginId = "";
		public static String loginName = "";
		public static String loginToken = "";
		public static String lastUsername = "";
		public static String authParam = "";
		public static String configParam = "";
		public static int authStep;
		public static int authType;
		public static int passwordState;
		public static String deviceName = "";
		public static String facebookAppId = "";

		// Session info (reply 99)
		public static int updateMode;
		public static String updateUrl = "";
		public static String[] newsTitles = new String[0];
		/** The support contact shown in the "contact ... for help" messages. */
		public static String contactText = "";
		public static String infoTitle = "";
		public static String infoText = "";
		public static String extraText = "";
		public static String optionCode = "";
		public static String optionTarget = "";
		public static String linkText = "";
		public static String sessionData = "";

		// Per-game "level|exp" records of the login reply
		public static String tienLenLevel, tienLenExp, phomLevel, phomExp, mauBinhLevel, mauBinhExp;
		public static String xiToLevel, xiToExp, pokerLevel, pokerExp, samLevel, samExp;
		public static String liengLevel, liengExp, baCayLevel, baCayExp, xiDachLevel, xiDachExp;
		public static String dalriVioLevel, dalriVioExp, coUpLevel, coUpExp, coVuaLevel, coVuaExp;
		public static String caroLevel, caroExp, tienLenDemLaLevel, tienLenDemLaExp;
		public static String binhXapXamLevel, binhXapXamExp, taLaLevel, taLaExp, chanLevel, chanExp;
		public static String catTeLevel, catTeExp, baiCaoLevel, baiCaoExp, xocDiaLevel, xocDiaExp;
		public static String taiXiuLevel, taiXiuExp;

		// Feature switches, "1" on and "0" off, with the text shown when off. Set by the login
		// reply; until then everything is on.
		public static String advanceEnabled = "1", advanceDisabledText = "";
		public static String cashEnabled = "1", cashDisabledText = "";
		public static String cashPanelEnabled = "1";
		public static boolean cashPanelShown;
		public static String messageEnabled = "1", messageDisabledText = "";
		public static String noticeEnabled = "1", noticeDisabledText = "";
		public static String taskEnabled = "1", taskDisabledText = "";
		public static String transferEnabled = "1", transferDisabledText = "";
		public static String topEnabled = "1";
		public static String giftCodeEnabled = "1";
		public static String exchangeEnabled = "1", exchangeLabel = "";
		public static String giftEnabled = "1", giftLabel = "";
		public static String transferLabel = "";
		public static String helpEnabled = "1", helpNotice = "";
		public static String levelTabs = "1";
		// banner kinds of LogoBanner: "1" or "2" is the prize-exchange button, as the other switches are on
		public static String footerInfo = "1";
		public static String friendFlag = "1", friendMessage = "";
		public static String inventoryFlag = "1", inventoryMessage = "";
		public static String mailFlag = "1", mailMessage = "";
		public static String rankFlag = "1", rankMessage = "";
		public static String shopFlag = "1", shopMessage = "";
		public static String newGameEnabled = "1", newGameNotice = "";
		public static String loadEnabled = "1", loadNotice = "";
		public static String resetEnabled = "1", resetNotice = "";
		public static String resumeEnabled = "1", resumeNotice = "";
		public static String saveEnabled = "1", saveNotice = "";
		public static String questEnabled = "1";
		public static String rankingVisible = "1";
		public static String phoneEnabled = "1";
		public static String phoneActivationEnabled = "1";
		public static String extraTabsEnabled = "1";
		public static String securityEnabled = "1", securityDisabledMessage = "";
		public static String dlEnabled = "1", dlAllowed = "1";
		public static String iaTabState = "1", ssTabState = "1", tcTabState = "1";
		public static String otpEnabled = "1", otpFlag = "1", otpMode = "1";
		public static String transferFlag = "1";
		public static String ntigFlag = "1", ntigValue = "";
		public static String bonusFlagA = "1", bonusFlagB = "1", bonusFlagC = "1";
		public static String chatEnabled = "1";
		/** One-shot: "1" once, reset to "0" when handled. */
		public static String pendingFlag = "0";

		/** Decorative loops run while set; SoundManager.applySettings copies AppState's animOn. */
		public static boolean effectsActive = true;
		public static boolean jackpotSpinning;

		// Home screen
		public static int homeMode;
		public static int lobbyTab;
		public static int lobbyPage;
		public static float homeScrollPercent;
		public static String marqueeText = "";
		public static String marqueeLink = "";
		public static String bannerName = "1";
		public static String glowLabel = "";
		public static boolean showBubble;
		public static int questPopup;
		public static long facebookBonus;
		public static int egyptSlotStatus;
		public static int fruitSlotStatus;
		public static int unreadMailCount;
		public static int unreadNoticeCount;
		public static int bonusCountB;
		public static float bubbleY;
		public static int bubbleState;
		public static String firstField = "";
		public static String secondField = "";
		public static String serverKey = "";
		public static int rankSeason;
		public static String noticeTitle = "";
		public static String noticeText = "";
		/** Level captions by level (levels run 0 to 14). */
		public static String[] levelNames = new String[15];
		/** Names by rank position, kept by RankingDialog. */
		public static String[] playerNames = new String[100];

		// Table lobby and desk list (reply 1201)
		public static int mode;
		public static int activeTab;
		/** The lobby's layout: 1 with the level tabs, the bet-level filter and the 15 s refresh, 0 plain. */
		public static int layoutType = 1;
		public static int layoutId;
		public static boolean hidePanels;
		public static long sessionStart;
		public static int roomCode;
		public static String roomName = "";
		public static String roomOwner = "";
		public static int roomMode;
		public static int roomLevel;
		public static boolean roomLocked;
		public static long roomBet;
		public static int pageCount;
		public static int seatMode;
		/** 1 marks only the own desk; 0 marks every desk whose scaled bet passes seatCutoff. */
		public static int seatStyle;
		public static long seatCutoff = Long.MAX_VALUE;
		public static int bigScale = 1;
		public static int smallScale = 1;

		// Table settings (reply 1105) and play
		public static long minBet;
		public static long maxBet;
		public static int timeLimit;
		public static int maxRounds;
		public static long roomId;
		public static long tableId;
		public static long bankerId;
		public static int seatId;
		public static long seed;
		public static int turnTime = 20;
		public static int remainTime;
		public static int pendingCount;
		public static int startDelay = 15;
		public static int newRoundDelay = 5;
		public static int baoSamTime = 10;
		public static int feePercent;
		public static int minBetMultiplier;
		public static boolean leaveRegistered;
		public static int dialogStep;
		public static boolean loaded;
		public static long betUnit = 1;
		public static long currencyType;
		public static boolean largeTable;
		public static long defaultBet = 100;
		public static int minMultiplier = 1;
		public static int maxMultiplier = 10;
		public static int lastBetIndex;
		public static String currencyName = "";

		// Dialogs
		public static String itemName = "";
		public static String agreementText = "";
		public static String phoneChangedPrefix = "";
		/** Transfer fees in percent, the lower one (specialRate) to the agents named in specialTypes (reply 1120). */
		public static long defaultRate;
		public static long specialRate;
		public static String[] specialTypes = new String[0];
		public static String transferTo = "";
		public static String transferValue = "";
		public static boolean inputMode;
		public static String otpType = "";
		public static String otpValue = "";
		public static int pendingAction;
		public static int clanId;
		public static int listMode;
		public static boolean autoCloseChat;
		public static Vector<EntryData> iapEntries;
		public static int remainingSeconds;

		// Table invites
		public static boolean invitesEnabled = true;
		/** Seconds (epoch) when an invite was last closed or put off. */
		public static long lastInviteTime;
		private static final long INVITE_PAUSE = 60;

		static {
			for (int i = 0; i < levelNames.length; i++) {
				levelNames[i] = String.valueOf(i);
			}
		}

		public static void setInvitesEnabled(boolean enabled) {
			invitesEnabled = enabled;
		}

		/** Invites are shown while enabled and a minute after the last one was put off. */
		public static boolean canShowInvite() {
			return invitesEnabled && System.currentTimeMillis() / 1000 - lastInviteTime >= INVITE_PAUSE;
		}
	}

	/** A game's entry in the session info: its id and its status (0 hidden, 1 open). */
	public static class GameCount {
		public int gameId;
		public int status;

		public GameCount() {
		}

		public GameCount(int gameId, int status) {
			this.gameId = gameId;
			this.status = status;
		}

		public int getStatus() {
			return status;
		}
	}
}
