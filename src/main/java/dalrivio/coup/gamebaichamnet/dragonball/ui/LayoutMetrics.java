package dalrivio.coup.gamebaichamnet.dragonball.ui;

/**
 * Các thông số bố cục
 */

public class LayoutMetrics {

	/**
	 * Public mutable defaults; each instance starts from these values and callers may change them.
	 */
	public int marginLeft = 30;

	public int rowHeight = 42;

	public int marginTop = 25;

	public int columnWidth = 70;

	public int lineWidth = 1;

	public int offsetX = -6;

	public int offsetY = -8;

	public int radius = 97;

	public int borderSize = 5;

	public int iconSize = 124;

	public float scale = 3.0f;
}
