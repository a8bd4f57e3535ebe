package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Handles a tap on the rotating event banner by sending the request that
 * RequestFactory.buildRequest2054 builds from the argument 33 through NetworkClient, then running
 * the base ClickListener handling.
 */
class EventBannerClickListener extends ClickListener {
   final RotatingEventBanner owner;


   EventBannerClickListener(RotatingEventBanner banner) {
      this.owner = banner;
   }

   public void clicked(InputEvent event, float x, float y) {
      NetworkClient.send(RequestFactory.buildRequest2054(33));
      super.clicked(event, x, y);
   }
}
