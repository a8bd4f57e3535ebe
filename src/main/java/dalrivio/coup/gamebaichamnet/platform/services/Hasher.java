package dalrivio.coup.gamebaichamnet.platform.services;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.net.config.ConfigFlags;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.screens.LoadingScreen;

/**
 * Connector thread: opens the server connection and sends the init request (mid 99), whose reply
 * the loading and login screens wait for. Started by the loading screen and by the reconnect
 * countdown, so the blocking connect never runs on the render thread.
 */
public class Hasher extends Thread {

	/** Start-up notice as "title#content", shown by LoadingScreen.showMessage. */
	public static String notice = "";

	public Hasher() {
		super("server-connect");
		setDaemon(true);
	}

	@Override
	public void run() {
		if (NetworkClient.connect()) {
			NetworkClient.send(RequestFactory.buildHeartbeat());
			return;
		}
		notice = "Mất kết nối#Không kết nối được máy chủ " + NetworkClient.host + ":" + NetworkClient.port;
		ConfigFlags.connectionLost = true;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// the notice labels belong to the loading screen
				if (((Game) Gdx.app.getApplicationListener()).getScreen() instanceof LoadingScreen) {
					LoadingScreen.showMessage(notice);
				}
			}
		});
	}
}
