/*
 * Switches auto play from spinButton's checked state on each click. When checked, it sets
 * autoPlay, swaps the logo image for the title image at (680, 899) and sets the result ticker's
 * displayed and target values to 50000. When unchecked, it first sends a request for the jackpot
 * panel's selected bet level, then clears autoPlay and swaps the title image back for the logo at
 * (780, 899).
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class ToggleClickListener extends ClickListener {
    final GameScreen screen;

    ToggleClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (this.screen.spinButton.isChecked()) {
            this.screen.autoPlay = true;
            this.screen.logoImage.setVisible(false);
            // The logo is hidden at once; the removal action takes it out of the screen when it
            // next acts.
            this.screen.logoImage.addAction(Actions.removeActor(this.screen.logoImage));
            this.screen.titleImage.setPosition(680.0f, 899.0f);
            this.screen.addActor(this.screen.titleImage);
            this.screen.titleImage.setVisible(true);
            this.screen.resultTicker.setDisplayedValue(50000L);
            this.screen.resultTicker.setTargetValue(50000L);
            return;
        }
        NetworkClient.send(RequestFactory.buildRequest2070(this.screen.jackpotPanel.getSelectedBet(), 2, 0, ""));
        this.screen.autoPlay = false;
        this.screen.titleImage.addAction(Actions.removeActor(this.screen.titleImage));
        this.screen.titleImage.setVisible(false);
        this.screen.logoImage.setPosition(780.0f, 899.0f);
        this.screen.addActor(this.screen.logoImage);
        this.screen.logoImage.setVisible(true);
    }
}
