/*
 * Handles a click according to GameState.newGameEnabled. When it is "1", the listener starts a
 * resource download if the file named by the "filename" asset string is absent and no download is
 * running, then shows the chat panel. Otherwise it shows a notice message.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.download.DownloadHelper;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

import java.io.File;

class NewGameListener extends ClickListener {
	
	final HomeScreen screen;
	
	NewGameListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.newGameEnabled.equals("1")) {
			File f = new File(Assets.getString("filename"));
			if (!f.exists() && !DownloadHelper.isDownloading()) {
				screen.game.downloadResources();
			}
			
			screen.chatPanel.setShown(true, true);
		} else if (!GameState.newGameNotice.equals("")) {
			screen.showMessage(GameState.newGameNotice, 100, 770, true);
		} else {
			screen.showMessage(Assets.getString("hs-nt-kcskn"), 100, 770, true);
		}
	}
}
