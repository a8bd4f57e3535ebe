package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.ui.PlayerInfoPanel2;

final class ConfirmItemClick extends ClickListener {
	final ProfileDialog screen;
	final PlayerInfoPanel2 item;
	ConfirmItemClick(ProfileDialog p, final PlayerInfoPanel2 item) {
		this.screen = p;
		this.item = item;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The screen switches to mainState 1 before the request is sent, without waiting for a
		// reply.
		this.screen.mainState = 1;
    	this.screen.clearStageActors();
    	this.screen.removeSubActors();
    	this.screen.buildInfoPanel();
    	this.screen.buildTabs();
    	// Sends the clicked item's avatar index for the current userId.
    	NetworkClient.send(RequestFactory
                .buildRequest1400(GameState.currentUser.userId, item.getAvatarIndex()));
    	this.screen.setBlocker(true);
	}
}
