/*
 * Runnable run at the end of the overlay fade-out; it hides the overlay and drawer and parks the
 * drawer above the screen.
 */
package dalrivio.coup.gamebaichamnet.ui;

import dalrivio.coup.gamebaichamnet.Screen2;

class ClosePanelTask implements Runnable {
	final HistoryPanel panel;
	
	ClosePanelTask(HistoryPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void run() {
		panel.overlay.setVisible(false);
		panel.drawer.setVisible(false);
		
		panel.drawer
			.setPosition(0,
				Screen2.height);
	}
}
