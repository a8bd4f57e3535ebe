/*
 * Acts on the view's play button according to its checked state. When checked, it freezes the
 * balance, swaps the logo image for the title image at (680, 884) and sets both the bet panel's
 * displayed and target amounts to 50000. When unchecked, it sends a request using the wallet's
 * selected option, unfreezes the balance and puts the logo back at the same spot in place of the
 * title.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class ToggleAutoRotateClickListener extends ClickListener {
    final MiniGameView view;
    
    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        if (view.playButton.isChecked())
        {
            view.balanceFrozen = true;
            view.logoImage.setVisible(false);
            // setVisible(false) hides the image at once, while the removeActor action detaches it
            // only when the actions next run.
            view.logoImage.addAction(Actions.removeActor(view.logoImage));
            view.titleImage.setPosition(680F, 884F);
            view.addActor(view.titleImage);
            view.titleImage.setVisible(true);
            view.betPanel.setDisplayed(50000L);
            view.betPanel.setTarget(50000L);
        } else
        {
            // The request is sent before the images are swapped; its first argument comes from
            // wallet.getSelectedOption(), where the other listeners pass 7L.
            NetworkClient.send(RequestFactory.buildRequest2048(view.wallet.getSelectedOption(), 2, 0, ""));
            view.balanceFrozen = false;
            view.titleImage.addAction(Actions.removeActor(view.titleImage));
            view.titleImage.setVisible(false);
            view.logoImage.setPosition(680F, 884F);
            view.addActor(view.logoImage);
            view.logoImage.setVisible(true);
        }
    }

    ToggleAutoRotateClickListener(MiniGameView view)
    {
        super();
        this.view = view;
    }
}
