/*
 * Last step of WinScreen's reveal sequence: it builds a StarWidget, stores it in fourthStar and
 * adds it at (220, 370).
 */
package dalrivio.coup.gamebaichamnet.ui;

class FourthStarReveal implements Runnable {
	final WinScreen owner;

	FourthStarReveal(WinScreen winScreen2) {
		this.owner = winScreen2;
	}

	@Override
	public void run() {
		owner.fourthStar = new StarWidget(2, true);
		owner.fourthStar.setPosition(220, 370);
		owner.addActor(owner.fourthStar);
	}
}
