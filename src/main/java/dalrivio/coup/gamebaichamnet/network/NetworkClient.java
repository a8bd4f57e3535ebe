package dalrivio.coup.gamebaichamnet.network;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.net.config.ConfigFlags;

/**
 * The one connection to the game server: a TCP socket carrying one JSON object per line, UTF-8,
 * both ways. A daemon thread reads the lines into {@link Menu.GameState#messages}, which the
 * screens drain in processMessages(). A dropped socket raises {@link ConfigFlags#connectionLost}.
 */
public final class NetworkClient {

	/** Server address; the launcher may overwrite these from its arguments before connect(). */
	public static String host = System.getProperty("server.host", "localhost");
	public static int port = Integer.getInteger("server.port", 7788);

	private static final int CONNECT_TIMEOUT = 5000;

	private static Socket socket;
	private static Writer out;
	private static volatile boolean connected;

	private NetworkClient() {
	}

	/** Opens a new connection to host:port (closing any old one) and starts its reader thread. */
	public static synchronized boolean connect() {
		close();
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
			s.setTcpNoDelay(true);
			out = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
			socket = s;
			connected = true;
			ConfigFlags.connectionLost = false;
			Thread reader = new Thread(() -> readLoop(s), "network-reader");
			reader.setDaemon(true);
			reader.start();
			return true;
		} catch (IOException e) {
			try {
				s.close();
			} catch (IOException ignored) {
			}
			lost();
			return false;
		}
	}

	public static boolean isConnected() {
		return connected;
	}

	/** Writes the message as one line. Builders return null on a failure, so null is ignored. */
	public static synchronized void send(Message message) {
		if (message == null || !connected) {
			return;
		}
		try {
			out.write(message.toString());
			out.write('\n');
			out.flush();
		} catch (IOException e) {
			lost();
		}
	}

	/** Closes the connection on purpose; this does not count as a lost connection. */
	public static synchronized void close() {
		connected = false;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
			socket = null;
			out = null;
		}
	}

	private static void readLoop(Socket s) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().isEmpty()) {
					continue;
				}
				Message m;
				try {
					m = new Message(line);
				} catch (RuntimeException badLine) {
					// a line that is not a JSON object is skipped
					continue;
				}
				synchronized (Menu.GameState.messages) {
					Menu.GameState.messages.add(m);
				}
				Menu.GameState.hasNewMessages = true;
			}
		} catch (IOException ignored) {
		}
		synchronized (NetworkClient.class) {
			// after close() or a newer connect() this socket is no longer the current one
			if (s == socket) {
				lost();
			}
		}
	}

	private static void lost() {
		close();
		ConfigFlags.connectionLost = true;
	}
}
