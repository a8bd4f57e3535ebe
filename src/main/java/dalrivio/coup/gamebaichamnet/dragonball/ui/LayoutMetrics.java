/*
 * Holds integer and float settings with default values as public, mutable fields, with no methods
 * or checks.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

/**
 * Các thông số bố cục
 */

public class LayoutMetrics {

	public int marginLeft = 30;

	public int fastOffset = 42;

	public int slowOffset = 25;

	public int slowPause = 70;

	public int slowSpeed = 1;

	public int slowMin = -6;

	public int fastMin = -8;

	public int slowTarget = 97;

	public int fastPause = 5;

	public int fastTarget = 124;

	public float fastSpeed = 3.0f;
}
