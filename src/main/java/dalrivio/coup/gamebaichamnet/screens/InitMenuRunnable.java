/*
 * When run, scrolls the home screen's huPanel to its horizontal middle, then sends five requests
 * built by RequestFactory through NetworkClient, in a fixed order.
 */
package dalrivio.coup.gamebaichamnet.screens;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class InitMenuRunnable implements Runnable {
	final HomeScreen screen;
	
	InitMenuRunnable(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void run(){
		// A value of 0.5 places the scroll at the midpoint of its horizontal range.
		screen.huPanel.getScrollPane().setScrollPercentX(0.5f);
		NetworkClient.send(RequestFactory.buildRequest2030());
		NetworkClient.send(RequestFactory.buildRequest2070(15L, 2, 0, ""));
		NetworkClient.send(RequestFactory.buildRequest2048(8L, 2, 0, ""));
		NetworkClient.send(RequestFactory.buildRequest2049(11L, 2, 0, ""));
		NetworkClient.send(RequestFactory.buildRequest2046(2L, 2, 0));
	}
}
