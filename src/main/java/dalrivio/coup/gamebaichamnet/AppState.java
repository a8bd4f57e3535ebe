package dalrivio.coup.gamebaichamnet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The stored settings: the four switches of the settings panel (instance) and the saved login
 * (Settings), both in one libGDX Preferences file. The password is kept only while auto-login is
 * on, since only auto-login needs it back.
 */
public class AppState {

	private static final String PREFERENCES = "gamebai-settings";

	public static AppState instance;

	public boolean notificationOn = true;
	public boolean soundOn = true;
	public boolean musicOn = true;
	public boolean animOn = true;
	// Platform share flow for a camera shot; desktop has none, so the shot is saved directly.
	public boolean online = false;
	public boolean permissionGranted = false;

	private static Preferences preferences() {
		return Gdx.app.getPreferences(PREFERENCES);
	}

	/** Reads the switches into instance (made on first use) and the login into Settings, then applies them. */
	public static void load() {
		if (instance == null) {
			instance = new AppState();
		}
		Preferences prefs = preferences();
		instance.notificationOn = prefs.getBoolean("notificationOn", true);
		instance.soundOn = prefs.getBoolean("soundOn", true);
		instance.musicOn = prefs.getBoolean("musicOn", true);
		instance.animOn = prefs.getBoolean("animOn", true);
		Settings.username = prefs.getString("username", "");
		Settings.password = prefs.getString("password", "");
		Settings.loginType = prefs.getInteger("loginType", 0);
		Settings.autoLogin = prefs.getBoolean("autoLogin", false);
		SoundManager.applySettings();
	}

	public void save() {
		Preferences prefs = preferences();
		prefs.putBoolean("notificationOn", notificationOn);
		prefs.putBoolean("soundOn", soundOn);
		prefs.putBoolean("musicOn", musicOn);
		prefs.putBoolean("animOn", animOn);
		prefs.flush();
	}

	/** Storage needs no runtime permission on desktop. */
	public void checkPermissions() {
		permissionGranted = true;
	}

	/** The last login: account, password, login type (0 account, 1 Facebook, 3 device) and auto-login. */
	public static class Settings {
		public static String username = "";
		public static String password = "";
		public static int loginType = 0;
		public static boolean autoLogin = false;

		public static void save() {
			Preferences prefs = preferences();
			prefs.putString("username", username == null ? "" : username);
			if (autoLogin && password != null) {
				prefs.putString("password", password);
			} else {
				prefs.remove("password");
			}
			prefs.putInteger("loginType", loginType);
			prefs.putBoolean("autoLogin", autoLogin);
			prefs.flush();
		}

		/** False until anything was stored: the first launch. */
		public static boolean hasStoredData() {
			return !preferences().get().isEmpty();
		}
	}
}
