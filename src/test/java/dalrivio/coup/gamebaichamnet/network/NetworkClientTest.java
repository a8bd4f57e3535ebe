package dalrivio.coup.gamebaichamnet.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.net.config.ConfigFlags;

public class NetworkClientTest {

	@After
	public void tearDown() {
		NetworkClient.close();
		Menu.GameState.messages.clear();
		Menu.GameState.hasNewMessages = false;
	}

	private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
	}

	@Test
	public void sendsLinesAndQueuesRepliesUntilTheServerDrops() throws Exception {
		try (ServerSocket server = new ServerSocket(0)) {
			NetworkClient.host = "localhost";
			NetworkClient.port = server.getLocalPort();
			assertTrue(NetworkClient.connect());
			Socket peer = server.accept();
			BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
			PrintWriter out = new PrintWriter(peer.getOutputStream(), true, StandardCharsets.UTF_8);

			Message request = new Message();
			request.put("mid", 99);
			request.put("l8", "Tiến lên");
			NetworkClient.send(request);
			NetworkClient.send(null);
			Message received = new Message(in.readLine());
			assertEquals(99, received.getInt("mid"));
			assertEquals("Tiến lên", received.getString("l8"));

			out.println("not json");
			out.println("{\"mid\":1000,\"status\":1}");
			waitFor(() -> Menu.GameState.hasNewMessages);
			assertTrue(Menu.GameState.hasNewMessages);
			assertEquals(1, Menu.GameState.messages.size());
			assertEquals(1000, Menu.GameState.messages.get(0).getInt("mid"));

			peer.close();
			waitFor(() -> ConfigFlags.connectionLost);
			assertTrue(ConfigFlags.connectionLost);
			assertFalse(NetworkClient.isConnected());
		}
	}

	@Test
	public void refusedConnectionMarksTheConnectionLost() throws Exception {
		int port;
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		NetworkClient.host = "localhost";
		NetworkClient.port = port;
		ConfigFlags.connectionLost = false;
		assertFalse(NetworkClient.connect());
		assertTrue(ConfigFlags.connectionLost);
	}
}
