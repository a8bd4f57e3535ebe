package dalrivio.coup.gamebaichamnet;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/** Desktop start: a 1280x720 window on MainGame. Arguments: [host [port]] of the game server. */
public class DesktopLauncher {

	public static void main(String[] args) {
		if (args.length > 0) {
			NetworkClient.host = args[0];
		}
		if (args.length > 1) {
			NetworkClient.port = Integer.parseInt(args[1]);
		}
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Game Bài");
		config.setWindowedMode(1280, 720);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainGame(), config);
	}
}
