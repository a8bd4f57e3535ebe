/*
 * Turns a click anywhere on an EventBanner into a request from RequestFactory.buildRequest2054
 * with argument 34, sent through NetworkClient before the normal ClickListener handling runs.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class BannerClickListener extends ClickListener {
	final EventBanner banner;

	BannerClickListener(EventBanner eventBanner) {
		super();
		banner = eventBanner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		NetworkClient
				.send(RequestFactory.buildRequest2054(34));
		super.clicked(event, x, y);
	}
}
