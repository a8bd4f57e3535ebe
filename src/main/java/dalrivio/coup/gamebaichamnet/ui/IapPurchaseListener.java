/*
 * Click handler for a purchase button that sends the request built by
 * RequestFactory.buildRequest2016 for the stored item id through NetworkClient.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class IapPurchaseListener extends ClickListener {
    final IapItemRow row;
    final int itemId;

    IapPurchaseListener(IapItemRow row, int i) {
        this.row = row;
        this.itemId = i;
    }

    public void clicked(InputEvent event, float x, float y) {
        // Each click builds and sends its own request.
        NetworkClient.send(RequestFactory.buildRequest2016(this.itemId));
    }
}
