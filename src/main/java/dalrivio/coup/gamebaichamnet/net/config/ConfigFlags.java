package dalrivio.coup.gamebaichamnet.net.config;

/**
 * Flags shared between the network thread and the screens.
 */
public class ConfigFlags {

	/** Set by the network client when the connection drops or can't be opened; cleared on connect. */
	public static volatile boolean connectionLost;
}
