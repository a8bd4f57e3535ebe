package dalrivio.coup.gamebaichamnet;

import dalrivio.coup.gamebaichamnet.response.LoginResponse;

/**
 * What a successful login reply (1000, 2007) leaves for the session beside the account fields the
 * login and signup screens copy: the name the account signed in with, read by the profile, the
 * tables and the OTP request.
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
	}
}
