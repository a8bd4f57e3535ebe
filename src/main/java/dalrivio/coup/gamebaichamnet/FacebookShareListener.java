package dalrivio.coup.gamebaichamnet;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the Facebook sign-in bridge of the mobile builds. There is no Facebook service on
 * this desktop build: it never signs anybody in and never links an account; it only logs each
 * request. The login screen's Facebook button and the link-Facebook dialog call it.
 */
public class FacebookShareListener {

	private static FacebookShareListener instance;

	public static FacebookShareListener getInstance() {
		if (instance == null) {
			instance = new FacebookShareListener();
		}
		return instance;
	}

	/** Starts a sign-in (login true) or an account link (login false); none ever succeeds here. */
	public void requestLogin(boolean login) {
		Gdx.app.log("FacebookShareListener", (login ? "sign-in" : "link") + " requested; no Facebook service in this build");
	}

	/** Signs out of Facebook; nobody is ever signed in here. */
	public void close() {
		Gdx.app.log("FacebookShareListener", "sign-out requested; no Facebook service in this build");
	}
}
