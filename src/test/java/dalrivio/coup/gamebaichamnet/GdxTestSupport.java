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
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Clipboard;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.response.LoginResponse;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

/**
 * Test helper: a headless libGDX application whose GL is a stand-in that draws nothing (every
 * object handle is 1, every compile and link succeeds), with the program's assets loaded, and a
 * loopback peer in the place of the game server.
 */
public final class GdxTestSupport {

	private static MainGame game;
	/** The links the program asked to open, in order; nothing is opened. */
	public static final List<String> opened = new ArrayList<String>();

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
			}, config) {
				// the headless backend has no clipboard; this one holds what the program copies
				private final Clipboard clipboard = new Clipboard() {
					private String contents;

					public boolean hasContents() {
						return contents != null;
					}

					public String getContents() {
						return contents;
					}

					public void setContents(String text) {
						contents = text;
					}
				};

				@Override
				public Clipboard getClipboard() {
					return clipboard;
				}
			};
			Net net = Gdx.net;
			Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class },
					(proxy, method, args) -> method.getName().equals("openURI") ? opened.add((String) args[0]) : method.invoke(net, args));
			// every run starts as a first launch: nothing stored
			Gdx.files.external(".prefs").deleteDirectory();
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

	/** Signs in as the login screen does with a login reply of this account. */
	public static void signIn(long userId, String name, long gold) {
		Menu.GameState.currentUser.userId = userId;
		Menu.GameState.currentUser.gold = gold;
		Menu.GameState.currentUser.nickname = name;
		PlayerProfile.apply(new LoginResponse(new Message("{\"accountId\":" + userId + ",\"accountAvatar\":1}")), 0);
		Menu.GameState.currentUser.userName = name;
	}

	/**
	 * Home for a player signed in as {@link #signIn} does, with every game's tile open, connected to
	 * the server (make the Peer first).
	 */
	public static HomeScreen home(long userId, String name, long gold) throws InterruptedException {
		signIn(userId, name, gold);
		Menu.GameState.gameConfigs.clear();
		Menu.GameState.gameConfigs.add(new Menu.GameCount());
		for (int id = 1; id <= 34; id++) {
			Menu.GameState.gameConfigs.add(new Menu.GameCount(id, 1));
		}
		NetworkClient.connect();
		HomeScreen home = new HomeScreen(game);
		game.changeScreen(home);
		render(2, 0.05f);
		return home;
	}

	/** Renders frames of 0.05 s until the condition holds, for five seconds at most. */
	public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			render(1, 0.05f);
		}
	}

	/** Queues server messages as the network reader does, then renders a few frames. */
	public static void feed(String... json) throws InterruptedException {
		for (String line : json) {
			Menu.GameState.messages.add(new Message(line));
		}
		Menu.GameState.hasNewMessages = true;
		render(3, 0.05f);
	}

	/** A tap at the actor's centre: touch down and up there, as the stage would send them. */
	public static void click(Actor actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		fire(actor, InputEvent.Type.touchDown, at.x, at.y);
		fire(actor, InputEvent.Type.touchUp, at.x, at.y);
	}

	/** A tap at the actor's centre as the player makes it: on whatever its stage has on top there. */
	public static void tap(Actor actor) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		click(actor.getStage().hit(at.x, at.y, true));
	}

	/** Fires one touch event of the given type at stage point (x, y) on the actor. */
	public static void fire(Actor actor, InputEvent.Type type, float x, float y) {
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(actor.getStage());
		event.setStageX(x);
		event.setStageY(y);
		event.setPointer(0);
		event.setButton(0);
		actor.fire(event);
	}

	/** The texts of the visible labels in the group and its children, e.g. a stage's root. */
	public static List<String> texts(Group group) {
		List<String> texts = new ArrayList<String>();
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) {
				continue;
			}
			if (actor instanceof Label) {
				texts.add(((Label) actor).getText().toString());
			} else if (actor instanceof Group) {
				texts.addAll(texts((Group) actor));
			}
		}
		return texts;
	}

	/** The visible actors in the group and its children that pass the test, depth first. */
	public static List<Actor> find(Group group, Predicate<Actor> test) {
		List<Actor> found = new ArrayList<Actor>();
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) {
				continue;
			}
			if (test.test(actor)) {
				found.add(actor);
			}
			if (actor instanceof Group) {
				found.addAll(find((Group) actor, test));
			}
		}
		return found;
	}

	/** The first visible actor in the group or its children with a listener of this class, or null. */
	public static Actor listening(Group group, Class<?> listener) {
		List<Actor> found = find(group, actor -> {
			for (Object l : actor.getListeners()) {
				if (listener.isInstance(l)) {
					return true;
				}
			}
			return false;
		});
		return found.isEmpty() ? null : found.get(0);
	}

	/** How many children of the group (e.g. a stage's root) are of the type. */
	public static int count(Group group, Class<?> type) {
		int n = 0;
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				n++;
			}
		}
		return n;
	}

	/** Whether the group shows (holds a visible image of) the skin drawable of this name. */
	public static boolean shows(Group group, String drawable) {
		for (Actor actor : group.getChildren()) {
			if (actor.isVisible() && actor instanceof Image
					&& ((Image) actor).getDrawable() == Assets.SkinHolder.skin.getDrawable(drawable)) {
				return true;
			}
		}
		return false;
	}

	/** The first visible button (LabeledButton) in the group or its children that shows the text. */
	public static Actor button(Group group, String text) {
		return find(group, a -> a instanceof LabeledButton && texts((Group) a).contains(text)).get(0);
	}

	/** The first visible image in the group or its children that shows the skin drawable of this name. */
	public static Actor image(Group group, String drawable) {
		return find(group, a -> a instanceof Image && ((Image) a).getDrawable() == Assets.SkinHolder.skin.getDrawable(drawable)).get(0);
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

		/** The next request line; a client that dropped its connection and reconnected is followed. */
		public Message read() throws Exception {
			String line = socket == null ? null : in.readLine();
			while (line == null) {
				socket = server.accept();
				socket.setSoTimeout(10000);
				in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
				line = in.readLine();
			}
			return new Message(line);
		}

		/** The next request of this mid; the requests of other mids before it are passed over. */
		public Message read(int mid) throws Exception {
			Message request = read();
			while (request.getInt("mid") != mid) {
				request = read();
			}
			return request;
		}

		public void send(String json) {
			out.println(json);
		}

		/** The server drops the connection, as a stopped server does; read() takes the next one. */
		public void drop() throws Exception {
			socket.close();
			socket = null;
		}

		@Override
		public void close() throws Exception {
			NetworkClient.close();
			server.close();
		}
	}
}
