/*
 * Second step of WinScreen's reveal sequence: it builds a StarWidget, stores it in secondStar and
 * adds it at (100, 250).
 */
package dalrivio.coup.gamebaichamnet.ui;

class SecondStarReveal implements Runnable {
	final WinScreen owner;

	SecondStarReveal(WinScreen winScreen2) {
		this.owner = winScreen2;
	}

	@Override
	public void run() {
		owner.secondStar = new StarWidget(2, true);
		owner.secondStar.setPosition(100, 250);
		owner.addActor(owner.secondStar);
	}
}
