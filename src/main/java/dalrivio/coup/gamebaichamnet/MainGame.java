package dalrivio.coup.gamebaichamnet;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.zip.Deflater;

import dalrivio.coup.gamebaichamnet.download.DownloadHelper;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.screens.LoadingScreen;
import dalrivio.coup.gamebaichamnet.screens.render.ScreenTransition;
import dalrivio.coup.gamebaichamnet.util.tracking.Tracker;

/**
 * The libGDX application: sets the platform values, loads the settings, queues the assets and
 * shows the loading screen. Screens change through changeScreen, which fades the new screen in
 * and hands it the input.
 *
 * The platform hooks (SMS, OTP, analytics) are desktop stand-ins: they send nothing and only log.
 */
public class MainGame extends Game {

	// Platform values. On desktop RequestFactory.buildDeviceInfo replaces deviceId with the MAC address.
	public static String deviceId = "";
	public static String deviceExtra = "";
	public static String authExtra = "";
	public static int apiLevel = 0;
	public static String platformId = "";
	public static String platformKey = "";
	public static String platformCode = "3";

	private ShapeRenderer fadeRenderer;
	private ScreenTransition fade;
	private float fadeTime;

	@Override
	public void create() {
		deviceId = System.getProperty("user.name", "") + "@" + System.getProperty("os.name", "");
		Menu.GameState.scaleFactor = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
		// The login screen's Facebook button is live; it reaches the sign-in stand-in FacebookShareListener.
		Menu.GameState.facebookAppId = "desktop";
		AppState.load();
		Assets.queue();
		SoundManager.queue();
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		fadeRenderer = new ShapeRenderer();
		changeScreen(new LoadingScreen(this));
	}

	public void changeScreen(Screen screen) {
		changeScreen(screen, ScreenTransition.pending());
	}

	public void changeScreen(Screen screen, ScreenTransition transition) {
		fade = transition;
		fadeTime = 0;
		setScreen(screen);
	}

	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
		if (screen instanceof BaseGameScreen) {
			Gdx.input.setInputProcessor(((BaseGameScreen) screen).getInputProcessor());
		}
	}

	@Override
	public void render() {
		super.render();
		// The new screen fades in from black: the old one is disposed on hide and can't be drawn.
		if (fade != null && fade.alpha(fadeTime) > 0) {
			Gdx.gl.glEnable(GL20.GL_BLEND);
			fadeRenderer.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			fadeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			fadeRenderer.setColor(0, 0, 0, fade.alpha(fadeTime));
			fadeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			fadeRenderer.end();
			fadeTime += Gdx.graphics.getDeltaTime();
		}
	}

	/** After the start packet (mid 99) of the loading screen. */
	public void onGameStart() {
		Tracker.getInstance().register(deviceId);
	}

	/** After the session info on the login screen. */
	public void onServerReady() {
		Gdx.app.log("MainGame", "server ready");
	}

	/** First launch on this machine: nothing stored and the downloaded file missing. */
	public void onFirstLaunch() {
		Tracker.getInstance().register(deviceId);
	}

	/** Downloads the file named by the "filename" text from the update link the server gave. */
	public void downloadResources() {
		DownloadHelper.download(Menu.GameState.updateUrl, Assets.getString("filename"));
	}

	/** Analytics stand-in: records a top-up's value in the log only. */
	public void setJackpot(long value, String text) {
		Gdx.app.log("MainGame", "top-up " + value + " (" + text + ")");
	}

	/** Saves a screenshot of the current frame under screenshots/. */
	public void capture() {
		Pixmap pixmap = Pixmap.createFromFrameBuffer(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
		PixmapIO.writePNG(Gdx.files.local("screenshots/" + System.currentTimeMillis() + ".png"), pixmap, Deflater.DEFAULT_COMPRESSION, true);
		pixmap.dispose();
	}

	/**
	 * SMS stand-in. On a phone this sends an SMS of body to number: asking for an OTP, activating
	 * the phone, a top-up by SMS. On desktop nothing is sent; it only logs.
	 */
	public void sendSms(String number, String body) {
		Gdx.app.log("MainGame", "SMS stand-in, not sent: \"" + body + "\" to " + number);
	}

	public void openLink(String url) {
		Gdx.net.openURI(url);
	}
}
