package dalrivio.coup.gamebaichamnet.platform.services;

/**
 * Start-up hook of the platform's own services. LoadingScreen calls it on iOS only; on desktop
 * there is no such service, so init does nothing.
 */
public class PlatformHelper {

	public static void init(String id, String key) {
	}
}
