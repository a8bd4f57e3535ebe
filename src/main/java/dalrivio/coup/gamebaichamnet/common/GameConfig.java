package dalrivio.coup.gamebaichamnet.common;

/**
 * Switch of the decorative jackpot light; SoundManager.applySettings sets it from the animation
 * setting.
 */
public class GameConfig {

	public static boolean bonusActive = true;
}
