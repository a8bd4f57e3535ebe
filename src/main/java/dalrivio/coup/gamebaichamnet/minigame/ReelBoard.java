/*
 * Groups five reel columns side by side with divider images and staggers their stops. startSpin
 * stores the result grid and arms the first stop. Each draw call then counts one frame and, every
 * five frames, tells the next reel to spin to its row of the grid. The last reel reports the
 * finished spin through the shared spinning flag, while applyResults only rebuilds each reel
 * without animation.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class ReelBoard extends Group {

	/** Cleared by the reels: the last one when it stops, or each at once when it is only rebuilt. */
	boolean spinning;

	private int[][] results;
	private float elapsed;

	private boolean firstStopPending;
	private boolean secondStopPending;
	private boolean thirdStopPending;
	private boolean fourthStopPending;
	private boolean fifthStopPending;

	/**
	 * Reels sit 280 apart, starting from x -45; for example, reel 3 is at -45 + 560 = 515.
	 */
	private ReelColumn reel1;
	private ReelColumn reel2;
	private ReelColumn reel3;
	private ReelColumn reel4;
	private ReelColumn reel5;

	public ReelBoard() {

		this.spinning = false;
		this.elapsed = 0.0f;
		this.firstStopPending = false;
		this.secondStopPending = false;
		this.thirdStopPending = false;
		this.fourthStopPending = false;
		this.fifthStopPending = false;

		this.reel1 = new ReelColumn();
		this.reel2 = new ReelColumn();
		this.reel3 = new ReelColumn();
		this.reel4 = new ReelColumn();
		this.reel5 = new ReelColumn();

		this.reel1.setPosition(45 * -1, 10);
		addActor(this.reel1);
		this.reel2.setPosition(280 - 45, 10);
		addActor(this.reel2);
		this.reel3.setPosition(280 - 45 + 280, 10);
		addActor(this.reel3);
		this.reel4.setPosition(280 - 45 + 280 + 280, 10);
		addActor(this.reel4);
		this.reel5.setPosition(280 - 45 + 280 + 280 + 280, 10);
		addActor(this.reel5);

		Image image = Assets.loadImage("minigame/line_doc");
		Image image2 = Assets.loadImage("minigame/line_doc");
		Image image3 = Assets.loadImage("minigame/line_doc");
		Image image4 = Assets.loadImage("minigame/line_doc");

		image.setPosition(225.0f, 2.0f);
		image2.setPosition(503.0f, 2.0f);
		image3.setPosition(781.0f, 2.0f);
		image4.setPosition(1059.0f, 2.0f);

		addActor(image);
		addActor(image2);
		addActor(image3);
		addActor(image4);
	}

	public void applyResults(int[][] results) {
		// Expects at least five rows of three ints; with position 0 the reels rebuild without
		// placing these symbols.
		this.spinning = true;
		this.reel1.spin(results[0][0], results[0][1], results[0][2], 0);
		this.reel2.spin(results[1][0], results[1][1], results[1][2], 0);
		this.reel3.spin(results[2][0], results[2][1], results[2][2], 0);
		this.reel4.spin(results[3][0], results[3][1], results[3][2], 0);
		this.reel5.spin(results[4][0], results[4][1], results[4][2], 0);
	}

	/**
	 * Only arms the first stop; the reels start moving from draw, with frames counted from this
	 * call.
	 */
	public void startSpin(int[][] results) {
		this.results = results;
		this.spinning = true;
		this.elapsed = 0.0f;
		this.firstStopPending = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// Counts frames, not seconds: elapsed grows by 1 on each draw, whatever the frame time.
		this.elapsed += 1.0f;

		// Reel n starts on the first frame past 5n, so reel 3 starts on frame 16. Each row is
		// passed in reverse, so results[i][0] lands in the reel's top slot and results[i][2] in
		// the bottom slot.
		if (this.elapsed > 5.0f && this.firstStopPending) {
			this.reel1.spin(this.results[0][2], this.results[0][1], this.results[0][0], 1);
			this.firstStopPending = false;
			this.secondStopPending = true;
		} else if (this.elapsed > 10.0f && this.secondStopPending) {
			this.reel2.spin(this.results[1][2], this.results[1][1], this.results[1][0], 2);
			this.secondStopPending = false;
			this.thirdStopPending = true;
		} else if (this.elapsed > 15.0f && this.thirdStopPending) {
			this.reel3.spin(this.results[2][2], this.results[2][1], this.results[2][0], 3);
			this.thirdStopPending = false;
			this.fourthStopPending = true;
		} else if (this.elapsed > 20.0f && this.fourthStopPending) {
			this.reel4.spin(this.results[3][2], this.results[3][1], this.results[3][0], 4);
			this.fourthStopPending = false;
			this.fifthStopPending = true;
		} else if (this.elapsed > 25.0f && this.fifthStopPending) {
			// Position 5 makes this reel the one that reports the result when it stops.
			this.reel5.spin(this.results[4][2], this.results[4][1], this.results[4][0], 5);
			this.fifthStopPending = false;
		}
	}

	public boolean isSpinning() {
		return spinning;
	}

	public ReelColumn getReel1() {
		return reel1;
	}

	public ReelColumn getReel2() {
		return reel2;
	}

	public ReelColumn getReel3() {
		return reel3;
	}

	public ReelColumn getReel4() {
		return reel4;
	}

	public ReelColumn getReel5() {
		return reel5;
	}

}
