package dalrivio.coup.gamebaichamnet.model.table;

import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;

public class UserProfile {
	public long userId = 1;
	public long silver = 1;
	public long gold = 1;
	public long bonus;
	public int rankLevel = 0;
	public long rank;
	public String nickname = "";
	public String userName;
	public String token;
	public boolean verified;
	public boolean online;
	public long createdAt;
	public long lastLogin;
	public int age;
	public int gender;
	public int level;
	public long coins;
	public String email;
	public String phone;
	public int avatar;
	/**
	 * Sets userId to 0, overriding its initializer of 1. silver and gold keep their initial value
	 * of 1.
	 */
	public UserProfile() {
		super();
		userId = 0;
		userName = "";
		token = "";
		verified = false;
		online = false;
		createdAt = 0;
	}

	public PlayerInfoPanel2 avatarView;
	public int vip;
	public int wins;
	public long sessionId;
	// Profile (reply 1210) and account details
	public int levelProgress;
	/** 1 once the phone was proven by an OTP code. */
	public int phoneVerified;
	public int otpEnabled;
	public int otpMode;
	public String inviteCode = "";
	// In-game states of the own player
	public int readyState;
	public int sessionState;
	/** Id of the own spin, matched against the results of the slot games. */
	public int resultCode;
	public int heroId;
	public HeroSelection heroSelection = id -> { };

	/** Told when the own player picks a hero; no listener by default. */
	public interface HeroSelection {
		void select(int heroId);
	}
	

}
