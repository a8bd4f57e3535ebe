package dalrivio.coup.gamebaichamnet.util.tracking;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the push and analytics service: it sends nothing anywhere. It only keeps the push
 * token the server hands out and logs what would have been registered.
 */
public class Tracker {

	private static Tracker instance;

	private String token = "";

	public static Tracker getInstance() {
		if (instance == null) {
			instance = new Tracker();
		}
		return instance;
	}

	public void setToken(String token) {
		this.token = token == null ? "" : token;
	}

	public void register(String topic) {
		Gdx.app.log("Tracker", "stand-in, nothing sent: register " + topic + (token.isEmpty() ? "" : " with token"));
	}
}
