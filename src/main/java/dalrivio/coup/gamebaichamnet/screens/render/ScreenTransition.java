package dalrivio.coup.gamebaichamnet.screens.render;

/**
 * A fade-in of the next screen from black. begin() leaves one waiting for the next
 * MainGame.changeScreen, which takes it with pending().
 */
public class ScreenTransition {

	private static ScreenTransition waiting;

	/** Length of the fade in seconds. */
	public final float duration;

	private ScreenTransition(float duration) {
		this.duration = duration;
	}

	public static ScreenTransition create(float seconds) {
		return new ScreenTransition(seconds);
	}

	public static void begin(float seconds) {
		waiting = create(seconds);
	}

	/** The fade begin() left, or null; it is handed out once. */
	public static ScreenTransition pending() {
		ScreenTransition t = waiting;
		waiting = null;
		return t;
	}

	/** Opacity of the black cover at time seconds into the fade: 1 at the start, 0 from the end on. */
	public float alpha(float time) {
		if (duration <= 0f || time >= duration) {
			return 0f;
		}
		return 1f - Math.max(0f, time) / duration;
	}
}
