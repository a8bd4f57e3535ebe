/*
 * TableHeader attaches this only to rows whose subType is 1. When the row's button is clicked, it
 * sends request 2053 over the network, passing the row index it was built with.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class HeaderRowClickListener extends ClickListener {
    final TableHeader owner;
    /**
     * Row index copied from TableHeader's idx argument.
     */
    final int idx;

    HeaderRowClickListener(final TableHeader param1, final int param2) {
        this.owner = param1;
        this.idx = param2;
    }

    @Override
    public void clicked(final InputEvent param1, final float param2, final float param3) {
        super.clicked(param1, param2, param3);
        NetworkClient.send(RequestFactory.buildRequest2053(this.idx));
    }
}
