/*
 * Third step of WinScreen's reveal sequence: it builds a StarWidget, stores it in thirdStar and
 * adds it at (50, 340).
 */
package dalrivio.coup.gamebaichamnet.ui;

class ThirdStarReveal implements Runnable {
	final WinScreen owner;

	ThirdStarReveal(WinScreen winScreen2) {
		this.owner = winScreen2;
	}

	@Override
	public void run() {
		owner.thirdStar = new StarWidget(2, true);
		owner.thirdStar.setPosition(50, 340);
		owner.addActor(owner.thirdStar);
	}
}
