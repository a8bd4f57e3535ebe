package dalrivio.coup.gamebaichamnet;

import dalrivio.coup.gamebaichamnet.response.LoginResponse;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;

/**
 * What a successful login reply (1000, 2007) leaves for the session beside the account fields the
 * login and signup screens copy: the name the account signed in with, read by the profile, the
 * tables and the OTP request, and the account's avatar panel.
 */
public class PlayerProfile {

	public static void apply(LoginResponse response, int loginType) {
		String name;
		if (loginType == 1) {
			name = Menu.GameState.loginId;
		} else if (loginType == 3) {
			name = MainGame.deviceId;
		} else {
			name = AppState.Settings.username;
		}
		Menu.GameState.currentUser.userName = name;
		Menu.GameState.loginName = name;
		// signed in: the game plays online (the profile's password panel opens, help asks the server)
		Menu.GameState.playMode = 1;
		// the top bar's own avatar, nickname, level and money (HomeScreen places it at 75,65)
		Menu.GameState.currentUser.avatarView = new PlayerInfoPanel2(response.getAccountAvatar(), 104, 104, 0,
				response.getAccountLevel(), 1.0f, true, 0, 0, false);
	}
}
