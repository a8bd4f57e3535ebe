/*
 * Starts a spin when the spin button is clicked. Normally it sends the spin request with the
 * chosen bet and lines, locks input and schedules a RotateRunnable five seconds later. When the
 * balance is frozen, it builds a result locally and hands it straight to the view.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.HuSession;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class SpinClickListener extends ClickListener {
   final MiniGameView owner;

   SpinClickListener(MiniGameView view) {
      this.owner = view;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.addWinAmount(0L);
      if(!this.owner.balanceFrozen) {
         NetworkClient.send(RequestFactory.buildRequest2048(this.owner.wallet.getSelectedOption(), 1, 0, this.owner.reelGrid.getSelection()));
         this.owner.setInputEnabled(false);
         this.owner.sideMenu.addAction(Actions.sequence(Actions.delay(5.0F), Actions.run(new RotateRunnable(this))));
         this.owner.minBet = this.owner.reelGrid.getBetValue();
         this.owner.reelGrid.refresh();
         // Rotation stays active only when auto-rotate is on, so the reels use their fast values
         // only then.
         this.owner.infoPanel.setRotateActive(this.owner.infoPanel.isAutoRotateOn());
         this.owner.state = RotateState.STATE_DONOTHING;
      } else {
         this.owner.infoPanel.setRotateActive(this.owner.infoPanel.isAutoRotateOn());
         this.owner.state = RotateState.STATE_DONOTHING;
         this.owner.reelGrid.refresh();
         // No request is sent on this path; the reply handling receives the locally built session
         // directly.
         HuSession session = (new ResultBuilder()).build(this.owner.reelGrid.getSelection());
         this.owner.handleResponse(session);
      }

   }
}
