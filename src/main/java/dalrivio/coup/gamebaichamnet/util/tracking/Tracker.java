package dalrivio.coup.gamebaichamnet.util.tracking;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Stand-in for the push, analytics and store-billing services: it sends nothing anywhere. It keeps
 * the token the server hands out with a purchase order (reply 2016); register then buys the product
 * of that order, and the billing stand-in answers the server unpaid (2017 with p12 0): only a
 * test's own call to setPaid makes it answer paid. Without an order, register only logs.
 */
public class Tracker {

	private static Tracker instance;

	private String token = "";
	private boolean paid;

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
		if (token.isEmpty()) {
			Gdx.app.log("Tracker", "stand-in, nothing sent: register " + topic);
			return;
		}
		Gdx.app.log("Tracker", "billing stand-in: " + topic + (paid ? " paid" : " unpaid"));
		NetworkClient.send(RequestFactory.buildRequest2017(paid ? 1 : 0, token));
		token = "";
	}

	/** For tests only: whether the billing stand-in answers paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}
}
