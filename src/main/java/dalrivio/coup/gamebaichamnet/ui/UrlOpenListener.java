/*
 * Makes a PlayerRecordRow element open a fixed URL in the platform's handler through
 * Gdx.net.openURI when it is clicked.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class UrlOpenListener extends ClickListener {
	UrlOpenListener(PlayerRecordRow parent, String linkURL) {
		this.owner = parent;
		this.url = linkURL;
	}

	final PlayerRecordRow owner;
	final String url;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		try {
			Gdx.net.openURI(url);
		} catch (Exception e) {
			// failures to open the link are ignored
		}
	}
}
