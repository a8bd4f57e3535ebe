/*
 * Holds mutable layout and timing defaults as public instance fields; each holder gets its own
 * copy, and nothing here checks the values.
 */
package dalrivio.coup.gamebaichamnet.dragon;

public class LayoutConstants {
	public int duration = 30;
	public int xOffsetB = 37;
	public int yOffsetA = 21;
	public int yOffsetB = 66;

	public int stepSize = 1;
	public int marginX = -6, marginY = -6;
	public int columnWidth = 97;
	public int rowPadding = 5;
	public int rowHeight = 147;

	public float animationSpeed = 3.0f;
}
