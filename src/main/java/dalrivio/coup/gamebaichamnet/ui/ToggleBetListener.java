/*
 * Toggles the multiplier buttons from an action button. When collapsed, it lays out five buttons
 * in modes 2 and 3, or 5 minus gameState.getBetLimit() in other modes, and sets expanded. When
 * expanded, it hides them again.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.bacay.card.CardGame;

class ToggleBetListener extends ClickListener {
    final BetButtons panel;
    final CardGame gameState;

    ToggleBetListener(BetButtons panel, CardGame gameState) {
        this.panel = panel;
        this.gameState = gameState;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The badge shows only when collapsing.
        panel.setResultVisible(panel.expanded);
        if (panel.expanded) {
            panel.setBetButtonsVisible(false);
        } else {
            if (panel.mode == 2 || panel.mode == 3) {
                panel.layoutBetButtons(0, 0, 5);
            } else {
                panel.layoutBetButtons(0, 0, 5 - gameState.getBetLimit());
            }
            panel.expanded = true;
        }
    }
}
