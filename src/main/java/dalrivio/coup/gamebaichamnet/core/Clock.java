package dalrivio.coup.gamebaichamnet.core;

/**
 * Wall-clock time in milliseconds, and a countdown: start(seconds) sets it, isDone() tells when
 * it has run out. A countdown never started counts as done.
 */
public class Clock {

	private long endTime;

	public static long now() {
		return System.currentTimeMillis();
	}

	/** Whole seconds since a value of now(). */
	public static long secondsSince(long time) {
		return (now() - time) / 1000L;
	}

	public void start(int seconds) {
		endTime = now() + seconds * 1000L;
	}

	public boolean isDone() {
		return now() >= endTime;
	}
}
