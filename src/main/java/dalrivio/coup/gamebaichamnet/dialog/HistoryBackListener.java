/*
 * Returns the history dialog from a record's detail view to the list view. It sends the request
 * built with buildRequest2002(0), shows the loading panel and sets screen to 1. It then schedules
 * removal of every window child outside the fixed chrome and rebuilds the list layout.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class HistoryBackListener extends ClickListener {
	final MatchHistoryDialog dialog;

	HistoryBackListener(MatchHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		NetworkClient.send(RequestFactory.buildRequest2002(0));
		dialog.showBottomBar(true);
		dialog.screen = 1;
		// The kept set is the same one used by openRecord and goBack; removeActor is an action, so
		// children leave on the next act rather than during this loop.
		for (Actor actor : dialog.window.getChildren()) {
			if (!(actor instanceof StatusIcon2) && actor != dialog.tabBar && actor != dialog.closeButton && actor != dialog.background && actor != dialog.titleBar
					&& actor != dialog.titleLabel && actor != dialog.countLabel && actor != dialog.overlay && actor != dialog.bottomBar) {
				actor.addAction(Actions.removeActor(actor));
			}
		}
		dialog.rebuildLayout();
	}
}
