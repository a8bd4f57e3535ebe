package dalrivio.coup.gamebaichamnet;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Test helper: a headless libGDX application whose GL is a stand-in that draws nothing (every
 * object handle is 1, every compile and link succeeds), with the program's assets loaded, and a
 * loopback peer in the place of the game server.
 */
public final class GdxTestSupport {

	private static MainGame game;

	private GdxTestSupport() {
	}

	/**
	 * The game, created once in a headless application that never renders by itself: tests render
	 * and run the posted runnables on their own thread. Settings go to target/test-home.
	 */
	public static synchronized MainGame game() throws InterruptedException {
		if (game == null) {
			System.setProperty("user.home", new File("target/test-home").getAbsolutePath());
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
					(proxy, method, args) -> {
						if (method.getName().startsWith("glGet") && method.getName().endsWith("iv") && args[2] instanceof IntBuffer) {
							int pname = (Integer) args[1];
							// no active uniforms or attributes: the stand-in shader has none
							((IntBuffer) args[2]).put(0, pname == GL20.GL_ACTIVE_UNIFORMS || pname == GL20.GL_ACTIVE_ATTRIBUTES ? 0 : 1);
						}
						Class<?> type = method.getReturnType();
						return type == int.class ? 1 : type == boolean.class ? false : type == String.class ? "" : null;
					});
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			// the application's own loop ends at once: its listener is an empty game, not this one
			new HeadlessApplication(new Game() {
				@Override
				public void create() {
				}
			}, config);
			game = new MainGame();
			game.create();
			Assets.SkinHolder.manager.finishLoading();
			Assets.SkinHolder.onLoaded();
			// each test shows its own screens: the first loading screen's start-up connect runs
			// out against a closed port
			NetworkClient.port = 1;
			render(15, 0.1f);
		}
		return game;
	}

	/**
	 * Renders the game's current screen for the given number of frames of the given length, in
	 * real time as well, since libGDX timers count real time.
	 */
	public static Screen render(int frames, float delta) throws InterruptedException {
		for (int i = 0; i < frames; i++) {
			((HeadlessApplication) Gdx.app).executeRunnables();
			game.getScreen().render(delta);
			Thread.sleep((long) (delta * 1000));
		}
		return game.getScreen();
	}

	/**
	 * A one-connection stand-in for the game server on a free loopback port; the client is pointed
	 * at it, so make it after {@link #game()}.
	 */
	public static class Peer implements AutoCloseable {
		private final ServerSocket server;
		private Socket socket;
		private BufferedReader in;
		private PrintWriter out;

		public Peer() throws Exception {
			server = new ServerSocket(0);
			server.setSoTimeout(10000);
			NetworkClient.host = "localhost";
			NetworkClient.port = server.getLocalPort();
		}

		public Message read() throws Exception {
			if (socket == null) {
				socket = server.accept();
				in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
			}
			return new Message(in.readLine());
		}

		public void send(String json) {
			out.println(json);
		}

		@Override
		public void close() throws Exception {
			NetworkClient.close();
			server.close();
		}
	}
}
