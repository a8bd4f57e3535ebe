package dalrivio.coup.gamebaichamnet;

/**
 * The virtual screen every stage lays out in, and the client's version and platform codes that
 * the requests carry.
 */
public class Screen2 {

	public static final int width = 1920;
	public static final int height = 1080;

	public static final String clientVersion = "1.0.0";
	public static final String defaultPlatformCode = "desktop";
	public static final String iosPlatformCode = "ios";
	public static final int channelId = 0;
}
