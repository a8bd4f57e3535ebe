/*
 * First step of WinScreen's reveal sequence: it builds a StarWidget, stores it in firstStar and
 * adds it to the owner.
 */
package dalrivio.coup.gamebaichamnet.ui;

class FirstStarReveal implements Runnable {
	FirstStarReveal(WinScreen winScreen2) {
		this.owner = winScreen2;
	}

	final WinScreen owner;

	@Override
	public void run() {
		owner.firstStar = new StarWidget(1, true);
		owner.firstStar.setPosition(190, 200);
		owner.addActor(owner.firstStar);
	}
}
